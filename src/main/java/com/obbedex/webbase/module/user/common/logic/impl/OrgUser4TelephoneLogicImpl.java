/*
 * Manages rows linking an organization to a telephone-registered user through the injected mapper.
 * Single-row lookups build an example entity and take the first match, and the shop variants fix
 * orgType to the shop index. Adding copies profile fields from a TelephoneUserInfoEntity and fills
 * in defaults. updateUser inserts or updates, keyed by organization and telephone user id.
 * Deletion reads the stored row first so its global cache entry can be cleared.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.ConsumerTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4TelephoneLogic;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4TelephoneMapper;
import com.obbedex.webbase.service.common.IGlobalService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgUser4TelephoneLogicImpl extends MapperDao<OrgUser4TelephoneEntity> implements IOrgUser4TelephoneLogic {

    protected final static Logger logger = LoggerFactory.getLogger(OrgUser4TelephoneLogicImpl.class);
    @Inject
    IOrgUser4TelephoneMapper _daoMapper;
    @Inject
    IGlobalService _globalService;
    @Inject
    public OrgUser4TelephoneLogicImpl(IOrgUser4TelephoneMapper mapper) {
        super(mapper,OrgUser4TelephoneEntity.class);

    }

    /**
     * Filtering and paging come entirely from the Wheres object and the mapper's generic list
     * query.
     */
    @Override
    public List<OrgUser4TelephoneEntity> getShopUser(Wheres where, Integer pageNum,
                                                     Integer pageSize) {
        return _daoMapper.getWhereEntityList(OrgUser4TelephoneEntity.class, where, pageNum, pageSize);
    }

    @Override
    public IOrgUser4TelephoneMapper getDaoMapper() {
        return _daoMapper;
    }

    @Override
    public long getShopUserCount(Wheres where) {
        return _daoMapper.getCountWhere(OrgUser4TelephoneEntity.class, where);
    }

    @Override
    public long deleteShopUser(Long shopid, Long userid) {
        OrgUser4TelephoneEntity entity = new OrgUser4TelephoneEntity();
        entity.setOrgId(shopid);
        entity.setOrgType(OrgTypeEnum.shop.getIndex());
        entity.setTelephoneUserid(userid);
        // The row is looked up before deleting because the cache is cleared with the stored row,
        // which would not be found afterwards. With no match there is nothing to clear, but the
        // delete still runs.
        OrgUser4TelephoneEntity orgUser = getShopUser(shopid, userid);
        if (orgUser != null) {
            _globalService.cleanCache(orgUser);
        }
        return _daoMapper.delete(entity);
    }

    public OrgUser4TelephoneEntity getShopUser(Long shopid, Long userid) {
        return getOrgUser(shopid, OrgTypeEnum.shop.getIndex(), userid);
    }

    /**
     * With no order and no paging, the first row the mapper returns wins when several match. Null
     * means there is no membership.
     */
    public OrgUser4TelephoneEntity getOrgUser(long orgId, int orgType, Long userid) {
        OrgUser4TelephoneEntity entity = new OrgUser4TelephoneEntity();
        entity.setOrgId(orgId);
        entity.setOrgType(orgType);
        entity.setTelephoneUserid(userid);
        List<OrgUser4TelephoneEntity> list = _daoMapper.find(
                entity, null, null, null);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Returns the same entity instance on success, or null when the mapper reports no saved rows.
     */
    public OrgUser4TelephoneEntity addShopUser(OrgUser4TelephoneEntity entity) {
        long row = _daoMapper.save(entity);
        if (row < 1) {
            return null;
        }
        return entity;
    }

    @Override
    public OrgUser4TelephoneEntity addShopUser(long orgId, int orgType, TelephoneUserInfoEntity telUser) {
        OrgUser4TelephoneEntity orgUser = new OrgUser4TelephoneEntity();
        orgUser.setOrgId(orgId);
        orgUser.setOrgType(orgType);
        orgUser.setTelephoneUserid(telUser.getId());
        orgUser.setTelephone(telUser.getTelephone());
        orgUser.setSex(telUser.getSex());
        orgUser.setSurname(telUser.getSurname());
        orgUser.setUserName(telUser.getNickName());
        // The user code starts empty, consumer type normal, status 0 and createTime the current
        // epoch milliseconds. Telephone, sex, surname and region come straight from the telephone
        // user, and its nickname becomes the user name.
        orgUser.setUserCode("");
        orgUser.setProvince(telUser.getProvince());
        orgUser.setCity(telUser.getCity());
        orgUser.setDistrict(telUser.getDistrict());
        orgUser.setConsumerType(ConsumerTypeEnum.normal.getIndex());
        orgUser.setNstatus(0);
        orgUser.setCreateTime(System.currentTimeMillis());
        return addShopUser(orgUser);
    }

    public long updateShopUser(OrgUser4TelephoneEntity entity) {
        return _daoMapper.update(entity);
    }


    /**
     * Mutates the caller's entity: orgId and orgType are always overwritten, and on the update
     * path id and createTime change too.
     */
    public boolean updateUser(long orgId, int orgType, OrgUser4TelephoneEntity user) {
        try {
            user.setOrgId(orgId);
            user.setOrgType(orgType);
            // A user name of exactly one backslash is replaced by "unknown" before saving.
            if (StringUtils.isNotEmpty(user.getUserName()) && user.getUserName().equalsIgnoreCase("\\")) {
                user.setUserName("unknown");
            }
            // An existing row for this organization and telephone user decides between insert and
            // update. For example, if user 7 has no row in shop 3, a new row is inserted.
            // Otherwise the stored id is copied in so the update targets that row, and createTime
            // is nulled first.
            OrgUser4TelephoneEntity orgUser = getOrgUser(orgId, orgType, user.getTelephoneUserid());
            if (orgUser == null) {
                long relt = _daoMapper.save(user);
                return relt > 0;
            } else {
                user.setId(orgUser.getId());
                user.setCreateTime(null);
                long relt = _daoMapper.update(user);
                return relt > 0;
            }

        } catch (Exception e) {
            logger.info(e.getMessage(), e);
            return false;
        }

    }

    /**
     * Returns up to a page of 50 memberships of this user across organizations of the given type,
     * newest id first. Unlike the single lookups, it does not filter by organization.
     */
    @Override
    public List<OrgUser4TelephoneEntity> getOrgUser(Long userid, int orgType) {
        OrgUser4TelephoneEntity entity = new OrgUser4TelephoneEntity();
        entity.setOrgType(orgType);
        entity.setTelephoneUserid(userid);
        List<OrgUser4TelephoneEntity> list = _daoMapper.find(
                entity, "id desc", 0, 50);
        return list;
    }

}
