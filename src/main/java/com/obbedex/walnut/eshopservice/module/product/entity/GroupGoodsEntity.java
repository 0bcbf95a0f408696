/*
 * Maps a row of t_group_goods, which links one goods item to one group of an organisation. The
 * group's name and the goods' name and image are stored in the row alongside their ids, together
 * with a sort value. Each property is mapped through the @Column on its getter.
 */
package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Goods placed in a group.
 */
@Entity
@Table(name = "t_group_goods")
public class GroupGoodsEntity extends AutoIdEntity {
    /**
     * orgId and orgType are separate columns, and this class does not check them against the
     * group's own organisation.
     */
    private Long orgId;
    private Integer orgType;
    private Long groupId;
    /**
     * groupName is a copy kept in this row, and nothing here updates it when the group behind
     * groupId changes.
     */
    private String groupName;
    private Long goodsId;
    private Integer goodsType;
    /**
     * goodsName and goodsImg are likewise copies stored in the row, not read from the goods item
     * when the row is loaded.
     */
    private String goodsName;
    private String goodsImg;
    /**
     * No default is set, so an unset sort maps to null.
     */
    private Integer sort;

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "group_id")
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "group_name")
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "goods_id")
    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    @Column(name = "goods_type")
    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    @Column(name = "goods_name")
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Column(name = "goods_img")
    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    @Column(name = "sort")
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
