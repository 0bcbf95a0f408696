/*
 * Maps rows of t_district_area. Each area is linked to its parent by pid and tagged with a
 * levelType, plus codes and coordinates, with columns bound through the getter annotations.
 */
package com.obbedex.walnut.basicservice.module.district.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A district of the area tree: country, province, city or district, under its parent pid.
 */
@Entity
@Table(name = "t_district_area")
public class DistrictAreaEntity extends AutoIdEntity {
    /**
     * The only level constant here: levelType 0 marks a country, and other levels have no named
     * value in this class.
     */
    public static final int AREA_LEVEL_Country = 0;

    private String name;
    /**
     * pid holds the parent row's id; nothing here checks that the parent exists or that levels
     * nest.
     */
    private Long pid;
    private String shortName;
    private Integer levelType;
    /**
     * cityCode and zipCode are held as Long, so they compare and sort numerically.
     */
    private Long cityCode;
    private Long zipCode;
    /**
     * lng and lat are whole numbers, the form GeoUtils describes as degrees times SCALE; for
     * example, 116.5 degrees times 1000000 is 116500000.
     */
    private Long lng;
    private Long lat;
    private String mergerName;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "pid")
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    @Column(name = "short_name")
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Column(name = "level_type")
    public Integer getLevelType() {
        return levelType;
    }

    public void setLevelType(Integer levelType) {
        this.levelType = levelType;
    }

    @Column(name = "city_code")
    public Long getCityCode() {
        return cityCode;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    @Column(name = "zip_code")
    public Long getZipCode() {
        return zipCode;
    }

    public void setZipCode(Long zipCode) {
        this.zipCode = zipCode;
    }

    @Column(name = "lng")
    public Long getLng() {
        return lng;
    }

    public void setLng(Long lng) {
        this.lng = lng;
    }

    @Column(name = "lat")
    public Long getLat() {
        return lat;
    }

    public void setLat(Long lat) {
        this.lat = lat;
    }

    @Column(name = "merger_name")
    public String getMergerName() {
        return mergerName;
    }

    public void setMergerName(String mergerName) {
        this.mergerName = mergerName;
    }
}
