/*
 * Null-and-emptiness test for strings, collections, maps and Jackson nodes; any other non-null
 * object counts as non-empty.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collection;
import java.util.Map;

public class BeanUtils {

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o instanceof JsonNode) {
            JsonNode node = (JsonNode) o;
            // A container node is empty without children; a value node is empty when it is JSON
            // null or its text is empty.
            return node.isContainerNode() ? node.size() == 0 : node.isNull() || node.asText().isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
