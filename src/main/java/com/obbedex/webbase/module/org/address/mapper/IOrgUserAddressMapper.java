/*
 * Declares the mapper that EntityMapper provides for OrgUserAddressEntity records, with no added
 * methods.
 */
package com.obbedex.webbase.module.org.address.mapper;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgUserAddressMapper  extends EntityMapper<OrgUserAddressEntity> {
}
