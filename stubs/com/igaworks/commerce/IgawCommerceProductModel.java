// Stand-in for IGAWorks commerce: one product line of an AdBrix commerce event, set through fluent setters.
package com.igaworks.commerce;

/**
 * toString joins the fields for reading logged events; unset ones print as null or zero.
 */
public class IgawCommerceProductModel {
    private String productId;
    private double price;
    private int quantity;
    private double discount;
    private IgawCommerce.Currency currency;

    public IgawCommerceProductModel setProductID(String productId) {
        this.productId = productId;
        return this;
    }

    public IgawCommerceProductModel setPrice(double price) {
        this.price = price;
        return this;
    }

    public IgawCommerceProductModel setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public IgawCommerceProductModel setDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    public IgawCommerceProductModel setCurrency(IgawCommerce.Currency currency) {
        this.currency = currency;
        return this;
    }

    @Override public String toString() {
        return productId + " x" + quantity + " @" + price + " -" + discount + " " + currency;
    }
}
