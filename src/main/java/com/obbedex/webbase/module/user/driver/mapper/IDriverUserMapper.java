/*
 * Mapper for driver entities; it declares nothing beyond the generic entity mapper.
 */
package com.obbedex.webbase.module.user.driver.mapper;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IDriverUserMapper extends EntityMapper<DriverUserEntity> {
}
