/*
 * Typed EntityMapper for DistrictAreaEntity rows; adds no methods beyond those inherited from
 * EntityMapper.
 */
package com.obbedex.webbase.service.district.mappers;

import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface DistrictAreaMapper extends EntityMapper<DistrictAreaEntity>
{
	
}
