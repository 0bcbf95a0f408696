/*
 * Contract for roles: role rows through IEntityLogic, user–role links through find, save and
 * delete, and the permission links held by a role.
 */
package com.obbedex.webbase.module.platform.permission.logic;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformUserRoleMapper;

import java.util.List;

public interface IPlatformRoleLogic extends IEntityLogic<PlatformRoleEntity>{
	
	/**
	 * Exposes the user–role mapper directly for queries that this interface does not cover.
	 */
	public IPlatformUserRoleMapper getUserRoleMapper();
	
	List<PlatformUserRoleEntity> findRoleUsers(PlatformUserRoleEntity param);
	
	/**
	 * Looks up the links that match this user's org id, org type and user id.
	 */
	List<PlatformUserRoleEntity> findRoleUsers(PlatformUserEntity user);
	
	List<PlatformRolePermissionEntity> findRolePermission(Long roleId);
	
	void saveRoleUser(PlatformUserRoleEntity entity);
	
	void deleteUser(PlatformUserRoleEntity entity);
	
}
