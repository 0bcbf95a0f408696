/*
 * Contract for telephone-registered users: lookup by phone number, and an update call that inserts
 * the user when no record exists.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface ITelephoneUserLogic extends IEntityLogic<TelephoneUserInfoEntity> {


    TelephoneUserInfoEntity findUserByTelephone(String tel);

    boolean updateUser(TelephoneUserInfoEntity user);

}
