/*
 * Holds the owning organisation (orgId with orgType), a display name and a head image that goods
 * share. OrgProductEntity extends it to add product detail. The class is abstract and has no
 * @Entity or @Table of its own, so only subclasses are instantiated.
 */
package com.obbedex.walnut.basicservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;

/**
 * The common type of the goods an organisation sells: products, tickets and coupons.
 */
public abstract class GoodsInfoEntity extends AutoIdEntity {
    /**
     * Stored as a pair with orgType, so code that scopes goods to an organisation has to set and
     * compare both.
     */
    private Long orgId;
    private Integer orgType;
    private String name;
    private String headImg;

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

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "head_img")
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
