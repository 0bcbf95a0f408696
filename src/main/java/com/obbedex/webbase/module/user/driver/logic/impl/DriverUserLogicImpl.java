/*
 * Implements the driver lookups with the field-injected driver mapper, while the constructor hands
 * its mapper argument to the generic base class. The mobile lookup expects at most one matching
 * driver. The vehicle lookup filters by organisation and returns each vehicle number once.
 */
package com.obbedex.webbase.module.user.driver.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.driver.logic.IDriverUserLogic;
import com.obbedex.webbase.module.user.driver.mapper.IDriverUserMapper;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriverUserLogicImpl extends MapperDao<DriverUserEntity> implements IDriverUserLogic {
    protected static final Logger logger = LoggerFactory.getLogger(DriverUserLogicImpl.class);

    /**
     * Both lookups below query through this field rather than through inherited base-class
     * methods.
     */
    @Inject
    IDriverUserMapper _daoMapper;

    @Inject
    public DriverUserLogicImpl(IDriverUserMapper mapper) {
        super(mapper, DriverUserEntity.class);
    }

    @Override
    public DriverUserEntity getDriverByMobile(String mobile) {
        // A null or empty mobile returns null without any query.
        if (StringUtils.isEmpty(mobile)) {
            return null;
        }
        DriverUserEntity param = new DriverUserEntity();
        param.setMobile(mobile);
        // The 0 and 3 arguments pass through to the mapper's find unchanged; only the size of the
        // result is checked afterwards.
        List<DriverUserEntity> lists = _daoMapper.find(param, null, 0, 3);
        if (lists == null || lists.size() < 1) {
            return null;
        } else {
            // Two or more drivers with the same mobile throw IllegalArgumentException instead of
            // one being picked.
            Preconditions.checkArgument(lists.size() < 2);
            return lists.get(0);
        }
    }

    @Override
    public List<String> getVehicleNumUsedByDriver(Long orgId, Integer orgType) {
        // Rows must match both organisation type and id and have a non-null vehicle number column.
        Wheres wheres = Wheres.where().equal("orgType", orgType).equal("orgId", orgId).notNull("vehicelNumber");
        List<DriverUserEntity> lists = _daoMapper.getWhereEntityList(DriverUserEntity.class, wheres, null, null);
        if (lists == null || lists.size() < 1) {
            return Lists.newArrayList();
        } else {
            // Map keys remove duplicate vehicle numbers: two drivers sharing plate A1 give one A1
            // entry. The returned order follows the map's key iteration, not the query order.
            Map<String, Long> driverVehicles = Maps.newConcurrentMap();
            for (DriverUserEntity entity : lists) {
                // An empty vehicle number passes the not-null condition, so it is dropped here.
                if (StringUtils.isEmpty(entity.getVehicelNumber())) {
                    continue;
                }
                driverVehicles.put(entity.getVehicelNumber(), entity.getId());
            }

            return Lists.newArrayList(driverVehicles.keySet());
        }
    }
}
