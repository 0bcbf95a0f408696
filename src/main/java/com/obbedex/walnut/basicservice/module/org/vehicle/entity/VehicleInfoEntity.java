/*
 * Maps rows of t_org_vehicle: a vehicle's number tied to its owning organisation by orgId and
 * orgType, with columns bound through the getter annotations.
 */
package com.obbedex.walnut.basicservice.module.org.vehicle.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A vehicle of an organisation, by its plate number.
 */
@Entity
@Table(name = "t_org_vehicle")
public class VehicleInfoEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    /**
     * number is text, so letters and leading zeros in a plate are kept as entered; nothing here
     * makes it unique.
     */
    private String number;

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

    @Column(name = "number")
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
