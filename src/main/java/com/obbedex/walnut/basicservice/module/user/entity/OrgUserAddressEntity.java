/*
 * Maps one row of t_org_user_address, which is an address record owned by one organisation (orgId,
 * orgType) and tied to a user through userId and userType. It holds contact details, a province,
 * city, district and street address, a position in lat and lng, a status, and creation and update
 * times. Mappings sit on the getters. The setters only assign, with no validation and no defaults,
 * so every field is null until set.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An address of an organisation's user.
 */
@Entity
@Table(name = "t_org_user_address")
public class OrgUserAddressEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    /**
     * A plain Long, not a relation, so the user it names is neither loaded nor checked.
     */
    private Long userId;
    /**
     * A raw Integer with no tie to UserTypeEnum here. A caller that converts it must handle values
     * outside that enum's indexes 1 to 5, and null.
     */
    private Integer userType;
    /**
     * Kept alongside userId as a separate String; this class does not keep the two consistent.
     */
    private String userCode;
    private String name;
    private String surname;
    private Integer sex;
    /**
     * telephone and telephone2 are two independent columns with no rule about which comes first or
     * whether either may be empty.
     */
    private String telephone;
    private String telephone2;
    private String title;
    private String sniper;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * lat and lng are Long values, which cannot hold fractional degrees, so any scale used to
     * store a position is applied outside this class.
     */
    private Long lat;
    private Long lng;
    /**
     * A raw Integer status; this class assigns no values and no meaning to it.
     */
    private Integer nstatus;
    /**
     * createTime and updateTime are plain Long values that this class never sets or refreshes, so
     * callers must set updateTime on every change themselves.
     */
    private Long createTime;
    private Long updateTime;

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

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "user_type")
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    @Column(name = "user_code")
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "surname")
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Column(name = "telephone")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Column(name = "telephone2")
    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    @Column(name = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Column(name = "sniper")
    public String getSniper() {
        return sniper;
    }

    public void setSniper(String sniper) {
        this.sniper = sniper;
    }

    @Column(name = "province")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Column(name = "city")
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Column(name = "district")
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "lat")
    public Long getLat() {
        return lat;
    }

    public void setLat(Long lat) {
        this.lat = lat;
    }

    @Column(name = "lng")
    public Long getLng() {
        return lng;
    }

    public void setLng(Long lng) {
        this.lng = lng;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Column(name = "update_time")
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
