/*
 * True for a null or zero-length string; whitespace counts as content.
 */
package com.branovik.base.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
