/*
 * Gson adapter that reads an int leniently: null or an empty string gives 0, and a number or
 * numeric string is parsed. Anything else is rethrown as JsonSyntaxException.
 */
package com.drasaren.app.http.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * int类型：后台返回""或null时按0解析
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return 0;
        }
        try {
            String value = json.getAsString();
            if (value.isEmpty()) {
                return 0;
            }
            // The JSON number 1.5 truncates to 1, but the string "1.5" fails integer parsing and
            // ends as JsonSyntaxException.
            return json.getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException | IllegalStateException e) {
            // Covers text such as "abc" and objects or arrays with no single string value.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
