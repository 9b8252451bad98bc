/*
 * Runtime-retained field annotation where value names the program; the optional vertex and
 * fragment files and the code prepended to both or either stage default to empty strings.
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
public @interface ShaderProgram {
    String value();

    String vertexFile() default "";

    String fragmentFile() default "";

    String prependAllCode() default "";

    String prependVertexCode() default "";

    String prependFragmentCode() default "";
}
