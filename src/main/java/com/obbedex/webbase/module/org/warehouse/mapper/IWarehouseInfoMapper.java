package com.obbedex.webbase.module.org.warehouse.mapper;

import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

/**
 * 仓库接口
 */
public interface IWarehouseInfoMapper extends EntityMapper<WarehouseInfoEntity> {

}
