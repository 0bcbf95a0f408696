/*
 * Flattens one OrderProductEntity into a view for display. The entity constructor copies goods,
 * brand, specification, pickup address, courier and customer data, and turns the price and courier
 * price into doubles by dividing by 100. promotionsPrice, courierName and courierCode are never
 * filled by that constructor and stay null until their setters run. The rest of the class is
 * getters and setters over these fields, with no checks or conversion.
 */
package com.obbedex.webbase.module.order.eshop.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;

public class OrderProductView extends BaseVO {
    private Long id;
    private String productName;
    private Long goodsId;
    private Integer goodsType;
    /**
     * Copied unchanged from the entity's userDoType, and this class gives the code no meaning.
     */
    private Integer userDoType;

    private String productHeadimg;
    private String productRegion;
    /**
     * weight and expiryDate are kept as strings exactly as the entity returns them, with no
     * parsing or unit conversion.
     */
    private String weight;
    private String expiryDate;
    private String brandName;
    private String brandHeadimg;
    private String perunitName;
    private String specsName;
    /**
     * Never set by either constructor, so it stays null unless setPromotionsPrice is called.
     */
    private Double promotionsPrice;
    /**
     * After the entity constructor, this holds the stored amount divided by 100.
     */
    private Double price;
    /**
     * The entity constructor gives 0.0, not null, when the entity has no courier price.
     */
    private Double courierPrice;
    private Integer count;

    /**
     * expressWay and pickupWay hold the entity's raw integer codes.
     */
    private Integer expressWay;
    private Integer pickupWay;

    private String pickupUserName;
    private String pickupUserTelephone;
    private String pickupAddressTitle;
    private String pickupAddressStreet;
    private String pickupAddressProvince;
    private String pickupAddressCity;
    private String pickupAddressDistrict;
    private String pickupAddressDetail;

    private Long courierTime;//配件送达时间
    private Long courierId;
    /**
     * courierName and courierCode are not set by the entity constructor, only by their setters.
     */
    private String courierName;
    private String courierCode;

    private Long customerId;
    private Integer customerType;
    private Integer isRecycled;

    /**
     * Leaves all fields null, including price and courierPrice, which the entity constructor would
     * set to numbers.
     */
    public OrderProductView() {

    }

    /**
     * The entity must be non-null and must have a non-null price, because getPrice().longValue()
     * is called without a check.
     */
    public OrderProductView(OrderProductEntity orderProductEntity) {

        id = orderProductEntity.getId();
        // The entity's goods name becomes productName. Other renames follow the same pattern, for
        // example goods head image to productHeadimg, perunit to perunitName and specs to
        // specsName.
        productName = orderProductEntity.getGoodsName();

        goodsId = orderProductEntity.getGoodsId();
        goodsType = orderProductEntity.getGoodsType();

        productHeadimg = orderProductEntity.getGoodsHeadImg();
        brandName = orderProductEntity.getBrandName();
        brandHeadimg = orderProductEntity.getBrandHeadimg();
        courierTime = orderProductEntity.getCourierTime();
        perunitName = orderProductEntity.getPerunit();
        productRegion = orderProductEntity.getProductRegion();
        weight = orderProductEntity.getWeight();
        expiryDate = orderProductEntity.getExpiryDate();
        specsName = orderProductEntity.getSpecs();
        // prices are stored in cents
        price = orderProductEntity.getPrice().longValue() / 100.0;
        // As with the price line above, a stored amount of 1999 gives 1999 / 100.0 = 19.99 and 500
        // gives 5.0; dividing by 100.0 rather than 100 keeps the fraction. A null courier price
        // yields 0.0, and this is the only null guard in the constructor.
        courierPrice = orderProductEntity.getCourierPrice() == null ? 0.0 : orderProductEntity.getCourierPrice().longValue() / 100.0;
        // count is copied without change, and no total such as price times count is computed here.
        count = orderProductEntity.getCount();
        expressWay = orderProductEntity.getExpressWay();
        pickupWay = orderProductEntity.getPickupWay();

        // The eight pickup contact and address fields are copied one-to-one from the entity.
        pickupUserName = orderProductEntity.getPickupUserName();
        pickupUserTelephone = orderProductEntity.getPickupUserTelephone();
        pickupAddressTitle = orderProductEntity.getPickupAddressTitle();
        pickupAddressStreet = orderProductEntity.getPickupAddressStreet();
        pickupAddressProvince = orderProductEntity.getPickupAddressProvince();
        pickupAddressCity = orderProductEntity.getPickupAddressCity();
        pickupAddressDistrict = orderProductEntity.getPickupAddressDistrict();
        pickupAddressDetail = orderProductEntity.getPickupAddressDetail();

        // Only the courier id is taken from the entity; courierName and courierCode remain null.
        courierId = orderProductEntity.getCourierId();
        // The customer fields, isRecycled and userDoType are copied last. The assignment order
        // does not matter, since each line sets its own field.
        customerId = orderProductEntity.getCustomerId();
        customerType = orderProductEntity.getCustomerType();
        isRecycled = orderProductEntity.getIsRecycled();
        userDoType = orderProductEntity.getUserDoType();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductHeadimg() {
        return productHeadimg;
    }

    public void setProductHeadimg(String productHeadimg) {
        this.productHeadimg = productHeadimg;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returned as the Long copied from the entity, and this class does not convert or format it.
     */
    public Long getCourierTime() {
        return courierTime;
    }

    public void setCourierTime(Long courierTime) {
        this.courierTime = courierTime;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandHeadimg() {
        return brandHeadimg;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    /**
     * Null after the entity constructor; only setCourierName fills it.
     */
    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public void setBrandHeadimg(String brandHeadimg) {
        this.brandHeadimg = brandHeadimg;
    }

    public String getPerunitName() {
        return perunitName;
    }

    public void setPerunitName(String perunitName) {
        this.perunitName = perunitName;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public Double getPromotionsPrice() {
        return promotionsPrice;
    }

    public void setPromotionsPrice(Double promotionsPrice) {
        this.promotionsPrice = promotionsPrice;
    }

    /**
     * After the entity constructor this is the stored amount over 100, for example 19.99 for 1999;
     * after setPrice, it is whatever value was passed.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getCourierPrice() {
        return courierPrice;
    }

    /**
     * Stores the value as given, so a caller setting it has to use the same divided scale the
     * constructor produces.
     */
    public void setCourierPrice(Double courierPrice) {
        this.courierPrice = courierPrice;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns the raw expressWay code; unlike CourierOrderView, no mapping to an order type is
     * done here.
     */
    public Integer getExpressWay() {
        return expressWay;
    }

    public void setExpressWay(Integer expressWay) {
        this.expressWay = expressWay;
    }

    public Integer getPickupWay() {
        return pickupWay;
    }

    public void setPickupWay(Integer pickupWay) {
        this.pickupWay = pickupWay;
    }

    public String getPickupUserName() {
        return pickupUserName;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPickupUserName(String pickupUserName) {
        this.pickupUserName = pickupUserName;
    }

    public String getPickupUserTelephone() {
        return pickupUserTelephone;
    }

    public void setPickupUserTelephone(String pickupUserTelephone) {
        this.pickupUserTelephone = pickupUserTelephone;
    }

    public String getPickupAddressTitle() {
        return pickupAddressTitle;
    }

    public void setPickupAddressTitle(String pickupAddressTitle) {
        this.pickupAddressTitle = pickupAddressTitle;
    }

    public String getPickupAddressStreet() {
        return pickupAddressStreet;
    }

    public void setPickupAddressStreet(String pickupAddressStreet) {
        this.pickupAddressStreet = pickupAddressStreet;
    }

    public String getPickupAddressProvince() {
        return pickupAddressProvince;
    }

    public void setPickupAddressProvince(String pickupAddressProvince) {
        this.pickupAddressProvince = pickupAddressProvince;
    }

    public String getPickupAddressCity() {
        return pickupAddressCity;
    }

    public void setPickupAddressCity(String pickupAddressCity) {
        this.pickupAddressCity = pickupAddressCity;
    }

    public String getPickupAddressDistrict() {
        return pickupAddressDistrict;
    }

    public void setPickupAddressDistrict(String pickupAddressDistrict) {
        this.pickupAddressDistrict = pickupAddressDistrict;
    }

    public String getPickupAddressDetail() {
        return pickupAddressDetail;
    }

    public void setPickupAddressDetail(String pickupAddressDetail) {
        this.pickupAddressDetail = pickupAddressDetail;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the Integer flag as copied, without turning it into a boolean.
     */
    public Integer getIsRecycled() {
        return isRecycled;
    }

    public void setIsRecycled(Integer isRecycled) {
        this.isRecycled = isRecycled;
    }

    /**
     * Returns the code copied from the entity's getUserDoType(), or the value last set.
     */
    public Integer getUserDoType() {
        return userDoType;
    }

    public void setUserDoType(Integer userDoType) {
        this.userDoType = userDoType;
    }
}
