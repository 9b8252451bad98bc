/*
 * Runtime-retained field annotation naming a texture in value; when omitted, format, filter and
 * wrap default to RGBA8888, Nearest and ClampToEdge.
 */
package app.graphics.annotation;

import c.c.a.m.j;
import c.c.a.m.l;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TextureParameter {
    String value();

    j.a format() default j.a.RGBA8888;

    l.a filter() default l.a.Nearest;

    l.b wrap() default l.b.ClampToEdge;
}
