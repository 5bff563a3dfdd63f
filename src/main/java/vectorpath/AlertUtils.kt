package vectorpath

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** R8's shared helpers (only what the first commit's code calls and no other file holds). */
object AlertUtils {
    /**
     * The common body of the view-binding lambdas that name no view of their layout: checks the
     * fragment (the parameter called [name]) and binds its view, which is the binding's root.
     */
    @JvmStatic
    fun checkFragment(fragment: Fragment?, name: String): ViewBinding {
        // A null fragment throws IllegalStateException with Kotlin's own non-null parameter
        // message naming the parameter.
        checkNotNull(fragment) { "Parameter specified as non-null is null: parameter $name" }
        // requireView throws when the fragment has no view yet or any more.
        val root = fragment.requireView()
        // The binding returns the root captured here, not a view the fragment creates later.
        return ViewBinding { root }
    }
}
