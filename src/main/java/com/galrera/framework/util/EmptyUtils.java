/*
 * A single null-or-empty check for several value kinds, with isNotEmpty as its negation. Any type
 * it does not recognise counts as non-empty.
 */
package com.galrera.framework.util;

import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * null, text of length 0 (not trimmed; a TextView or EditText by its text), an empty collection,
     * map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Checked separately because a TextView is not itself a CharSequence; its current text is
        // tested instead.
        if (obj instanceof TextView) {
            return ((TextView) obj).getText().length() == 0;
        }
        if (obj instanceof CharSequence) {
            // Whitespace is not trimmed, so " " is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Covers primitive and object arrays alike through reflection.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Any other object, such as the number 0, is never empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
