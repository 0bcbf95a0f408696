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
	 * Returns all courier orders belonging to the given order code.
	 */
	public List<CourierOrderEntity> getLogisticsListByOrder(final String orderCode);

	/**
	 * Same lookup as getLogisticsListByOrder, but it may return cached data instead of querying
	 * directly.
	 */
	public List<CourierOrderEntity> getLogisticsListByOrderFromCache(final String orderCode);

	public CourierOrderEntity getByCode(final String code);

	/**
	 * 商户分配订单
	 */
	public OrgOrderView distributeCourier(PlatformUserEntity platformUser, CourierOrderView courierOrder, Long orgId, final DispatchCourierView dispatchOrder, MsgResponse msgResponse) throws Exception;

	/**
	 * Creates the courier order linking an order to a courier under the given platform, org and
	 * user ids.
	 */
	public CourierOrderEntity createCourierOrder(OrderBaseEntity order, CourierUserEntity courierUser, CourierOrderView view, Long platformId, Long orgId, Long userId, final OrgInfoEntity orgInfo) throws Exception;


	/**
	 * 运力
	 * @param sids  数组
	 */
	public List<CourierOrderEntity> statsBase(Long id, Integer tid, List<Object> sids,
											  final Long sdate, final Long edate, final Long orgId);



	/**
	 * 用户评价
	 * @param sids  数组
	 */
	public List<CourierOrderEntity> stats4Comment(Long id, Integer dpType, List<Object> sids,
												  final Long sdate, final Long edate, final Long orgId);



	/**
	 * 运力
	 * @param sids  数组
	 */
	public List<CourierOrderEntity> stats4DispatchTimeLevel(int type, Long id, Integer tid, List<Object> sids,
															final Long sdate, final Long edate, final Long orgId);

}
