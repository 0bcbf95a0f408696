/*
 * Contract for looking up permissions and role–permission links by permission string, role or
 * function, for saving and deleting those links, and for registering at startup the permissions
 * declared on controller methods.
 */
package com.obbedex.webbase.module.platform.permission.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;

import java.util.List;

public interface IPlatformPermissionLogic extends IEntityLogic<PlatformPermissionEntity>{
	
	/**
	 * In the shown implementation, returns the first row whose permission string matches, or null
	 * when none does.
	 */
	PlatformPermissionEntity getPermissionByName(String name);
	
	List<PlatformRolePermissionEntity> findPermissionRole(String permissionName);
	
	List<PlatformRolePermissionEntity> findPermissionRoleByFun(long functionId);
	
	List<PlatformRolePermissionEntity> findPermissionRole(Long roleId,String permissionName);
	
	void saveRolePermission(PlatformRolePermissionEntity entity);
	
	void deleteRole(PlatformRolePermissionEntity entity);
	
	List<PlatformRolePermissionEntity> findRolePremessions(Long roleId);
	
	/**
	 * Registers the permissions of the controllers in the given packages, but only when
	 * configuration turns this on.
	 */
	void initPermissions(String ... packages);
	
}
