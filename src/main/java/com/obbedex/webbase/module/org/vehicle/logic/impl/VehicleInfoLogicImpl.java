/*
 * Looks up vehicle records scoped to one org, given by type plus id, either filtering a list by
 * plate numbers or fetching the single match for one plate. Both methods build a Wheres condition
 * chain on orgType and orgId, add a condition on number, and run it through the injected
 * _daoMapper's getWhereEntityList. The constructor also hands a mapper and the entity class to the
 * MapperDao base.
 */
package com.obbedex.webbase.module.org.vehicle.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.org.vehicle.logic.IVehicleInfoLogic;
import com.obbedex.webbase.module.org.vehicle.mapper.IVehicleInfoMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 车辆数据接口实现类
 */
public class VehicleInfoLogicImpl extends MapperDao<VehicleInfoEntity> implements IVehicleInfoLogic {

    /** dao层操作类 */
    @Inject
    IVehicleInfoMapper _daoMapper;

    @Inject
    public VehicleInfoLogicImpl(IVehicleInfoMapper mapper) {
        super(mapper, VehicleInfoEntity.class);
    }

    @Override
    public List<VehicleInfoEntity> getVehicleListByNumbers(Integer orgType, Long orgId, List<String> numberList, int intype) {
        // A missing org type or id returns null, not an empty list, so callers must check for
        // null.
        if (orgId == null || orgType == null) {
            return null;
        }

        Wheres wheres=Wheres.where().equal("orgType", orgType).equal("orgId",orgId);
        // With no numbers, intype 0 (exclude) returns every vehicle of the org and 1 (include)
        // returns an empty list. Any other value fails checkArgument with an
        // IllegalArgumentException.
        if (numberList == null || numberList.size() < 1) {
            //所有
            if (intype == 0) {
                return _daoMapper.getWhereEntityList(VehicleInfoEntity.class, wheres, null,null);
            }
            //无效
            else if (intype == 1) {
                return Lists.newArrayList();
            } else {
                Preconditions.checkArgument(false);
            }
        }

        List<Object> tempNumList = Lists.newArrayList(numberList);

        // Any intype other than 0 is treated as include here; for example, 2 with a non-empty list
        // builds in(...).
        if (intype == 0) {
            wheres = wheres.notIn("number", tempNumList);
        } else {
            wheres = wheres.in("number", tempNumList);
        }

        return _daoMapper.getWhereEntityList(VehicleInfoEntity.class, wheres, null,null);
    }

    @Override
    public VehicleInfoEntity getVehicleByNumbers(Integer orgType, Long orgId, String number) {
        // An empty plate string is treated like a missing one and returns null without querying.
        if (StringUtils.isEmpty(number) || orgId == null || orgType == null) {
            return null;
        }

        Wheres wheres=Wheres.where().equal("orgType", orgType).equal("orgId",orgId).equal("number", number);
        List<VehicleInfoEntity> lists = _daoMapper.getWhereEntityList(VehicleInfoEntity.class,
                wheres,null,null);
        if(lists == null || lists.size()<1){
            return null;
        }
        // Two or more vehicles with the same plate in one org fail with an
        // IllegalArgumentException instead of one being picked.
        Preconditions.checkArgument(lists.size()<2);
        return lists.get(0);
    }

}
