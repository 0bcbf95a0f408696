/*
 * Plain transfer object, extending BaseVO, for an order with courier, express, payment and product
 * view data. All of its members are direct field getters and setters.
 */
package com.obbedex.webbase.module.order.eshop.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;

import java.util.List;

/**
 * Declares the same fields as CorpOrderView2, so code moving data between the two has to keep them
 * in step by hand.
 */
public class EshopOrderView2 extends BaseVO {
    private Long courierId;
    private Integer orderType;
    private String expressName;
    private String expressTrade;
    /**
     * payStatus and orderType are raw Integer codes, and nothing here checks their range.
     */
    private Integer payStatus;
    /**
     * Kept exactly as set, with no cents-to-units conversion.
     */
    private Double actualPayment;
    private String payType;
    private Long customerAddressid;

    /**
     * Starts null, so a caller has to set it before iterating getProducts().
     */
    private List<OrderProductView> products;

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressTrade() {
        return expressTrade;
    }

    public void setExpressTrade(String expressTrade) {
        this.expressTrade = expressTrade;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(Double actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Long getCustomerAddressid() {
        return customerAddressid;
    }

    public void setCustomerAddressid(Long customerAddressid) {
        this.customerAddressid = customerAddressid;
    }

    public List<OrderProductView> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * view.
     */
    public void setProducts(List<OrderProductView> products) {
        this.products = products;
    }
}
