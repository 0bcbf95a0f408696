/*
 * Binds the generic EntityMapper to CorpConfigEntity, adding no methods of its own.
 */
package com.obbedex.webbase.module.org.corp.mapper;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICorpConfigMapper extends EntityMapper<CorpConfigEntity> {
   
}
