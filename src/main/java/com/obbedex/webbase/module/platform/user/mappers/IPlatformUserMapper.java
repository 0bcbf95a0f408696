package com.obbedex.webbase.module.platform.user.mappers;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

/**
 * 平台用户 Mapper
 */
public interface IPlatformUserMapper extends EntityMapper<PlatformUserEntity> {
}
