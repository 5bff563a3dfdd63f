package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The binding of the fragment's view, bound on first use (from onViewCreated on). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): Lazy<T> = lazy { bind(requireView()) }
