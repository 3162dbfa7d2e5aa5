/*
 * One rechargeable product. productId is a boxed Long that is null when absent, while price and
 * salePrice are primitive doubles that default to 0.0 when missing.
 */
package com.galrera.framework.bean;

public class RechageBean {
    private Long productId;
    private String name;
    private double price;
    private double salePrice;

    public Long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
