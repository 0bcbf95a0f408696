/*
 * Implements brand logic by handing the constructor-injected brand mapper and the BrandEntity
 * class to MapperDao, so every method comes from MapperDao; Guice also injects the mapper into the
 * _brandMapper field.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.product.logic.IBrandLogic;
import com.obbedex.webbase.module.product.mapper.IBrandMapper;

public class BrandLogicImpl extends MapperDao<BrandEntity> implements IBrandLogic {
	@Inject IBrandMapper _brandMapper;

	@Inject
	public BrandLogicImpl(IBrandMapper brandMapper) {
		super(brandMapper, BrandEntity.class);
	}
}
