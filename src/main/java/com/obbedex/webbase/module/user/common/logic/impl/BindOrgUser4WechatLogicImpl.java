/*
 * Stores WeChat bindings for organizations through the injected mapper, which also backs the
 * inherited MapperDao. Lookup builds an example entity from orgType, weixinId and openId and
 * returns the single match or null. Insertion goes through the inherited save. Deletion first
 * reads the stored binding so its global cache entry can be cleared before the row is removed.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.user.common.logic.IBindOrgUser4WechatLogic;
import com.obbedex.webbase.module.user.common.mappers.IBindOrgUser4WechatMapper;
import com.obbedex.webbase.service.common.IGlobalService;

import java.util.List;

public class BindOrgUser4WechatLogicImpl extends MapperDao<BindOrgUser4WechatEntity> implements IBindOrgUser4WechatLogic {

    @Inject
    IBindOrgUser4WechatMapper _daoMapper;
    @Inject
    protected IGlobalService _globalService;

    @Inject
    public BindOrgUser4WechatLogicImpl(IBindOrgUser4WechatMapper mapper) {
        super(mapper, BindOrgUser4WechatEntity.class);

    }

    @Override
    public BindOrgUser4WechatEntity getBindUser(Integer orgType, String weixinId, String openId) {
        BindOrgUser4WechatEntity entity = new BindOrgUser4WechatEntity();
        entity.setOrgType(orgType);
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        // A page of three rows is requested, which is enough to tell a single match from
        // duplicates without loading every row.
        List<BindOrgUser4WechatEntity> lists = _daoMapper.find(entity,
                null, 0, 3);
        if (lists == null || lists.size() < 1) {
            return null;
        }
        // a binding is expected to be unique
        Preconditions.checkArgument(lists.size() < 2);
        return lists.get(0);
    }

    @Override
    public BindOrgUser4WechatEntity addBinUser(Long orgId, Integer orgType, String weixinId, String openId) {
        BindOrgUser4WechatEntity entity = new BindOrgUser4WechatEntity();
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        // Any failure from the inherited save is swallowed and reported as null, so callers must
        // check the result.
        try {
            return save(entity);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long delBinUser(Long orgId, Integer orgType, String weixinId, String openId) {
        BindOrgUser4WechatEntity entity = new BindOrgUser4WechatEntity();
        entity.setOrgType(orgType);
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        // This lookup must run before the delete, because the row can no longer be found to clear
        // its cache entry once it is gone. It can also throw when duplicates exist.
        BindOrgUser4WechatEntity bindUser = getBindUser(orgType,weixinId,openId);
        if(bindUser!=null){
            _globalService.cleanCache(bindUser);
        }
        // The delete criteria carry orgType, weixinId and openId, and the mapper's result is
        // returned unchanged.
        long nok = _daoMapper.delete(entity);
        return nok;
    }
}
