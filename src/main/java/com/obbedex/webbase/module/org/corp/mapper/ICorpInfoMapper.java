/*
 * Binds the generic EntityMapper to CorpInfoEntity, adding no methods of its own.
 */
package com.obbedex.webbase.module.org.corp.mapper;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICorpInfoMapper extends EntityMapper<CorpInfoEntity> {
  
}
