/*
 * Connects the point list's load-on-scroll trigger to the activity's presenter, requesting the
 * next page whenever onLoadNext is called.
 */
package com.calderex.haemukja.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import screwdriver.ui.LoadOnScrollListener

open class MyUserPointScrollListener(private val view: RecyclerView, layoutManager: LinearLayoutManager, private val activity: MyUserPointActivity) : LoadOnScrollListener(layoutManager){

    override fun onLoadNext() {
        activity.presenter.loadNext()
    }
}
