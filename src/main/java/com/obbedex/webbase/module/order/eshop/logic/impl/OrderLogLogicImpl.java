/*
 * Implements order log logic entirely through the generic MapperDao, which receives the order log
 * mapper and entity class from the constructor.
 */
package com.obbedex.webbase.module.order.eshop.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogLogic;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderLogMapper;

public class OrderLogLogicImpl
        extends MapperDao<OrderLogEntity>
        implements IOrderLogLogic {

    @Inject
    IOrderLogMapper _daoMapper;

    @Inject
    public OrderLogLogicImpl(IOrderLogMapper mapper) {
        super(mapper, OrderLogEntity.class);

    }
}
