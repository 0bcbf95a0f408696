/*
 * Maps a row of t_org_giftbag: a named gift bag owned by an organisation, identified by orgId
 * together with orgType. The id comes from AutoIdEntity, and each property is mapped through the
 * @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A gift bag of an organisation.
 */
@Entity
@Table(name = "t_org_giftbag")
public class OrgGiftBagEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    private String name;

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
}
