package io.legado.app.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A [BaseActivity] with its view model. */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>() {

    /**
     * Each subclass supplies it, and this class creates none.
     */
    protected abstract val viewModel: VM
}
