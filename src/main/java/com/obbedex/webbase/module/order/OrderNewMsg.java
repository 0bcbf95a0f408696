/*
 * Sends a newOrder-type WeChat tip message, built from the organization, the order and its
 * products, to a single open ID. The constructor records the inputs, and run defers to execute.
 * Execute returns without sending when either ID is empty, and it logs any exception instead of
 * propagating it.
 */
package com.obbedex.webbase.module.order;

import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderMsgServiceImpl;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.msg.IMsg;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 新的订单 需要问题的通知
 */
public class OrderNewMsg implements IMsg {
    protected final static Logger logger = LoggerFactory
            .getLogger(OrderNewMsg.class);

    IGlobalService _globalService;
    String _weixinId;
    String _userOpenId;
    OrgInfoEntity _orgInfo;
    OrderBaseEntity _order;
    List<OrderProductEntity> _products;



    /**
     * The openId argument becomes the recipient open ID. No argument is validated, and the
     * products list is stored by reference, so it is read as it stands when execute runs.
     */
    public OrderNewMsg(final IGlobalService globalService, final String weixinId,
                       final String openId,final  OrgInfoEntity orgInfo,final OrderBaseEntity order,
                       final List<OrderProductEntity> products) {
        _globalService = globalService;
        _weixinId = weixinId;
        _userOpenId = openId;
        _orgInfo = orgInfo;
        _order = order;
        _products = products;

    }

    @Override
    public void run() {
        execute();
    }

    @Override
    public void execute() {
        logger.info("OrderNewMsg2");
        try {
            if (StringUtils.isEmpty(_weixinId) || StringUtils.isEmpty(_userOpenId)) {
                return;
            }
            WechatTemplateMsg msg = OrderMsgServiceImpl.createNewOrderMsg(_orgInfo, _order, _products);
            // Any exception from building or sending lands in the catch below and is logged with
            // its stack trace.
            _globalService.sendWechatTipMsg(WechatTipMsgTypeEnum.newOrder, _weixinId, _userOpenId, msg);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
        }
    }
}
