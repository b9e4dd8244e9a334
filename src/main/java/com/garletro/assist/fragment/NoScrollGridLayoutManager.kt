/*
 * A two-column GridLayoutManager that refuses scrolling in both directions, so the list shows its
 * items without scrolling.
 */
package com.garletro.assist.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 不滚动的gridlayoutmanager
 */
class NoScrollGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
