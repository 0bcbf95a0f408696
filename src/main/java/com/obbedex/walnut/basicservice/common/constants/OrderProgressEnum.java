/*
 * Order progress stages, each with a numeric code and a display message; unlike its sibling enums
 * it does not implement IndexedEnum, and codes run from 0 (None) to 4 (CANCLE).
 */
package com.obbedex.walnut.basicservice.common.constants;

/**
 * Progress of an order.
 */
public enum OrderProgressEnum {

    None(0, "新订单"),
    NONE_SHIPPED(1, "待发货"),
    NONE_RECEIVED(2, "配送中"),
    FINISHED(3, "已完成"),
    CANCLE(4, "已取消"),
    ;

    private final int code;
    private final String message;

    private OrderProgressEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
