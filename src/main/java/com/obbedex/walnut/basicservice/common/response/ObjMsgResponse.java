/*
 * Adds an untyped data payload to MsgResponse's code and message.
 */
package com.obbedex.walnut.basicservice.common.response;

/**
 * Response envelope that also carries data.
 */
public class ObjMsgResponse extends MsgResponse {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Builds a failure with code -1 and the given message, leaving data null.
     */
    public static ObjMsgResponse FAIL(String msg) {
        ObjMsgResponse res = new ObjMsgResponse();
        res.setCode(-1);
        res.setMsg(msg);
        return res;
    }
}
