/*
 * Publishes an org's goods into shops, and looks up goods by type and id. getGoods picks the
 * product, ticket or coupon logic from the goods type and keeps non-null results in a one-hour
 * cache. Products are published one at a time, and each product goes to every shop. For each shop,
 * the copy is found by source product id and then either updated or created. The product's groups
 * are mirrored into the shop by name, and the copy is linked to them. Tickets and coupons are
 * cloned into each shop unless the shop already holds a match, which is returned unchanged.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PickupWayEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.common.utils.MySQLUtil;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.module.product.logic.IGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupInfoLogic;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.wealth.coupon.logic.IOrgCouponLogic;
import com.obbedex.webbase.module.wealth.ticket.logic.IOrgTicketLogic;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.utils.JSONUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoodsLogicImpl implements IGoodsLogic {
	protected final static Logger logger = LoggerFactory.getLogger(GoodsLogicImpl.class);

	@Inject
	IOrgProductLogic _orgProductLogic;
	@Inject
	IGroupInfoLogic _groupLogic;
	@Inject
	IGroupGoodsLogic _groupGoodsLogic;
	@Inject
	IOrgTicketLogic _orgTicketLogic;
	@Inject
	IOrgCouponLogic _orgCouponLogic;

	@Inject
	protected IGlobalService _globalService;

	/**
	 * Entries expire one hour after they are written. Values only enter through put in getGoods,
	 * so a cached goods can be up to an hour behind storage.
	 */
	LoadingCache<String, GoodsInfoEntity> _goodsCacheMap = CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS)
			.build(new GoodsCacheLoader());

	/**
	 * The loader yields null, and Guava's LoadingCache.get throws on a null load. A cache miss
	 * therefore surfaces as an exception, not as a value.
	 */
	private static class GoodsCacheLoader extends CacheLoader<String, GoodsInfoEntity> {
		public GoodsCacheLoader() {
		}

		@Override
		public GoodsInfoEntity load(String key) throws Exception {
			return null;
		}
	}

	@Inject
	public GoodsLogicImpl() {
	}

	@Override
	public GoodsInfoEntity getGoods(Integer goodsType, Long goodsId, boolean fromCache) {
		// A null type or id returns null without touching the cache or the logic beans.
		if (goodsType == null || goodsId == null) {
			return null;
		}
		// The key is the id text followed by the type index. For example, goodsId 12 and goodsType
		// 3 give "123".
		String key = goodsId + "" + goodsType;
		GoodsInfoEntity info = null;
		// On a miss, the null-returning loader makes get throw. The empty catch turns that into a
		// fall-through to the direct lookup below.
		try {
			if (fromCache) {
				info = _goodsCacheMap.get(key);
				if (info != null) {
					return info;
				}
			}
		} catch (Exception e) {
		}
		try {
			// A type other than product, ticket or coupon leaves info null, so the method returns
			// null and caches nothing.
			if (goodsType == GoodsTypeEnum.orgProduct.getIndex()) {
				info = _orgProductLogic.get(goodsId);
			} else if (goodsType == GoodsTypeEnum.ticket.getIndex()) {
				info = _orgTicketLogic.get(goodsId);
			} else if (goodsType == GoodsTypeEnum.coupon.getIndex()) {
				info = _orgCouponLogic.get(goodsId);
			}
			// Null results are never cached, so a missing goods is looked up again on every call.
			// A found goods is stored even when fromCache is false, which refreshes the cached
			// entry.
			if (info != null) {// 只能缓存有效的数据
				_goodsCacheMap.put(key, info);
			}
			return info;
		} catch (Exception e) {
			// Lookup failures are logged and reported as null, the same as a missing goods.
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Publishes one source product into one shop and returns the shop copy, or null when either
	 * argument is null. The source's group links are recreated against the shop's groups of the
	 * same names.
	 */
	private OrgProductEntity publishProduct(ShopInfoEntity shop, OrgProductEntity product) {
		if (shop == null || product == null) {
			return null;
		}

		// 检查是否商品已经发布到分组下
		// 上架过商品也要上架分组
		// 先判断是不是同名商品已经上架
		OrgProductEntity sameNameProduct = _orgProductLogic.getShopProduct(shop.getId(), product.getName());

		// sameNameProduct only decides, in the update branch, whether the copy may be renamed. The
		// copy itself is found by source product id, and only the first copy returned is used.
		OrgProductEntity shopProduct = null;
		// 再判断是否发布过该商品
		List<OrgProductEntity> shopProductList = _orgProductLogic.getOrgProductByProduct(shop.getId(), product.getId());
		if (shopProductList != null && shopProductList.size() > 0) {
			shopProduct = shopProductList.get(0);
		}

		// 先确定分组
		Map<Long, GroupInfoEntity> shopgroupMap = Maps.newHashMap();
		// getGroup returns at most the 20 newest links of the source product in its own org, so
		// only those groups are mirrored.
		List<GroupGoodsEntity> groupGoodsList = _groupGoodsLogic.getGroup(product.getOrgId(), product.getOrgType(),
				product.getId(), GoodsTypeEnum.orgProduct.getIndex());
		if (groupGoodsList != null && groupGoodsList.size() > 0) {
			// 对于每个分组，按名称找到或创建店铺下的同名分组
			for (GroupGoodsEntity groupGoods : groupGoodsList) {
				GroupInfoEntity groupInfo = _groupLogic.get(groupGoods.getGroupId());
				if (groupInfo != null) {
					// Shop groups are matched by name. A missing one is created with the source
					// link's sort, which addGroup turns into 100 when null.
					GroupInfoEntity shopGroupInfo = _groupLogic.getGroupByName(shop.getId(),
							OrgTypeEnum.shop.getIndex(), groupInfo.getName());
					if (shopGroupInfo == null) {
						shopGroupInfo = _groupLogic.addGroup(shop.getId(), OrgTypeEnum.shop.getIndex(),
								groupInfo.getName(), groupGoods.getSort());
					}
					if (shopGroupInfo != null) {
						// This setSort is not saved here; the group object only carries the sort
						// for the link created below. Keying by shop group id merges source groups
						// that share a name, and the later link's sort wins.
						shopGroupInfo.setSort(groupGoods.getSort());
						shopgroupMap.put(shopGroupInfo.getId(), shopGroupInfo);
					}
				}
			}
		}

		// 已发布过的商品，同步更新
		if (shopProduct != null) {
			// If the shop already has a product with the source's name, the copy keeps its current
			// name. Otherwise it takes the source name.
			if (sameNameProduct == null) {
				shopProduct.setName(product.getName()); // 以平台商品名为准
			}
			shopProduct.setCategory(product.getCategory());
			shopProduct.setProductId(product.getId());
			shopProduct.setPerunit(product.getPerunit());
			shopProduct.setSpecs(product.getSpecs());
			shopProduct.setBrandId(product.getBrandId());
			shopProduct.setBrandName(product.getBrandName());
			shopProduct.setWeight(product.getWeight());
			shopProduct.setProductRegion(product.getProductRegion());
			shopProduct.setExpiryDate(product.getExpiryDate());
			shopProduct.setIsRecycled(product.getIsRecycled());
			shopProduct.setHeadImg(product.getHeadImg());
			shopProduct.setHeadImgJson(product.getHeadImgJson());
			shopProduct.setDescImgJson(product.getDescImgJson());
			shopProduct.setDesc1(product.getDesc1());

			shopProduct.setCarriageFee(product.getCarriageFee());
			shopProduct.setIsCarriageFree(product.getIsCarriageFree());
			// Pickup is always at the shop, with the shop id as the pickup address.
			shopProduct.setPickupWay(PickupWayEnum.shop.getIndex());
			shopProduct.setPickupAddress(shop.getId());
			// Price, sales price and business price all take the source price, so republishing
			// overwrites any shop-specific sales or business price.
			shopProduct.setPrice(product.getPrice());
			shopProduct.setSalesPrice(product.getPrice());
			shopProduct.setBusinessPrice(product.getPrice());
			shopProduct.setSalesCount(product.getSalesCount());
			shopProduct.setViewsalesCount(product.getViewsalesCount());
			shopProduct.setMaxPrice(product.getMaxPrice());
			shopProduct.setMinPrice(product.getMinPrice());

			_orgProductLogic.update(shopProduct);
			// The cache is cleaned only in this update branch, after the update is stored; the
			// first-publish branch below does not call cleanCache.
			_globalService.cleanCache(shopProduct);

			// 发布分类
			for (Map.Entry<Long, GroupInfoEntity> entry : shopgroupMap.entrySet()) {
				// addGroupGoods deletes an existing link for the same group and goods before
				// saving, so republishing replaces links instead of adding more.
				_groupGoodsLogic.addGroupGoods(entry.getValue(), shopProduct,
						entry.getValue().getSort());
			}

			return shopProduct;

		} else {
			// 首次发布逻辑
			shopProduct = new OrgProductEntity();
			// A new copy is owned by the shop (shop id, shop org type) and points back to the
			// source through productId.
			shopProduct.setOrgId(shop.getId());
			shopProduct.setOrgType(OrgTypeEnum.shop.getIndex());
			shopProduct.setCategory(product.getCategory());
			shopProduct.setProductId(product.getId());

			shopProduct.setName(product.getName());
			shopProduct.setPerunit(product.getPerunit());
			shopProduct.setSpecs(product.getSpecs());
			shopProduct.setBrandId(product.getBrandId());
			shopProduct.setBrandName(product.getBrandName());
			shopProduct.setWeight(product.getWeight());
			shopProduct.setProductRegion(product.getProductRegion());
			shopProduct.setExpiryDate(product.getExpiryDate());
			shopProduct.setIsRecycled(product.getIsRecycled());
			shopProduct.setHeadImg(product.getHeadImg());
			shopProduct.setHeadImgJson(product.getHeadImgJson());
			shopProduct.setDescImgJson(product.getDescImgJson());
			shopProduct.setDesc1(product.getDesc1());
			shopProduct.setSalesCount(product.getSalesCount());
			shopProduct.setViewsalesCount(product.getViewsalesCount());

			shopProduct.setCarriageFee(product.getCarriageFee());
			shopProduct.setIsCarriageFree(product.getIsCarriageFree());
			shopProduct.setPickupWay(PickupWayEnum.shop.getIndex());
			shopProduct.setPickupAddress(shop.getId());
			shopProduct.setPrice(product.getPrice());
			shopProduct.setSalesPrice(product.getPrice());
			shopProduct.setBusinessPrice(product.getPrice());
			shopProduct.setSalesCount(product.getSalesCount());
			shopProduct.setViewsalesCount(product.getViewsalesCount());
			shopProduct.setMaxPrice(product.getMaxPrice());
			shopProduct.setMinPrice(product.getMinPrice());

			// The entity returned by save, not the local object, is what gets linked to groups and
			// returned.
			shopProduct = _orgProductLogic.save(shopProduct);
			// 发布分类
			for (Map.Entry<Long, GroupInfoEntity> entry : shopgroupMap.entrySet()) {
				_groupGoodsLogic.addGroupGoods(entry.getValue(), shopProduct,
						entry.getValue().getSort());
			}

			return shopProduct;
		}
	}

	/**
	 * Publishes one product to each shop in order. A null shop makes the single-shop publish
	 * return null, and checkArgument then throws IllegalArgumentException. That stops the batch
	 * after the shops already handled.
	 */
	private List<OrgProductEntity> publishProduct(OrgProductEntity product, Collection<ShopInfoEntity> shopList,
			MsgResponse msg) throws Exception {
		List<OrgProductEntity> orgproductList = Lists.newArrayList();

		for (ShopInfoEntity shop : shopList) {
			OrgProductEntity shopProduct = publishProduct(shop, product);
			Preconditions.checkArgument(shopProduct != null);
			orgproductList.add(shopProduct);
		}

		return orgproductList;
	}

	@Override
	public List<OrgProductEntity> publishProduct(Long orgId, Integer orgType, Collection<OrgProductEntity> productList,
			Collection<ShopInfoEntity> shopList, MsgResponse msg) throws Exception {
		// Results run product by product, then shop by shop. For example, products A,B and shops
		// S1,S2 give A@S1, A@S2, B@S1, B@S2. An exception for any product ends the whole call.
		List<OrgProductEntity> pdlist = Lists.newArrayList();
		for (OrgProductEntity product : productList) {
			List<OrgProductEntity> shopProducts = publishProduct(product, shopList, msg);
			pdlist.addAll(shopProducts);
		}

		return pdlist;
	}

	private OrgTicketEntity publishTicket(ShopInfoEntity shop, OrgTicketEntity orgTicket) {
		if (shop == null || orgTicket == null) {
			return null;
		}

		// A shop already holds the ticket when one matches the shop id, shop org type, source
		// goods id, goods type and consumer type. That ticket is returned, so repeat publishing
		// gives back the existing one instead of saving another.
		OrgTicketEntity shopTicket = _orgTicketLogic.getTicket(shop.getId(), OrgTypeEnum.shop.getIndex(),
				orgTicket.getGoodsId(), orgTicket.getGoodsType(), orgTicket.getConsumerType());
		if (shopTicket != null) {
			logger.warn("电子票已经存在，无须发布.shop:{} ticket: {}", shop.getId(), JSONUtil.obj2Json(orgTicket));
			return shopTicket;
		}

		// The clone's id and code are cleared, so it carries neither the source's id nor its code,
		// and its org is switched to the shop before save.
		shopTicket = (OrgTicketEntity) MySQLUtil.cloneEntity(orgTicket);
		shopTicket.setId(null);
		shopTicket.setOrgId(shop.getId());
		shopTicket.setOrgType(OrgTypeEnum.shop.getIndex());
		shopTicket.setCode(null);

		shopTicket = _orgTicketLogic.save(shopTicket);

		return shopTicket;

	}

	@Override
	public List<OrgTicketEntity> publishProduct(Long orgId, Integer orgType, OrgTicketEntity orgTicket,
			Collection<ShopInfoEntity> shopList, MsgResponse msg) throws Exception {
		List<OrgTicketEntity> pdlist = Lists.newArrayList();

		// Unlike product publishing, a null result (null shop or null ticket) is skipped rather
		// than raising an error.
		for (ShopInfoEntity shop : shopList) {

			OrgTicketEntity shopTicket = publishTicket(shop, orgTicket);

			if (shopTicket == null) {
				continue;
			}

			pdlist.add(shopTicket);
		}

		return pdlist;
	}

	private OrgCouponEntity publishCoupon(ShopInfoEntity shop, OrgCouponEntity orgCoupon) {
		if (shop == null || orgCoupon == null) {
			return null;
		}

		// Coupons are matched only by shop and name, so a shop coupon with the same name blocks
		// publishing even when its other fields differ.
		OrgCouponEntity shopCoupon = _orgCouponLogic.getCoupon(shop.getId(), OrgTypeEnum.shop.getIndex(),
				orgCoupon.getName());
		if (shopCoupon != null) {
			logger.warn("优惠券已经存在，无须发布.shop:{} coupon: {}", shop.getId(), JSONUtil.obj2Json(orgCoupon));
			return shopCoupon;
		}

		// As with tickets, the clone's id and code are cleared and its org is switched to the shop
		// before save.
		shopCoupon = (OrgCouponEntity) MySQLUtil.cloneEntity(orgCoupon);
		shopCoupon.setId(null);
		shopCoupon.setOrgId(shop.getId());
		shopCoupon.setOrgType(OrgTypeEnum.shop.getIndex());
		shopCoupon.setCode(null);

		shopCoupon = _orgCouponLogic.save(shopCoupon);

		return shopCoupon;

	}

	@Override
	public List<OrgCouponEntity> publishProduct(Long orgId, Integer orgType, OrgCouponEntity orgCoupon,
			Collection<ShopInfoEntity> shopList, MsgResponse msg) throws Exception {
		List<OrgCouponEntity> pdlist = Lists.newArrayList();

		// Null results are skipped, so a null coupon yields an empty list.
		for (ShopInfoEntity shop : shopList) {

			OrgCouponEntity shopCoupon = publishCoupon(shop, orgCoupon);

			if (shopCoupon == null) {
				continue;
			}

			pdlist.add(shopCoupon);
		}

		return pdlist;
	}

}
