/*
 * Builds, for MyBatis, the SQL of a grouped count over OrderProductEntity's table. The entity's
 * metadata supplies the query fields, which the Wheres object turns into a where clause. The
 * group-by text is checked against a pattern, and the parts are then joined into one string.
 */
package com.obbedex.webbase.module.order.eshop.mapper;

import com.google.common.base.Preconditions;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.my.dal.base.Pair;
import com.my.dal.db.EntityMetaSet;
import com.my.dal.db.IEntityHelper;
import com.my.dal.orm.EntityField;
import com.my.dal.orm.IEntityMeta;

import java.util.List;
import java.util.regex.Pattern;

import javax.persistence.Table;

public  class EshopOrderSqlProvider {  

    private static final String IDENTIFIER = "`?[A-Za-z_][A-Za-z0-9_]*`?";
    private static final String COLUMN = IDENTIFIER + "(\\." + IDENTIFIER + ")?";
    /**
     * Accepts one or more comma-separated columns, each an optional table prefix plus a name, with
     * backticks optional: "goods_id, o.goods_name" matches, but "goods_id desc" does not.
     */
    private static final Pattern GROUP_BY_FIELDS = Pattern.compile("\\s*" + COLUMN + "(\\s*,\\s*" + COLUMN + ")*\\s*");

    public String selectWhereCountGroupBy(final Wheres where, String groupByField) throws Exception{     
       
        Table atable = OrderProductEntity.class.getAnnotation(Table.class);
        String tableName = atable.name();

        EntityMetaSet entityMetaSet = new EntityMetaSet();
        entityMetaSet.add(OrderProductEntity.class);

        final Pair<IEntityMeta<?>, IEntityHelper> metaPair = entityMetaSet.getMetaPair(OrderProductEntity.class);    
        Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + OrderProductEntity.class);
    
        final IEntityMeta<?> entityMeta = metaPair.first;
 
        List<EntityField>  lists =  entityMeta.getQuery();

        String wheresql = where.validateWhere(lists, null);   
        
        // A null or non-matching group-by value throws IllegalArgumentException before any SQL is
        // built.
        Preconditions.checkArgument(groupByField != null && GROUP_BY_FIELDS.matcher(groupByField).matches(),
                "Invalid group by field: " + groupByField);
        String groupBy = " group by " + groupByField + " ";
        
        // count(count) counts the non-null count values in each group; it does not sum them.
        String sql = "select count(count) as count,goods_id as goodsId,goods_name as goodsName  from " + tableName + wheresql + groupBy;
        return  sql;

    }
    

}
