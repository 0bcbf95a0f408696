/*
 * An immutable, serializable record of a user's id, name, organisation id and organisation type,
 * set once in the constructor and only read afterwards.
 */
package com.obbedex.webbase.common.shiro.info;

import java.io.Serializable;

/**
 * The logged-in user, kept as the principal of the Shiro session.
 */
public class AuthenInfo implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private final Long id;
	private final String userName;
	private final Long orgId;
	private final Integer orgType;

	public AuthenInfo(Long id, String userName, Long orgId, Integer orgType) {
		this.id = id;
		this.userName = userName;
		this.orgId = orgId;
		this.orgType = orgType;
	}

	public Long getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public Long getOrgId() {
		return orgId;
	}

	public Integer getOrgType() {
		return orgType;
	}
}
