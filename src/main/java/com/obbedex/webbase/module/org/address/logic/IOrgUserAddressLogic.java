/*
 * Declares the address logic for an organization's telephone user, extending the generic entity
 * logic for OrgUserAddressEntity with two update operations. One saves or updates a single
 * address; the other replaces the user's stored addresses from a list of views.
 */
package com.obbedex.webbase.module.org.address.logic;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.org.address.view.OrgUserAddressView;

import java.util.List;

public abstract interface IOrgUserAddressLogic
  extends IEntityLogic<OrgUserAddressEntity>
{
  public abstract boolean updateUserAddress(OrgUser4TelephoneEntity orgUser, OrgUserAddressEntity address);
  
  public abstract boolean updateUserAddress(OrgUser4TelephoneEntity orgUser, List<OrgUserAddressView> addressList);
}
