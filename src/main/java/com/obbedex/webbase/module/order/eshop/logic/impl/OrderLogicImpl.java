/*
 * Routes order operations to the shop or corp order logic by org type and assembles order detail
 * views. getOrderByCode picks the logic by org type. getOrderDetails joins the order with its
 * courier orders and products. cancelOrder checks the progress status, sets it to cancelled and
 * saves through update, which dispatches on the entity's runtime class. Errors go into the
 * caller's MsgResponse with a negative code, and the method returns null.
 */
package com.obbedex.webbase.module.order.eshop.logic.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.eshopservice.common.constants.Order4LogisticsProgressEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.module.order.courierorder.logic.ICourierOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.ICorpOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderProductLogic;
import com.obbedex.webbase.module.order.eshop.logic.IShopOrderLogic;
import com.obbedex.webbase.module.order.eshop.vo.CourierOrderView;
import com.obbedex.webbase.module.order.eshop.vo.OrderProductView;
import com.obbedex.webbase.module.order.eshop.vo.OrgOrderView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderLogicImpl implements IOrderLogic {
    protected static final Logger logger = LoggerFactory.getLogger(OrderLogicImpl.class);
    @Inject
    IShopOrderLogic _shopOrderLogic;
    @Inject
    ICorpOrderLogic _corpOrderLogic;
    @Inject
    private ICourierOrderLogic _courierOrderLogic;
    @Inject
    private IOrderProductLogic _orderProductLogic;


    @Override
    public void update(OrderBaseEntity orderInfo) {
        // Null is ignored. An entity that is neither a corp nor a shop order falls through both
        // branches and is not saved.
        if (orderInfo == null) {
            return;
        }
        if (orderInfo instanceof CorpOrderEntity) {
            _corpOrderLogic.update((CorpOrderEntity) orderInfo);
        } else if (orderInfo instanceof ShopOrderEntity) {
            _shopOrderLogic.update((ShopOrderEntity) orderInfo);
        }

    }

    @Override
    public OrderBaseEntity getOrderByCode(String code, int orgType) {
        // Org types other than shop and corp yield null. getOrderDetails reports that as a missing
        // order with code -110, and cancelOrder reports it with code -1.
        if (orgType == OrgTypeEnum.shop.getIndex()) {
            return _shopOrderLogic.getByOrderCode(code);
        } else if (orgType == OrgTypeEnum.corp.getIndex()) {
            return _corpOrderLogic.getByOrderCode(code);
        } else {
            return null;
        }
    }

    /**
     * 查询订单详情
     * @param code 订单编号
     * @param orgType OrgTypeEnum.shop 或者OrgTypeEnum.corp
     */
    @Override
    public OrgOrderView getOrderDetails(String code, int orgType, MsgResponse msg) {
        // A missing order, or an unknown org type, reaches the overload below as null.
        OrderBaseEntity orderEntity = getOrderByCode(code, orgType);
        return getOrderDetails(orderEntity, orgType, msg);
    }

    /**
     * 查询订单详情
     * @param orderEntity 订单
     * @param orgType OrgTypeEnum.shop 或者OrgTypeEnum.corp
     */
    @Override
    public OrgOrderView getOrderDetails(OrderBaseEntity orderEntity, int orgType, MsgResponse msg) {
        // msg must be non-null, because it is written whenever the order is absent.
        if (orderEntity == null) {
            msg.setCode(-110L);
            msg.setMsg("订单不存在");
            return null;
        }

        // The view is seeded from the order entity; the courier and product lists are filled in
        // below.
        OrgOrderView view = new OrgOrderView(orderEntity);

        CourierOrderEntity courierOrderParam = new CourierOrderEntity();
        courierOrderParam.setOrderCode(orderEntity.getCode());
        // Courier orders belonging to this order are found by its code.
        List<CourierOrderEntity> courierOrderList = _courierOrderLogic.find(courierOrderParam, "id", null, null);
        List<CourierOrderView> courierViewList = Lists.newArrayList();

        if (courierOrderList != null && courierOrderList.size() > 0) {
            // Inside the lambda, return only skips the current item. Cancelled courier orders are
            // left out, and the rest keep the list's order.
            courierOrderList.forEach(item -> {
                //物流级别关闭，则不能显示
                if (item.getNstatus() == Order4LogisticsProgressEnum.cancel.getIndex()) {
                    return;
                }
                courierViewList.add(new CourierOrderView(item));
            });
        }
        // An empty list is set, never null, when there are no courier orders or when all of them
        // are cancelled.
        view.setCourierOrders(courierViewList);
        // 查找所有物品
        OrderProductEntity param = new OrderProductEntity();
        param.setOrderCode(orderEntity.getCode());
        // Products are matched by order code only.
        List<OrderProductEntity> plist = _orderProductLogic.find(param, null, null, null);
        List<OrderProductView> pviews = Lists.newArrayList();
        for (OrderProductEntity item : plist) {
            // Only bought products are shown. A product whose use type is set to anything other
            // than buy is logged as an error and skipped; a null use type counts as buy.
            if (item.getUserDoType() != null && item.getUserDoType() != UserWealthDoTypeEnum.buy.getIndex()) {
                logger.error("订单{} - 物品{} 使用方式:{}", item.getOrderCode(), item.getGoodsName(), item.getUserDoType());
                continue;
            }
            OrderProductView pdView = new OrderProductView(item);
            // A courier order id that is null, 0 or negative means no courier is assigned, and the
            // product is shown without courier fields.
            if (item.getCourierOrderId() != null && item.getCourierOrderId() > 0) {
                CourierOrderEntity courierOrder = _courierOrderLogic.get(item.getCourierOrderId());
                if (courierOrder == null) {
                    logger.info("订单{} - 物流ID {} 没有找到物流", item.getOrderCode(), item.getCourierOrderId());
                    // When its courier order cannot be found, the product is dropped from the view
                    // entirely instead of being shown without courier data.
                    continue;
                }
                pdView.setCourierId(courierOrder.getCourierId());
                pdView.setCourierName(courierOrder.getCourierName());
                pdView.setCourierCode(courierOrder.getCode());
            }
            pviews.add(pdView);
        }
        // Products appear in the order find returned them, without the skipped ones.
        view.setProducts(pviews);

        return view;
    }

    /**
     * 取消订单
     * @param code 订单编号
     * @param orgType 订单类型
     * @param isforce 是否强制取消
     */
    @Override
    public OrderBaseEntity cancelOrder(String code, int orgType, boolean isforce, MsgResponse msg) {
        // The lookup matches getOrderDetails, so an unknown org type also ends here with code -1.
        OrderBaseEntity orderEntity = getOrderByCode(code, orgType);
        if (orderEntity == null) {
            msg.setCode(-1L);
            msg.setMsg("无此订单");
            return null;
        }
        //订单正常阶段
        Integer orderState = orderEntity.getProgressStatus();
        // NONE_RECEIVED blocks cancelling unless isforce is true, while CANCLE and FINISHED block
        // it even with isforce; any other status goes ahead. For example, with isforce=true a
        // NONE_RECEIVED order is cancelled, but a FINISHED one returns code -12.
        if (orderState == OrderProgressEnum.NONE_RECEIVED.getCode() && !isforce) {
            msg.setCode(-10L);
            msg.setMsg("快递员已经在派送中，无法取消订单!");
            return null;
        } else if (orderState == OrderProgressEnum.CANCLE.getCode()) {
            msg.setCode(-11L);
            msg.setMsg("该订单已经取消了哦！");
            return null;
        } else if (orderState == OrderProgressEnum.FINISHED.getCode()) {
            msg.setCode(-12L);
            msg.setMsg("该订单已经完成,无法取消！");
            return null;
        }

        // 直接取消订单
        orderEntity.setProgressStatus(OrderProgressEnum.CANCLE.getCode());
        // The first description field is cleared as part of cancelling.
        orderEntity.setDesc1(null);
        // 更新订单状态
        update(orderEntity);

        return orderEntity;
    }
}
