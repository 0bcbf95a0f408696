/*
 * A read-only view of an order, copied from an OrderBaseEntity at construction, plus two lists
 * filled in afterwards. The copied fields have only getters. The courier-order and product lists
 * stay null until their setters are called.
 */
package com.obbedex.webbase.module.order.eshop.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;

import java.util.List;

/**
 * An order of an organisation with its deliveries and lines, as sent to clients.
 */
public class OrgOrderView extends BaseVO {

    private Long id;
    private String code;
    private Integer progressStatus;
    private String payStatus;
    private Long payment;
    private List<CourierOrderView> courierOrders;
    private List<OrderProductView> products;

    /**
     * The order must not be null, because each field is read from it right away.
     */
    public OrgOrderView(OrderBaseEntity order) {
        this.id = order.getId();
        this.code = order.getCode();
        // orgId is a field inherited from BaseVO; setting it here makes the view carry the order's
        // organisation.
        this.orgId = order.getOrgId();
        this.progressStatus = order.getProgressStatus();
        this.payStatus = order.getPayStatus();
        // The values are copied as they come from the entity; there is no conversion or default.
        this.payment = order.getPayment();
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Integer getProgressStatus() {
        return progressStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Long getPayment() {
        return payment;
    }

    public List<CourierOrderView> getCourierOrders() {
        return courierOrders;
    }

    public void setCourierOrders(List<CourierOrderView> courierOrders) {
        this.courierOrders = courierOrders;
    }

    public List<OrderProductView> getProducts() {
        return products;
    }

    public void setProducts(List<OrderProductView> products) {
        this.products = products;
    }
}
