package io.legado.app.lib.prefs

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

/** A switch preference that also takes a long click ([onLongClick]: true when it was handled). */
class SwitchPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchPreferenceCompat(context, attrs) {

    /**
     * Null until onLongClick is called.
     */
    private var longClickListener: ((SwitchPreference) -> Boolean)? = null

    fun onLongClick(listener: (SwitchPreference) -> Boolean) {
        longClickListener = listener
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The listener is read at click time, so it may be set before or after binding. Without
        // one this returns false, so the long click is not consumed.
        holder.itemView.setOnLongClickListener { longClickListener?.invoke(this) == true }
    }
}
