/*
 * Role logic: MapperDao handles role rows, while the injected link mappers handle user–role links
 * and the permission links held by a role. Every lookup builds an example entity carrying only the
 * filter fields and passes it to the mapper's find.
 */
package com.obbedex.webbase.module.platform.permission.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformRoleMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformRolePermissionMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformUserRoleMapper;

import java.util.List;

public class PlatformRoleLogicImpl extends MapperDao<PlatformRoleEntity> implements IPlatformRoleLogic{
	/**
	 * Injected beside the mapper passed to the constructor.
	 */
	@Inject
	IPlatformRoleMapper _sysRoleMapper;
	@Inject
	IPlatformRolePermissionMapper _sysRolePermissionMapper;
	@Inject
	IPlatformUserRoleMapper _sysUserRoleMapper;
	
	@Inject
	public PlatformRoleLogicImpl(IPlatformRoleMapper mapper) {
		super(mapper, PlatformRoleEntity.class);
	}

	@Override
	public IPlatformUserRoleMapper getUserRoleMapper(){
		// Lets callers run queries on user–role links that this class has no method for.
		return _sysUserRoleMapper;
	}

	@Override
	public List<PlatformUserRoleEntity> findRoleUsers(
			PlatformUserRoleEntity param) {
		//get role users matching param
		return _sysUserRoleMapper.find(param, "org_id", null, null);
	}
	
	
	@Override
	public List<PlatformUserRoleEntity> findRoleUsers(PlatformUserEntity user) {
		//get role users of this user
		PlatformUserRoleEntity param=new PlatformUserRoleEntity();
		// A null user throws NullPointerException here; the user's org id, org type and id become
		// the filter.
		param.setOrgId(user.getOrgId());
		param.setOrgType(user.getOrgType());
		param.setUserId(user.getId());
		return findRoleUsers(param);
	}
	

	
	@Override
	public List<PlatformRolePermissionEntity> findRolePermission(Long roleId) {
		PlatformRolePermissionEntity param=new PlatformRolePermissionEntity();
		param.setRoleId(roleId);
		// Returns every permission link for the role, the same query as findRolePremessions.
		return _sysRolePermissionMapper.find(param, null, null, null);
	}

	
	@Override
	public void saveRoleUser(PlatformUserRoleEntity entity) {
		//create
		_sysUserRoleMapper.save(entity);
	}
	
	@Override
	public void deleteUser(PlatformUserRoleEntity entity) {
		//remove
		_sysUserRoleMapper.delete(entity);
	}

	
	
	
}
