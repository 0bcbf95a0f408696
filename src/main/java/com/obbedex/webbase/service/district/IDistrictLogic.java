package com.obbedex.webbase.service.district;

import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.my.mycommon.service.ILifeService;

import java.util.List;

/**
 * District lookups are served from loaded data, so loadAreaFromDb or LoadDistrictArea must succeed
 * before these getters are useful.
 */
public interface IDistrictLogic  extends ILifeService {

    DistrictAreaEntity getDistrict(Long district_id);
    DistrictAreaEntity getDistrict(int type, String code);
    /**
     * Returns the parent district of the given one.
     */
    DistrictAreaEntity getPdistrict(DistrictAreaEntity district);
    /**
     * The overload with type returns the parent at the given district type.
     */
    DistrictAreaEntity getPdistrict(int type, DistrictAreaEntity district);
    List<DistrictAreaEntity> getAllDistricts();
    boolean LoadDistrictArea(String districtFileName) throws Exception;
    boolean loadAreaFromDb();
    DistrictAreaEntity getDistrictAreaByShort(String shortAddress);
}
