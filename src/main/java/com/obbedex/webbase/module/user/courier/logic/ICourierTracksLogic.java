/*
 * Logic contract for courier track entities: the generic entity operations, plus a lookup of a
 * user's latest tracks.
 */
package com.obbedex.webbase.module.user.courier.logic;

import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

public interface ICourierTracksLogic extends IEntityLogic<CourierTracksEntity> {

	List<CourierTracksEntity> getlastTracks(Long userId, int max);
	
}
