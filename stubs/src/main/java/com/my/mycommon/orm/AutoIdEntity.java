// Stand-in for the outside framework's entity base (com.my.mycommon), written from its callers.
package com.my.mycommon.orm;

import javax.persistence.Column;
import javax.persistence.Id;

/**
 * Entity whose id column "id" is filled by the database.
 */
public abstract class AutoIdEntity implements IEntity {

    private Long id;

    @Id
    @Column(name = "id")
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
