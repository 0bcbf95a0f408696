/*
 * Builds the SQL text for the two address searches in IOrgUser4WeixinMapper, one a count and one a
 * paged list. Both read the table name from the entity's @Table annotation and the queryable
 * fields from SqlMapProvider's metadata. Both inner-join t_org_user_address on user_id and add one
 * condition for each non-empty filter. They then append the clause rendered by Wheres with the
 * alias tt. The filters are bound later by MyBatis through the positional names param2 to param6,
 * so these methods and the mapper signatures must keep the same argument order.
 */
package com.obbedex.webbase.module.user.common.sql;

import com.google.common.base.Preconditions;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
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

/***
 * 微信用户表与t_org_user_address的联合查询
 *
 */
public class User4WechatSearchSql {
	
	protected static final Logger logger = LoggerFactory.getLogger(User4WechatSearchSql.class);

	/**
	 * Returns SQL that counts the rows of the same join and filters that getUserByAddress uses,
	 * with no ordering or paging.
	 */
	public String getUserCountByAddress(Wheres wheres, String mobileTel, String province, String city, String district,
			String address) {
		Class<? extends IEntity> entityClass = OrgUser4WeixinEntity.class;
		Table atable = entityClass.getAnnotation(Table.class);
		String tableName = atable.name();
		Pair<IEntityMeta<?>, IEntityHelper> metaPair = SqlMapProvider.getMetaPair(entityClass);
		Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + entityClass);
		IEntityMeta<?> entityMeta = metaPair.first;
		@SuppressWarnings("unused")
		IEntityHelper helper = metaPair.second;
		List<EntityField> lists = entityMeta.getQuery();
		StringBuffer sqlBuf = new StringBuffer();
		// user_type = 1 is a fixed join condition, so only address rows of that type are joined.
		String joinSql = "JOIN t_org_user_address addressT on addressT.user_type = 1"
				+ " and tt.user_id = addressT.user_id ";
		String subSql = "";
		// StringUtils.isNotEmpty skips both null and "", so an unset filter adds no condition. The
		// filters extend the inner join's ON clause, so a user with no matching address row drops
		// out.
		if (StringUtils.isNotEmpty(mobileTel)) {
			subSql += " and (addressT.telephone like concat('%', #{param2}, '%')"
					+ " or addressT.telephone2 like concat('%', #{param2}, '%'))";
		}
		if (StringUtils.isNotEmpty(province)) {
			subSql += " and addressT.province = #{param3}";
		}
		if (StringUtils.isNotEmpty(city)) {
			subSql += " and addressT.city = #{param4}";
		}
		if (StringUtils.isNotEmpty(district)) {
			subSql += " and addressT.district = #{param5}";
		}
		if (StringUtils.isNotEmpty(address)) {
			subSql += " and addressT.address like concat('%', #{param6}, '%')";
		}
		sqlBuf.append(joinSql + subSql);
		// The where clause is checked against the entity's queryable fields and qualified with the
		// alias tt.
		String wheresql = wheres.validateWhere(lists, "tt");
		sqlBuf.append(wheresql);
		// Wrapping the join in a subquery counts one row per joined pair, so a user with two
		// matching addresses counts twice.
		String sql = "select count(1) as count from (select 1 from " + tableName + " as tt " + sqlBuf.toString()
				+ ") a";

		return sql;
	}

	/**
	 * Returns the select for one page of the joined search, ordered by the order in the Wheres
	 * argument.
	 */
	public String getUserByAddress(Wheres where, String mobileTel, String province, String city, String district,
			String address, Integer pageNum, Integer pageSize) throws Exception {
		Class<? extends IEntity> entityClass = OrgUser4WeixinEntity.class;
		StringBuffer sql = new StringBuffer();
		sql.append("select");
		Table atable = entityClass.getAnnotation(Table.class);
		// If the entity has no @Table annotation, the method returns an empty string instead of
		// building SQL.
		if (atable == null) {
			return "";
		}
		String tableName = atable.name();
		Pair<IEntityMeta<?>, IEntityHelper> metaPair = SqlMapProvider.getMetaPair(entityClass);
		Preconditions.checkArgument(metaPair != null, "Can't find the meta for the Entity " + entityClass);
		IEntityMeta<?> entityMeta = metaPair.first;
		@SuppressWarnings("unused")
		IEntityHelper helper = metaPair.second;
		List<EntityField> lists = entityMeta.getQuery();

		// The select list is built from the queryable fields, qualified with tt, so only columns
		// of the user table are returned.
		String selectsql = SqlMapProvider.getSelectSql(lists, "tt");

		sql.append(selectsql);
		sql.append(" from " + tableName + " as tt ");
		String joinSql = " JOIN t_org_user_address addressT on addressT.user_type = 1"
				+ " and tt.user_id = addressT.user_id ";
		String subSql = "";
		if (StringUtils.isNotEmpty(mobileTel)) {
			subSql += " and (addressT.telephone like concat('%', #{param2}, '%')"
					+ " or addressT.telephone2 like concat('%', #{param2}, '%'))";
		}
		if (StringUtils.isNotEmpty(province)) {
			subSql += " and addressT.province = #{param3}";
		}
		if (StringUtils.isNotEmpty(city)) {
			subSql += " and addressT.city = #{param4}";
		}
		if (StringUtils.isNotEmpty(district)) {
			subSql += " and addressT.district = #{param5}";
		}
		if (StringUtils.isNotEmpty(address)) {
			subSql += " and addressT.address like concat('%', #{param6}, '%')";
		}
		sql.append(joinSql + subSql);

		// The where clause and the order clause are both checked against the same field list, and
		// the order clause must come after the where clause.
		String wheresql = where.validateWhere(lists, "tt");
		String ordersql = where.validateOrder(lists, "tt");
		sql.append(wheresql).append(ordersql);
		// 只给了每页条数时从第0页开始
		Integer pageNo = pageNum;
		// A page size with no page number starts at page 0. A page number with no page size adds
		// no limit.
		if (pageSize != null && pageNum == null) {
			pageNo = 0;
		}
		if (pageNo != null && pageSize != null) {
			// Pages are zero-based. For example, pageNum 2 with pageSize 20 gives offset 40 and
			// appends " limit 40, 20".
			int offset = (pageNo * pageSize);
			int size = pageSize;
			sql.append(" limit " + offset + ", " + size);
		}
		return sql.toString();
	}
}
