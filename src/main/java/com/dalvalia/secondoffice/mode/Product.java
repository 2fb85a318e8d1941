package com.dalvalia.secondoffice.mode;

/**
 * A product of ApiService.getProduct: id to order, sum the price to pay, price the list price.
 */
public class Product {

    private int id;
    private String sum;
    private String price;

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }
}
