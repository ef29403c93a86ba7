/*
 * Stand-in for the obfuscated Gson runtime's field annotation a.a.a.a.a.a_2 (Gson's @Expose):
 * a field serialised by a Gson built with g.a().
 */
package a.a.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
