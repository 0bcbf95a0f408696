package com.obbedex.walnut.eshopservice.common.constants;

/**
 * Ways of delivering: by the organisation's courier, by a third party, or fetched by the customer.
 */
public enum ExpressWayEnum {

    /**
     * CourierOrderEntity.getExpressWayType returns the codes 0, 1 and 2, so changing a code here
     * changes what that method returns.
     */
    MYSELF_EXPRESS(0, "自有配送"),
    THIRDPART_EXPRESS(1, "第三方物流"),
    fetch(2, "自提"),
    ;

    private final int code;
    private final String message;

    private ExpressWayEnum(int code, String message) {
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
