/*
 * Maps a row of t_product_area_price, which names a goods item by goodsId and goodsType together
 * with an area given as four text levels, from country down to district. Each property is mapped
 * through the @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The price of goods in one area.
 */
@Entity
@Table(name = "t_product_area_price")
public class ProductAreaPriceLinkEntity extends AutoIdEntity {
    private Long goodsId;
    /**
     * goodsId identifies a goods item only together with goodsType.
     */
    private Integer goodsType;
    /**
     * Each area level is its own nullable column, and this class does not check them for
     * consistency.
     */
    private String country;
    private String province;
    private String city;
    private String district;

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

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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
}
