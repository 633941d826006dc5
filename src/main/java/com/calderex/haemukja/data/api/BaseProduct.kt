/*
 * Holds one product's fields; every property has a zero, empty or false default.
 */
package com.calderex.haemukja.data.api

/**
 * Not a data class, so equality is by identity.
 */
class BaseProduct (
    val id: Int = 0,
    val thumb_image: String = "",
    val price: Int = 0,
    val description: String = "",
    val name: String = "",
    val discount_price: Int = 0,
    val brand: String = "",
    val image: String = "",
    val seller: String = "",
    val sale: Boolean = false,
    val discount_rate: Int = 0
)
