package com.obbedex.walnut.basicservice.module.sms;

/**
 * An SMS gateway.
 */
public interface ISMS {

    /**
     * Whether the code is the one sent to the mobile number.
     */
    boolean smsValidate(String mobile, String code);
}
