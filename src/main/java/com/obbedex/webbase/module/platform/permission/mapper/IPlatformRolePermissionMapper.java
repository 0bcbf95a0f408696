/*
 * Declares the mapper for PlatformRolePermissionEntity; it adds no methods to those it inherits
 * from EntityMapper.
 */
package com.obbedex.webbase.module.platform.permission.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;

public interface IPlatformRolePermissionMapper extends EntityMapper<PlatformRolePermissionEntity> {
	
}
