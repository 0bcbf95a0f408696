/*
 * Turns an organisation's product into a new order line by copying its descriptive fields and
 * price onto a fresh OrderProductEntity. The caller supplies the order code, pay type and count,
 * and the class keeps no state.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;

/**
 * Builds order lines.
 */
public class OrderProductServiceImpl {

    /**
     * A line of the order for the product: the product's description, the pay type and count;
     * the product's price as the line's price.
     */
    public static OrderProductEntity toOrderProduct(OrgProductEntity product, String orderCode, int payType, int count) {
        OrderProductEntity line = new OrderProductEntity();
        line.setOrderCode(orderCode);
        line.setGoodsId(product.getId());
        // The goods type is always set to the org-product type, whatever product is passed.
        line.setGoodsType(GoodsTypeEnum.orgProduct.getIndex());
        line.setGoodsName(product.getName());
        line.setGoodsHeadImg(product.getHeadImg());
        line.setBrandName(product.getBrandName());
        line.setPerunit(product.getPerunit());
        line.setSpecs(product.getSpecs());
        line.setProductRegion(product.getProductRegion());
        line.setWeight(product.getWeight());
        line.setExpiryDate(product.getExpiryDate());
        line.setIsRecycled(product.getIsRecycled());
        // The unit price comes from the product, not from the caller. The count is stored
        // separately and is not multiplied into the price here.
        line.setPrice(product.getPrice());
        line.setPayType(payType);
        line.setCount(count);
        // Every line built here is marked with the buy type.
        line.setUserDoType(UserWealthDoTypeEnum.buy.getIndex());
        // Both courier ids start at 0 rather than null, so readers of a fresh line get a number
        // for each.
        line.setCourierOrderId(0L);
        line.setCourierId(0L);
        return line;
    }
}
