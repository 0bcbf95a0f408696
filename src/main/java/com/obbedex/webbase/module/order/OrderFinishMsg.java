/*
 * Builds a dispatch-finish message through createDispatchFinishTips from the organization, order,
 * courier order and courier, then sends it with the sign tip type. The constructor stores the
 * inputs, and they are read when run or execute is called. The send is skipped when the WeChat
 * account ID or the user open ID is empty. Exceptions from building or sending are caught and
 * logged, so a failed notice never reaches the caller.
 */
package com.obbedex.webbase.module.order;

import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderMsgServiceImpl;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.msg.IMsg;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配送 签收后确认通知
 */
public class OrderFinishMsg implements IMsg {
    protected final static Logger logger = LoggerFactory
            .getLogger(CourierMakesureOrderMsg.class);

    IGlobalService _globalService;
    String _weixinId;
    String _userOpenId;
    OrgInfoEntity _orgInfo;
    OrderBaseEntity _order;
    CourierOrderEntity _courierOrder;
    CourierUserEntity _courier;

    public OrderFinishMsg(final IGlobalService globalService, final String weixinId,
                          final String userOpenId, final OrgInfoEntity orgInfo, final OrderBaseEntity orderBase,
                          final CourierOrderEntity courierOrder, final CourierUserEntity courier) {
        _globalService = globalService;
        _weixinId = weixinId;
        _userOpenId = userOpenId;
        _orgInfo = orgInfo;
        _order = orderBase;
        _courierOrder = courierOrder;
        _courier = courier;
    }

    @Override
    public void run() {
        execute();
    }

    @Override
    public void execute() {
        // This log call sits before the try block, so it is written even when the send is skipped
        // for an empty ID.
        logger.info("OrderFinishMsg2");
        try {
            if (StringUtils.isEmpty(_weixinId) || StringUtils.isEmpty(_userOpenId)) {
                return;
            }
            // Unlike the dispatch-start message, no product list is taken or passed here.
            WechatTemplateMsg msg = OrderMsgServiceImpl.createDispatchFinishTips(_orgInfo, _order, _courierOrder, _courier);
            _globalService.sendWechatTipMsg(WechatTipMsgTypeEnum.sign, _weixinId, _userOpenId, msg);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
        }
    }
}
