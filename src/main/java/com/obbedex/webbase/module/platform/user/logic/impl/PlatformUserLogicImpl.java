/*
 * Handles platform users. MapperDao provides generic entity access, and its get by id is used for
 * token lookups; one injected mapper looks users up by name or promotion code, and another handles
 * user-role rows. A login token is a Shiro session id: createToken stores the user id in the
 * session with that id, and getUserByToken reads it back and loads that user, so a token resolves
 * only after createToken has run on its session. Promotion codes are random eight-character
 * strings, generated again until getUserByPromotionCode finds no user holding one.
 */
package com.obbedex.webbase.module.platform.user.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformUserRoleMapper;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.platform.user.mappers.IPlatformUserMapper;

import java.security.SecureRandom;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.SessionException;
import org.apache.shiro.session.mgt.DefaultSessionKey;

/**
 * 平台用户: users, their roles, login tokens and promotion codes.
 */
public class PlatformUserLogicImpl extends MapperDao<PlatformUserEntity> implements IPlatformUserLogic {

	/**
	 * Session attribute holding the id of the user whose token the session id is.
	 */
	private static final String TOKEN_USER_ID = "platformUserId";
	/**
	 * 32 characters, without I, O, 0 or 1; nextInt(32) picks an index from 0 to 31.
	 */
	private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	/**
	 * Injected by field, apart from the mapper that the constructor hands to MapperDao.
	 */
	@Inject
	IPlatformUserMapper _userMapper;
	@Inject
	IPlatformUserRoleMapper _userRoleMapper;

	/**
	 * One SecureRandom per instance, reused for every promotion code.
	 */
	private final SecureRandom _random = new SecureRandom();

	@Inject
	public PlatformUserLogicImpl(IPlatformUserMapper mapper) {
		super(mapper, PlatformUserEntity.class);
	}

	@Override
	public IPlatformUserRoleMapper getUserRoleMapper() {
		return _userRoleMapper;
	}

	@Override
	public List<PlatformUserRoleEntity> findUserRoles(Long parentId, Long userId, Integer nstatus) {
		PlatformUserRoleEntity param = new PlatformUserRoleEntity();
		param.setOrgId(parentId);
		param.setUserId(userId);
		param.setNstatus(nstatus);
		return findUserRoles(param);
	}

	@Override
	public List<PlatformUserRoleEntity> findUserRoles(PlatformUserRoleEntity searchParam) {
		return _userRoleMapper.find(searchParam, null, null, null);
	}

	@Override
	public void saveUserRole(PlatformUserRoleEntity userRole) {
		_userRoleMapper.save(userRole);
	}

	@Override
	public void deleteUserRole(PlatformUserRoleEntity platformUserRole) {
		_userRoleMapper.delete(platformUserRole);
	}

	@Override
	public PlatformUserEntity getUserByName(String name) {
		// A null or empty name returns null without a query.
		if (StringUtils.isEmpty(name)) {
			return null;
		}
		PlatformUserEntity param = new PlatformUserEntity();
		param.setName(name);
		// Only the first element of the mapper's result is used; an empty list gives null.
		List<PlatformUserEntity> users = _userMapper.find(param, "id", 0, 1);
		return users.isEmpty() ? null : users.get(0);
	}

	@Override
	public String createToken(String token, long userId) {
		// Looks up the session whose id is the token and stores the user id there, autoboxed to
		// Long. The token is returned unchanged.
		SecurityUtils.getSecurityManager().getSession(new DefaultSessionKey(token)).setAttribute(TOKEN_USER_ID, userId);
		return token;
	}

	/**
	 * The user of a token while its session lives; null once the session is gone or stopped.
	 */
	@Override
	public PlatformUserEntity getUserByToken(String token) {
		if (StringUtils.isEmpty(token)) {
			return null;
		}
		try {
			// The cast holds for values written by createToken, which always stores a Long.
			Object userId = SecurityUtils.getSecurityManager().getSession(new DefaultSessionKey(token)).getAttribute(TOKEN_USER_ID);
			return userId == null ? null : get((Long) userId);
		} catch (SessionException e) {
			return null;
		}
	}

	/**
	 * A new eight-character code that no user has yet.
	 */
	@Override
	public String genPromotionCode() {
		// There are 32^8, or 1,099,511,627,776, possible codes; the loop keeps drawing until a
		// lookup finds no user with the code.
		while (true) {
			StringBuilder code = new StringBuilder();
			for (int i = 0; i < 8; i++) {
				code.append(CODE_CHARS.charAt(_random.nextInt(CODE_CHARS.length())));
			}
			if (getUserByPromotionCode(code.toString()) == null) {
				return code.toString();
			}
		}
	}

	@Override
	public PlatformUserEntity getUserByPromotionCode(String code) {
		// A null or empty code returns null without a query, so genPromotionCode never tests an
		// empty code.
		if (StringUtils.isEmpty(code)) {
			return null;
		}
		PlatformUserEntity param = new PlatformUserEntity();
		param.setPromotionCode(code);
		List<PlatformUserEntity> users = _userMapper.find(param, null, 0, 1);
		return users.isEmpty() ? null : users.get(0);
	}
}
