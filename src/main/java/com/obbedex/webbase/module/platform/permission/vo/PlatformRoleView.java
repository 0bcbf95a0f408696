/*
 * Carries a platform role between callers and the entity layer, adding a corp id and a function
 * list to the role's own fields. One constructor copies an entity in, and toSaveEntity and
 * toUpdateEntity each build a fresh entity from a different subset of the fields.
 */
package com.obbedex.webbase.module.platform.permission.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;

import java.util.List;

public class PlatformRoleView extends BaseVO {
	private Long id;
	private String name;

	private Long corpId;

	private Integer nstatus;
	private String desc1;

	private Long createTime;

	/**
	 * Neither constructor fills this list; only setFunctionList sets it, and neither entity
	 * builder reads it.
	 */
	private List<PlatformFuncView> functionList;

	public PlatformRoleView(){}

	/**
	 * Needs a non-null entity. corpId and functionList stay null here, so a view built this way
	 * hands toSaveEntity a null org id unless setCorpId is called first.
	 */
	public PlatformRoleView(PlatformRoleEntity entity){
		this.id = entity.getId();
		this.name = entity.getName();

		// orgId / orgType are inherited from BaseVO
		this.orgId = entity.getOrgId();
		this.orgType = entity.getOrgType();

		this.nstatus = entity.getNstatus();
		this.desc1 = entity.getDesc1();

		this.createTime = entity.getCreateTime();
	}

	public PlatformRoleEntity toSaveEntity(){
		PlatformRoleEntity entity = new PlatformRoleEntity();
		entity.setId(this.id);
		entity.setName(this.name);
		entity.setOrgType(this.orgType);
		// The org id comes from corpId, not from the inherited orgId that the entity constructor
		// fills.
		entity.setOrgId(this.corpId);
		entity.setDesc1(this.desc1);
		return entity;
	}

	/**
	 * Sets only id, name and desc1, so org, status and create time stay unset on the returned
	 * entity.
	 */
	public PlatformRoleEntity toUpdateEntity(){
		PlatformRoleEntity entity = new PlatformRoleEntity();
		entity.setId(this.id);
		entity.setName(this.name);
		entity.setDesc1(this.desc1);
		return entity;
	}

	public Long getCorpId() {
		return corpId;
	}

	public void setCorpId(Long corpId) {
		this.corpId = corpId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getNstatus() {
		return nstatus;
	}

	public void setNstatus(Integer nstatus) {
		this.nstatus = nstatus;
	}

	public String getDesc1() {
		return desc1;
	}

	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public List<PlatformFuncView> getFunctionList() {
		return functionList;
	}

	public void setFunctionList(List<PlatformFuncView> functionList) {
		this.functionList = functionList;
	}
}
