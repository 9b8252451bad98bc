/*
 * Runtime-retained field annotation holding one name in value and an optional parameter that
 * defaults to an empty string.
 */
package app.graphics.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ShaderParameter {
    String value();

    String parameter() default "";
}
