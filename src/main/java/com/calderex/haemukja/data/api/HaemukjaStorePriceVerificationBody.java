/*
 * Holds a product list, each entry with id, count and option ids, next to the products price and
 * delivery fee totals.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaStorePriceVerificationBody {
    public List<Products> products = new ArrayList<>();
    public int products_price;
    public int delivery_fee;

    public static class Products{
        public int id;
        public int count;
        public List<Integer> options = new ArrayList<>();
    }
}
