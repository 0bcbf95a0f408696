/*
 * Mapper for OrgGiftBagEntity records; it declares no methods beyond those inherited from
 * EntityMapper.
 */
package com.obbedex.webbase.module.wealth.giftbag.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgGiftBagMapper extends EntityMapper<OrgGiftBagEntity>{

}
