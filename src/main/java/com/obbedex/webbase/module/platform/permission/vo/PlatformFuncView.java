/*
 * A node in a menu tree. The entity constructor copies id, parentId and name from a
 * PlatformFunctionEntity, and those three fields have getters only. children stays null until
 * setChildren is called, and the no-argument constructor leaves every field null.
 */
package com.obbedex.webbase.module.platform.permission.vo;

import com.obbedex.webbase.module.platform.permission.entity.PlatformFunctionEntity;

import java.util.List;

/**
 * A function in a menu tree: its children are the functions whose parent it is.
 */
public class PlatformFuncView {

	private Long id;
	private Long parentId;
	private String name;
	private List<PlatformFuncView> children;

	public PlatformFuncView() {
	}

	public PlatformFuncView(PlatformFunctionEntity entity) {
		this.id = entity.getId();
		this.parentId = entity.getParentId();
		this.name = entity.getName();
	}

	public Long getId() {
		return id;
	}

	public Long getParentId() {
		return parentId;
	}

	public String getName() {
		return name;
	}

	public List<PlatformFuncView> getChildren() {
		return children;
	}

	public void setChildren(List<PlatformFuncView> children) {
		this.children = children;
	}
}
