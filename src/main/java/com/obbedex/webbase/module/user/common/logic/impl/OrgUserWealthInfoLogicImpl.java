/*
 * Entity logic for organization user wealth records, relying wholly on the MapperDao operations
 * inherited with the injected mapper.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.user.common.logic.IOrgUserWealthInfoLogic;
import com.obbedex.webbase.module.user.common.mappers.IOrgUserWealthInfoMapper;

public class OrgUserWealthInfoLogicImpl extends MapperDao<OrgUserWealthInfoEntity> implements IOrgUserWealthInfoLogic  {

    @Inject
    IOrgUserWealthInfoMapper _shopUserAccountMapper;

    /**
     * The injected mapper is handed to MapperDao together with the entity class, and the inherited
     * operations use both.
     */
    @Inject
    public OrgUserWealthInfoLogicImpl(IOrgUserWealthInfoMapper mapper) {
        super(mapper, OrgUserWealthInfoEntity.class);
    }

}
