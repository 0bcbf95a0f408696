/*
 * Holds a sort's attribute or column key; Wheres sorts descending only for an OrderDesc.
 */
package com.obbedex.webbase.common.mapper.order;

/**
 * 构造排序条件--基类
 *
 */
public abstract class Orderby {

    private final String key;

    public Orderby(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
