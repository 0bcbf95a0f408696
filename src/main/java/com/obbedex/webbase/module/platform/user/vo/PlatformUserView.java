/*
 * A view of a platform user. The entity constructor copies id, name, mobile and the organisation
 * id and type, and nothing else, from PlatformUserEntity. role and menuList stay null until their
 * setters are called, and the no-argument constructor leaves every field null.
 */
package com.obbedex.webbase.module.platform.user.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.module.platform.permission.vo.PlatformFuncView;
import com.obbedex.webbase.module.platform.permission.vo.PlatformRoleView;

import java.util.List;

/**
 * A platform user as sent to clients, without the password; after login with its role and menu.
 */
public class PlatformUserView extends BaseVO {

	private Long id;
	private String name;
	private String mobile;
	private PlatformRoleView role;
	private List<PlatformFuncView> menuList;

	public PlatformUserView() {
	}

	/**
	 * The entity must not be null, because each field is read from it right away.
	 */
	public PlatformUserView(PlatformUserEntity entity) {
		this.id = entity.getId();
		this.name = entity.getName();
		this.mobile = entity.getMobile();
		// orgId and orgType are fields inherited from BaseVO; they are set here so the view
		// carries the user's organisation.
		this.orgId = entity.getOrgId();
		this.orgType = entity.getOrgType();
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public PlatformRoleView getRole() {
		return role;
	}

	public void setRole(PlatformRoleView role) {
		this.role = role;
	}

	public List<PlatformFuncView> getMenuList() {
		return menuList;
	}

	public void setMenuList(List<PlatformFuncView> menuList) {
		this.menuList = menuList;
	}
}
