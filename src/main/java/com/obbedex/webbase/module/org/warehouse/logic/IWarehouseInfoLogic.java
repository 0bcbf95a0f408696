/*
 * Warehouse logic contract with no methods of its own; every operation comes from IEntityLogic.
 */
package com.obbedex.webbase.module.org.warehouse.logic;

import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IWarehouseInfoLogic extends IEntityLogic<WarehouseInfoEntity> {

}
