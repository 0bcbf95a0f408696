/*
 * Builds a view of a courier order from a CourierOrderEntity. It copies the entity's identifiers,
 * customer and courier data and express details, and turns the entity's express way type into a
 * small orderType code. The constructor does not fill the products; callers attach them with
 * setProducts. The org setters override BaseVO's and write its inherited fields.
 */
package com.obbedex.webbase.module.order.eshop.vo;

import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.eshopservice.common.constants.ExpressWayEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;

import java.util.List;

public class CourierOrderView extends BaseVO {
    private Long id;
    private Long orderId;
    private String courierOrder;
    private String customerCode;
    private String customerSurame;
    private String customerTelephone;

    private List<OrderProductView> products;
    private Long courierId;
    private Integer orderType;
    private String expressName;
    private String expressTrade;
    private String desc1;

    /**
     * Leaves every field null, including orderType and products, so values come only through
     * setters.
     */
    public CourierOrderView() {

    }

    /**
     * The entity must be non-null and must return a non-null express way type, because that value
     * is unboxed with intValue(). Products stays null after this constructor.
     */
    public CourierOrderView(CourierOrderEntity courierOrderEntity) {
        this.id = courierOrderEntity.getId();
        orderId = courierOrderEntity.getId();
        courierOrder = courierOrderEntity.getCode();
        customerCode = courierOrderEntity.getCustomerCode();
        customerSurame = courierOrderEntity.getCustomerSurame();
        customerTelephone = courierOrderEntity.getCustomerTelephone();
        courierId = courierOrderEntity.getCourierId();
        // 0 unless the express way below says otherwise.
        orderType = 0;

        Integer expresswayType = courierOrderEntity.getExpressWayType();

        // Self delivery maps to orderType 0, third party to 1, fetch to 2; any other code leaves
        // orderType 0.
        if (expresswayType.intValue() == ExpressWayEnum.MYSELF_EXPRESS.getCode()) {
            orderType = 0;
        } else if (expresswayType.intValue() == ExpressWayEnum.THIRDPART_EXPRESS.getCode()) {
            orderType = 1;

        } else if (expresswayType.intValue() == ExpressWayEnum.fetch.getCode()) {
            // Reached only when neither earlier code matched; for example, a fetch-type entity
            // ends with orderType 2 rather than the preset 0.
            orderType = 2;
        }
        // Express name and trade are copied whatever the express way is, so they are taken over
        // for orderType 0 and 2 as well.
        expressName = courierOrderEntity.getExpressName();
        expressTrade = courierOrderEntity.getExpressTrade();

        // desc1 is copied as-is, and no other field is derived from it.
        desc1 = courierOrderEntity.getDesc1();

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    /**
     * Null unless setProducts ran, because the constructor does not fill the product list.
     */
    public List<OrderProductView> getProducts() {
        return products;
    }

    public void setProducts(List<OrderProductView> products) {
        this.products = products;
    }

    public Long getCourierId() {
        return courierId;
    }

    public void setCourierId(Long courierId) {
        this.courierId = courierId;
    }

    public String getCourierOrder() {
        return courierOrder;
    }

    public void setCourierOrder(String courierOrder) {
        this.courierOrder = courierOrder;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerSurame() {
        return customerSurame;
    }

    public void setCustomerSurame(String customerSurame) {
        this.customerSurame = customerSurame;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    /**
     * orgId and orgType are not declared here; these accessors read and write the fields inherited
     * from BaseVO.
     */
    public Long getOrgId() {
        return orgId;
    }

    /**
     * Overrides BaseVO's setter and only assigns the inherited field.
     */
    @Override
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getOrgType() {
        return orgType;
    }

    @Override
    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }
}
