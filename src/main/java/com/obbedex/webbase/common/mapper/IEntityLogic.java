/*
 * Lists the generic operations a logic service offers over one entity type. Most of them take no
 * entity class, unlike the matching EntityMapper methods, so an implementation has to supply T's
 * class itself. save and save2 return the entity rather than a row count, and the Where methods
 * take the class explicitly.
 */
package com.obbedex.webbase.common.mapper;

import com.obbedex.webbase.common.mapper.where.Wheres;
import com.my.mycommon.orm.IEntity;

import java.util.List;

/**
 * The generic operations of a logic service over one entity type, as MapperDao implements them.
 */
public interface IEntityLogic<T extends IEntity> {

    /**
     * Gives access to the mapper, for statements this interface does not wrap.
     */
    EntityMapper<T> getMapper();

    long update(T entity);

    long update2(T entity, Wheres wheres);

    List<T> getEntityList(String whereCond, String orderCond, Integer pageNum, Integer pageSize);

    long getEntityCount(String whereCond);

    T get(long id);

    /**
     * Returns the entity instead of the count that EntityMapper.save returns.
     */
    T save(T entity);

    T save2(T entity);

    long savelist(List<T> entitylist);

    long delete(T entity);

    List<T> find(T entity, String orderCond, Integer pageNum, Integer pageSize);

    long getCount(T entity);

    long getWhereCount(Class<T> entityClass, Wheres where);

    List<T> findWhere(Class<T> clazz, Wheres where, Integer pageNum, Integer pageSize);

    long deleteWhere(Class<T> clazz, Wheres where);
}
