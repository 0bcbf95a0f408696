/*
 * Maps a row of t_org_ticket: every property of GoodsInfoEntity plus a code, the goods item it
 * refers to (goodsId with goodsType) and a consumer type. Each added property is mapped through
 * the @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.wealth.ticket.entity;

import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A ticket of an organisation for some goods and consumer type.
 */
@Entity
@Table(name = "t_org_ticket")
public class OrgTicketEntity extends GoodsInfoEntity {
    private String code;
    /**
     * goodsId and goodsType refer to another goods item, separate from the goods properties this
     * entity inherits.
     */
    private Long goodsId;
    private Integer goodsType;
    private Integer consumerType;

    @Column(name = "code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "goods_id")
    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Column(name = "goods_type")
    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    @Column(name = "consumer_type")
    public Integer getConsumerType() {
        return consumerType;
    }

    public void setConsumerType(Integer consumerType) {
        this.consumerType = consumerType;
    }
}
