/*
 * MyBatis mapper for OrderProductEntity that adds, beyond the inherited EntityMapper operations,
 * selects whose SQL comes from provider classes at call time.
 */
package com.obbedex.webbase.module.order.eshop.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.sql.OrderStatsSql;

import java.util.List;

import org.apache.ibatis.annotations.SelectProvider;

public interface IOrderProductMapper extends EntityMapper<OrderProductEntity> {

    /**
     * MyBatis passes both arguments to EshopOrderSqlProvider.selectWhereCountGroupBy, which
     * rejects bad group-by text; the returned rows carry only count, goodsId and goodsName.
     */
    @SelectProvider(type = EshopOrderSqlProvider.class, method = "selectWhereCountGroupBy")
    List<OrderProductEntity> selectWhereCountGroupBy(final Wheres where, String groupByField);

    /**
     * 平台商品购买数量对账单
     */
    @SelectProvider(type = OrderStatsSql.class, method = "shopOrderProductOnStats")
    List<OrderProductEntity> shopOrderProductOnStats(Wheres where,String fields,String groupBy,Integer progressStatus);


    /**
     * The provider method is looked up by this exact capitalized name, which differs from the Java
     * method name below.
     */
    @SelectProvider(type = OrderStatsSql.class, method = "OrderProductOnStats4Courier")
    List<OrderProductEntity> orderProductOnStats4Courier(Wheres where,Long startAuditTime,Long endAuditTime,Integer receiptAudit);
    
    /**
     * Takes the select fields and group clause, then the audit time window.
     */
    @SelectProvider(type = OrderStatsSql.class, method = "OrderProductStats4Courier2")
    List<OrderProductEntity> orderProductStats4Courier2(Wheres where,String fields ,String groupBy ,Long startAuditTime,Long  endAuditTime);


}
