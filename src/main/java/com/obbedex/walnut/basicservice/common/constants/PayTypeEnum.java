package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Ways to pay, each with the type string stored on orders and pay type links.
 */
public enum PayTypeEnum implements IndexedEnum {

    cash(1, "cash"),
    weixin(2, "weixin"),
    ;

    private final int index;
    private final String type;

    private PayTypeEnum(int index, String type) {
        this.index = index;
        this.type = type;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    /**
     * The pay type with this type string, or null.
     */
    public static PayTypeEnum valueOfType(String type) {
        // A null or unknown type string matches no constant, so the loop ends and null comes back.
        for (PayTypeEnum payType : values()) {
            if (payType.type.equals(type)) {
                return payType;
            }
        }
        return null;
    }
}
