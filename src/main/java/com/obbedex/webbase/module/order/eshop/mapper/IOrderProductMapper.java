package com.obbedex.webbase.module.order.eshop.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.sql.OrderStatsSql;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

/**
 * Order product mapper; the extra queries take their SQL from provider classes.
 */
public interface IOrderProductMapper extends EntityMapper<OrderProductEntity> {

    /**
     * Provider method name and parameter order must match
     * EshopOrderSqlProvider.selectWhereCountGroupBy.
     */
    @SelectProvider(type = EshopOrderSqlProvider.class, method = "selectWhereCountGroupBy")
    List<OrderProductEntity> selectWhereCountGroupBy(final Wheres where, String groupByField);

    /**
     * 平台商品购买数量对账单
     */
    @SelectProvider(type = OrderStatsSql.class, method = "shopOrderProductOnStats")
    List<OrderProductEntity> shopOrderProductOnStats(Wheres where,String startDate,String endDate,Integer goodsType);


    /**
     * The provider method name starts with a capital letter while this method does not; they must
     * be kept matched as written.
     */
    @SelectProvider(type = OrderStatsSql.class, method = "OrderProductOnStats4Courier")
    List<OrderProductEntity> orderProductOnStats4Courier(Wheres where,Long startTime,Long endTime,Integer goodsType);
    
    /**
     * Takes date strings plus region and brand ids, unlike the millisecond-style Long times above.
     */
    @SelectProvider(type = OrderStatsSql.class, method = "OrderProductStats4Courier2")
    List<OrderProductEntity> orderProductStats4Courier2(Wheres where,String startDate ,String endDate ,Long regionId,Long  brandId);


}
