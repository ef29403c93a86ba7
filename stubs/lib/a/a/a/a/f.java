/*
 * Stand-in for the obfuscated Gson runtime's a.a.a.a.f (Gson); hands on to com.google.gson.Gson.
 */
package a.a.a.a;

import com.google.gson.Gson;

public final class f {
    private final Gson gson;

    f(Gson gson) {
        this.gson = gson;
    }

    /** toJson(Object) */
    public final String a(Object src) {
        return gson.toJson(src);
    }
}
