/*
 * Declares the EntityMapper for AgentInfoEntity records and adds no queries of its own.
 */
package com.obbedex.webbase.module.org.agent.mapper;

import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IAgentInfoMapper extends EntityMapper<AgentInfoEntity> {

}
