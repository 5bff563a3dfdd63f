/*
 * Sets the subclass's binding root as the content view, then runs the start-up hook and the bus
 * hook in that order. The options menu is routed through overridable compat hooks.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Shows the subclass's binding and hands the start-up and the options menu to its hooks. */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Read in onCreate right after super.onCreate, so the subclass must have it usable by then.
     */
    protected abstract val binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after the content view is set, so the hook can already reach the bound views.
        // observeLiveBus comes after it.
        onActivityCreated(savedInstanceState)
        observeLiveBus()
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    open fun observeLiveBus() {
    }

    /**
     * Final, so subclasses override onCompatCreateOptionsMenu instead. Its default falls back to
     * the platform behaviour.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean = onCompatCreateOptionsMenu(menu)

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    final override fun onOptionsItemSelected(item: MenuItem): Boolean = onCompatOptionsItemSelected(item)

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)
}
