/*
 * Warehouse logic built entirely on MapperDao: the injected constructor takes the warehouse mapper
 * and passes it, with the entity class, to the base, which supplies all behaviour.
 */
package com.obbedex.webbase.module.org.warehouse.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.org.warehouse.logic.IWarehouseInfoLogic;
import com.obbedex.webbase.module.org.warehouse.mapper.IWarehouseInfoMapper;

/**
 * 仓库logic类
 */
public class WarehouseInfoLogicImpl extends MapperDao<WarehouseInfoEntity> implements IWarehouseInfoLogic {
    @Inject
    public WarehouseInfoLogicImpl(IWarehouseInfoMapper mapper) {
        super(mapper, WarehouseInfoEntity.class);
    }
}
