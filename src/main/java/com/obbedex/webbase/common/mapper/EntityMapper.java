/*
 * Declares a MyBatis mapper usable for any entity type. Each method is tied through a provider
 * annotation to the SqlMapProvider method it names, which builds the SQL when the method is
 * called, and MyBatis maps the result rows back to T. save and save2 share the same SQL and differ
 * only in whether the generated key is written back to the entity's id property. The methods come
 * in two groups: those taking an entity, a text condition or a Wheres object, and those that also
 * take the entity class, which tells the provider the type to read or delete when no entity
 * instance is passed.
 */
package com.obbedex.webbase.common.mapper;

import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.common.sql.SqlMapProvider;
import com.my.mycommon.orm.IEntity;

import java.util.List;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * Generic MyBatis mapper of one entity type; the SQL of each statement comes from SqlMapProvider.
 */
public interface EntityMapper<T extends IEntity> {

	/**
	 * The class is passed because an id alone carries no type.
	 */
	@SelectProvider(type = SqlMapProvider.class, method = "get")
	T get(Class<?> entityClass, long id);

	/**
	 * Inserts the entity and sets its id to the generated one.
	 */
	@InsertProvider(type = SqlMapProvider.class, method = "save")
	@Options(useGeneratedKeys = true, keyProperty = "id")
	long save(T entity);

	/**
	 * Inserts the entity and leaves its id as it is.
	 */
	@InsertProvider(type = SqlMapProvider.class, method = "save")
	long save2(T entity);

	/**
	 * Inserts the whole list in one statement. Generated keys are not requested, so the entities'
	 * ids stay as they were.
	 */
	@InsertProvider(type = SqlMapProvider.class, method = "savelist")
	long savelist(List<T> list);

	@UpdateProvider(type = SqlMapProvider.class, method = "updateData")
	long update(T entity);

	/**
	 * The conditions come from wheres rather than from the entity alone.
	 */
	@UpdateProvider(type = SqlMapProvider.class, method = "updateData2")
	long update2(T entity, Wheres wheres);

	@DeleteProvider(type = SqlMapProvider.class, method = "delete")
	long delete(T entity);

	@DeleteProvider(type = SqlMapProvider.class, method = "deleteWhere")
	long deleteWhere(Class<?> entityClass, Wheres where);

	/**
	 * The entity, the ordering and the page number and size are all passed to SqlMapProvider,
	 * which decides how null paging values are treated.
	 */
	@SelectProvider(type = SqlMapProvider.class, method = "find")
	List<T> find(T entity, String orderCond, Integer pageNum, Integer pageSize);

	@SelectProvider(type = SqlMapProvider.class, method = "selectCount")
	long getCount(T entity);

	/**
	 * The condition and the order are passed as text, unlike the Wheres-based methods further
	 * down.
	 */
	@SelectProvider(type = SqlMapProvider.class, method = "selectData")
	List<T> getEntityList(Class<?> entityClass, String whereCond, String orderCond, Integer pageNum, Integer pageSize);

	@SelectProvider(type = SqlMapProvider.class, method = "selectEntityCount")
	long getEntityCount(Class<?> entityClass, String whereCond);

	@SelectProvider(type = SqlMapProvider.class, method = "selectWhereData")
	List<T> getWhereEntityList(Class<?> entityClass, Wheres where, Integer pageNum, Integer pageSize);

	@SelectProvider(type = SqlMapProvider.class, method = "selectWhereCount")
	long getCountWhere(Class<?> entityClass, Wheres where);

	/**
	 * fields and groupBy set the selected columns and the grouping, alongside the where, the order
	 * and the paging.
	 */
	@SelectProvider(type = SqlMapProvider.class, method = "selectWithGroupByWhereData")
	List<T> getWhereEntityWithGroupBy(Class<?> entityClass, Wheres where, String orderBy, String fields, String groupBy,
			Integer pageNum, Integer pageSize);
}
