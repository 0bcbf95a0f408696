/*
 * Mapper for user coupon log entities; it declares nothing beyond the generic entity mapper.
 */
package com.obbedex.webbase.module.wealth.coupon.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IUserCouponLogMapper extends EntityMapper<UserCouponLogEntity> {
}
