/*
 * One entry of the point history list in MyUserPointHistory.
 */
package com.calderex.haemukja.data.api

/**
 * All fields are non-null; ids and createdAt stay as strings.
 */
data class MyUserPointHistoryResultData (
    val id: String,
    val userId: String,
    val linkedModelId: String,
    val linkedModelType: String,
    val name: String,
    val comment: String,
    val pointValue: Int,
    val historyType: String,
    val historyStatus: String,
    val createdAt: String
)
