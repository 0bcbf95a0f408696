/*
 * Mapper for GroupGoodsEntity with only the generic EntityMapper operations inherited.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IGroupGoodsMapper extends EntityMapper<GroupGoodsEntity> {

}
