/*
 * Describes one page of product search results: keywords, page and count totals, a status object
 * and the matching base products.
 */
package com.calderex.haemukja.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only result_status is remapped, into resultData; keywords is the one nullable field.
 */
class SearchProductResponse (val keywords: ArrayList<String>?,
                             val total_page: Int,

                             @SerializedName("result_status")
                             val resultData: ResultSearchProductStatus,

                             val total_count: Int,
                             val baseproducts: ArrayList<BaseProduct>,
                             val current_page: Int)
