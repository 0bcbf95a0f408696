/*
 * Builds SQL select strings over the order-product table (alias tt) for statistics queries. Each
 * method reads the table name from the entity's @Table annotation and its query fields from
 * SqlMapProvider metadata. It then appends a JOIN whose ON clause carries the method's extra
 * filters, followed by the where text from Wheres. Returns an empty string when the entity has no
 * @Table annotation, and throws IllegalArgumentException when no metadata is registered for it.
 */
package com.obbedex.webbase.module.order.sql;

import com.google.common.base.Preconditions;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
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

public class OrderStatsSql
{
    protected static final Logger logger = LoggerFactory.getLogger(OrderStatsSql.class);
    
    /**
     * A non-empty fields string replaces the generated select list. A non-empty groupBy is
     * appended after a single space, so it must carry its own group by keyword. progressStatus is
     * concatenated as text, so a null renders as the word null.
     */
    public String shopOrderProductOnStats(final Wheres where,final String fields, 
    		String groupBy,Integer    progressStatus) throws Exception
    {
        Class<? extends IEntity> entityClass =OrderProductEntity.class;
        StringBuffer sql = new StringBuffer();
        sql.append("select ");
        Table atable = entityClass.getAnnotation(Table.class);
        if (atable == null) {
            return "";
        }
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = SqlMapProvider.getMetaPair(entityClass);
        Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        // The generated select list is built even when fields overrides it, because the same lists
        // are needed later to build the where text.
        String selectsql = SqlMapProvider.getSelectSql(lists,"tt");
        if(StringUtils.isNotEmpty(fields)) {
        	sql.append(fields);
        }else {
        	sql.append(selectsql);
        }
        sql.append(" from " + tableName + " as tt ");
        
        String joinSql=" JOIN t_shop_order orderT on orderT.code = tt.order_code ";
        
        // The status filter joins the ON clause with and, so it limits which order rows join; with
        // an inner JOIN, product rows whose order fails the filter drop out of the result.
        String subSql = " and orderT.progress_status= " + progressStatus;
        
        sql.append(joinSql+subSql);
        // The where text is built against the tt columns and must follow the join text, since the
        // join's ON clause has no terminator of its own.
        String wheresql = where.validateWhere(lists,"tt");
        sql.append(wheresql);
        
        if(StringUtils.isNotEmpty(groupBy)){
        	sql.append(" " + groupBy);
        }
        
        return sql.toString();
        
    }
    
    /**
     * Always selects every query field and adds no grouping. The audit window excludes both ends:
     * start 100 and end 200 keep audit_time 101 to 199 only.
     */
    public String OrderProductOnStats4Courier(final Wheres where,Long startAuditTime,Long endAuditTime,
    		Integer receiptAudit) throws Exception
    {
        Class<? extends IEntity> entityClass =OrderProductEntity.class;
        StringBuffer sql = new StringBuffer();
        sql.append("select ");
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
        
        String joinSql=" JOIN t_courier_order t on t.id = tt.courier_orderid ";
        
        String subSql = " and t.receipt_audit= " + receiptAudit;
        subSql=subSql+" and t.audit_time > " + startAuditTime;
        subSql=subSql+" and t.audit_time < " + endAuditTime;
        
        sql.append(joinSql+subSql);
        
        String wheresql = where.validateWhere(lists,"tt");
        sql.append(wheresql);
        
        return sql.toString();
    }
    
    public String OrderProductStats4Courier2(final Wheres where,final String fields, 
    		String groupBy,Long startAuditTime,Long endAuditTime) throws Exception
    {
        Class<? extends IEntity> entityClass =OrderProductEntity.class;
        StringBuffer sql = new StringBuffer();
        sql.append("select ");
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
        if(StringUtils.isNotEmpty(fields)) {
        	sql.append(fields);
        }else {
        	sql.append(selectsql);
        }
        sql.append(" from " + tableName + " as tt ");
        
        String joinSql=" JOIN t_courier_order orderT on orderT.id = tt.courier_orderid ";
        
        // The receipt audit value is fixed at 1 here, whereas OrderProductOnStats4Courier takes it
        // as a parameter.
        String subSql = " and orderT.receipt_audit= 1" ;
        subSql=subSql+" and orderT.audit_time > " + startAuditTime;
        subSql=subSql+" and orderT.audit_time < " + endAuditTime;
        
        sql.append(joinSql+subSql);
        String wheresql = where.validateWhere(lists,"tt");
        sql.append(wheresql);
        
        if(StringUtils.isNotEmpty(groupBy)){
        	sql.append(" " + groupBy);
        }
        // Logs the whole generated statement at info level on every call.
        logger.info(sql.toString());
        return sql.toString();
        
    }
    
}
