/*
 * Maps one row of t_user_driver. It scopes a driver to an organisation through orgId and orgType
 * and records a mobile number and a vehicle number. Column mappings sit on the getters, and the
 * setters only assign.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A driver of an organisation and the vehicle he drives.
 */
@Entity
@Table(name = "t_user_driver")
public class DriverUserEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    /**
     * Stored as a String, so leading zeros and a plus sign survive; no format or uniqueness is
     * checked.
     */
    private String mobile;
    private String vehicelNumber;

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

    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The column name is fixed here on the getter, so the property and the table column must be
     * renamed together.
     */
    @Column(name = "vehicel_number")
    public String getVehicelNumber() {
        return vehicelNumber;
    }

    public void setVehicelNumber(String vehicelNumber) {
        this.vehicelNumber = vehicelNumber;
    }
}
