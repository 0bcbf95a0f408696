/*
 * Mapper for PdCategoryPayTypeLinkEntity; its inherited getWhereEntityList, deleteWhere and save
 * drive the pay-type link logic.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IPdCategoryPayTypeLinkMapper extends EntityMapper<PdCategoryPayTypeLinkEntity> {
}
