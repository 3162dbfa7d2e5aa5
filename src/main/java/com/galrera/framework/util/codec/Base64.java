/*
 * Base64-encodes bytes with android.util.Base64 in NO_WRAP mode, so the output is one line; for
 * example, 3 input bytes give 4 characters.
 */
package com.galrera.framework.util.codec;

/**
 * Base64 of the request parameters (X-Param): standard alphabet, '=' padding, no line breaks.
 */
public class Base64 {

    public static byte[] encodeBase64(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
