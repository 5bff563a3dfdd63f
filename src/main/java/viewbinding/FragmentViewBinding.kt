package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding as currentViewBinding
import kotlin.properties.ReadOnlyProperty

/** The binding of the fragment's current view, bound again when the view is recreated. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = currentViewBinding(bind)
