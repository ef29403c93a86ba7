// Stands in for the obfuscated Gson TypeToken (a.a.a.a.c.a_2): subclassed as new a_2<List<Long>>() {}
// to capture a generic type, which getType() hands to com.google.gson.
package a.a.a.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
