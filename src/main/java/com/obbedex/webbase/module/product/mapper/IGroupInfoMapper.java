/*
 * Mapper for GroupInfoEntity with only the generic EntityMapper operations inherited.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IGroupInfoMapper extends EntityMapper<GroupInfoEntity> {

}
