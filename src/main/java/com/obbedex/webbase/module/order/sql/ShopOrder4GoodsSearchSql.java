/*
 * Builds SQL that finds shop orders (alias tt) containing given goods by joining them to
 * t_order_product. getOrderCountByGoods wraps a distinct id select in a count, while
 * getOrdersByGoods selects distinct order columns with ordering and limit paging. Both apply the
 * same goods filter and the same Wheres conditions. A goods id together with a goods type takes
 * priority; the name is matched as a substring only when either of that pair is null.
 */
package com.obbedex.webbase.module.order.sql;

import com.google.common.base.Preconditions;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.common.sql.SqlMapProvider;
import com.my.dal.base.Pair;
import com.my.dal.db.IEntityHelper;
import com.my.dal.orm.EntityField;
import com.my.dal.orm.IEntityMeta;
import com.my.mycommon.orm.IEntity;

import java.util.List;

import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopOrder4GoodsSearchSql {
protected static final Logger logger = LoggerFactory.getLogger(ShopOrder4GoodsSearchSql.class);
    
    // escapes a value for use inside a single-quoted SQL literal
    private static String escapeSql(Object value)
    {
    	// Backslashes are doubled, then single quotes are doubled, so O'Brien becomes O''Brien. A
    	// null value would throw, but every caller passes only values it has checked as non-null
    	// or non-empty.
    	return value.toString().replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Selecting distinct order ids inside the count means an order with several matching product
     * rows is still counted only once.
     */
    public String getOrderCountByGoods(final Wheres wheres,Long goodsId,Integer goodsType,String goodsName)
    {
    	Class<? extends IEntity> entityClass = ShopOrderEntity.class;
    	Table atable = entityClass.getAnnotation(Table.class);
		String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = SqlMapProvider.getMetaPair(entityClass);
        Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        StringBuffer sqlBuf = new StringBuffer();
        String joinSql="JOIN t_order_product opT on opT.order_code = tt.code ";
        String subSql ="";
        // For example, goodsId 5 with goodsType 2 adds and opT.goods_id='5' and
        // opT.goods_type='2', and goodsName is then ignored. With no usable inputs, no goods
        // filter is added, and the join alone keeps only orders that have at least one product
        // row.
        if(goodsId!=null && goodsType!=null)
        {
        	subSql=subSql+" and opT.goods_id='"+escapeSql(goodsId)+"' and opT.goods_type='"+escapeSql(goodsType)+"'";
        }else if(StringUtils.isNotEmpty(goodsName)) {
        	subSql=subSql+" and opT.goods_name like '%"+escapeSql(goodsName)+"%'";
        }
        sqlBuf.append(joinSql+subSql);
        String wheresql = wheres.validateWhere(lists,"tt");
        sqlBuf.append(wheresql);
        // The inner select becomes a derived table named a, and the outer count(1) counts its
        // rows.
        String sql="select count(1) as count from ("
        		+ "select distinct tt.id from "+tableName+" as tt "+sqlBuf.toString()
        		+ ") a";
    	return sql;
    }
    
    /**
     * Paging is zero-based: pageNum 2 with pageSize 20 gives limit 40, 20. A pageSize without a
     * pageNum means page 0. Without a pageSize, no limit is added.
     */
    public String getOrdersByGoods(final Wheres where,Long goodsId,Integer goodsType,String goodsName,Integer pageNum,Integer pageSize) throws Exception
    {
        Class<? extends IEntity> entityClass =ShopOrderEntity.class;
        StringBuffer sql = new StringBuffer();
        sql.append("select distinct");
        Table atable = entityClass.getAnnotation(Table.class);
        if (atable == null) {
            return "";
        }
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = SqlMapProvider.getMetaPair(entityClass);
        Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        String selectsql = SqlMapProvider.getSelectSql(lists,"tt");
        sql.append(selectsql);
        
        sql.append(" from " + tableName + " as tt ");
        
        String joinSql="JOIN t_order_product opT on opT.order_code = tt.code ";
        String subSql ="";
        if(goodsId!=null && goodsType!=null)
        {
        	subSql=subSql+" and opT.goods_id='"+escapeSql(goodsId)+"' and opT.goods_type='"+escapeSql(goodsType)+"'";
        }else if(StringUtils.isNotEmpty(goodsName)) {
        	subSql=subSql+" and opT.goods_name like '%"+escapeSql(goodsName)+"%'";
        }
        sql.append(joinSql+subSql);
        
        String wheresql = where.validateWhere(lists,"tt");
        // The order text is placed after the where text and before the limit, because that is the
        // clause order SQL requires.
        String ordersql = where.validateOrder(lists,"tt");
        sql.append(wheresql).append(ordersql);
        
        Integer pageNo = pageNum;
        if (pageSize != null && pageNum == null) {
          pageNo = Integer.valueOf(0);
        }
        if ((pageNo != null) && (pageSize != null)) {
          int offset = pageNo.intValue() * pageSize.intValue();
          int size = pageSize.intValue();
          sql.append(" limit " + offset + ", " + size);
        }
        return sql.toString();
    }
}
