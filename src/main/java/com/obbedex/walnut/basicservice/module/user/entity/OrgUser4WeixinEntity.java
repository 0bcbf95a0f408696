/*
 * Maps one row of t_org_user_weixin, which is a WeChat user's profile as one organisation sees it,
 * scoped by orgId and orgType. The WeChat identity is in weixinId and openId, and a user id is in
 * userId. Several columns (headimgurl, sex, country, province, city) also appear in
 * WeixinUserInfoEntity under a different naming style, and nothing here keeps the two tables in
 * step. Getters carry the mappings, and setters only assign.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat user as a user of one organisation.
 */
@Entity
@Table(name = "t_org_user_weixin")
public class OrgUser4WeixinEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    private String weixinId;
    /**
     * The column here is open_id, while WeixinUserInfoEntity maps its counterpart to openid, so a
     * query that joins the two tables must use each table's own name.
     */
    private String openId;
    /**
     * A plain Long, not a mapped relation, so the referenced user is neither loaded nor checked.
     */
    private Long userId;
    /**
     * Stored in user_name, whereas WeixinUserInfoEntity keeps the equivalent value in nickName.
     */
    private String userName;
    private String headimgurl;
    private Integer sex;
    /**
     * country, province and city are free strings with no lookup or format check.
     */
    private String country;
    private String province;
    private String city;
    /**
     * historyBuy, historyOwe and historyReceipt are Integer columns that nothing in this class
     * updates. Any counting happens in callers, which must read, change and write the value back.
     */
    private Integer historyBuy;
    private Integer historyOwe;
    private Integer historyReceipt;
    /**
     * A Long rather than a date type, and never set by this class.
     */
    private Long createTime;

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "open_id")
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "headimgurl")
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Column(name = "province")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Column(name = "city")
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Column(name = "history_buy")
    public Integer getHistoryBuy() {
        return historyBuy;
    }

    public void setHistoryBuy(Integer historyBuy) {
        this.historyBuy = historyBuy;
    }

    @Column(name = "history_owe")
    public Integer getHistoryOwe() {
        return historyOwe;
    }

    public void setHistoryOwe(Integer historyOwe) {
        this.historyOwe = historyOwe;
    }

    @Column(name = "history_receipt")
    public Integer getHistoryReceipt() {
        return historyReceipt;
    }

    public void setHistoryReceipt(Integer historyReceipt) {
        this.historyReceipt = historyReceipt;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
