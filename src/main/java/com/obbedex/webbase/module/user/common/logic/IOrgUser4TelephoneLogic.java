/*
 * Contract for the link between an organization and a telephone-registered user. It covers paged
 * and counted queries through Wheres, lookup by organization and user id, insertion, update and
 * deletion. Its shop shortcuts fix the organization type to shop.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.common.mappers.IOrgUser4TelephoneMapper;

import java.util.List;

public interface IOrgUser4TelephoneLogic extends IEntityLogic<OrgUser4TelephoneEntity> {

    IOrgUser4TelephoneMapper getDaoMapper();

    List<OrgUser4TelephoneEntity> getShopUser(Wheres where, Integer pageNum,
                                              Integer pageSize);

    long getShopUserCount(Wheres where);

    long deleteShopUser(Long shopid, Long userid);

    OrgUser4TelephoneEntity addShopUser(OrgUser4TelephoneEntity entity);

    /**
     * Copies profile fields from the telephone user into a new membership row for the given
     * organization.
     */
    OrgUser4TelephoneEntity addShopUser(long orgId, int orgType, TelephoneUserInfoEntity telUser);

    long updateShopUser(OrgUser4TelephoneEntity entity);

    OrgUser4TelephoneEntity getShopUser(Long shopid, Long userid);

    OrgUser4TelephoneEntity getOrgUser(long orgId, int orgType, Long userid);

    List<OrgUser4TelephoneEntity> getOrgUser(Long userid, int orgType);

    /**
     * Writes the row for this organization and user, inserting or updating as needed, and reports
     * success as a boolean.
     */
    boolean updateUser(long orgId, int orgType, OrgUser4TelephoneEntity user);


}
