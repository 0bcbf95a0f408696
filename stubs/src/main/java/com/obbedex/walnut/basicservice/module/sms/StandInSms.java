// Stand-in for the SMS gateway, which cannot be had here: it keeps the codes it sent and validates
// against them; nothing leaves the machine.
package com.obbedex.walnut.basicservice.module.sms;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInSms implements ISMS {

    private final Map<String, String> _sent = new ConcurrentHashMap<String, String>();
    private final SecureRandom _random = new SecureRandom();

    /**
     * "Sends" a new six-digit code to the mobile number and returns it.
     */
    public String sendCode(String mobile) {
        String code = String.format("%06d", _random.nextInt(1000000));
        _sent.put(mobile, code);
        return code;
    }

    /**
     * True for the last code sent to the number, which is then used up.
     */
    @Override
    public boolean smsValidate(String mobile, String code) {
        return mobile != null && code != null && _sent.remove(mobile, code);
    }
}
