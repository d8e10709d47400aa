/*
 * Comparison operators for query fields; IN is the only one.
 */
package com.branovik.base.query;

public enum QueryOP {
    IN
}
