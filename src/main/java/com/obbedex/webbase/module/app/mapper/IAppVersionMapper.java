/*
 * Mapper interface for app-version entities. It adds nothing beyond the generic entity mapper it
 * extends.
 */
package com.obbedex.webbase.module.app.mapper;

import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IAppVersionMapper extends EntityMapper<AppVersionEntity> {
}
