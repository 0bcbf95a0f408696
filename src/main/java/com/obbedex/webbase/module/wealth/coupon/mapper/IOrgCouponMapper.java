/*
 * Mapper for organisation coupon entities; it declares nothing beyond the generic entity mapper.
 */
package com.obbedex.webbase.module.wealth.coupon.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgCouponMapper extends EntityMapper<OrgCouponEntity> {
}
