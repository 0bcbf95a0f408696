/*
 * Contract for recording an audit entry: the acting user, the doer's type and id, the
 * organisation, a log reason and format parameters for that reason.
 */
package com.obbedex.webbase.module.platform.log.logic;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.log.LogCommonReasons;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.log.entity.DoLogEntity;

public interface IDoLogLogic extends IEntityLogic<DoLogEntity> {
	public	void addDoLog(PlatformUserEntity user, Integer doUserType, Long doUserId, Long orgId, Integer orgType,
				LogCommonReasons.ILogReason logReason, Object...params);
}
