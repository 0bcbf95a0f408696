/*
 * Declares order operations that work on either shop or corp orders, chosen by an org type code.
 * Failures are reported through the passed MsgResponse together with a null result.
 */
package com.obbedex.webbase.module.order.eshop.logic;

import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.webbase.module.order.eshop.vo.OrgOrderView;

public interface IOrderLogic {
    void update(OrderBaseEntity orderInfo);
    OrgOrderView getOrderDetails(String orderCode, int orgType, MsgResponse msg);
    OrgOrderView getOrderDetails(OrderBaseEntity orderEntity, int orgType, MsgResponse msg);
    OrderBaseEntity getOrderByCode(String orderCode, int orgType);
    OrderBaseEntity cancelOrder(String code, int orgType, boolean isforce, MsgResponse msg);
}
