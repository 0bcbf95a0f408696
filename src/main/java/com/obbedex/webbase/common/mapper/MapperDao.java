/*
 * Generic data-access base that hands each call to an EntityMapper, passing the entity class
 * stored at construction to the queries keyed by class. Subclasses supply both the mapper and the
 * class through the constructor, and every method then reads them. The save methods turn the
 * mapper's affected-row count into the entity itself, or null when no row was written. The three
 * Wheres methods take their class as an argument instead of using the stored one.
 */
package com.obbedex.webbase.common.mapper;

import com.obbedex.webbase.common.mapper.where.Wheres;
import com.my.mycommon.orm.IEntity;

import java.util.List;

public abstract class MapperDao<T extends IEntity> {

    /**
     * Mapper that every method delegates to; it is set only by the constructor.
     */
    EntityMapper<T> _mapper;

    /**
     * Class passed to getEntityList, getEntityCount and get, so results are built as this type.
     */
    Class<?> _entityClass;

    public EntityMapper<T> getMapper()
    {
        return this._mapper;
    }

    /**
     * The mapper parameter is a raw type, so any EntityMapper is accepted and assigned to the
     * typed field unchecked.
     */
    public MapperDao(EntityMapper mapper, Class<?> entityClass)
    {
        _mapper = mapper;
        _entityClass = entityClass;
    }

    public long update(T entity)
    {
        return _mapper.update(entity);
    }

    public long update2(T entity, Wheres wheres)
    {
        return _mapper.update2(entity, wheres);
    }

    public List<T> getEntityList(String whereCond, String orderCond, Integer pageNum,
                                 Integer pageSize)
    {
        return _mapper.getEntityList(_entityClass, whereCond, orderCond, pageNum, pageSize);
    }

    public long getEntityCount(String whereCond)
    {
        return _mapper.getEntityCount(_entityClass, whereCond);
    }

    public T get(long id)
    {
        return _mapper.get(_entityClass, id);
    }

    public T save(T entity)
    {
        long row = _mapper.save(entity);
        // A count of 0 (no row inserted) makes the caller receive null instead of the entity.
        if (row < 1)
        {
            return null;
        }
        return entity;
    }

    public T save2(T entity)
    {
        // Same contract as save but through the mapper's save2 call: a row count below 1 gives
        // null.
        long row = _mapper.save2(entity);
        if (row < 1)
        {
            return null;
        }
        return entity;
    }

    public long savelist(List<T> entitylist)
    {
        long row = _mapper.savelist(entitylist);
        return row;
    }


    public long delete(T entity)
    {
        return _mapper.delete(entity);
    }

    public List<T> find(T entity, String orderCond, Integer pageNum, Integer pageSize)
    {
        return _mapper.find(entity, orderCond, pageNum, pageSize);
    }

    public long getCount(T entity)
    {
        return _mapper.getCount(entity);
    }

    public long getWhereCount(Class<T> entityClass, Wheres where)
    {
        return _mapper.getCountWhere(entityClass, where);
    }

    public List<T> findWhere(Class<T> clazz, Wheres where, Integer pageNum, Integer pageSize)
    {
        return _mapper.getWhereEntityList(clazz, where, pageNum, pageSize);
    }

    public long deleteWhere(Class<T> clazz, Wheres where)
    {
        return _mapper.deleteWhere(clazz, where);
    }

}
