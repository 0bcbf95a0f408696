/*
 * Builds WeChat template messages for three order events: a new order, a delivery starting and a
 * delivery finishing. Each public method starts from message(), which sets the heading (the
 * organisation name plus a fixed phrase), adds the order code as the first keyword and puts the
 * customer's formatted address in the remark. Each method then appends more keywords in a fixed
 * order, so a keyword's position is what the template receiving it relies on. All methods are
 * static and share no state.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;

import java.util.List;

/**
 * The WeChat messages sent to a customer about an order.
 */
public class OrderMsgServiceImpl {

    /**
     * A new order: the organisation, the order's code and payment, and its goods.
     */
    public static WechatTemplateMsg createNewOrderMsg(OrgInfoEntity orgInfo, OrderBaseEntity order, List<OrderProductEntity> products) {
        // orgInfo and order are dereferenced without checks, so null for either throws
        // NullPointerException. The keywords end up in the order code, goods, payment.
        WechatTemplateMsg msg = message(orgInfo.getName() + " 收到您的新订单", order);
        msg.getKeywords().add(goods(products));
        msg.getKeywords().add(yuan(order.getPayment()));
        return msg;
    }

    /**
     * A delivery starts: the order, its goods and the courier (or the third party's trade number).
     */
    public static WechatTemplateMsg createDispatch4StartTips(OrgInfoEntity orgInfo, OrderBaseEntity order, CourierOrderEntity courierOrder,
            CourierUserEntity courier, List<OrderProductEntity> products) {
        WechatTemplateMsg msg = message(orgInfo.getName() + " 已开始配送您的订单", order);
        msg.getKeywords().add(goods(products));
        // The keywords end up in the order code, goods, deliverer, and products must not be null.
        msg.getKeywords().add(deliverer(courierOrder, courier));
        return msg;
    }

    /**
     * A delivery is finished: the order and who delivered it.
     */
    public static WechatTemplateMsg createDispatchFinishTips(OrgInfoEntity orgInfo, OrderBaseEntity order, CourierOrderEntity courierOrder,
            CourierUserEntity courier) {
        WechatTemplateMsg msg = message(orgInfo.getName() + " 的订单已送达", order);
        msg.getKeywords().add(deliverer(courierOrder, courier));
        return msg;
    }

    private static WechatTemplateMsg message(String first, OrderBaseEntity order) {
        WechatTemplateMsg msg = new WechatTemplateMsg();
        msg.setFirst(first);
        msg.getKeywords().add(order.getCode());
        msg.setRemark(order.getCustomerFormatAddress());
        return msg;
    }

    private static String goods(List<OrderProductEntity> products) {
        StringBuilder goods = new StringBuilder();
        // Items are joined with a full-width comma. For example, A with count 2 and B with count 1
        // give "A x2，B x1". An empty list gives an empty string, and a null list throws
        // NullPointerException.
        for (OrderProductEntity product : products) {
            goods.append(goods.length() > 0 ? "，" : "").append(product.getGoodsName()).append(" x").append(product.getCount());
        }
        return goods.toString();
    }

    private static String deliverer(CourierOrderEntity courierOrder, CourierUserEntity courier) {
        // A courier user takes precedence over the express name and trade. courierOrder is read
        // only when courier is null, so it may be null whenever a courier is given.
        if (courier != null) {
            return courier.getUserName() + " " + courier.getMobile();
        }
        return courierOrder.getExpressName() + " " + courierOrder.getExpressTrade();
    }

    private static String yuan(Long cents) {
        // A null amount counts as 0, and the value is divided by 100.0 and printed with two
        // decimals. For example, 1234 gives "12.34元" and null gives "0.00元".
        return String.format("%.2f元", (cents == null ? 0 : cents) / 100.0);
    }
}
