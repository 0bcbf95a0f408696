/*
 * Maps a row of t_shop_order onto the properties inherited from OrderBaseEntity plus ten more.
 * Each property is a nullable field with a plain getter and setter. The column name is set by the
 * @Column annotation on the getter, and the setters only store the value.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An order of a shop's customer, as the center keeps it.
 */
@Entity
@Table(name = "t_shop_order")
public class ShopOrderEntity extends OrderBaseEntity {
    /**
     * All fields are wrapper types, so a column that was never set reads back as null rather than
     * 0.
     */
    private Long corpId;
    private String thirdpartyOrder;
    private Long thirdpartyId;
    private String weixinAppid;
    private String openid;
    private String outTrade;
    private Long payTime;
    /**
     * totalFee and refundedFee are separate columns, and nothing in this class keeps refundedFee
     * at or below totalFee; callers must hold that rule.
     */
    private Long totalFee;
    private Long refundedFee;
    private Long commentTime;

    @Column(name = "corp_id")
    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    @Column(name = "thirdparty_order")
    public String getThirdpartyOrder() {
        return thirdpartyOrder;
    }

    public void setThirdpartyOrder(String thirdpartyOrder) {
        this.thirdpartyOrder = thirdpartyOrder;
    }

    @Column(name = "thirdparty_id")
    public Long getThirdpartyId() {
        return thirdpartyId;
    }

    public void setThirdpartyId(Long thirdpartyId) {
        this.thirdpartyId = thirdpartyId;
    }

    @Column(name = "weixin_appid")
    public String getWeixinAppid() {
        return weixinAppid;
    }

    public void setWeixinAppid(String weixinAppid) {
        this.weixinAppid = weixinAppid;
    }

    @Column(name = "openid")
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Column(name = "out_trade")
    public String getOutTrade() {
        return outTrade;
    }

    public void setOutTrade(String outTrade) {
        this.outTrade = outTrade;
    }

    @Column(name = "pay_time")
    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    @Column(name = "total_fee")
    public Long getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Long totalFee) {
        this.totalFee = totalFee;
    }

    @Column(name = "refunded_fee")
    public Long getRefundedFee() {
        return refundedFee;
    }

    public void setRefundedFee(Long refundedFee) {
        this.refundedFee = refundedFee;
    }

    @Column(name = "comment_time")
    public Long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }
}
