package io.legado.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog that inflates [layoutId] as its content, then calls [onFragmentCreated] and
 * [observeLiveBus]. With [adaptationSoftKeyboard] the window resizes for the soft keyboard.
 */
abstract class BaseDialogFragment(
    @LayoutRes private val layoutId: Int,
    private val adaptationSoftKeyboard: Boolean = false,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adaptationSoftKeyboard) {
            // Both calls are null-safe because a fragment shown without a dialog has no window,
            // and then no mode is set.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        onFragmentCreated(view)
        observeLiveBus()
    }

    /** Fills in the dialog's view; a dialog overrides this or [initView], its other name. */
    open fun onFragmentCreated(view: View) = initView(view)

    open fun initView(view: View) {}

    open fun observeLiveBus() {}
}
