/*
 * Gives each delivery progress state a fixed int index, 0 to 2, and turns an index back into its
 * constant through a list that IndexedEnumUtil builds once from values().
 */
package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * Progress of a delivery.
 */
public enum Order4LogisticsProgressEnum implements IndexedEnum {

    none(0, "待配送"),
    finished(1, "已送达"),
    cancel(2, "已取消"),
    ;

    private final int index;
    private final String message;

    private Order4LogisticsProgressEnum(int index, String message) {
        this.index = index;
        this.message = message;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This static list is declared after the constants, so values() already holds all three when
     * the list is built.
     */
    private static final List<Order4LogisticsProgressEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    public static Order4LogisticsProgressEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values, index);
    }
}
