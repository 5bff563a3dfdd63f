package io.legado.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog that inflates [layoutId] as its content, then calls [initView] and [observeLiveBus].
 * With [adaptationSoftKeyboard] the window resizes for the soft keyboard.
 */
abstract class BaseDialogFragment(
    @LayoutRes private val layoutId: Int,
    private val adaptationSoftKeyboard: Boolean = false,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adaptationSoftKeyboard) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        initView(view)
        observeLiveBus()
    }

    abstract fun initView(view: View)

    open fun observeLiveBus() {}
}
