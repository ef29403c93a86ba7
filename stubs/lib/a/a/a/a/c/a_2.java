/*
 * Stand-in for the obfuscated Gson runtime's type token a.a.a.a.c.a_2 (Gson's TypeToken):
 * subclassed as new a_2<List<Long>>() {} to capture a generic type.
 */
package a.a.a.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** The captured type, for com.google.gson.Gson.fromJson(String, Type). */
    public final Type getType() {
        return type;
    }
}
