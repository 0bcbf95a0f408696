/*
 * MyBatis mapper for ShopOrderEntity whose two goods-based queries take their SQL from
 * ShopOrder4GoodsSearchSql, one returning a count and the other a page of orders.
 */
package com.obbedex.webbase.module.order.eshop.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.sql.ShopOrder4GoodsSearchSql;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

public interface IShopOrderMapper extends EntityMapper<ShopOrderEntity> {

    /**
     * Returns a single long, so the provider's SQL has to yield one numeric row and column.
     */
    @SelectProvider(type = ShopOrder4GoodsSearchSql.class, method = "getOrderCountByGoods")
    long getOrderCountByGoods(final Wheres wheres, Long goodsId, Integer goodsType, String goodsName);

    /**
     * pageNum and pageSize are handed to the provider for paging.
     */
    @SelectProvider(type = ShopOrder4GoodsSearchSql.class, method = "getOrdersByGoods")
    List<ShopOrderEntity> getOrdersByGoods(final Wheres wheres, Long goodsId, Integer goodsType, String goodsName,
                                           Integer pageNum, Integer pageSize);
}
