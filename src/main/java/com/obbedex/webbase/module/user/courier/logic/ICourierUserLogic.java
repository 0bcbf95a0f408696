/*
 * Logic contract for courier user entities, adding nothing to IEntityLogic.
 */
package com.obbedex.webbase.module.user.courier.logic;

import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface ICourierUserLogic extends IEntityLogic<CourierUserEntity> {

}
