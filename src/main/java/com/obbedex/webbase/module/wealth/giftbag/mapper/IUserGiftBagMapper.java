/*
 * Mapper for UserGiftBagEntity records; it declares no methods beyond those inherited from
 * EntityMapper.
 */
package com.obbedex.webbase.module.wealth.giftbag.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IUserGiftBagMapper extends EntityMapper<UserGiftBagEntity> {

}
