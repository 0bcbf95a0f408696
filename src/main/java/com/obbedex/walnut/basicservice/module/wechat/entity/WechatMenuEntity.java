/*
 * Maps one row of t_wechat_menu, which is a menu entry of the account in weixinid, with a name, a
 * type, content, a position and a creation time. pid is a plain Long rather than a mapped
 * relation, so any link it expresses is neither loaded nor checked. Mappings sit on the getters,
 * and setters only assign.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A menu entry of a WeChat official account.
 */
@Entity
@Table(name = "t_wechat_menu")
public class WechatMenuEntity extends AutoIdEntity {
    private Long pid;
    private String weixinid;
    private String menuName;
    /**
     * A raw Integer. menuContent is a single String whatever menuType holds, so any format that
     * depends on the type is applied by callers.
     */
    private Integer menuType;
    private String menuContent;
    /**
     * Has no uniqueness or range check, so two entries of one account can share a position, and
     * readers that sort by it must break ties themselves.
     */
    private Integer menuPos;
    /**
     * A Long that this class never sets, so callers fill it before saving.
     */
    private Long createTime;

    @Column(name = "pid")
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    @Column(name = "weixinid")
    public String getWeixinid() {
        return weixinid;
    }

    public void setWeixinid(String weixinid) {
        this.weixinid = weixinid;
    }

    @Column(name = "menu_name")
    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    @Column(name = "menu_type")
    public Integer getMenuType() {
        return menuType;
    }

    public void setMenuType(Integer menuType) {
        this.menuType = menuType;
    }

    @Column(name = "menu_content")
    public String getMenuContent() {
        return menuContent;
    }

    public void setMenuContent(String menuContent) {
        this.menuContent = menuContent;
    }

    @Column(name = "menu_pos")
    public Integer getMenuPos() {
        return menuPos;
    }

    public void setMenuPos(Integer menuPos) {
        this.menuPos = menuPos;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
