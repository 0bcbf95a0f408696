/*
 * Holds the columns shared by shop and corporation rows. It has no @Entity or @Table of its own,
 * so each concrete subclass supplies the table while these getter @Column annotations supply the
 * column names. Fields are boxed, so any column may be null. Each field has both a getter and a
 * setter, which MySQLUtil.cloneEntity needs to copy it.
 */
package com.obbedex.walnut.basicservice.module.org.base;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;

/**
 * The fields every organisation has; shops and corporations keep them in their own tables.
 */
public abstract class OrgInfoEntity extends AutoIdEntity {
    private String name;
    private String code;
    /**
     * type is an Integer code whose values are not defined in this class; it is separate from
     * ShopInfoEntity's orgType.
     */
    private Integer type;
    private String logoUrl;
    /**
     * districtId sits beside the text province, city and district fields. No code here keeps the
     * id and the texts in step, so a change to one must also update the others.
     */
    private Long districtId;
    private String address;
    private String linkTelephone;
    /**
     * lat and lng are whole numbers, degrees times GeoUtils.SCALE by that class's rule, so 30.25
     * degrees is stored as 30250000. Their setters are independent, so set both together.
     */
    private Long lat;
    private Long lng;
    private String province;
    private String city;
    private String district;
    private String title;
    private String sniper;
    private String headImg;
    /**
     * payWeixinId and eshopWeixinId are separate columns holding plain strings; neither setter
     * checks the format.
     */
    private String payWeixinId;
    private String eshopWeixinId;
    private String wechatQRCode;
    private String eshopPage;
    private String hotline;
    /**
     * openTime is free text while officeTime and closeTime are numbers. The class fixes no unit
     * for them and does not check that officeTime comes before closeTime.
     */
    private String openTime;
    private Long officeTime;
    private Long closeTime;
    /**
     * distribution and nstatus are Integer codes whose values are not defined here, and null is
     * allowed.
     */
    private Integer distribution;
    private String wechtScencId;
    private String desc1;
    private Integer nstatus;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "type")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * logoUrl and headImg are stored as given; nothing here checks that they are well-formed
     * links.
     */
    @Column(name = "logo_url")
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Column(name = "district_id")
    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "link_telephone")
    public String getLinkTelephone() {
        return linkTelephone;
    }

    public void setLinkTelephone(String linkTelephone) {
        this.linkTelephone = linkTelephone;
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

    @Column(name = "head_img")
    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Column(name = "pay_weixin_id")
    public String getPayWeixinId() {
        return payWeixinId;
    }

    public void setPayWeixinId(String payWeixinId) {
        this.payWeixinId = payWeixinId;
    }

    @Column(name = "eshop_weixin_id")
    public String getEshopWeixinId() {
        return eshopWeixinId;
    }

    public void setEshopWeixinId(String eshopWeixinId) {
        this.eshopWeixinId = eshopWeixinId;
    }

    /**
     * The column name wechat_qrcode is set by hand and is not what splitting wechatQRCode at
     * capitals would give, so keep the annotation when renaming.
     */
    @Column(name = "wechat_qrcode")
    public String getWechatQRCode() {
        return wechatQRCode;
    }

    public void setWechatQRCode(String wechatQRCode) {
        this.wechatQRCode = wechatQRCode;
    }

    @Column(name = "eshop_page")
    public String getEshopPage() {
        return eshopPage;
    }

    public void setEshopPage(String eshopPage) {
        this.eshopPage = eshopPage;
    }

    @Column(name = "hotline")
    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    @Column(name = "open_time")
    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    @Column(name = "office_time")
    public Long getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(Long officeTime) {
        this.officeTime = officeTime;
    }

    @Column(name = "close_time")
    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    @Column(name = "distribution")
    public Integer getDistribution() {
        return distribution;
    }

    public void setDistribution(Integer distribution) {
        this.distribution = distribution;
    }

    /**
     * The property wechtScencId and the column wecht_scenc_id are spelled alike. Renaming the
     * getter changes the property name that introspection and mapping see.
     */
    @Column(name = "wecht_scenc_id")
    public String getWechtScencId() {
        return wechtScencId;
    }

    public void setWechtScencId(String wechtScencId) {
        this.wechtScencId = wechtScencId;
    }

    @Column(name = "desc1")
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }
}
