/*
 * Declares the logic contract for corp orders: the generic entity operations, a lookup by order
 * code, and the building of a new order from a corp, a shop and request details.
 */
package com.obbedex.webbase.module.order.eshop.logic;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface ICorpOrderLogic
        extends IEntityLogic<CorpOrderEntity> {
    CorpOrderEntity getByOrderCode(String code);
    /**
     * Takes the payment type as a string, the delivery day as a Long, and the client IP.
     */
    CorpOrderEntity createOrderEntity(String orderCode, String payType, Long deliverday, String timeType, String desc, CorpInfoEntity corpInfo, ShopInfoEntity shop, String clientIp);
}
