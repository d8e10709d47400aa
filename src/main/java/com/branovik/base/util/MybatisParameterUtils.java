/*
 * Splits a list into consecutive chunks of at most size elements, each a separate ArrayList; 5
 * items with size 2 give chunks of 2, 2 and 1. size must be positive.
 */
package com.branovik.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 描述：把过长的参数列表分批，避免IN条件过长
 * </pre>
 */
public class MybatisParameterUtils {

    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }
}
