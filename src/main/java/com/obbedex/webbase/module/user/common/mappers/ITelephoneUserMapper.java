/*
 * Declares the data-access mapper for TelephoneUserInfoEntity, with only the operations inherited
 * from EntityMapper.
 */
package com.obbedex.webbase.module.user.common.mappers;

import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ITelephoneUserMapper extends EntityMapper<TelephoneUserInfoEntity>{

}
