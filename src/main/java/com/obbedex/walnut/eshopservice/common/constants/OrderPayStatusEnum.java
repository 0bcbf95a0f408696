package com.obbedex.walnut.eshopservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Payment states: an index for deliveries, and the status string orders keep.
 */
public enum OrderPayStatusEnum implements IndexedEnum {

    None(0, ""),
    PAY_NOTPAY(1, "NOTPAY"),
    PAY_SUCCESS(2, "SUCCESS"),
    ;

    /**
     * The index is the integer form, the kind CourierOrderEntity.payStatus holds. The status is
     * the string form, the kind OrderBaseEntity.payStatus holds.
     */
    private final int index;
    private final String status;

    private OrderPayStatusEnum(int index, String status) {
        this.index = index;
        this.status = status;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }
}
