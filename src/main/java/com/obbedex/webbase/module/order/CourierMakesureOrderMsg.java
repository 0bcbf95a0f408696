/*
 * Sends a dispatch-type WeChat tip message to one user's open ID. The message is built from the
 * organization, the order, its courier order, the courier and the ordered products. The
 * constructor only stores these inputs, and the work happens when run or execute is called, so the
 * object can be handed to whatever runs IMsg tasks. Nothing is sent when either the WeChat account
 * ID or the open ID is empty. Any exception is caught and logged rather than thrown.
 */
package com.obbedex.webbase.module.order;

import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderMsgServiceImpl;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.msg.IMsg;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CourierMakesureOrderMsg implements IMsg {
    protected final static Logger logger = LoggerFactory
            .getLogger(CourierMakesureOrderMsg.class);

    IGlobalService _globalService;
    OrgInfoEntity _orgInfo;
    OrderBaseEntity _order;
    CourierOrderEntity _courierOrder;
    CourierUserEntity _courier;
    List<OrderProductEntity> _products;
    String _weixinId;
    String _userOpenId;

    /**
     * Only holds references and checks no input here, so a null surfaces only when execute builds
     * or sends the message.
     */
    public CourierMakesureOrderMsg(final IGlobalService globalService, final String weixinId,
                                   final String userOpenId, final OrgInfoEntity orgInfo, final OrderBaseEntity orderBase,
                                   final CourierOrderEntity courierOrder, final CourierUserEntity courier, final List<OrderProductEntity> products) {
        _globalService = globalService;
        _orgInfo = orgInfo;
        _order = orderBase;
        _courierOrder = courierOrder;
        _courier = courier;
        _products = products;
        _weixinId = weixinId;
        _userOpenId = userOpenId;
    }

    @Override
    public void run() {
        execute();
    }

    @Override
    public void execute() {
        try {
            logger.info("CourierMakesureOrderMsg2");
            // A null or empty ID ends the call quietly; the info line above is the only trace
            // left.
            if (StringUtils.isEmpty(_weixinId) || StringUtils.isEmpty(_userOpenId)) {
                return;
            }
            WechatTemplateMsg msg = OrderMsgServiceImpl.createDispatch4StartTips(_orgInfo, _order, _courierOrder, _courier, _products);
            _globalService.sendWechatTipMsg(WechatTipMsgTypeEnum.dispatch, _weixinId, _userOpenId, msg);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
        }
    }
}
