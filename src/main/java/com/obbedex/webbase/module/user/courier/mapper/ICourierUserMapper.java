/*
 * Declares the data-access mapper for CourierUserEntity, with only the inherited operations.
 */
package com.obbedex.webbase.module.user.courier.mapper;

import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICourierUserMapper extends EntityMapper<CourierUserEntity> {

}
