/*
 * Normalizes server replies and judges success. getRealResponse turns a raw body into JSON text,
 * plain or Base64-decoded, and isSuccess parses that text and checks its code. Run them in that
 * order: undecoded Base64 is not a JSON object, so isSuccess gives false for it.
 */
package com.galrera.framework.bean;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * The framework's server answers with the Base64 of its JSON.
 */
public class ResponseBaseUtils {

    /**
     * The reply's JSON: plain JSON as it is, else the decoded Base64; "" for null or anything else.
     */
    public static String getRealResponse(String response) {
        if (response == null) {
            return "";
        }
        String text = response.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            // Returns the untrimmed original, so surrounding whitespace survives on this path,
            // while the decoded path is trimmed.
            return response;
        }
        try {
            // Decoded bytes are read as UTF-8. Text that decodes but does not start with a brace
            // or bracket falls through to the empty string, for example Base64 of a plain word.
            String json = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
            if (json.startsWith("{") || json.startsWith("[")) {
                return json;
            }
        } catch (IllegalArgumentException e) {
            // not Base64
        }
        return "";
    }

    /**
     * True only for a JSON object whose code is 0 or "0".
     */
    public static boolean isSuccess(String json) {
        if (json == null) {
            return false;
        }
        try {
            // Malformed text throws JsonSyntaxException, a RuntimeException, which the catch below
            // turns into false. An empty string or an array is not an object and also gives false.
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonObject()) {
                return false;
            }
            JsonElement code = element.getAsJsonObject().get("code");
            if (code == null || !code.isJsonPrimitive()) {
                return false;
            }
            JsonPrimitive value = code.getAsJsonPrimitive();
            // Numeric codes compare as doubles, so 0, 0.0 and -0 all pass. String codes must be
            // exactly "0", so " 0" and "00" fail. A boolean goes to the string branch and reads
            // "true" or "false", so it fails too.
            return value.isNumber() ? value.getAsDouble() == 0 : "0".equals(value.getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
