/*
 * Stand-in for the obfuscated Gson runtime's builder a.a.a.a.g (GsonBuilder); hands on to
 * com.google.gson.GsonBuilder.
 */
package a.a.a.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public final class g {
    private final GsonBuilder builder = new GsonBuilder();

    /** Leaves out every field that does not carry the a.a.a.a.a.a_2 annotation (excludeFieldsWithoutExposeAnnotation). */
    public final g a() {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getAnnotation(a.a.a.a.a.a_2.class) == null;
            }

            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        return this;
    }

    /** create() */
    public final f b() {
        return new f(builder.create());
    }
}
