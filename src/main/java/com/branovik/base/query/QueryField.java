/*
 * One filter condition: a column, a value, a relation to the previous field in its group, and a
 * group key. BaseManagerImpl tests each field as column IN value, so the value is expected to be a
 * collection.
 */
package com.branovik.base.query;

/**
 * <pre>
 * 描述：查询字段，同组字段按关系连接，各组之间为且
 * </pre>
 */
public class QueryField {

    private String property;
    private Object value;
    private FieldRelation relation;
    /**
     * Fields sharing a group key are bracketed together; separate groups are ANDed.
     */
    private String group;

    public QueryField() {
    }

    public QueryField(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        this.property = property;
        this.value = value;
        this.relation = relation;
        this.group = group;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public FieldRelation getRelation() {
        return relation;
    }

    public void setRelation(FieldRelation relation) {
        this.relation = relation;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
