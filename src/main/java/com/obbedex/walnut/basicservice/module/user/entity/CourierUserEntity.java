/*
 * Maps one row of t_user_courier with a name, a mobile number and a working flag. Unlike
 * DriverUserEntity, it carries no organisation columns.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A courier.
 */
@Entity
@Table(name = "t_user_courier")
public class CourierUserEntity extends AutoIdEntity {
    private String userName;
    private String mobile;
    /**
     * An Integer rather than a boolean, so null and any number can be stored. This class gives
     * none of those values a meaning.
     */
    private Integer isWork;

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Column(name = "is_work")
    public Integer getIsWork() {
        return isWork;
    }

    public void setIsWork(Integer isWork) {
        this.isWork = isWork;
    }
}
