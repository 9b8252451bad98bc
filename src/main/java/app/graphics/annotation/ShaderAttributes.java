/*
 * Runtime-retained field annotation naming one or more attributes in value, with an optional
 * single parameter and parameter list that are empty by default.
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
public @interface ShaderAttributes {
    String[] value();

    String parameter() default "";

    String[] parameters() default {};
}
