/*
 * Declares the data-access mapper for OrgUser4TelephoneEntity, with only the operations inherited
 * from EntityMapper.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgUser4TelephoneMapper extends EntityMapper<OrgUser4TelephoneEntity> {

}
