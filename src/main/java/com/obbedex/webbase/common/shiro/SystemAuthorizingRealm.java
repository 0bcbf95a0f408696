/*
 * Shiro realm that signs users in and grants them string permissions. Login looks the user up by
 * name, compares the submitted password with the stored one, records a token for the current
 * session id and returns an AuthenInfo principal that carries the org id and type. Authorization
 * reads that principal, loads the user's roles for that org, and collects the permission names of
 * each active role. The result is kept in the session through SessionUtil, standing in for Shiro's
 * realm cache, which the constructor turns off.
 */
package com.obbedex.webbase.common.shiro;

import com.beust.jcommander.internal.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.shiro.info.AuthenInfo;
import com.obbedex.webbase.common.shiro.utils.SessionUtil;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;
import com.my.mycommon.utils.JSONUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemAuthorizingRealm extends AuthorizingRealm implements Serializable {

	private static final Logger logger = LoggerFactory.getLogger(SystemAuthorizingRealm.class);

	@Inject
	private IPlatformUserLogic sysUserLogic;
	@Inject
	private IPlatformRoleLogic sysRoleLogic;
	@Inject
	private IPlatformPermissionLogic _sysPermissionLogic;

	public SystemAuthorizingRealm() {
		// With caching off, the per-session copy in getAuthorizationInfo is the only reuse of
		// computed permissions.
		this.setCachingEnabled(false);
	}

	@Override
	protected AuthorizationInfo getAuthorizationInfo(PrincipalCollection principals) {
		if (principals == null) {
			return null;
		}

		// Permissions are built once per session; a null result is stored as null, so the next
		// check rebuilds them.
		AuthorizationInfo info = SessionUtil.getAuthorInfo();

		if (info == null) {
			info = doGetAuthorizationInfo(principals);
			SessionUtil.setAuthorInfo(info);
		}
		return info;
	}

	/**
	 * 授权权限初始化
	 */
	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
		// The principal must be the AuthenInfo built at login, or this cast throws outside the
		// try.
		AuthenInfo auth = (AuthenInfo) principals.getPrimaryPrincipal();
		try {
			PlatformUserEntity userEntity = sysUserLogic.get(auth.getId());
			if (userEntity == null) {
				return null;
			}

			Map<String, PlatformPermissionEntity> permissionMap = Maps.newHashMap();
			// Roles are filtered by user, org id and org type from login, so one user can hold
			// different roles per org.
			PlatformUserRoleEntity param = new PlatformUserRoleEntity();
			param.setUserId(userEntity.getId());
			param.setOrgId(auth.getOrgId());
			param.setOrgType(auth.getOrgType());
			List<PlatformUserRoleEntity> roles = sysUserLogic.findUserRoles(param);
			// No roles means no authorization info at all, so every permission check fails.
			if (roles == null || roles.size() < 1) {
				GlobalServiceImpl.ErrorLogger.error(" 没有任何角色:" + JSONUtil.obj2Json(auth));
				return null;
			}

			// Several roles are only logged; the loop below still merges permissions from all of
			// them.
			if (roles == null || roles.size() > 1) {
				GlobalServiceImpl.ErrorLogger.error(" 多角色错误:" + JSONUtil.obj2Json(auth));
			}

			// Stores the principal in the session as user info, only for users with at least one
			// role.
			SessionUtil.setUserInfo(auth);
			SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
			for (PlatformUserRoleEntity userRole : roles) {
				PlatformRoleEntity role = sysRoleLogic.get(userRole.getRoleId());
				// A role counts only when it exists and its nstatus is null or 0; other values
				// skip its permissions.
				if (role != null && (role.getNstatus() == null || role.getNstatus() == 0)) {
					List<PlatformRolePermissionEntity> rolePermissions = _sysPermissionLogic.findRolePremessions(userRole.getRoleId());
					for (PlatformRolePermissionEntity rolePermission : rolePermissions) {
						// A role permission whose name has no permission record is skipped.
						PlatformPermissionEntity permission = _sysPermissionLogic.getPermissionByName(rolePermission.getPermission());
						if (permission == null) {
							continue;
						}
						// The map is keyed by permission name and shared across roles, so
						// duplicates collapse to one entry.
						permissionMap.put(permission.getPermission(), permission);
					}

					// 去重
					for (String prem : permissionMap.keySet()) {
						if (StringUtils.isEmpty(prem)) {
							continue;
						}
						info.addStringPermission(prem);
					}
				}
			}

			return info;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 登录的验证和用户的缓存信息
	 */
	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
		// The cast is outside the try, so a token of another type throws ClassCastException rather
		// than an authentication error.
		MyUsernamePasswordToken statelessToken = (MyUsernamePasswordToken) token;
		String username = statelessToken.getUsername();
		String password = new String(statelessToken.getPassword());
		// 业务id
		Long orgId = statelessToken.getOrgId();
		// 业务类型
		Integer orgType = statelessToken.getOrgType();
		
		try {
			PlatformUserEntity userEntity = sysUserLogic.getUserByName(username);

			// Unknown user and wrong password give the same message, so callers cannot tell them
			// apart.
			if (userEntity == null || !passwordMatches(password, userEntity.getPassword())) {
				logger.info("{} login error", username);
				throw new AuthenticationException("用户名或密码错误,请重新输入!");
			}

			// getSession() starts a session if none exists; its id, concatenated with an empty
			// string, keys the token created for this user.
			sysUserLogic.createToken(SecurityUtils.getSubject().getSession().getId() + "", userEntity.getId());
			AuthenInfo auth = new AuthenInfo(userEntity.getId(), username, orgId, orgType);

			// Credentials are the submitted password itself; the real comparison is the
			// passwordMatches check above.
			AuthenticationInfo info = new SimpleAuthenticationInfo(auth, password, getName());
			return info;
		} catch (Exception e) {
			logger.info(e.getMessage(), e);
			e.printStackTrace();
			// Every exception, including the one thrown above for a bad login, is rethrown as a
			// new exception with a generic message.
			throw new AuthenticationException("用户名或者密码错误,请重新输入!");
		}
	}

	/**
	 * The stored value is compared directly as UTF-8 bytes, so it must equal the submitted text
	 * exactly; a null on either side gives false.
	 */
	private static boolean passwordMatches(String given, String stored) {
		if (given == null || stored == null) {
			return false;
		}
		return MessageDigest.isEqual(given.getBytes(StandardCharsets.UTF_8), stored.getBytes(StandardCharsets.UTF_8));
	}
}
