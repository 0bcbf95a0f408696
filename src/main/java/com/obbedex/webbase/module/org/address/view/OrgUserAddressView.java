/*
 * A mutable address bean whose toSaveEntity copies the text fields unchanged into a new
 * OrgUserAddressEntity and turns the degree coordinates into scaled whole numbers. The view itself
 * keeps degrees as Doubles.
 */
package com.obbedex.webbase.module.org.address.view;

import com.obbedex.walnut.basicservice.common.utils.GeoUtils;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;

/**
 * An address of a user as clients send it, with coordinates in degrees.
 */
public class OrgUserAddressView {

	private String title;
	private String sniper;
	private String province;
	private String city;
	private String district;
	private String address;
	/**
	 * Coordinates in degrees; either one may be null.
	 */
	private Double lat;
	private Double lng;

	/**
	 * The address to store; coordinates are scaled by GeoUtils.SCALE.
	 */
	public OrgUserAddressEntity toSaveEntity() {
		// A fresh entity is built on each call, and only the fields below are set on it.
		OrgUserAddressEntity entity = new OrgUserAddressEntity();
		entity.setTitle(title);
		entity.setSniper(sniper);
		entity.setProvince(province);
		entity.setCity(city);
		entity.setDistrict(district);
		entity.setAddress(address);
		// Multiplies by the scale and rounds to the nearest whole number, halves rounding up, so
		// any detail finer than one scaled unit is lost. A null coordinate stays null instead of
		// being unboxed.
		entity.setLat(lat == null ? null : Math.round(lat * GeoUtils.SCALE));
		entity.setLng(lng == null ? null : Math.round(lng * GeoUtils.SCALE));
		return entity;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}
}
