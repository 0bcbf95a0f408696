// Stand-in for the outside framework's ORM field metadata (com.my.dal), written from its callers.
package com.my.dal.orm;

import java.lang.reflect.Method;

/**
 * One mapped attribute of an entity: its getter, attribute name, column name and type.
 */
public class EntityField {

    private final String columnName;
    private final String attributeName;
    private final Method getter;

    public EntityField(String columnName, String attributeName, Method getter) {
        this.columnName = columnName;
        this.attributeName = attributeName;
        this.getter = getter;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * The column name qualified by a table alias, or the plain name when the alias is empty.
     */
    public String getColumnName(String alias) {
        return alias == null || alias.isEmpty() ? columnName : alias + "." + columnName;
    }

    public String getAttribueName() {
        return attributeName;
    }

    public Class<?> getType() {
        return getter.getReturnType();
    }

    public Object getValue(Object entity) {
        try {
            return getter.invoke(entity);
        } catch (Exception e) {
            throw new IllegalStateException("Can't read " + attributeName + " of " + entity.getClass(), e);
        }
    }
}
