/*
 * Carries only its key to Orderby; the subclass type marks direction.
 */
package com.obbedex.webbase.common.mapper.order;

/**
 * 构造排序条件--逆序排列
 *
 */
public class OrderDesc extends Orderby{

    public OrderDesc(String key) {
        super(key);
    }
}
