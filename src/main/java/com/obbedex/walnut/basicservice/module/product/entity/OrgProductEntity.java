/*
 * Maps one row of t_org_product: a product as one organisation sells it, with catalogue details,
 * image lists, delivery options, several prices, and sales and stock counts. It extends
 * GoodsInfoEntity, which supplies the owner, name and head image. Every column is mapped on a
 * getter, and each setter only assigns its field. Nothing is checked, derived or defaulted here,
 * so each field stays null until a caller or a load sets it.
 */
package com.obbedex.walnut.basicservice.module.product.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A product of an organisation; a shop's copy points at the corporation's product through productId.
 */
@Entity
@Table(name = "t_org_product")
public class OrgProductEntity extends GoodsInfoEntity {
    /**
     * A plain Long, not a mapped relation, so loading this row never loads the product it names,
     * and nothing checks that the id exists.
     */
    private Long productId;
    /**
     * Stored as free text while ProductCategoryEntity rows are keyed by Long ids; this class holds
     * no link between the two.
     */
    private String category;
    private String perunit;
    private String specs;
    /**
     * brandName is kept next to brandId, and nothing here keeps them consistent, so callers must
     * set both together.
     */
    private Long brandId;
    private String brandName;
    private String weight;
    private String productRegion;
    /**
     * A String, so no date format, range or ordering is enforced.
     */
    private String expiryDate;
    /**
     * An Integer flag rather than a boolean; null is a distinct state from any set value.
     */
    private Integer isRecycled;
    /**
     * headImgJson and descImgJson hold JSON text that this class neither parses nor validates,
     * unlike the single headImg string inherited from GoodsInfoEntity.
     */
    private String headImgJson;
    private String descImgJson;
    private String desc1;
    /**
     * carriageFee and isCarriageFree are independent columns, so a row can hold a fee while also
     * carrying the free flag. Readers must decide which one applies.
     */
    private Long carriageFee;
    private Integer isCarriageFree;
    private Integer pickupWay;
    /**
     * A Long id rather than address text; nothing loads or checks the row it names.
     */
    private Long pickupAddress;
    /**
     * price, salesPrice, businessPrice, maxPrice and minPrice are five independent Long columns.
     * No unit or ordering is enforced, and maxPrice and minPrice are not computed from the others
     * here.
     */
    private Long price;
    private Long salesPrice;
    private Long businessPrice;
    private Long maxPrice;
    private Long minPrice;
    /**
     * salesCount and viewsalesCount are separate columns, and this class derives neither from the
     * other.
     */
    private Integer salesCount;
    private Integer viewsalesCount;
    /**
     * A Long, while the sales counts are Integer; nothing here raises or lowers it.
     */
    private Long inventory;

    @Column(name = "product_id")
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    @Column(name = "category")
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    @Column(name = "brand_id")
    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    @Column(name = "brand_name")
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Column(name = "weight")
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Column(name = "product_region")
    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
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

    @Column(name = "head_img_json")
    public String getHeadImgJson() {
        return headImgJson;
    }

    public void setHeadImgJson(String headImgJson) {
        this.headImgJson = headImgJson;
    }

    @Column(name = "desc_img_json")
    public String getDescImgJson() {
        return descImgJson;
    }

    public void setDescImgJson(String descImgJson) {
        this.descImgJson = descImgJson;
    }

    @Column(name = "desc1")
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    @Column(name = "carriage_fee")
    public Long getCarriageFee() {
        return carriageFee;
    }

    public void setCarriageFee(Long carriageFee) {
        this.carriageFee = carriageFee;
    }

    @Column(name = "is_carriage_free")
    public Integer getIsCarriageFree() {
        return isCarriageFree;
    }

    public void setIsCarriageFree(Integer isCarriageFree) {
        this.isCarriageFree = isCarriageFree;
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

    @Column(name = "price")
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    @Column(name = "sales_price")
    public Long getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(Long salesPrice) {
        this.salesPrice = salesPrice;
    }

    @Column(name = "business_price")
    public Long getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(Long businessPrice) {
        this.businessPrice = businessPrice;
    }

    @Column(name = "max_price")
    public Long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Long maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Column(name = "min_price")
    public Long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Long minPrice) {
        this.minPrice = minPrice;
    }

    @Column(name = "sales_count")
    public Integer getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    @Column(name = "viewsales_count")
    public Integer getViewsalesCount() {
        return viewsalesCount;
    }

    public void setViewsalesCount(Integer viewsalesCount) {
        this.viewsalesCount = viewsalesCount;
    }

    @Column(name = "inventory")
    public Long getInventory() {
        return inventory;
    }

    public void setInventory(Long inventory) {
        this.inventory = inventory;
    }
}
