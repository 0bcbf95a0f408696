/*
 * Converts notification messages between the entity form and a view that holds one level of child
 * messages. The entity constructor copies stored fields into a view, and setSubMsgList wraps child
 * entities as views. toEntity and toSubMsgList turn a view back into one parent entity plus its
 * children. The parent's id, state and org fields are stamped onto each child, so the parent id
 * must be set before toSubMsgList is called.
 */
package com.obbedex.webbase.module.wechat.vo;

import com.google.common.collect.Lists;
import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;

import java.util.List;

public class WechatNotifyMsgView extends BaseVO {

	private Long     id;
	private Long     pid;
	private String   weixinId;
	private Integer  sort;
	private String   name;
	private String   className;
	private String   content;
	private Integer  nstate;
	private Long     notifyTime;
	private String   userLables;
	
	/**
	 * Child message views. This stays null until setSubMsgList or setMsgList is called.
	 */
	List<WechatNotifyMsgView> msgList;
	
	public WechatNotifyMsgView(){
		
	}

	public WechatNotifyMsgView(WechatNotifyMsgEntity entity){
		this.id=entity.getId();
		this.pid=entity.getPid();
		this.sort=entity.getSort();
		this.weixinId=entity.getWeixinId();
		this.name=entity.getName();
		this.className=entity.getClassName();
		this.content=entity.getContent();
		this.nstate=entity.getNstate();
		this.notifyTime=entity.getNotifyTime();
		this.userLables=entity.getUserLables();
	}
	
	/**
	 * Replaces msgList with a new list on every call, so a null argument leaves an empty list
	 * rather than the old children.
	 */
	public void setSubMsgList(List<WechatNotifyMsgEntity> subList){
		 msgList=Lists.newArrayList();
		if(subList==null)return;
		for(WechatNotifyMsgEntity entity:subList){
			WechatNotifyMsgView view=new WechatNotifyMsgView(entity);
			msgList.add(view);
		}
	}
	
	public WechatNotifyMsgEntity toEntity(){
		WechatNotifyMsgEntity entity=new WechatNotifyMsgEntity();
		entity.setId(this.id);
		// The parent is always written as a top-level record with pid 0, whatever pid the view
		// holds. toSubMsgList overwrites this for children.
		entity.setPid(0l);
		entity.setOrgId(this.orgId);
		entity.setOrgType(this.orgType);
		entity.setWeixinId(this.weixinId);
		entity.setName(this.name);
		entity.setSort(this.sort);
		entity.setClassName(this.className);
		entity.setContent(this.content);
		entity.setNotifyTime(this.notifyTime);
		entity.setUserLables(this.userLables);
		// A null state is stored as 0.
		entity.setNstate(this.nstate==null? 0:this.nstate);
		return entity;
	}
	
	/**
	 * Child pid, state and org values are overwritten with this view's values. For example, a
	 * parent with id 7 and null nstate yields children with pid 7 and nstate 0. A null msgList
	 * gives an empty list.
	 */
	public List<WechatNotifyMsgEntity> toSubMsgList(){
		List<WechatNotifyMsgEntity> entityList=Lists.newArrayList();
		if(this.msgList==null)return entityList;
		for(WechatNotifyMsgView view:msgList){
			WechatNotifyMsgEntity entity=view.toEntity();
			entity.setPid(this.id);
			entity.setNstate(this.nstate==null? 0:this.nstate);
			entity.setOrgId(this.orgId);
			entity.setOrgType(this.orgType);
			entityList.add(entity);
		}
		return entityList;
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
	public String getWeixinId() {
		return weixinId;
	}
	public void setWeixinId(String weixinId) {
		this.weixinId = weixinId;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getNstate() {
		return nstate;
	}
	public void setNstate(Integer nstate) {
		this.nstate = nstate;
	}
	public Long getNotifyTime() {
		return notifyTime;
	}
	public void setNotifyTime(Long notifyTime) {
		this.notifyTime = notifyTime;
	}
	public String getUserLables() {
		return userLables;
	}
	public void setUserLables(String userLables) {
		this.userLables = userLables;
	}
	public List<WechatNotifyMsgView> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<WechatNotifyMsgView> msgList) {
		this.msgList = msgList;
	}

}
