package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

/**
 * <p>
 * 产品短名服务类
 * </p>
 *
 */
public interface IProductShortLogic extends IEntityLogic<ProductShortNameEntity> {

}
