/*
 * Mapper for audit log entities used by the log logic.
 */
package com.obbedex.webbase.module.platform.log.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.log.entity.DoLogEntity;

public interface IDoLogMapper extends EntityMapper<DoLogEntity> {

}
