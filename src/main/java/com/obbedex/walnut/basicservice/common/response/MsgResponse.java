package com.obbedex.walnut.basicservice.common.response;

/**
 * Response envelope: a code (0 is success) and a message.
 */
public class MsgResponse {

    /**
     * Starts at 0, so a new response counts as success until set.
     */
    private long code;
    private String msg = "";

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
