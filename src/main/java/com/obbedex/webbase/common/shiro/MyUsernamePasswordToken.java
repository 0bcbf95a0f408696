/*
 * Extends Shiro's UsernamePasswordToken with an organisation id and type. Both are fixed at
 * construction, so code receiving the token can read them through the getters.
 */
package com.obbedex.webbase.common.shiro;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * Login token of a platform user within one organisation.
 */
public class MyUsernamePasswordToken extends UsernamePasswordToken {

	private static final long serialVersionUID = 1L;

	/**
	 * Both may be null; nothing here checks them.
	 */
	private final Long orgId;
	private final Integer orgType;

	public MyUsernamePasswordToken(String username, String password, Long orgId, Integer orgType) {
		super(username, password);
		this.orgId = orgId;
		this.orgType = orgType;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Integer getOrgType() {
		return orgType;
	}
}
