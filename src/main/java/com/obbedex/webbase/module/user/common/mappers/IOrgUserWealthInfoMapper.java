/*
 * Declares the data-access mapper for OrgUserWealthInfoEntity, with only the operations inherited
 * from EntityMapper.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgUserWealthInfoMapper extends EntityMapper<OrgUserWealthInfoEntity>{

}
