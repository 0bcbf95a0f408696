/*
 * Declares courier-order logic on top of the generic entity logic. It covers lookups of courier
 * orders by order code or by their own code, assigning a courier to an order, and creating the
 * courier order record with creator, payment and postage. It also has statistics queries filtered
 * by organization, shop list, courier and a begin and end time.
 */
package com.obbedex.webbase.module.order.courierorder.logic;

import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.order.eshop.vo.CourierOrderView;
import com.obbedex.webbase.module.order.eshop.vo.DispatchCourierView;
import com.obbedex.webbase.module.order.eshop.vo.OrgOrderView;

import java.util.List;

public interface ICourierOrderLogic extends IEntityLogic<CourierOrderEntity> {

	/**
	 * Returns a list, so one order code can map to several courier orders.
	 */
	public List<CourierOrderEntity> getLogisticsListByOrder(final String orderCode);

	/**
	 * Takes the same input and returns the same type as getLogisticsListByOrder. The name marks it
	 * as the cache-backed variant.
	 */
	public List<CourierOrderEntity> getLogisticsListByOrderFromCache(final String orderCode);

	/**
	 * Looks up a single courier order by its own code, not by the order code the two lookups above
	 * take.
	 */
	public CourierOrderEntity getByCode(final String code);

	/**
	 * 商户分配订单
	 */
	public OrgOrderView distributeCourier(PlatformUserEntity loginUser, CourierOrderView view, Long createUserid, final DispatchCourierView dispatchView, MsgResponse msg) throws Exception;

	/**
	 * Creates the courier order linking an order to a courier, with its creator, payment and
	 * postage.
	 */
	public CourierOrderEntity createCourierOrder(OrderBaseEntity order, CourierUserEntity courier, CourierOrderView view, Long createUserid, Long payment, Long postfee, final OrgInfoEntity orgInfo) throws Exception;


	/**
	 * 运力
	 * @param shopIdList  数组
	 */
	public List<CourierOrderEntity> statsBase(Long orgId, Integer orgType, List<Object> shopIdList,
											  final Long courierId, final Long beginTime, final Long endTime);



	/**
	 * 用户评价
	 * @param shopIdList  数组
	 */
	public List<CourierOrderEntity> stats4Comment(Long orgId, Integer orgType, List<Object> shopIdList,
												  final Long courierId, final Long beginTime, final Long endTime);



	/**
	 * 运力
	 * @param shopIdList  数组
	 */
	public List<CourierOrderEntity> stats4DispatchTimeLevel(int levelTime, Long orgId, Integer orgType, List<Object> shopIdList,
															final Long courierId, final Long beginTime, final Long endTime);

}
