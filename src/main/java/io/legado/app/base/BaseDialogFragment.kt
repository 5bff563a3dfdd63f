package io.legado.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog showing the layout [layoutID]; subclasses fill it in [onFragmentCreated].
 * [adaptationSoftKeyboard] lets the window resize for the soft keyboard.
 */
abstract class BaseDialogFragment(@LayoutRes layoutID: Int, private val adaptationSoftKeyboard: Boolean = false) : DialogFragment(layoutID) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adaptationSoftKeyboard) {
            @Suppress("DEPRECATION")
            dialog?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        onFragmentCreated(view)
    }

    abstract fun onFragmentCreated(view: View)
}
