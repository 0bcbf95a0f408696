/*
 * Provides the product short-name logic by binding the injected short-name mapper to the generic
 * MapperDao base, adding no methods of its own.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.product.logic.IProductShortLogic;
import com.obbedex.webbase.module.product.mapper.IProductShortMapper;

/**
 * <p>
 * 产品短名服务实现类
 * </p>
 *
 */
public class ProductShortLogicImpl extends MapperDao<ProductShortNameEntity> implements IProductShortLogic {
	@Inject
	IProductShortMapper productShortMapper;

	@Inject
	public ProductShortLogicImpl(IProductShortMapper productShortMapper) {
		// The base class receives both the mapper and the entity class, so everything this class
		// does comes from MapperDao.
		super(productShortMapper, ProductShortNameEntity.class);
	}

}
