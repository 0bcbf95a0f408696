/*
 * MyBatis mapper for OrderLogEntity that declares nothing beyond the inherited EntityMapper
 * operations.
 */
package com.obbedex.webbase.module.order.eshop.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrderLogMapper extends EntityMapper<OrderLogEntity> {
}
