/*
 * Provides the agent-info logic service by handing the injected agent mapper to MapperDao, which
 * supplies the entity operations.
 */
package com.obbedex.webbase.module.org.agent.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.org.agent.logic.IAgentInfoLogic;
import com.obbedex.webbase.module.org.agent.mapper.IAgentInfoMapper;

public class AgentInfoLogicImpl extends MapperDao<AgentInfoEntity>
	implements IAgentInfoLogic{

    @Inject 
    IAgentInfoMapper _daoMapper;
	@Inject
	public AgentInfoLogicImpl(IAgentInfoMapper mapper) {
		// The mapper and entity class passed here back all the entity operations inherited from
		// MapperDao.
		super(mapper, AgentInfoEntity.class);
	}


}
