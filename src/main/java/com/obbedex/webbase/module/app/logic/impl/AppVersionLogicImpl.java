/*
 * Implements the newest-version lookup by filtering on equal type, platform, orgId and orgType,
 * sorting by createTime descending, and taking the first row the injected mapper returns.
 */
package com.obbedex.webbase.module.app.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.app.logic.IAppVersionLogic;
import com.obbedex.webbase.module.app.mapper.IAppVersionMapper;

import java.util.List;

public class AppVersionLogicImpl extends MapperDao<AppVersionEntity> implements IAppVersionLogic {
    @Inject
    IAppVersionMapper _appVersionMapper;

    @Inject
    public AppVersionLogicImpl(IAppVersionMapper mapper) {
        super(mapper, AppVersionEntity.class);
    }

    @Override
    public AppVersionEntity getLastVersion(Integer type, Integer platform, Long orgId, Integer orgType) {
        Wheres where = Wheres.where().equal("type", type).equal("platform", platform).equal("orgId", orgId)
                .equal("orgType", orgType).orderDesc("createTime");
        // Passes 0 and 2 as the range arguments. Only the first returned row is used, which is the
        // most recently created match because of the descending sort.
        List<AppVersionEntity> list = _appVersionMapper.getWhereEntityList(AppVersionEntity.class, where, 0, 2);
        // A null or empty result, for example when no version matches, yields null, so callers
        // must handle a missing version.
        if(list!=null && !list.isEmpty()){
            return list.get(0);
        }else{
            return null;
        }

    }
}
