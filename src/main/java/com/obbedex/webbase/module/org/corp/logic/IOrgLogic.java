/*
 * Declares organisation lookups by type and id: the entity itself, or the corp it resolves to.
 */
package com.obbedex.webbase.module.org.corp.logic;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;

public interface IOrgLogic   {

	OrgInfoEntity getOrgInfo(Integer orgType, Long orgId, boolean fromCache);

	CorpInfoEntity getCorp(Long orgId, Integer orgType);


}
