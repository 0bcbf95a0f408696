/*
 * Mapper for the dictionary's common type entities, used by the dictionary logic.
 */
package com.obbedex.webbase.module.platform.dic.mapper;

import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IDicCommonTypeMapper extends EntityMapper<DicCommonTypeEntity>  {

}
