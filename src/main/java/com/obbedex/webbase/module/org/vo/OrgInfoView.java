/*
 * Flattens an org record, either a shop or a corp, into a view object. The copy constructor reads
 * each property from an OrgInfoEntity and derives orgType and selfType from the entity's concrete
 * subclass through OrgTypeEnum indexes. The no-argument constructor leaves every field unset, so
 * such instances are filled through setters. orgId, orgType and selfType are not declared here;
 * they belong to the BaseVO parent.
 */
package com.obbedex.webbase.module.org.vo;

import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;

public class OrgInfoView extends BaseVO {

    /**
     * Holds the same value as the inherited orgId when built from an entity, because the
     * constructor assigns both from the entity id.
     */
    private Long id;
    private String name;
    private String code;
    /**
     * Copied from the entity's getType and kept apart from orgType, which comes from the subclass
     * check instead.
     */
    private Integer type;
    private String logoUrl;

    /** 所属区域id */
    private Long districtId;
    /** 详细地址 */
    private String address;
    /** 联系方式 */
    private String linkTelephone;
    /** 纬度 */
    private Long lat;
    /** 经度 */
    private Long lng;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区
     */
    private String district;



    /** 店铺名称 */
    private String title;

    /** 店铺简介 */
    private String sniper;

    /** 门店头像 */
    private String headImg;

    /** 收款微信号 */
    private String payWeixinId;

    /** 商城微信号  */
    private String eshopWeixinId;

    /** 微信二维码 */
    private String wechatQRCode;

    /** 微信商城首页 */
    private String eshopPage;

    /** 客服电话 */
    private String hotline;

    /** 营业时间 */
    private String openTime;

    /** 上班时间 */
    private Long officeTime;

    /** 打佯时间 */
    private Long closeTime;

    /** 配送状态 */
    private Integer distribution;

    /** 扫码scencId */
    private String wechtScencId;


    /**
     * Sets nothing, including the inherited orgType and selfType, so a view built this way carries
     * only what its setters are later given.
     */
    public OrgInfoView(){

    }

    /**
     * Declared after the constructors but still filled by the copy constructor below.
     */
    private String desc1;

    private Integer nstatus;


    /**
     * If the entity is neither a ShopInfoEntity nor a CorpInfoEntity, selfType and orgType are
     * left unset. A null entity fails both instanceof checks and then throws a
     * NullPointerException at getId.
     */
    public OrgInfoView(OrgInfoEntity orgInfoEntity) {
        // The type comes from the runtime class because none of the copied fields record whether
        // the org is a shop or a corp.
        if (orgInfoEntity instanceof ShopInfoEntity) {
            this.selfType = OrgTypeEnum.shop.getIndex();
            this.orgType = OrgTypeEnum.shop.getIndex();
        } else if (orgInfoEntity instanceof CorpInfoEntity) {
            this.selfType = OrgTypeEnum.corp.getIndex();
            this.orgType = OrgTypeEnum.corp.getIndex();
        }
        // Both orgId and id take the entity id, so code reading either the BaseVO field or this
        // view's own field sees the same number.
        this.orgId = orgInfoEntity.getId();
        this.id = orgInfoEntity.getId();
        // Every remaining field is a one-to-one copy with no defaults or validation, so a null
        // property on the entity stays null here.
        this.address = orgInfoEntity.getAddress();
        this.name = orgInfoEntity.getName();
        this.type = orgInfoEntity.getType();
        this.logoUrl = orgInfoEntity.getLogoUrl();
        this.code = orgInfoEntity.getCode();
        this.desc1 = orgInfoEntity.getDesc1();
        this.districtId = orgInfoEntity.getDistrictId();
        this.linkTelephone = orgInfoEntity.getLinkTelephone();
        this.lat = orgInfoEntity.getLat();
        this.lng = orgInfoEntity.getLng();
        this.headImg = orgInfoEntity.getHeadImg();
        this.nstatus = orgInfoEntity.getNstatus();
        this.city = orgInfoEntity.getCity();
        this.province = orgInfoEntity.getProvince();
        this.district = orgInfoEntity.getDistrict();
        this.title = orgInfoEntity.getTitle();
        this.sniper = orgInfoEntity.getSniper();
        this.hotline = orgInfoEntity.getHotline();
        this.officeTime = orgInfoEntity.getOfficeTime();
        this.closeTime = orgInfoEntity.getCloseTime();
        this.openTime = orgInfoEntity.getOpenTime();
        this.eshopWeixinId = orgInfoEntity.getEshopWeixinId();
        this.payWeixinId = orgInfoEntity.getPayWeixinId();
        this.wechatQRCode = orgInfoEntity.getWechatQRCode();
        this.eshopPage = orgInfoEntity.getEshopPage();
        this.distribution = orgInfoEntity.getDistribution();
        this.wechtScencId = orgInfoEntity.getWechtScencId();
    }

    /**
     * Plain accessors follow; none of them validate, convert or touch the inherited BaseVO fields.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkTelephone() {
        return linkTelephone;
    }

    public void setLinkTelephone(String linkTelephone) {
        this.linkTelephone = linkTelephone;
    }

    public Long getLat() {
        return lat;
    }

    public void setLat(Long lat) {
        this.lat = lat;
    }

    public Long getLng() {
        return lng;
    }

    public void setLng(Long lng) {
        this.lng = lng;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSniper() {
        return sniper;
    }

    public void setSniper(String sniper) {
        this.sniper = sniper;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPayWeixinId() {
        return payWeixinId;
    }

    public void setPayWeixinId(String payWeixinId) {
        this.payWeixinId = payWeixinId;
    }

    public String getEshopWeixinId() {
        return eshopWeixinId;
    }

    public void setEshopWeixinId(String eshopWeixinId) {
        this.eshopWeixinId = eshopWeixinId;
    }

    public String getWechatQRCode() {
        return wechatQRCode;
    }

    public void setWechatQRCode(String wechatQRCode) {
        this.wechatQRCode = wechatQRCode;
    }

    public String getEshopPage() {
        return eshopPage;
    }

    public void setEshopPage(String eshopPage) {
        this.eshopPage = eshopPage;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public Long getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(Long officeTime) {
        this.officeTime = officeTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public Integer getDistribution() {
        return distribution;
    }

    public void setDistribution(Integer distribution) {
        this.distribution = distribution;
    }

    public String getWechtScencId() {
        return wechtScencId;
    }

    public void setWechtScencId(String wechtScencId) {
        this.wechtScencId = wechtScencId;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    /**
     * nstatus is copied from the entity's getNstatus in the copy constructor and otherwise only
     * changes through this setter.
     */
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }
}
