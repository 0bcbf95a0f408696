/*
 * Declares the mapper for PlatformPermissionEntity; it adds no methods to those it inherits from
 * EntityMapper.
 */
package com.obbedex.webbase.module.platform.permission.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;

public interface IPlatformPermissionMapper extends EntityMapper<PlatformPermissionEntity>{}
