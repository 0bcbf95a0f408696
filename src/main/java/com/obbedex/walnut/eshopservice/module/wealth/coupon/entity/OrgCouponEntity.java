/*
 * Maps a row of t_org_coupon: every property of GoodsInfoEntity plus a code column, which is
 * mapped through the @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.wealth.coupon.entity;

import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A coupon of an organisation.
 */
@Entity
@Table(name = "t_org_coupon")
public class OrgCouponEntity extends GoodsInfoEntity {
    private String code;

    @Column(name = "code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
