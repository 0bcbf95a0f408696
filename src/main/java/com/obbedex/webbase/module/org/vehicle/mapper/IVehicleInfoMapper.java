/*
 * Declares no methods of its own; vehicle queries go through the inherited EntityMapper contract.
 */
package com.obbedex.webbase.module.org.vehicle.mapper;

import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IVehicleInfoMapper extends EntityMapper<VehicleInfoEntity> {
}
