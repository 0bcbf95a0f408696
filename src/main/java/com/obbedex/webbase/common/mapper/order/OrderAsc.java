/*
 * Adds nothing beyond its type; the key goes straight to Orderby.
 */
package com.obbedex.webbase.common.mapper.order;

/**
 * 构造排序条件--正序排列
 *
 */
public class OrderAsc extends Orderby{

    public OrderAsc(String key) {
        super(key);
    }

}
