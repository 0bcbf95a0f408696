/*
 * Maps a row of t_pd_category_paytype, which pairs an organisation (orgId with orgType) and a
 * category string with a pay type. Each property is mapped through the @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A pay type allowed for a product category of an organisation.
 */
@Entity
@Table(name = "t_pd_category_paytype")
public class PdCategoryPayTypeLinkEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    private String category;
    /**
     * Here the pay type is a String, while OrderProductServiceImpl takes an int pay type, so any
     * conversion between the two is up to the caller.
     */
    private String payType;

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

    @Column(name = "category")
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Column(name = "pay_type")
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
