/*
 * Maps one row of t_order_product, a goods line tied to its order only by the orderCode string,
 * not by an entity relation. Besides the goods id, price and count, it keeps its own copies of
 * goods and brand display data, of the pickup person and place, and of the courier link. Later
 * edits to goods, addresses or couriers therefore do not reach rows already written. Every
 * property is a nullable wrapper set as given, with no checks or derived values, and statCount
 * alone has no @Column.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A line of an order: the goods, its price and count, where it is picked up and who delivers it.
 */
@Entity
@Table(name = "t_order_product")
public class OrderProductEntity extends AutoIdEntity {
    /**
     * orderCode matches the order's code by value. Since no relation is declared, deleting or
     * recoding an order leaves these rows holding the old string.
     */
    private String orderCode;
    /**
     * orgId and orgType are kept together here, as in CourierOrderEntity.
     */
    private Long orgId;
    private Integer orgType;
    private Long goodsId;
    private Integer goodsType;
    /**
     * goodsName through expiryDate are stored text, so renaming a goods item or brand does not
     * change this line.
     */
    private String goodsName;
    private String goodsHeadImg;
    private String brandName;
    private String brandHeadimg;
    private String perunit;
    private String specs;
    private String productRegion;
    /**
     * weight and expiryDate are Strings and nothing parses them, so comparing or sorting by expiry
     * date needs parsing by the caller.
     */
    private String weight;
    private String expiryDate;
    /**
     * isRecycled is an Integer flag with no bound values here.
     */
    private Integer isRecycled;
    /**
     * price and courierPrice are separate Long columns; nothing here derives one from the other or
     * multiplies either by count.
     */
    private Long price;
    private Long courierPrice;
    /**
     * count is an Integer. A line total such as price 250 times count 4 giving 1000 is left to
     * callers, and the int is widened to long in that product.
     */
    private Integer count;
    /**
     * expressWay is an Integer, the same type as the ExpressWayEnum codes 0 to 2, though this
     * class does not convert it; CourierOrderEntity names its own matching column
     * express_way_type.
     */
    private Integer expressWay;
    /**
     * payType is an Integer here but a String in OrderBaseEntity and CourierOrderEntity, so
     * copying between them needs a conversion.
     */
    private Integer payType;
    /**
     * userDoType and pickupWay are Integers with no enum attached here.
     */
    private Integer userDoType;
    private Integer pickupWay;
    /**
     * pickupAddress is a Long reference kept next to stored address strings, which keep their
     * values when the address it names is edited.
     */
    private Long pickupAddress;
    /**
     * The pickup person's id, name and telephone are stored together; the name and telephone are
     * copies and are not read through the id.
     */
    private Long pickupUserId;
    private String pickupUserName;
    private String pickupUserTelephone;
    private String pickupAddressProvince;
    private String pickupAddressCity;
    private String pickupAddressDistrict;
    private String pickupAddressTitle;
    private String pickupAddressStreet;
    private String pickupAddressDetail;
    /**
     * Long coordinates hold whole numbers only; any scaling from degrees is left to the code that
     * writes them.
     */
    private Long pickupAddressLat;
    private Long pickupAddressLng;
    /**
     * courierId, courierOrderId and courierTime are bare values. No relation to CourierOrderEntity
     * is declared, so nothing here keeps them in step with a delivery row.
     */
    private Long courierId;
    private Long courierOrderId;
    private Long courierTime;
    /**
     * customerId and customerType are kept without the customer's name or address, which the order
     * and delivery rows hold.
     */
    private Long customerId;
    private Integer customerType;
    /**
     * createTime is a plain Long; no callback in this class fills it on insert.
     */
    private Long createTime;
    private Long statCount;

    @Column(name = "order_code")
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    @Column(name = "goods_id")
    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Column(name = "goods_type")
    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    @Column(name = "goods_name")
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Column(name = "goods_head_img")
    public String getGoodsHeadImg() {
        return goodsHeadImg;
    }

    public void setGoodsHeadImg(String goodsHeadImg) {
        this.goodsHeadImg = goodsHeadImg;
    }

    @Column(name = "brand_name")
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Column(name = "brand_headimg")
    public String getBrandHeadimg() {
        return brandHeadimg;
    }

    public void setBrandHeadimg(String brandHeadimg) {
        this.brandHeadimg = brandHeadimg;
    }

    @Column(name = "perunit")
    public String getPerunit() {
        return perunit;
    }

    public void setPerunit(String perunit) {
        this.perunit = perunit;
    }

    @Column(name = "specs")
    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Column(name = "product_region")
    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    @Column(name = "weight")
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Column(name = "expiry_date")
    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Column(name = "is_recycled")
    public Integer getIsRecycled() {
        return isRecycled;
    }

    public void setIsRecycled(Integer isRecycled) {
        this.isRecycled = isRecycled;
    }

    /**
     * Using a null price or count in arithmetic unboxes it and throws NullPointerException, so
     * callers must check both before computing a total.
     */
    @Column(name = "price")
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    @Column(name = "courier_price")
    public Long getCourierPrice() {
        return courierPrice;
    }

    public void setCourierPrice(Long courierPrice) {
        this.courierPrice = courierPrice;
    }

    @Column(name = "count")
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Column(name = "express_way")
    public Integer getExpressWay() {
        return expressWay;
    }

    public void setExpressWay(Integer expressWay) {
        this.expressWay = expressWay;
    }

    @Column(name = "pay_type")
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    @Column(name = "user_do_type")
    public Integer getUserDoType() {
        return userDoType;
    }

    public void setUserDoType(Integer userDoType) {
        this.userDoType = userDoType;
    }

    @Column(name = "pickup_way")
    public Integer getPickupWay() {
        return pickupWay;
    }

    public void setPickupWay(Integer pickupWay) {
        this.pickupWay = pickupWay;
    }

    @Column(name = "pickup_address")
    public Long getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(Long pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    @Column(name = "pickup_user_id")
    public Long getPickupUserId() {
        return pickupUserId;
    }

    public void setPickupUserId(Long pickupUserId) {
        this.pickupUserId = pickupUserId;
    }

    @Column(name = "pickup_user_name")
    public String getPickupUserName() {
        return pickupUserName;
    }

    public void setPickupUserName(String pickupUserName) {
        this.pickupUserName = pickupUserName;
    }

    @Column(name = "pickup_user_telephone")
    public String getPickupUserTelephone() {
        return pickupUserTelephone;
    }

    public void setPickupUserTelephone(String pickupUserTelephone) {
        this.pickupUserTelephone = pickupUserTelephone;
    }

    @Column(name = "pickup_address_province")
    public String getPickupAddressProvince() {
        return pickupAddressProvince;
    }

    public void setPickupAddressProvince(String pickupAddressProvince) {
        this.pickupAddressProvince = pickupAddressProvince;
    }

    @Column(name = "pickup_address_city")
    public String getPickupAddressCity() {
        return pickupAddressCity;
    }

    public void setPickupAddressCity(String pickupAddressCity) {
        this.pickupAddressCity = pickupAddressCity;
    }

    @Column(name = "pickup_address_district")
    public String getPickupAddressDistrict() {
        return pickupAddressDistrict;
    }

    public void setPickupAddressDistrict(String pickupAddressDistrict) {
        this.pickupAddressDistrict = pickupAddressDistrict;
    }

    @Column(name = "pickup_address_title")
    public String getPickupAddressTitle() {
        return pickupAddressTitle;
    }

    public void setPickupAddressTitle(String pickupAddressTitle) {
        this.pickupAddressTitle = pickupAddressTitle;
    }

    @Column(name = "pickup_address_street")
    public String getPickupAddressStreet() {
        return pickupAddressStreet;
    }

    public void setPickupAddressStreet(String pickupAddressStreet) {
        this.pickupAddressStreet = pickupAddressStreet;
    }

    @Column(name = "pickup_address_detail")
    public String getPickupAddressDetail() {
        return pickupAddressDetail;
    }

    public void setPickupAddressDetail(String pickupAddressDetail) {
        this.pickupAddressDetail = pickupAddressDetail;
    }

    @Column(name = "pickup_address_lat")
    public Long getPickupAddressLat() {
        return pickupAddressLat;
    }

    public void setPickupAddressLat(Long pickupAddressLat) {
        this.pickupAddressLat = pickupAddressLat;
    }

    @Column(name = "pickup_address_lng")
    public Long getPickupAddressLng() {
        return pickupAddressLng;
    }

    public void setPickupAddressLng(Long pickupAddressLng) {
        this.pickupAddressLng = pickupAddressLng;
    }

    @Column(name = "courier_id")
    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    /**
     * The column is courier_orderid while the property is courierOrderId; a rename must keep this
     * exact column string.
     */
    @Column(name = "courier_orderid")
    public Long getCourierOrderId() {
        return courierOrderId;
    }

    public void setCourierOrderId(Long courierOrderId) {
        this.courierOrderId = courierOrderId;
    }

    @Column(name = "courier_time")
    public Long getCourierTime() {
        return courierTime;
    }

    public void setCourierTime(Long courierTime) {
        this.courierTime = courierTime;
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

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getStatCount() {
        return statCount;
    }

    public void setStatCount(Long statCount) {
        this.statCount = statCount;
    }
}
