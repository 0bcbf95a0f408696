/*
 * Declares the mapper for PlatformRoleEntity; it adds no methods to those it inherits from
 * EntityMapper.
 */
package com.obbedex.webbase.module.platform.permission.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;

public interface IPlatformRoleMapper extends EntityMapper<PlatformRoleEntity> {
	
}
