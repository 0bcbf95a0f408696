/*
 * Mapper for per-organisation dictionary tree rows, used by the dictionary logic.
 */
package com.obbedex.webbase.module.platform.dic.mapper;

import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgDicTreeMapper extends EntityMapper<OrgDicTreeEntity>  {

}
