/*
 * Reads and writes telephone-registered users through the injected mapper. Lookup by phone returns
 * the newest matching record. updateUser uses that lookup to choose between updating the existing
 * row and inserting a new one.
 */
package com.obbedex.webbase.module.user.common.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.logic.ITelephoneUserLogic;
import com.obbedex.webbase.module.user.common.mappers.ITelephoneUserMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelephoneUserLogicImpl extends MapperDao<TelephoneUserInfoEntity> implements ITelephoneUserLogic {

    protected final static Logger logger = LoggerFactory.getLogger(TelephoneUserLogicImpl.class);
    @Inject
    ITelephoneUserMapper _daoMapper;

    @Inject
    public TelephoneUserLogicImpl(ITelephoneUserMapper mapper) {
        super(mapper, TelephoneUserInfoEntity.class);
    }

    public TelephoneUserInfoEntity findUserByTelephone(String tel) {
        // Ordering by id descending makes the newest record win when one number has several rows.
        // Only the first row of a three-row page is used.
        Wheres where = Wheres.where()
                .equal("telephone", tel).orderDesc("id");
        List<TelephoneUserInfoEntity> userList = _daoMapper.getWhereEntityList(TelephoneUserInfoEntity.class, where, 0, 3);
        if (userList == null || userList.size() < 1)
            return null;
        return userList.get(0);
    }

    @Override
    public boolean updateUser(TelephoneUserInfoEntity user) {
        try {
            // The phone number is the key. A match lends its id to the caller's entity, which is
            // mutated, and createTime is nulled before the update.
            TelephoneUserInfoEntity telUser = findUserByTelephone(user.getTelephone());
            if (telUser != null) {
                user.setId(telUser.getId());
                user.setCreateTime(null);
                long relt = _daoMapper.update(user);
                return relt > 0;
            } else {
                long relt = _daoMapper.save(user);
                return relt > 0;
            }
        } catch (Exception e) {
            logger.info(e.getMessage(),e);
            return false;
        }
    }

}
