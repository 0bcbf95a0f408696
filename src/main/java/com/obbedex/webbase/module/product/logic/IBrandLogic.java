/*
 * Declares brand logic as the generic entity logic for BrandEntity, adding no methods of its own.
 */
package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IBrandLogic extends IEntityLogic<BrandEntity> {
}
