/*
 * Declares the entity mapper for courier order entities. It adds no methods to the generic
 * EntityMapper contract.
 */
package com.obbedex.webbase.module.order.courierorder.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICourierOrderMapper extends EntityMapper<CourierOrderEntity> {

}
