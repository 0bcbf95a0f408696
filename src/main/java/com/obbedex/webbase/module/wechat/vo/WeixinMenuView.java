/*
 * Carries a menu entry between the entity and the view layer. The entity constructor copies an
 * entity's fields into the view, and toEntity builds a new entity from the same fields, so a round
 * trip keeps them unchanged.
 */
package com.obbedex.webbase.module.wechat.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;

public class WeixinMenuView extends BaseVO {

	private Long id;
	private Long pid;
	private String weixinid;
	private String menuName;
	private Integer menuType;
	private String menuContent;
	/**
	 * Neither the entity constructor nor toEntity touches this field, so it holds only what
	 * setJumpURL assigns and is never stored.
	 */
	private String jumpURL;
	private Integer menuPos;
	private Long createTime;
	
	public WeixinMenuView(){
		
	}
	public WeixinMenuView(WechatMenuEntity entity){
		this.id=entity.getId();
		this.pid=entity.getPid();
		this.weixinid=entity.getWeixinid();
		this.menuName=entity.getMenuName();
		this.menuType=entity.getMenuType();
		this.menuContent=entity.getMenuContent();
		this.menuPos=entity.getMenuPos();
		this.createTime=entity.getCreateTime();
	}
	/**
	 * Builds a fresh entity on each call. The org fields inherited from BaseVO are not written
	 * here, unlike the notification message view.
	 */
	public WechatMenuEntity toEntity(){
		WechatMenuEntity entity=new WechatMenuEntity();
		entity.setId(id);
		entity.setPid(pid);
		entity.setWeixinid(weixinid);
		entity.setMenuName(menuName);
		entity.setMenuContent(menuContent);
		entity.setMenuType(menuType);
		entity.setMenuPos(menuPos);
		entity.setCreateTime(createTime);
		return entity;
	}
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getPid() {
		return pid;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getWeixinid() {
		return weixinid;
	}
	public void setWeixinid(String weixinid) {
		this.weixinid = weixinid;
	}
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public Integer getMenuType() {
		return menuType;
	}
	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
	}
	public String getMenuContent() {
		return menuContent;
	}
	public void setMenuContent(String menuContent) {
		this.menuContent = menuContent;
	}

	public String getJumpURL() {
		return jumpURL;
	}
	public void setJumpURL(String jumpURL) {
		this.jumpURL = jumpURL;
	}
	public Integer getMenuPos() {
		return menuPos;
	}
	public void setMenuPos(Integer menuPos) {
		this.menuPos = menuPos;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	

	
}
