/*
 * Request body holding a list of integer cart ids, which starts empty rather than null.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaMultiDeleteCart {
    public List<Integer> carts;
    {
        carts = new ArrayList<>();
    }
}
