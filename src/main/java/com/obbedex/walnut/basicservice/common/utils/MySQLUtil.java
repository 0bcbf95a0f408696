/*
 * Copies an entity onto a fresh instance of its class by reading each JavaBeans getter and passing
 * the value to the matching setter.
 */
package com.obbedex.walnut.basicservice.common.utils;

import com.my.mycommon.orm.IEntity;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * Entity helpers.
 */
public class MySQLUtil {

    /**
     * A new entity of the same class with every readable and writable property copied.
     */
    public static IEntity cloneEntity(IEntity entity) {
        try {
            // Needs an accessible no-argument constructor; any reflection failure is rethrown as
            // IllegalArgumentException.
            IEntity copy = entity.getClass().newInstance();
            for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getClass()).getPropertyDescriptors()) {
                // Getter-only properties such as class are skipped.
                if (property.getReadMethod() != null && property.getWriteMethod() != null) {
                    property.getWriteMethod().invoke(copy, property.getReadMethod().invoke(entity));
                }
            }
            return copy;
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't copy " + entity.getClass(), e);
        }
    }
}
