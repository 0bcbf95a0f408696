/*
 * Declares the mapper for PlatformUserRoleEntity; it adds no methods to those it inherits from
 * EntityMapper.
 */
package com.obbedex.webbase.module.platform.permission.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;

public interface IPlatformUserRoleMapper extends EntityMapper<PlatformUserRoleEntity> {
	
}
