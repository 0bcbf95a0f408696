/*
 * Builds SQL statement text for entity classes that carry a javax.persistence Table annotation:
 * selects, counts, inserts, updates and deletes, with every value written into the SQL as a
 * literal rather than bound as a parameter. Column lists and the id field come from per-class
 * metadata held in one static EntityMetaSet, which getMetaPair fills on first use; entity values
 * are read through the helper's SqlParameterSource. One rule renders each value: isUnquoted
 * chooses between printing it raw and passing it through quoteString. Conditions come from the
 * entity's non-null fields (getWhereSql), from caller strings, or from the fragments a Wheres
 * object returns. Paging emits "limit offset, size" with offset = pageNum * pageSize, so pageNum
 * counts from zero.
 */
package com.obbedex.webbase.common.sql;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.my.dal.base.Pair;
import com.my.dal.db.EntityMetaSet;
import com.my.dal.db.IEntityHelper;
import com.my.dal.orm.EntityField;
import com.my.dal.orm.IEntityMeta;
import com.my.mycommon.orm.IEntity;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class SqlMapProvider {
    protected static final Logger logger = LoggerFactory
            .getLogger(SqlMapProvider.class);
    /**
     * Holds every class passed to setEntityClassSet; entries are only added, never removed.
     */
    private static Set<Class> _entityClassSet = Sets.newHashSet();
    /**
     * Metadata cache shared by all callers and threads, created once in the static block;
     * getMetaPair adds classes to it on demand.
     */
    private static EntityMetaSet _entityMetaSet = null;

    static {
        _entityMetaSet = new EntityMetaSet();
    }

    /**
     * Merges the given classes into the shared set; a null argument is ignored and duplicates
     * collapse by set semantics.
     */
    public static void setEntityClassSet(Set<Class> entityClass) {

        if (entityClass == null) {
            return;
        }
        _entityClassSet.addAll(entityClass);
    }

    /**
     * The first lookup runs without a lock so cached classes return at once; the lookup is
     * repeated under the class lock so two threads that miss together do not both add the same
     * class. The result can still be null if add does not register metadata, which is why every
     * caller checks it with Preconditions.
     */
    public static Pair<IEntityMeta<?>, IEntityHelper> getMetaPair(
            Class<? extends IEntity> entityClass) {
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = _entityMetaSet
                .getMetaPair(entityClass);
        if (metaPair != null) {
            return metaPair;
        }
        synchronized (SqlMapProvider.class) {
            metaPair = _entityMetaSet.getMetaPair(entityClass);
            if (metaPair == null) {
                _entityMetaSet.add(entityClass);
            }
            if (metaPair != null) {
                return metaPair;
            }
            metaPair = _entityMetaSet.getMetaPair(entityClass);
            return metaPair;
        }
    }

    /**
     * Resolves by the entity's runtime class; a null entity throws NullPointerException at
     * getClass.
     */
    static Pair<IEntityMeta<?>, IEntityHelper> getMetaPair(IEntity entity) {
        return getMetaPair(entity.getClass());
    }

    /**
     * Only an exact java.util.Date becomes a Timestamp, so it prints in JDBC timestamp form;
     * subclasses print through their own toString. Backslashes are doubled and single quotes
     * doubled, e.g. O'Brien\x becomes 'O''Brien\\x'. A null value throws NullPointerException.
     */
    public static String quoteString(Object value) {
        Object literal = value.getClass() == Date.class ? new Timestamp(((Date) value).getTime()) : value;
        String text = literal.toString().replace("\\", "\\\\").replace("'", "''");
        return "'" + text + "'";
    }

    /**
     * Values other than strings and dates are written into the SQL as they print.
     */
    private static boolean isUnquoted(EntityField field, Object value) {
        // The string test uses the field's declared type, but the date test uses the value's
        // runtime type, so any Date subclass such as Timestamp is quoted whatever the field type.
        return field.getType() != String.class && !(value instanceof Date);
    }


    /**
     * Walks the list from the end, so columns appear in reverse list order, each as "column
     * attribute" with the alias given without "as". For fields [id, name] the result is " name_col
     * name ,  id_col id"; an empty list gives an empty string.
     */
    public static String getSelectSql(List<EntityField> lists) {
        StringBuffer sql = new StringBuffer();
        EntityField field;
        for (int n = lists.size() - 1; n >= 0; n--) {
            field = lists.get(n);
            sql.append(" " + field.getColumnName() + " " + field.getAttribueName());
            if (n > 0) {
                sql.append(" , ");
            }
        }
        return sql.toString();
    }

    /**
     * Same reverse walk, but columns are qualified through getColumnName(tableName) and aliased
     * with an explicit "as".
     */
    public static String getSelectSql(List<EntityField> lists,String tableName) {
        StringBuffer sql = new StringBuffer();
        EntityField field;
        for (int n = lists.size() - 1; n >= 0; n--) {
            field = lists.get(n);
            sql.append(" " + field.getColumnName(tableName) + " as " + field.getAttribueName());
            if (n > 0) {
                sql.append(" , ");
            }
        }
        return sql.toString();
    }

    /**
     * Emits "col=value , " for each field whose value, looked up by attribute name, is non-null,
     * again in reverse list order, then cuts at the last comma. Since the separator follows the
     * last value, a comma inside a quoted value is never the cut point. For [name="a", age=3] the
     * result is "age=3 , name='a' ". If every value is null, lastIndexOf returns -1 and substring
     * throws StringIndexOutOfBoundsException.
     */
    private String getUpdateSql(List<EntityField> lists,
                                SqlParameterSource sqlParameterSource)
    {
        String updateSqlColumns = "";
        EntityField field;
        String sqlField = "";
        for (int n = lists.size() - 1; n >= 0; n--) {
            field = lists.get(n);
            Object objValue = sqlParameterSource.getValue(field.getAttribueName());
            if (objValue != null) {
                if (isUnquoted(field, objValue)) {
                    sqlField = field.getColumnName() + "=" + objValue + " , ";
                } else {
                    sqlField = field.getColumnName() + "=" + quoteString(objValue) + " , ";
                }
                updateSqlColumns += sqlField;
            }
        }
        updateSqlColumns = updateSqlColumns.substring(0,
                updateSqlColumns.lastIndexOf(","));
        return updateSqlColumns;
    }

    /**
     * Joins non-null fields with " and " and appends " 1=1" to close the trailing "and". For
     * name="a" the result is "name='a' and  1=1"; with no non-null fields it is " 1=1", which
     * delete detects after trimming.
     */
    static String getWhereSql(List<EntityField> lists,
                              SqlParameterSource sqlParameterSource) {
        String updateSqlColumns = "";
        EntityField field;
        String sqlField = "";
        for (int n = lists.size() - 1; n >= 0; n--) {
            field = lists.get(n);
            Object objValue = sqlParameterSource.getValue(field.getAttribueName());
            if (objValue != null) {
                if (isUnquoted(field, objValue)) {
                    sqlField = field.getColumnName() + "=" + objValue;
                } else {
                    sqlField = field.getColumnName() + "=" + quoteString(objValue);
                }
                updateSqlColumns += sqlField + " and ";
            }
        }
        updateSqlColumns += " 1=1";
        return updateSqlColumns;
    }

    /**
     * Reads only the annotation, not the metadata; a class without Table throws
     * NullPointerException at name(). whereCond is inserted verbatim, and a null or empty value
     * drops the where clause.
     */
    public String selectEntityCount(Class<? extends IEntity> entityClass, String whereCond)
            throws Exception {
        StringBuffer sql = new StringBuffer();
        sql.append("select");
        Table atable = entityClass.getAnnotation(Table.class);
        String tableName = atable.name();
        sql.append(" count(1) as count");
        sql.append(" from " + tableName);
        if (!StringUtils.isEmpty(whereCond)) {
            sql.append(" where " + whereCond);
        }

        return sql.toString();
    }


    /**
     * Without both paging arguments the query still gets "limit 0, 50". With pageNum 2 and
     * pageSize 20 it gets "limit 40, 20". A class without Table yields an empty string.
     */
    public String selectData(Class<? extends IEntity> entityClass, String whereCond,
                             String orderCond, Integer pageNum, Integer pageSize) throws Exception {

        int offset = 0;
        int size = 50;
        if (pageNum != null && pageSize != null) {
            offset = pageNum * pageSize;
            size = pageSize;
        }
        StringBuffer sql = new StringBuffer();
        sql.append("select");
        Table atable = entityClass.getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        // Fetching the metadata here may register the class in the shared cache as a side effect.
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        String selectsql = getSelectSql(lists);
        sql.append(selectsql);
        sql.append(" from " + tableName);
        if (!StringUtils.isEmpty(whereCond)) {
            sql.append(" where " + whereCond);
        }
        if (!StringUtils.isEmpty(orderCond)) {
            sql.append(" order by " + orderCond);
        }
        sql.append(" limit " + offset + ", " + size);

        return sql.toString();
    }

    /**
     * The where and order fragments are rendered by Wheres against the queryable fields and
     * appended with no separator of their own. Unlike selectData, no limit is added unless both
     * paging arguments are given.
     */
    public String selectWhereData(Class<? extends IEntity> entityClass, Wheres where,
                                  Integer pageNum, Integer pageSize) throws Exception {

        StringBuffer sql = new StringBuffer();
        sql.append("select");
        Table atable = entityClass.getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        String selectsql = getSelectSql(lists);
        sql.append(selectsql);
        sql.append(" from " + tableName);
        String wheresql = where.validateWhere(lists, null);
        String ordersql = where.validateOrder(lists, null);
        sql.append(wheresql).append(ordersql);
        //limit
        if (pageNum != null && pageSize != null) {
            int offset = pageNum * pageSize;
            int size = pageSize;
            sql.append(" limit " + offset + ", " + size);
        }

        return sql.toString();
    }

    /**
     * The select list is the caller's fields string rather than the metadata columns; the metadata
     * only supplies the field list Wheres validates against.
     */
    public String selectWithGroupByWhereData(Class<? extends IEntity> entityClass, Wheres where,
                                             String orderBy, String fields,String groupBy,
                                             Integer pageNum, Integer pageSize) throws Exception {

        StringBuffer sql = new StringBuffer();
        sql.append("select");
        Table atable = entityClass.getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        sql.append(" " + fields);
        sql.append(" from " + tableName);
        String wheresql = where.validateWhere(lists, null);
        sql.append(wheresql);
        // A group-by from Wheres takes precedence over the groupBy parameter, which is appended
        // after a single space, so that string must carry its own "group by" keyword. Ordering
        // follows the same precedence with orderBy below.
        String groupbySql=where.validateGroupBy();
        if(StringUtils.isNotEmpty(groupbySql))
        {
            sql.append(" "+groupbySql);
        }
        else if(StringUtils.isNotEmpty(groupBy))
        {
            sql.append(" "+groupBy);
        }
        String ordersql = where.validateOrder(lists, null);
        if(StringUtils.isNotEmpty(ordersql))
        {
            sql.append(ordersql);
        }
        else if(StringUtils.isNotEmpty(orderBy))
        {
            sql.append(" "+orderBy);
        }
        //limit
        if (pageNum != null && pageSize != null) {
            int offset = pageNum * pageSize;
            int size = pageSize;
            sql.append(" limit " + offset + ", " + size);
        }

        return sql.toString();
    }

    /**
     * The where clause matches on the id column qualified with the table name, e.g. "where t.id
     * =5".
     */
    public String updateData(IEntity entity) throws Exception {
        Table atable = entity.getClass().getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        String idColumnName = tableName + "." + entityMeta.getIdField().getColumnName();

        SqlParameterSource sqlParameterSource = helper.toSource(entity);
        // The fallback id is read from the source by column name, whereas the set values are read
        // by attribute name.
        Object idvalue = sqlParameterSource.getValue(entityMeta.getIdField()
                .getColumnName());
        List<EntityField> lists = entityMeta.getUpdate();
        String updateSqlColumns = getUpdateSql(lists, sqlParameterSource);

        String sql = "update " + tableName + " set " + updateSqlColumns + "  where " + idColumnName;
        Long entityId = entity.getId();
        // Only an id above 1 is written directly; a null id, or one of 1 or less, takes the value
        // from the source instead, quoted when the id field is declared as String. A null source
        // value then throws NullPointerException at toString.
        if (entityId != null && entityId > 1) {
            sql += " =" +entityId;
        } else {
            if (entityMeta.getIdField().getType() == String.class) {
                sql += " =" + quoteString(idvalue);
            } else {
                sql += " =" +idvalue.toString();
            }
        }
        return sql;
    }

    /**
     * Set values come from the entity's non-null fields. The Wheres fragment is validated against
     * the update fields rather than the query fields the other methods use.
     */
    public String updateData2(IEntity entity, Wheres where) throws Exception {
        Table atable = entity.getClass().getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        SqlParameterSource sqlParameterSource = helper.toSource(entity);
        List<EntityField> lists = entityMeta.getUpdate();
        String updateSqlColumns = getUpdateSql(lists, sqlParameterSource);
        String wheresql = where.validateWhere(lists, null);
        String sql = "update " + tableName + " set " + updateSqlColumns + wheresql;
        return sql;
    }

    /**
     * Values follow getInsert in forward order and must line up by position with
     * getInsertSqlColumns. A null value becomes the literal null, so every insert column is
     * present.
     */
    public String save(IEntity entity) throws Exception {
        Table atable = entity.getClass().getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();

        Preconditions.checkNotNull(entity, "entity");
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        SqlParameterSource sqlParameterSource = helper.toSource(entity);
        String sqlColumnsValues = "";
        EntityField field;
        String sqlField = "";
        List<EntityField> lists = entityMeta.getInsert();
        for (int n = 0; n < lists.size(); n++) {
            field = lists.get(n);
            Object objValue = sqlParameterSource.getValue(field.getAttribueName());
            if (objValue != null) {
                if (isUnquoted(field, objValue)) {
                    sqlField = objValue + "";
                } else {
                    sqlField = quoteString(objValue);
                }
            } else {
                sqlField = "null";
            }
            if (n < lists.size() - 1) {
                sqlField += ", ";
            }
            sqlColumnsValues += sqlField;
        }
        String sql = "insert into " + tableName + " (" + entityMeta.getInsertSqlColumns() + ") values (" + sqlColumnsValues + ")";

        return sql;
    }

    /**
     * Expects the rows under the key "list"; a missing key throws NullPointerException and an
     * empty list yields an empty string. The table, field list and helper all come from the first
     * element, so every element must be of that class.
     */
    public String savelist(Map<String, List<IEntity>> map) throws Exception {
        List<IEntity> entityList = map.get("list");
        if(entityList.size()<1)
            return "";
        IEntity entity = entityList.get(0);
        Table atable = entity.getClass().getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();

        Preconditions.checkNotNull(entity, "entity");
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        String sqlColumnsValues = "";
        EntityField field;
        String sqlField;
        List<EntityField> lists = entityMeta.getInsert();
        // No space precedes the first tuple, giving e.g. "insert into t (a, b) values(1, 'x'), (2,
        // null)".
        String sql = "insert into " + tableName + " (" + entityMeta.getInsertSqlColumns() + ") values";
        StringBuffer valueSql = new StringBuffer();
        int index = 0;
        for (IEntity value : entityList) {
            sqlColumnsValues = "";
            for (int n = 0; n < lists.size(); n++) {
                field = lists.get(n);
                SqlParameterSource sqlParameterSource = helper.toSource(value);
                Object objValue = sqlParameterSource.getValue(field.getAttribueName());
                if (objValue == null) {
                    sqlField = "null";
                } else if (isUnquoted(field, objValue)) {
                    sqlField = objValue + "";
                } else {
                    sqlField = quoteString(objValue);
                }
                if (n < lists.size() - 1) {
                    sqlField += ", ";
                }
                sqlColumnsValues += sqlField;
            }
            valueSql.append("(" + sqlColumnsValues + ")");
            // index counts the rows written so far, so the separator goes between tuples and not
            // after the last one.
            if (++index < entityList.size()) {
                valueSql.append(", ");
            }
        }

        return sql + valueSql.toString();
    }

    /**
     * The annotation check runs before the id check, so a class without Table returns an empty
     * string even for id 0. The id is written unquoted against the unqualified id column.
     */
    public String get(Class<? extends IEntity> entityClass, long id) throws Exception {
        Table atable = entityClass.getAnnotation(Table.class);
        if(atable==null)
            return "";
        String tableName = atable.name();
        StringBuffer sql = new StringBuffer();
        Preconditions.checkArgument(id > 0, "The id must be > 0");
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        String idColumnName = entityMeta.getIdField().getColumnName();
        sql.append("select ");
        List<EntityField> lists = entityMeta.getQuery();
        String selectsql = getSelectSql(lists);
        sql.append(selectsql);
        sql.append(" from " + tableName);
        sql.append(" where " + idColumnName + "=" + id);

        return sql.toString();
    }

    /**
     * With an id it deletes by "id=<id>". Without one it matches every non-null query field, e.g.
     * "delete from t where name='a' and  1=1", and rejects the call if no field is set, so the
     * statement never degrades to "where 1=1".
     */
    public String delete(IEntity entity) {
        Table atable = entity.getClass().getAnnotation(Table.class);
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        String idColumnName = entityMeta.getIdField().getColumnName();
        SqlParameterSource sqlParameterSource = helper.toSource(entity);

        List<EntityField> lists = entityMeta.getQuery();
        String condition = "";
        if (entity.getId() == null) {
            condition = getWhereSql(lists, sqlParameterSource);
            Preconditions.checkArgument(!condition.trim().equals("1=1"),
                    "Can't delete from " + tableName + " without an id or a field to match");
        } else {
            condition = idColumnName + "=" + entity.getId();
        }

        String sql = "delete from " + tableName + " where " + condition;
        return sql;
    }

    /**
     * The Wheres fragment follows the table name directly, so it must carry its own "where"
     * keyword.
     */
    public String deleteWhere(Class<? extends IEntity> entityClass,Wheres where) {
        Table atable = entityClass.getAnnotation(Table.class);
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;
        List<EntityField> lists = entityMeta.getQuery();
        String wheresql = where.validateWhere(lists, null);
        String sql = "delete from " + tableName + wheresql;
        return sql;
    }

    /**
     * Query by example: non-null query fields form the condition. For pageNum 1 and pageSize 10
     * the tail is " LIMIT 10 , 10". Any non-null orderCond, even an empty one, adds " order by ".
     */
    public String find(IEntity entity, String orderCond,
                              Integer pageNum, Integer pageSize) {
        Integer from = null;
        Integer max = null;
        if (pageNum != null && pageSize != null) {
            from = pageNum * pageSize;
            max = pageSize;
        }
        Table atable = entity.getClass().getAnnotation(Table.class);
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        SqlParameterSource sqlParameterSource = helper.toSource(entity);

        List<EntityField> lists = entityMeta.getQuery();
        // The condition ends in "1=1", so order by and LIMIT can follow it directly.
        String condition = getWhereSql(lists, sqlParameterSource);
        if (orderCond != null) {
            condition += " order by " + orderCond;
        }
        int nmax = -1;
        if (max != null) {
            nmax = max;
        }
        if (from != null) {
            condition += " LIMIT " + from;
            condition += " , " + nmax;
        } else if (max != null) {
            condition += " LIMIT " + max;
        }
        String selectSql = getSelectSql(lists);
        String sql = "select "+selectSql+" from " + tableName + " where " + condition;
        return sql;
    }

    /**
     * Counts rows matching the entity's non-null query fields; with none set the condition is "
     * 1=1" and every row is counted.
     */
    public String selectCount(IEntity entity) {
        Table atable = entity.getClass().getAnnotation(Table.class);
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entity.getClass());
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entity.getClass());
        IEntityMeta<?> entityMeta = metaPair.first;
        IEntityHelper helper = metaPair.second;
        SqlParameterSource sqlParameterSource = helper.toSource(entity);

        List<EntityField> lists = entityMeta.getQuery();
        String condition = getWhereSql(lists, sqlParameterSource);

        String sql = "select count(1) as count from " + tableName + " where " + condition;

        return sql;
    }

    /**
     * Counts the rows the inner "select 1" returns, using the derived table alias a, so the result
     * is the number of rows the Wheres fragment yields.
     */
    public String selectWhereCount(Class<? extends IEntity> entityClass,Wheres where) {
        Table atable = entityClass.getAnnotation(Table.class);
        String tableName = atable.name();
        Pair<IEntityMeta<?>, IEntityHelper> metaPair = getMetaPair(entityClass);
        Preconditions.checkArgument((metaPair != null),
                "Can't find the meta for the Entity " + entityClass);
        IEntityMeta<?> entityMeta = metaPair.first;

        List<EntityField> lists = entityMeta.getQuery();
        String wheresql = where.validateWhere(lists, null);

        String sql = "select count(1) as count from (select 1 from " + tableName + wheresql+") a";

        return sql;
    }

    /**
     * Prints the count SQL for OrgUser4TelephoneEntity with a like on userCode, combined through
     * or with a group of three orLike conditions.
     */
    public static void main(String[] args) {
        Class clazz= OrgUser4TelephoneEntity.class;
        String userCode="userCode";
        String surname="surname";
        String sex= "1";
        String nickName="nickName";
        String telephone="telephone";
        String province="province";
        String city = "city";
        String country ="country";
        String search="search";
        Integer status= 0;
        Wheres where = Wheres.where()
                .like("userCode", userCode);
        // search is a non-empty literal here, so the or group is always attached.
        if (StringUtils.isNotEmpty(search)) {
            Wheres or = Wheres.where()
                    .orLike("userCode", userCode)
                    .orLike("surname", surname)
                    .orLike("telephone", telephone);
            where=where.or(or);
        }

        SqlMapProvider provider = new SqlMapProvider();
        String s = provider.selectWhereCount(clazz,where);
        System.out.println(s);
    }
}
