/*
 * Turns an organisation into one pickup location view. The organisation id becomes pickupAddress,
 * a PickupWayEnum index records what kind of organisation it is, and the region, title, sniper,
 * street address and coordinates are copied field by field. The two static copy2ViewShop overloads
 * each build a new view from an entity. The getters and setters only store and return values.
 */
package com.obbedex.webbase.module.org.address.view;

import com.obbedex.walnut.basicservice.common.constants.PickupWayEnum;
import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;

public class OrgAddressView extends BaseVO {

	/**
	 * Holds the getId value of the entity passed to copy2ViewShop, so it identifies the source
	 * organisation.
	 */
	private Long pickupAddress;  //取单地址
	/**
	 * Stores the int index from PickupWayEnum.getIndex, not the enum constant, so readers compare
	 * it against those indexes.
	 */
	private Integer pickupWay;  //取件方式
	private String province;
	private String city;
	private String district;
	private String title;
	private String sniper;
	private String address;
	/**
	 * The coordinates are Long values copied from the entity unchanged; no scaling or conversion
	 * happens here.
	 */
	private Long lat;
	private Long lng;
	public Long getPickupAddress() {
		return pickupAddress;
	}
	public void setPickupAddress(Long pickupAddress) {
		this.pickupAddress = pickupAddress;
	}
	public Integer getPickupWay() {
		return pickupWay;
	}
	public void setPickupWay(Integer pickupWay) {
		this.pickupWay = pickupWay;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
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


	/**
	 * For callers that already hold a shop: the pickup way is always the shop index, with no type
	 * check. A null shop throws on its first getter.
	 */
	public static OrgAddressView copy2ViewShop(ShopInfoEntity shop) {
		OrgAddressView view = new OrgAddressView();
		view.setPickupAddress(shop.getId());
		view.setPickupWay(PickupWayEnum.shop.getIndex());
		view.setProvince(shop.getProvince());
		view.setCity(shop.getCity());
		view.setDistrict(shop.getDistrict());
		view.setTitle(shop.getTitle());
		view.setSniper(shop.getSniper());
		view.setAddress(shop.getAddress());
		view.setLat(shop.getLat());
		view.setLng(shop.getLng());
		return view;
	}

	
	
	/**
	 * Chooses the pickup way from the runtime class of orgInfo. For example, a CorpInfoEntity
	 * gives the corp index, and an OrgInfoEntity that is neither a shop nor a corp gives the
	 * virtual index. orgInfo must not be null, because getId is read before any check.
	 */
	public static OrgAddressView copy2ViewShop(OrgInfoEntity orgInfo) {
		OrgAddressView view = new OrgAddressView();
		view.setPickupAddress(orgInfo.getId());
		if(orgInfo instanceof ShopInfoEntity){
			view.setPickupWay(PickupWayEnum.shop.getIndex());
		}
		else if(orgInfo instanceof CorpInfoEntity){
			view.setPickupWay(PickupWayEnum.corp.getIndex());
		}
		else{
			view.setPickupWay(PickupWayEnum.virtual.getIndex());
		}
		
		view.setProvince(orgInfo.getProvince());
		view.setCity(orgInfo.getCity());
		view.setDistrict(orgInfo.getDistrict());
		view.setTitle(orgInfo.getTitle());
		view.setSniper(orgInfo.getSniper());
		view.setAddress(orgInfo.getAddress());
		view.setLat(orgInfo.getLat());
		view.setLng(orgInfo.getLng());
		return view;
	}
}
