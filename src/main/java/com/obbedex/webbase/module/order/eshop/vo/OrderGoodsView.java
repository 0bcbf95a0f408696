/*
 * A mutable bean for one ordered goods entry: goods id and type, count and buy type. All fields
 * are boxed and stay null until set, so a reader must check count or buyType for null before
 * unboxing.
 */
package com.obbedex.webbase.module.order.eshop.vo;

/**
 * Goods and count a client orders, and what it does with them (buy, ...).
 */
public class OrderGoodsView {

    private Long goodsId;
    private Integer goodsType;
    private Integer count;
    private Integer buyType;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }
}
