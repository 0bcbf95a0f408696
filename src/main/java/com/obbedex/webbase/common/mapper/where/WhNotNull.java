/*
 * Takes just a column key; callers supply no separate comparison value.
 */
package com.obbedex.webbase.common.mapper.where;

/**
 * where条件查询构建，和父类的区别在于key和value的值一致
 */
public class WhNotNull extends BaseWh{

    public WhNotNull(String key) {
        super(key, key);
    }
}
