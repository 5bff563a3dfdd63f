/*
 * Gives an activity a view binding that is inflated lazily. The synchronized lazy inflates it
 * once, with the activity's layoutInflater, on the first read of the property.
 */
package io.legado.app.utils.viewbindingdelegate

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/** The activity's binding, inflated on first use. */
inline fun <T : ViewBinding> ComponentActivity.viewBindingActivity(
    crossinline bindingInflater: (LayoutInflater) -> T,
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { bindingInflater(layoutInflater) }

/**
 * The same delegate under a shorter name.
 */
inline fun <T : ViewBinding> ComponentActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
) = viewBindingActivity(bindingInflater)
