/*
 * Builds strings of a fixed length from letters and digits, using the caller's Random.
 */
package com.wellano.ssl.util;

import java.util.Random;

/**
 * 指定长度的随机字母数字串
 */
public class RandomUtils {
    /**
     * 62 characters in all, so nextInt(62) picks an index from 0 to 61.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final int length;
    private final Random random;

    public RandomUtils(int length, Random random) {
        this.length = length;
        this.random = random;
    }

    public String getString() {
        // A length of 0 yields "", while a negative length makes the StringBuilder constructor
        // throw NegativeArraySizeException.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
