/*
 * Declares the logic contract for order log entities, adding nothing to the generic entity
 * operations.
 */
package com.obbedex.webbase.module.order.eshop.logic;

import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IOrderLogLogic
        extends IEntityLogic<OrderLogEntity> {
}
