/*
 * Declares the corp configuration logic, adding a lookup of one config by corp id.
 */
package com.obbedex.webbase.module.org.corp.logic;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface ICorpConfigLogic extends IEntityLogic<CorpConfigEntity>{

	public CorpConfigEntity getCorpConfig(Long corpId);
}
