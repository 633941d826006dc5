/*
 * Row model for the share screen, holding image URL, name, person and check flag.
 */
package com.calderex.haemukja.data.data

data class ShareFoodMaterialsKt(
        var imageUrl: String,
        var name: String,
        var person: String,
        var check: Boolean
)
