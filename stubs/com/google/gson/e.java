// Stand-in for Gson under its obfuscated name, handing on to com.google.gson.Gson.
package com.google.gson;

import java.lang.reflect.Type;

public class e {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
