/*
 * Declares the logic contract for AgentInfoEntity using only what IEntityLogic inherits.
 */
package com.obbedex.webbase.module.org.agent.logic;

import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IAgentInfoLogic extends IEntityLogic<AgentInfoEntity> {

}
