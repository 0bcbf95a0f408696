/*
 * Goods kinds as index and display-name pairs for the IndexedEnum contract; indexes run 1 to 3
 * (orgProduct, ticket, then coupon), and no constant has index 0.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Kinds of goods.
 */
public enum GoodsTypeEnum implements IndexedEnum {

    orgProduct(1, "商品"),
    ticket(2, "电子票"),
    coupon(3, "优惠券"),
    ;

    private final int index;
    private final String name;

    private GoodsTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
