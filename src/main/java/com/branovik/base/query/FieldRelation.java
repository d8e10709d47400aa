/*
 * How a query field joins the field before it in its group.
 */
package com.branovik.base.query;

public enum FieldRelation {
    AND, OR
}
