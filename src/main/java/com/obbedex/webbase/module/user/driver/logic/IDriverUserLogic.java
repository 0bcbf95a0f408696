/*
 * Declares driver lookups on top of the shared entity logic: one driver by mobile number, and the
 * vehicle numbers recorded by an organisation's drivers.
 */
package com.obbedex.webbase.module.user.driver.logic;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

public interface IDriverUserLogic extends IEntityLogic<DriverUserEntity> {

    public DriverUserEntity getDriverByMobile(String mobile);

    /**
     * 获取该组织下面所有运营司机维护的车牌号
     */
    List<String> getVehicleNumUsedByDriver(Long orgId, Integer orgType);
}
