/*
 * Declares app-version logic, adding a lookup of the newest version for a given type, platform and
 * organization.
 */
package com.obbedex.webbase.module.app.logic;

import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IAppVersionLogic extends IEntityLogic<AppVersionEntity> {

    AppVersionEntity getLastVersion(Integer type, Integer platform, Long orgId, Integer orgType);

}
