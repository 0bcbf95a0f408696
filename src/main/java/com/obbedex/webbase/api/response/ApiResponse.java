/*
 * Wraps an API reply as a numeric code, message and result; the static factories fill all three,
 * and checkOK reads the code back.
 */
package com.obbedex.webbase.api.response;

import com.google.common.collect.Maps;

public class ApiResponse {

    private Integer code;
    /**
     * Starts empty, so OK replies, which never set a message, carry an empty string rather than
     * null.
     */
    private String msg = "";
    private Object result;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    /**
     * 返回数据
     */
    public static final ApiResponse OK(Object result) {
        ApiResponse res = new ApiResponse();
        res.setCode(0);
        res.setResult(result);
        return res;
    }

    public static ApiResponse MSG(String msg) {
        ApiResponse res = new ApiResponse();
        res.setCode(0);
        res.setMsg(msg);
        // An empty map rather than null keeps result filled for MSG, INVALID and FAIL replies.
        res.setResult(Maps.newHashMap());
        return res;
    }
    
    public static final ApiResponse INVALID() {
        ApiResponse res = new ApiResponse();
        res.setCode(4001);
        res.setMsg("token失效");
        res.setResult(Maps.newHashMap());
        return res;
    }

    public static final ApiResponse FAIL(String msg) {
        ApiResponse res = new ApiResponse();
        res.setCode(-1);
        res.setMsg(msg);
        res.setResult(Maps.newHashMap());
        return res;
    }

    public final boolean checkOK(){
        // True only for code 0, as set by OK and MSG; a bare new ApiResponse() has a null code and
        // throws NullPointerException here.
        return code.compareTo(0) == 0;
    }
}
