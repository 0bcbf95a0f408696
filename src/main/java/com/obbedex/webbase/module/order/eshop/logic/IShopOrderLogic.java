/*
 * Declares the logic contract for shop orders: the generic entity operations, lookups by order
 * code or by third-party id and code, sales totals for a shop over a time range, and counting or
 * paging the orders that contain a given goods item.
 */
package com.obbedex.webbase.module.order.eshop.logic;

import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.eshop.mapper.IShopOrderMapper;

import java.util.List;

public interface IShopOrderLogic extends IEntityLogic<ShopOrderEntity> {

    IShopOrderMapper getDaoMapper();
    ShopOrderEntity getByOrderCode(String orderCode);
    /**
     * Declared to throw a checked exception, so callers must handle or rethrow it.
     */
    ShopOrderEntity getByThirdParty(Long thirdpartyId, String thirdPartyCode) throws Exception;

    /**
     * 销售统计
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    ShopOrderEntity statOrderPayMoney(Long shopId, UserTypeEnum userType, PayTypeEnum payType, Long startTime, Long endTime);

    /**
     * 商品可是销售的 (N天) 统计
     * @param goodsId 商品ID
     * @param goodsType 商品类型
     * @param goodsName 商品名称 (没有商品ID时按名称匹配)
     */
    long getOrderCountByGoods(Wheres wheres, Long goodsId, Integer goodsType, String goodsName);

    /**
     * Takes the same goods filters as getOrderCountByGoods, plus a page number and a page size.
     */
    List<ShopOrderEntity> getOrdersByGoods(Wheres wheres, Long goodsId, Integer goodsType, String goodsName, Integer pageNo, Integer pageSize);
}
