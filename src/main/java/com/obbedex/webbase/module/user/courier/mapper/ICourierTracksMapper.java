/*
 * Declares the data-access mapper for CourierTracksEntity, with only the inherited EntityMapper
 * operations.
 */
package com.obbedex.webbase.module.user.courier.mapper;

import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface ICourierTracksMapper extends EntityMapper<CourierTracksEntity> {

}
