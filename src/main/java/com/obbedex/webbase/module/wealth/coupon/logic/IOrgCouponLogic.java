/*
 * Declares coupon operations for an organisation: getters for three coupon-related mappers
 * (organisation coupons, user coupons and their log) and a lookup of a single coupon by
 * organisation and name.
 */
package com.obbedex.webbase.module.wealth.coupon.logic;

import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.wealth.coupon.mapper.IOrgCouponMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponLogMapper;
import com.obbedex.webbase.module.wealth.coupon.mapper.IUserCouponMapper;

public interface IOrgCouponLogic extends IEntityLogic<OrgCouponEntity> {
    IOrgCouponMapper getOrgCouponDao();

    IUserCouponLogMapper getUserCouponLogDao();

    IUserCouponMapper getUserCouponDao();

    public OrgCouponEntity getCoupon(long orgId, int orgType, String name);
}
