package com.obbedex.walnut.basicservice.common.view;

/**
 * Base of the views: the organisation the data belongs to, and the view's own organisation type.
 */
public class BaseVO {

    protected Long orgId;
    protected Integer orgType;
    /**
     * No setter: only subclasses, through this protected field, give it a value; otherwise null.
     */
    protected Integer selfType;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Integer getSelfType() {
        return selfType;
    }
}
