/*
 * MyBatis mapper for CorpOrderEntity that adds nothing to the inherited EntityMapper operations.
 */
package com.obbedex.webbase.module.order.eshop.mapper;

import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICorpOrderMapper extends EntityMapper<CorpOrderEntity> {
}
