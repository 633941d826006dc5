/*
 * Groups a list of cart entries under a single carts field.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class HaemukjaCartInfo {
    public List<HaemukjaCart> carts;
}
