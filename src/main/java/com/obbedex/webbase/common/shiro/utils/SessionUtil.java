/*
 * Stores the current Shiro subject's authorization info and user info as session attributes under
 * the two fixed keys below; only the authorization info has a reader here.
 */
package com.obbedex.webbase.common.shiro.utils;

import com.obbedex.webbase.common.shiro.info.AuthenInfo;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.session.Session;

public class SessionUtil {
	private static final String CACHE_AUTH_INFO = "authInfo";
	private static final String CACHE_USER_INFO = "userInfo";

	/**
	 * Returns null when there is no session or nothing is stored under the key; otherwise the
	 * stored object is cast, so another type under that key throws ClassCastException.
	 */
	public static final AuthorizationInfo getAuthorInfo() {
		Session session = SecurityUtils.getSubject().getSession();
		if (session == null) {
			return null;
		} else {
			Object obj = session.getAttribute(CACHE_AUTH_INFO);
			if (obj != null) {
				return (AuthorizationInfo) obj;
			}
		}
		return null;
	}

	public static void setAuthorInfo(AuthorizationInfo authInfo) {
		Session session = SecurityUtils.getSubject().getSession();
		if (session == null) {
			return;
		} else {
			session.setAttribute(CACHE_AUTH_INFO, authInfo);
		}
		return;
	}

	public static void setUserInfo(AuthenInfo authInfo) {
		Session session = SecurityUtils.getSubject().getSession();
		if (session == null) {
			return;
		} else {
			session.setAttribute(CACHE_USER_INFO, authInfo);
		}
		return;
	}
}
