/*
 * Maps one row of t_courier_order, a delivery record, as a bean whose column names sit on the
 * getters. The static helper turns an order type into the ExpressWayEnum code kept in
 * expressWayType. Every other property is set and read as given, with no checks and no derived
 * values. Order, customer and address values are stored on the row itself rather than through
 * entity relations, so they keep whatever was copied in. Money, times and coordinates are Long and
 * flags are Integer, and each starts at null.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.obbedex.walnut.eshopservice.common.constants.ExpressWayEnum;
import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A delivery of an order, by the organisation's courier or a third party; the fields without a column are statistics.
 */
@Entity
@Table(name = "t_courier_order")
public class CourierOrderEntity extends AutoIdEntity {

    /**
     * The express way of a dispatch's order type: 0 the organisation's courier, 1 a third party,
     * 2 fetched by the customer.
     */
    public static Integer getExpressWayType(Integer orderType) {
        // The null check has to come first, because orderType == 0 unboxes the Integer and would
        // throw on null; as a result, null and 0 both give 0, the MYSELF_EXPRESS code.
        if (orderType == null || orderType == 0) {
            return ExpressWayEnum.MYSELF_EXPRESS.getCode();
        }
        // Only 1 gives THIRDPART_EXPRESS (code 1), and every other value falls through to fetch: 2
        // gives 2, and so do 7 and -1. This static method overloads the instance getter
        // getExpressWayType() by its parameter, so a call with no argument reads the stored column
        // instead.
        return orderType == 1 ? ExpressWayEnum.THIRDPART_EXPRESS.getCode() : ExpressWayEnum.fetch.getCode();
    }

    /**
     * code and orderCode are separate columns, and setting one never fills the other.
     */
    private String code;
    /**
     * orgType sits beside orgId here, while OrderBaseEntity has only org_id, so orgType cannot be
     * copied from an order object.
     */
    private Long orgId;
    private Integer orgType;
    private String orderCode;
    /**
     * payment, postFee and courierPayment are three independent columns and no getter sums them,
     * so a total such as payment 1500 plus postFee 200 giving 1700 is left to callers.
     */
    private Long payment;
    private Long postFee;
    private Long courierPayment;
    /**
     * payType is a String here, as in OrderBaseEntity, while OrderProductEntity keeps an Integer
     * payType, so copying from a goods line needs a conversion.
     */
    private String payType;
    /**
     * payStatus is an Integer here but a String in OrderBaseEntity. OrderPayStatusEnum has both
     * forms, for instance PAY_SUCCESS with index 2 and status SUCCESS, so copying across needs
     * such a mapping.
     */
    private Integer payStatus;
    /**
     * Holds the code that getExpressWayType(Integer) returns: 0, 1 or 2.
     */
    private Integer expressWayType;
    private Long courierId;
    /**
     * courierName and courierTelephone are stored strings, not a relation, so later edits to the
     * courier's own record do not reach rows already written.
     */
    private String courierName;
    private String courierTelephone;
    private Long courierTime;
    /**
     * expressName and expressTrade are not tied to expressWayType, and nothing here keeps them
     * empty on rows with code 0 or 2.
     */
    private String expressName;
    private String expressTrade;
    private Long customerId;
    private Integer customerType;
    private String customerCode;
    /**
     * customerAddressid is kept next to the address strings below, which are stored values, so
     * changing the address it names leaves this row unchanged.
     */
    private Long customerAddressid;
    private String customerName;
    /**
     * This property is spelled customerSurame with column customer_surame, while OrderBaseEntity
     * uses customerSurName and customer_sur_name, so copying by matching property names skips this
     * field.
     */
    private String customerSurame;
    private String customerTelephone;
    private String customerProvince;
    private String customerCity;
    private String customerDistrict;
    private String customerAddress;
    private String customerFormatAddress;
    /**
     * Latitude and longitude are Long and hold whole numbers only; any scaling from degrees is
     * done by the code that sets them.
     */
    private Long customerLat;
    private Long customerLng;
    private String desc1;
    /**
     * isComment, commentScore and commentTime are separate columns, and no setter updates one when
     * another changes.
     */
    private Integer isComment;
    private Integer commentScore;
    private Long commentTime;
    /**
     * submitDocsId, receiptAudit and auditTime are bare values, with no relation or enum bound to
     * them here.
     */
    private Long submitDocsId;
    private Integer receiptAudit;
    private Long auditTime;
    private Long completeTime;
    /**
     * createTime and createUserid are plain values; no callback in this class fills them on
     * insert.
     */
    private Long createTime;
    private Long createUserid;
    /**
     * nstatus is an Integer with no enum attached in this class, so any value fits.
     */
    private Integer nstatus;
    private Long count;
    /**
     * dispatchTime, dispatchTime2, dispatchTime3 and dispatchTimeLevel are independent Longs, and
     * none is computed from the others here.
     */
    private Long dispatchTime;
    private Long dispatchTime2;
    private Long dispatchTime3;
    private Long dispatchTimeLevel;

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

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "order_code")
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    @Column(name = "courier_payment")
    public Long getCourierPayment() {
        return courierPayment;
    }

    public void setCourierPayment(Long courierPayment) {
        this.courierPayment = courierPayment;
    }

    @Column(name = "pay_type")
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Column(name = "pay_status")
    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Reads the stored code; it does not recompute the code from an order type through the static
     * helper above.
     */
    @Column(name = "express_way_type")
    public Integer getExpressWayType() {
        return expressWayType;
    }

    public void setExpressWayType(Integer expressWayType) {
        this.expressWayType = expressWayType;
    }

    @Column(name = "courier_id")
    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    @Column(name = "courier_name")
    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    @Column(name = "courier_telephone")
    public String getCourierTelephone() {
        return courierTelephone;
    }

    public void setCourierTelephone(String courierTelephone) {
        this.courierTelephone = courierTelephone;
    }

    @Column(name = "courier_time")
    public Long getCourierTime() {
        return courierTime;
    }

    public void setCourierTime(Long courierTime) {
        this.courierTime = courierTime;
    }

    @Column(name = "express_name")
    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    @Column(name = "express_trade")
    public String getExpressTrade() {
        return expressTrade;
    }

    public void setExpressTrade(String expressTrade) {
        this.expressTrade = expressTrade;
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

    @Column(name = "customer_addressid")
    public Long getCustomerAddressid() {
        return customerAddressid;
    }

    public void setCustomerAddressid(Long customerAddressid) {
        this.customerAddressid = customerAddressid;
    }

    @Column(name = "customer_name")
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Column(name = "customer_surame")
    public String getCustomerSurame() {
        return customerSurame;
    }

    public void setCustomerSurame(String customerSurame) {
        this.customerSurame = customerSurame;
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

    @Column(name = "comment_score")
    public Integer getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(Integer commentScore) {
        this.commentScore = commentScore;
    }

    @Column(name = "comment_time")
    public Long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }

    @Column(name = "submit_docs_id")
    public Long getSubmitDocsId() {
        return submitDocsId;
    }

    public void setSubmitDocsId(Long submitDocsId) {
        this.submitDocsId = submitDocsId;
    }

    @Column(name = "receipt_audit")
    public Integer getReceiptAudit() {
        return receiptAudit;
    }

    public void setReceiptAudit(Integer receiptAudit) {
        this.receiptAudit = receiptAudit;
    }

    @Column(name = "audit_time")
    public Long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Long auditTime) {
        this.auditTime = auditTime;
    }

    @Column(name = "complete_time")
    public Long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Column(name = "create_userid")
    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    /**
     * count is a Long here, while OrderProductEntity keeps an Integer count column and a separate
     * Long statCount without a column.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(Long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public Long getDispatchTime2() {
        return dispatchTime2;
    }

    public void setDispatchTime2(Long dispatchTime2) {
        this.dispatchTime2 = dispatchTime2;
    }

    public Long getDispatchTime3() {
        return dispatchTime3;
    }

    public void setDispatchTime3(Long dispatchTime3) {
        this.dispatchTime3 = dispatchTime3;
    }

    public Long getDispatchTimeLevel() {
        return dispatchTimeLevel;
    }

    public void setDispatchTimeLevel(Long dispatchTimeLevel) {
        this.dispatchTimeLevel = dispatchTimeLevel;
    }
}
