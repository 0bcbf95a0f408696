/*
 * Declares the mapper for PlatformReqURLEntity; it adds no methods to those it inherits from
 * EntityMapper.
 */
package com.obbedex.webbase.module.platform.permission.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.permission.entity.PlatformReqURLEntity;

public interface IPlatformReqURLMapper extends EntityMapper<PlatformReqURLEntity> {
	
}
