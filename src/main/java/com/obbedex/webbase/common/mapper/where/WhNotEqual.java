/*
 * Hands key and value to BaseWh; its type alone marks inequality.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 *         构造查询条件--不等于
 *
 */
public class WhNotEqual extends BaseWh{

    public WhNotEqual(String key, Object value) {
        super(key, value);
    }
}
