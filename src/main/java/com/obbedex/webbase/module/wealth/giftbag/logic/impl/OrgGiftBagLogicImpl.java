/*
 * Follows the coupon logic for gift bags: getters expose three injected mappers, and a name lookup
 * queries through the inherited find with an example entity. The base class receives the
 * constructor's mapper, while the gift bag getter returns the field-injected one.
 */
package com.obbedex.webbase.module.wealth.giftbag.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.wealth.giftbag.logic.IOrgGiftBagLogic;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IOrgGiftBagMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagLogMapper;
import com.obbedex.webbase.module.wealth.giftbag.mapper.IUserGiftBagMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 集团礼包
 */
public class OrgGiftBagLogicImpl extends MapperDao<OrgGiftBagEntity> implements IOrgGiftBagLogic {
    protected static final Logger logger = LoggerFactory.getLogger(OrgGiftBagLogicImpl.class);

    @Inject
    IOrgGiftBagMapper _daoMapper;
    @Inject
    IUserGiftBagLogMapper _userGiftBagLogDao;
    @Inject
    IUserGiftBagMapper _userGiftBagDao;

    @Inject
    public OrgGiftBagLogicImpl(IOrgGiftBagMapper mapper) {
        super(mapper, OrgGiftBagEntity.class);
    }

    @Override
    public IOrgGiftBagMapper getOrgGiftBagDao() {
        return _daoMapper;
    }

    @Override
    public IUserGiftBagLogMapper getUserGiftBagLogDao() {
        return _userGiftBagLogDao;
    }

    @Override
    public IUserGiftBagMapper getUserGiftBag() {
        return _userGiftBagDao;
    }

    /**
     * Returns null when nothing matches the organisation id, type and name; otherwise returns the
     * single matching gift bag.
     */
    @Override
    public OrgGiftBagEntity getGiftBag(long orgId, int orgType, String name) {
        OrgGiftBagEntity param = new OrgGiftBagEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setName(name);
        // The 0 and 5 arguments pass through to the inherited find unchanged; only the size of the
        // result is checked afterwards.
        List<OrgGiftBagEntity> list = find(param, null, 0, 5);
        if (list == null || list.size() < 1) {
            return null;
        } else {
            // Two or more gift bags with the same organisation and name throw
            // IllegalArgumentException instead of one being returned.
            Preconditions.checkArgument(list.size() < 2);
            return list.get(0);
        }
    }


}
