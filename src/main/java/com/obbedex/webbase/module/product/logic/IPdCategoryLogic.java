package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

/**
 * Category logic that adds lookup by category code.
 */
public interface IPdCategoryLogic extends IEntityLogic<ProductCategoryEntity> {

	/**
	 * The name is looked up within one org and org type.
	 */
	ProductCategoryEntity getPdCategory(Long orgId, Integer orgType, String name);
}
