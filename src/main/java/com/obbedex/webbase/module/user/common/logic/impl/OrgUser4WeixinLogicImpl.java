/*
 * Manages rows linking an organization to a WeChat user through the injected mapper, keyed by
 * orgId, orgType, weixinId and openId. The lookup takes the first row matching all four fields,
 * and deletion uses it to clear the global cache before removing the row. Adding copies profile
 * fields from a WeixinUserInfoEntity and zeroes the history counters. Paged and address-based
 * queries pass straight through to the mapper.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4WeixinLogic;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4WeixinMapper;
import com.obbedex.webbase.service.common.IGlobalService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgUser4WeixinLogicImpl extends MapperDao<OrgUser4WeixinEntity> implements IOrgUser4WeixinLogic {

    protected final static Logger logger = LoggerFactory.getLogger(OrgUser4WeixinLogicImpl.class);
    @Inject
    IOrgUser4WeixinMapper _daoMapper;
    @Inject
    protected IGlobalService _globalService;

    @Inject
    public OrgUser4WeixinLogicImpl(IOrgUser4WeixinMapper mapper) {
        super(mapper, OrgUser4WeixinEntity.class);

    }

    /**
     * Filtering and paging come entirely from the Wheres object and the mapper's generic queries.
     */
    @Override
    public List<OrgUser4WeixinEntity> getOrgUser(Wheres where, Integer pageNum, Integer pageSize) {
        return _daoMapper.getWhereEntityList(OrgUser4WeixinEntity.class, where, pageNum, pageSize);
    }

    @Override
    public IOrgUser4WeixinMapper getDaoMapper() {
        return _daoMapper;
    }

    @Override
    public long getShopUserCount(Wheres where) {
        return _daoMapper.getCountWhere(OrgUser4WeixinEntity.class, where);
    }

    @Override
    public long deleteOrgUser(Long orgId, Integer orgType, String weixinId, String openId) {
        OrgUser4WeixinEntity entity = new OrgUser4WeixinEntity();
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        // The lookup has to happen before the delete, since the stored row is needed afterwards.
        OrgUser4WeixinEntity orgUser = getOrgUser(weixinId, openId, orgId, orgType);
        if (orgUser != null) {
            // Cache is cleared using the stored row, as its siblings do.
            _globalService.cleanCache(orgUser);
        }
        // All four key fields go into the delete criteria, and the mapper's count is returned as
        // is.
        long nok = _daoMapper.delete(entity);
        return nok;
    }

    /**
     * Returns the given entity on success, or null when the mapper reports fewer than one saved
     * row.
     */
    public OrgUser4WeixinEntity addShopUser(OrgUser4WeixinEntity entity) {
        long row = _daoMapper.save(entity);
        if (row < 1) {
            return null;
        }
        return entity;
    }

    @Override
    public OrgUser4WeixinEntity addShopUser(Long orgId, Integer orgType, WeixinUserInfoEntity wechatUser) {
        OrgUser4WeixinEntity orgUser = new OrgUser4WeixinEntity();
        orgUser.setOrgId(orgId);
        orgUser.setOrgType(orgType);
        orgUser.setWeixinId(wechatUser.getWeixinId());
        orgUser.setOpenId(wechatUser.getOpenid());
        // A new link starts with zero buy, owe and receipt history and the current epoch
        // milliseconds as createTime. The WeChat user's id becomes userId and its nickname the
        // user name.
        orgUser.setHistoryBuy(0);
        orgUser.setHistoryOwe(0);
        orgUser.setHistoryReceipt(0);
        orgUser.setCreateTime(System.currentTimeMillis());
        orgUser.setUserId(wechatUser.getId());
        orgUser.setHeadimgurl(wechatUser.getHeadimgurl());
        orgUser.setUserName(wechatUser.getNickName());
        orgUser.setCity(wechatUser.getCity());
        orgUser.setCountry(wechatUser.getCountry());
        orgUser.setProvince(wechatUser.getProvince());
        orgUser.setSex(wechatUser.getSex());
        return addShopUser(orgUser);
    }

    public long updateShopUser(OrgUser4WeixinEntity entity) {
        return _daoMapper.update(entity);
    }


    /**
     * The argument order differs from the other methods, with weixinId and openId first. With no
     * order or paging, the first row the mapper returns is used.
     */
    public OrgUser4WeixinEntity getOrgUser(String weixinId, String openId, Long orgId, Integer orgType) {
        OrgUser4WeixinEntity entity = new OrgUser4WeixinEntity();
        entity.setWeixinId(weixinId);
        entity.setOpenId(openId);
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        List<OrgUser4WeixinEntity> list = _daoMapper.find(
                entity, null, null, null);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Address search is delegated unchanged. Count and page take the same filter arguments, so
     * pass identical values when pairing them.
     */
    @Override
    public long getUserCountByAddress(Wheres wheres, String mobileTel, String province, String city, String district, String address) {
        return _daoMapper.getUserCountByAddress(wheres, mobileTel, province, city, district, address);
    }

    @Override
    public List<OrgUser4WeixinEntity> getUserByAddress(Wheres wheres, String mobileTel, String province, String city, String district, String address, Integer pageNo, Integer pageSize) {
        return _daoMapper.getUserByAddress(wheres, mobileTel, province, city, district, address, pageNo, pageSize);
    }


}
