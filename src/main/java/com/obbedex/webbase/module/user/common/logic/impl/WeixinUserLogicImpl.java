/*
 * Looks up WeChat users by weixinId and openId through the injected mapper, returning the first
 * match or null.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.user.common.logic.IWeixinUserLogic;
import com.obbedex.webbase.module.user.common.mappers.IWeixinUserMapper;
import com.obbedex.webbase.service.common.IGlobalService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeixinUserLogicImpl extends MapperDao<WeixinUserInfoEntity> implements IWeixinUserLogic {
    protected final static Logger logger = LoggerFactory.getLogger(WeixinUserLogicImpl.class);
    @Inject
    IWeixinUserMapper _weixinUserMapper;
    @Inject
    IGlobalService _globalService;

    @Inject
    public WeixinUserLogicImpl(IWeixinUserMapper mapper) {
        super(mapper, WeixinUserInfoEntity.class);
    }

    @Override
    public WeixinUserInfoEntity getWeixinUser(String weixinId, String openId) {
        try {
            WeixinUserInfoEntity param = new WeixinUserInfoEntity();
            param.setWeixinId(weixinId);
            param.setOpenid(openId);
            // Rows are ordered by id and a page of two is requested, but only the first is
            // returned, so duplicates never raise an error here.
            List<WeixinUserInfoEntity> userList = _weixinUserMapper.find(param, "id", 0, 2);
            if (userList == null || userList.size() < 1)
                return null;
            return userList.get(0);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }

    }
}
