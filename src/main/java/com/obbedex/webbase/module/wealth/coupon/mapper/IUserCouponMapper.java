/*
 * Mapper for user coupon entities; it declares nothing beyond the generic entity mapper.
 */
package com.obbedex.webbase.module.wealth.coupon.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IUserCouponMapper extends EntityMapper<UserCouponEntity> {
}
