/*
 * Entity-logic contract for organization user wealth records, adding nothing beyond the inherited
 * operations.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IOrgUserWealthInfoLogic extends IEntityLogic<OrgUserWealthInfoEntity> {
}
