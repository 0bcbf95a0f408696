package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

/**
 * <p>
 * 产品短名表 Mapper 接口
 * </p>
 *
 */
public interface IProductShortMapper extends EntityMapper<ProductShortNameEntity> {

}
