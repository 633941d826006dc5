package com.calderex.haemukja.ui.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * RecyclerView.ViewHolder that supports Kotlin Android Extensions (containerView).
 */
abstract class AndroidExtensionsViewHolder(
        override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer
