/*
 * Declares goods lookup and three publishProduct overloads. Each overload takes an org id and org
 * type, the items to publish, a shop list and a MsgResponse, returns a list of the entity type it
 * was given, and may throw any Exception. The overloads differ only in what they publish: a
 * collection of org products, one ticket, or one coupon.
 */
package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;

import java.util.Collection;
import java.util.List;

public interface IGoodsLogic {
	/**
	 * fromCache chooses whether the goods cache is read before the database.
	 */
	GoodsInfoEntity getGoods(Integer goodsType, Long goodsId, boolean fromCache);

	List<OrgProductEntity> publishProduct(Long orgId, Integer orgType,
												   Collection<OrgProductEntity> products,
												   Collection<ShopInfoEntity> shopList, MsgResponse resp) throws Exception;

	/**
	 * Unlike the collection overload, this one takes a single ticket yet still returns a list of
	 * OrgTicketEntity; the coupon overload below has the same shape.
	 */
	List<OrgTicketEntity> publishProduct(Long orgId,
														Integer orgType,
														OrgTicketEntity ticket,
														Collection<ShopInfoEntity> shopList, MsgResponse resp) throws Exception;

	List<OrgCouponEntity> publishProduct(Long orgId,
												      Integer orgType,
												      OrgCouponEntity coupon,
												      Collection<ShopInfoEntity> shopList, MsgResponse resp) throws Exception;
}
