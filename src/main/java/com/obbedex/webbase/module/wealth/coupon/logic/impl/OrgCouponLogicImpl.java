/*
 * Implements organisation coupon logic on the generic mapper base and exposes the three injected
 * mappers through getters, so callers can query user coupons and coupon logs directly. getCoupon
 * builds an example entity and queries through the inherited find. It also requires that an
 * organisation has at most one coupon with a given name.
 */
package com.obbedex.webbase.module.wealth.coupon.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.wealth.coupon.logic.IOrgCouponLogic;
import com.obbedex.webbase.module.wealth.coupon.mapper.IOrgCouponMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponLogMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgCouponLogicImpl extends MapperDao<OrgCouponEntity> implements IOrgCouponLogic {
    protected static final Logger logger = LoggerFactory.getLogger(OrgCouponLogicImpl.class);

    @Inject
    IOrgCouponMapper _daoMapper;

    @Inject
    IUserCouponLogMapper _userCouponLogMapper;

    @Inject
    IUserCouponMapper _userCouponMapper;

    /**
     * This mapper goes to the base class, which serves the inherited find used by getCoupon;
     * getOrgCouponDao returns the field-injected mapper instead.
     */
    @Inject
    public OrgCouponLogicImpl(IOrgCouponMapper mapper) {
        super(mapper, OrgCouponEntity.class);
    }

    @Override
    public IOrgCouponMapper getOrgCouponDao() {
        return _daoMapper;
    }

    @Override
    public IUserCouponLogMapper getUserCouponLogDao() {
        return _userCouponLogMapper;
    }

    @Override
    public IUserCouponMapper getUserCouponDao() {
        return _userCouponMapper;
    }

    @Override
    public OrgCouponEntity getCoupon(long orgId, int orgType, String name) {
        OrgCouponEntity param = new OrgCouponEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setName(name);
        // The 0 and 5 arguments pass through to the inherited find unchanged; only the size of the
        // result is checked afterwards.
        List<OrgCouponEntity> list = find(param, null, 0, 5);
        if (list == null || list.size() < 1) {
            return null;
        } else {
            // A second coupon with the same organisation id, type and name throws
            // IllegalArgumentException.
            Preconditions.checkArgument(list.size() < 2);
            return list.get(0);
        }
    }
}
