/*
 * Declares gift bag operations for an organisation: getters for the gift bag, user gift bag and
 * user gift bag log mappers, and a lookup of one gift bag by organisation id, type and name.
 */
package com.obbedex.webbase.module.wealth.giftbag.logic;

import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IOrgGiftBagMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagLogMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagMapper;

public interface IOrgGiftBagLogic extends IEntityLogic<OrgGiftBagEntity> {

    public IOrgGiftBagMapper getOrgGiftBagDao();

    public IUserGiftBagLogMapper getUserGiftBagLogDao();

    public IUserGiftBagMapper getUserGiftBag();

    public OrgGiftBagEntity getGiftBag(long orgId, int orgType, String name);
}
