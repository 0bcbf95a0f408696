/*
 * Lookup contract for district area records by id, by level and name, by parent or by short
 * address, loadable from a file or from the database; as a life service it can join the
 * application lifecycle.
 */
package com.obbedex.webbase.service.district;

import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.my.mycommon.service.ILifeService;

import java.util.List;

public interface IDistrictLogic  extends ILifeService {

    DistrictAreaEntity getDistrict(Long id);
    DistrictAreaEntity getDistrict(int levelType, String name);
    DistrictAreaEntity getPdistrict(DistrictAreaEntity district);
    /**
     * The overload with a level returns the ancestor at that level.
     */
    DistrictAreaEntity getPdistrict(int levelType, DistrictAreaEntity district);
    List<DistrictAreaEntity> getAllDistricts();
    boolean LoadDistrictArea(String districtFileName) throws Exception;
    boolean loadAreaFromDb();
    DistrictAreaEntity getDistrictAreaByShort(String shortAddress);
}
