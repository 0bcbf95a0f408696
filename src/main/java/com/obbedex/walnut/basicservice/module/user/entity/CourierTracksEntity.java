/*
 * Maps one row of t_user_courier_tracks. Apart from what AutoIdEntity supplies, it stores only a
 * user id.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A track point of a courier.
 */
@Entity
@Table(name = "t_user_courier_tracks")
public class CourierTracksEntity extends AutoIdEntity {
    /**
     * A plain Long, not a relation, so the referenced user is neither loaded nor checked to exist.
     */
    private Long userId;

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
