package com.obbedex.webbase.module.org.vehicle.logic;

import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

/**
 * Vehicle lookups scoped to one organisation, identified by org type and org id, and matched on
 * the plate number.
 */
public interface IVehicleInfoLogic extends IEntityLogic<VehicleInfoEntity> {

	/**
	 *
	 * @param orgType
	 * @param orgId
	 * @param numberList
	 * @param intype 0-numberList以外 1- numberList以内
	 */
    public List<VehicleInfoEntity> getVehicleListByNumbers(Integer orgType, Long orgId, List<String> numberList, int intype);

    /**
     *
     * @param orgType
     * @param orgId
     * @param number 车牌号
     */
    public VehicleInfoEntity getVehicleByNumbers(Integer orgType, Long orgId, String number);

}
