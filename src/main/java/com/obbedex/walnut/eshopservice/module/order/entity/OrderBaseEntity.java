/*
 * Holds the order properties that subclasses share. CorpOrderEntity extends it and adds nothing of
 * its own, so all of a corporate order's properties come from here. The class is abstract and
 * declares no table: column names sit on its getters and CorpOrderEntity supplies the table name.
 * Every property is a nullable wrapper that starts at null, and no setter checks or derives a
 * value.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;

/**
 * The fields of every order: its code, organisation, customer, payment and progress.
 */
public abstract class OrderBaseEntity extends AutoIdEntity {
    /**
     * code has the same type as the orderCode Strings kept by OrderProductEntity and
     * CourierOrderEntity, which declare no entity relation to an order.
     */
    private String code;
    private Long orgId;
    /**
     * promotionUser is a bare Long with no relation mapping.
     */
    private Long promotionUser;
    private Long customerId;
    private Integer customerType;
    private String customerCode;
    /**
     * clientIp is stored as given, and nothing here checks its format.
     */
    private String clientIp;
    /**
     * payType is a String here, as in CourierOrderEntity, but an Integer in OrderProductEntity.
     */
    private String payType;
    /**
     * This is a String, matching OrderPayStatusEnum.getStatus() rather than its int index:
     * PAY_NOTPAY gives NOTPAY and PAY_SUCCESS gives SUCCESS. CourierOrderEntity keeps an Integer
     * pay status instead.
     */
    private String payStatus;
    /**
     * payment and postFee are independent and no total is derived here, so payment 1500 and
     * postFee 200 sum to 1700 only in caller code.
     */
    private Long payment;
    private Long postFee;
    /**
     * progressStatus is an Integer with no enum attached here, so any value is accepted.
     */
    private Integer progressStatus;
    /**
     * bookDeliveryTime is a Long like createTime, and nothing checks it against either the create
     * time or the update time.
     */
    private Long bookDeliveryTime;
    /**
     * customerAddressid is stored next to the address strings below, which keep their copied
     * values when the address it names changes.
     */
    private Long customerAddressid;
    /**
     * The column here is customer_sur_name, while CourierOrderEntity spells the matching property
     * customerSurame with column customer_surame, so copying by name skips it.
     */
    private String customerSurName;
    private String customerName;
    private String customerTelephone;
    private String customerProvince;
    private String customerCity;
    private String customerDistrict;
    private String customerAddress;
    private String customerFormatAddress;
    /**
     * Coordinates are Long and hold whole numbers only; any scaling from degrees is left to the
     * code that writes them.
     */
    private Long customerLat;
    private Long customerLng;
    private String desc1;
    /**
     * isComment is an Integer flag with no bound values here.
     */
    private Integer isComment;
    /**
     * createTime and updateTime are plain values; no callback in this class sets either on insert
     * or update.
     */
    private Long createTime;
    private Long updateTime;

    /**
     * Column names are declared on the getters, as in the other order entities.
     */
    @Column(name = "code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "promotion_user")
    public Long getPromotionUser() {
        return promotionUser;
    }

    public void setPromotionUser(Long promotionUser) {
        this.promotionUser = promotionUser;
    }

    @Column(name = "customer_id")
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    @Column(name = "customer_type")
    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    @Column(name = "customer_code")
    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    @Column(name = "client_ip")
    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    @Column(name = "pay_type")
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Because pay status is a String, compare its values with equals, not ==, which tests
     * identity.
     */
    @Column(name = "pay_status")
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Column(name = "payment")
    public Long getPayment() {
        return payment;
    }

    public void setPayment(Long payment) {
        this.payment = payment;
    }

    @Column(name = "post_fee")
    public Long getPostFee() {
        return postFee;
    }

    public void setPostFee(Long postFee) {
        this.postFee = postFee;
    }

    @Column(name = "progress_status")
    public Integer getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(Integer progressStatus) {
        this.progressStatus = progressStatus;
    }

    @Column(name = "book_delivery_time")
    public Long getBookDeliveryTime() {
        return bookDeliveryTime;
    }

    public void setBookDeliveryTime(Long bookDeliveryTime) {
        this.bookDeliveryTime = bookDeliveryTime;
    }

    @Column(name = "customer_addressid")
    public Long getCustomerAddressid() {
        return customerAddressid;
    }

    public void setCustomerAddressid(Long customerAddressid) {
        this.customerAddressid = customerAddressid;
    }

    @Column(name = "customer_sur_name")
    public String getCustomerSurName() {
        return customerSurName;
    }

    public void setCustomerSurName(String customerSurName) {
        this.customerSurName = customerSurName;
    }

    @Column(name = "customer_name")
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Column(name = "customer_telephone")
    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    @Column(name = "customer_province")
    public String getCustomerProvince() {
        return customerProvince;
    }

    public void setCustomerProvince(String customerProvince) {
        this.customerProvince = customerProvince;
    }

    @Column(name = "customer_city")
    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    @Column(name = "customer_district")
    public String getCustomerDistrict() {
        return customerDistrict;
    }

    public void setCustomerDistrict(String customerDistrict) {
        this.customerDistrict = customerDistrict;
    }

    @Column(name = "customer_address")
    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    @Column(name = "customer_format_address")
    public String getCustomerFormatAddress() {
        return customerFormatAddress;
    }

    public void setCustomerFormatAddress(String customerFormatAddress) {
        this.customerFormatAddress = customerFormatAddress;
    }

    @Column(name = "customer_lat")
    public Long getCustomerLat() {
        return customerLat;
    }

    public void setCustomerLat(Long customerLat) {
        this.customerLat = customerLat;
    }

    @Column(name = "customer_lng")
    public Long getCustomerLng() {
        return customerLng;
    }

    public void setCustomerLng(Long customerLng) {
        this.customerLng = customerLng;
    }

    @Column(name = "desc1")
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    @Column(name = "is_comment")
    public Integer getIsComment() {
        return isComment;
    }

    public void setIsComment(Integer isComment) {
        this.isComment = isComment;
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
