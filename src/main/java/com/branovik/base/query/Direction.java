/*
 * Sort direction for FieldSort; anything but DESC sorts ascending.
 */
package com.branovik.base.query;

public enum Direction {
    ASC, DESC
}
