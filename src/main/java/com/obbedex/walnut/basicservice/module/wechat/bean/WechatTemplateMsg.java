package com.obbedex.walnut.basicservice.module.wechat.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A WeChat template message: its first line, keyword lines and remark; sent to the center as JSON.
 */
public class WechatTemplateMsg {

    private String first;
    /**
     * Starts empty, not null, so callers can add lines straight away. setKeywords stores the
     * caller's own list, so later changes to it show through here.
     */
    private List<String> keywords = new ArrayList<String>();
    private String remark;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
