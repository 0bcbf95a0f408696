/*
 * Maps rows of t_org_shop with every OrgInfoEntity column, plus the owner link orgId and orgType
 * and the bossName text.
 */
package com.obbedex.walnut.basicservice.module.org.shop.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A shop, owned by the organisation orgId of type orgType.
 */
@Entity
@Table(name = "t_org_shop")
public class ShopInfoEntity extends OrgInfoEntity {
    /**
     * orgId and orgType name the owner and are separate from the inherited type column. Set both,
     * because orgId alone does not say which kind of organisation the owner is.
     */
    private Long orgId;
    private Integer orgType;
    private String bossName;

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

    @Column(name = "boss_name")
    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }
}
