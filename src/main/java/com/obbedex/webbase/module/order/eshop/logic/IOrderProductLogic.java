/*
 * Declares the logic contract for the products inside orders. It has the generic entity
 * operations, queries by order code, courier order or where-conditions, and cancellation by order
 * code or courier order. It also has batch add and delete, building product entities from goods
 * and order data, and per-org statistics over time ranges. The list builder returns its entities
 * in a map with string keys and may throw a checked exception.
 */
package com.obbedex.webbase.module.order.eshop.logic;

import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderProductMapper;
import com.obbedex.webbase.module.order.eshop.vo.OrderGoodsView;

import java.util.List;
import java.util.Map;

public interface IOrderProductLogic
        extends IEntityLogic<OrderProductEntity> {
    /**
     * Gives access to the typed product mapper behind this logic.
     */
    IOrderProductMapper getDaoMapper();

    /**
     * 获取订单中的实体物品数目
     * @param products 订单中所有的物品
     * @return 获取订单中的实体物品数目
     */
    int getVirtualProductCount(List<OrderProductEntity> products);

    /**
     * 取消订单
     * @param code 物品编号
     */
    long cancelOrder(String code);

    /**
     * 取消订单
     * @param courierOrderId 快递订单ID
     */
    int cancelCourierOrder(Long courierOrderId);

    /**
     * Returns the product entities selected by the given where-conditions, as a list.
     */
    List<OrderProductEntity> getProductCountWhere(Wheres where);

    /**
     * 获取订单中的所有商品
     * @param orderCode 订单编号
     */
    List<OrderProductEntity> getProductByOrderCode(String orderCode);

    /**
     * 查询物流订单内的物品列表
     */
    List<OrderProductEntity> findProductsByCourierOrderId(Long courierOrderId);

    /**
     * 添加一个商城订单
     * @param products 订单物品列表
     */
    boolean addOrderProduct(List<OrderProductEntity> products);

    /**
     * 删除一个商城订单
     * @param products 订单物品列表
     */
    boolean delOrderProduct(List<OrderProductEntity> products);

    /**
     * Builds one product entity for a goods item from the given quantity, payment type, order
     * code, corp and shop.
     */
    OrderProductEntity createOrderProduct(GoodsInfoEntity goods, PayTypeEnum payType, String orderCode, int pcount, CorpInfoEntity corpInfo, ShopInfoEntity shop);
    /**
     * Builds entities for a list of goods and quantities under one parent order code and returns
     * them in a map with string keys; declared to throw a checked exception.
     */
    Map<String, OrderProductEntity> createOrderProductList(String orderParentCode, PayTypeEnum payType, List<OrderGoodsView> goodsQuantityList, CorpInfoEntity corpInfo, ShopInfoEntity shop) throws Exception;

    /**
     * 统计商城卡券 可核销的
     */
    List<OrderProductEntity> statTickt(UserWealthDoTypeEnum userDoType, Long orgId, Integer orgType, Long startTime, Long endTime);
    /**
     * Takes the same filters as statTickt: use type, org id and type, and a start and end time.
     */
    List<OrderProductEntity> statCoupon(UserWealthDoTypeEnum userDoType, Long orgId, Integer orgType, Long startTime, Long endTime);
    /**
     * Statistics for one courier over a time range, in one shop or in the listed shops of a corp.
     */
    List<OrderProductEntity> stats4Courier(Long orgId, Integer orgType, List<Object> shopIdList, Long courierId, Long startTime, Long endTime);
}
