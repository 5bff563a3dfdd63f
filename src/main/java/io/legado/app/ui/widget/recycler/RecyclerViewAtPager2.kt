package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of a page that sits in a pager (the explore page's sources). */
class RecyclerViewAtPager2(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
