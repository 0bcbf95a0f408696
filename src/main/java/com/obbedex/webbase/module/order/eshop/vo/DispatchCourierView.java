/*
 * A mutable bean for a dispatch result. It has a getter and setter for each field, and every field
 * stays null until its setter runs.
 */
package com.obbedex.webbase.module.order.eshop.vo;

/**
 * The result of a dispatch: the order, its organisation and the delivery's code.
 */
public class DispatchCourierView {

    private String orderCode;
    private Long orgId;
    private String courierOrder;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getCourierOrder() {
        return courierOrder;
    }

    public void setCourierOrder(String courierOrder) {
        this.courierOrder = courierOrder;
    }
}
