/*
 * Opens the preset sheet in a light-themed activity, then measures and lays out its list at 800 px
 * wide so the rows exist as child views. The tests read row names, the pattern and the
 * backgrounds, click a row or the mask, and record every pick the callback receives. A third test
 * recreates the activity and expects no sheet under the tag afterwards.
 */
package io.legado.app.ui.book.read.config

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sheet lists the shipped presets, marks the one in use, and hands the picked one back. */
@RunWith(RobolectricTestRunner::class)
class HighlightPresetRuleDialogTest {

    private fun open(presetName: String?, picked: MutableList<Any?>): HighlightPresetRuleDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme_Light)
        // The callback appends each pick, so an empty list proves that no pick was delivered.
        val dialog = HighlightPresetRuleDialog(presetName) { picked.add(it) }
        dialog.show(activity.supportFragmentManager, "presets")
        // Runs the pending transaction from show() so the view exists.
        ShadowLooper.idleMainLooper()
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // Without a measure and layout the list has no size and lays out no rows; 2000 px AT_MOST
        // leaves room for all three.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 800, list.measuredHeight)
        return dialog
    }

    private fun rows(dialog: HighlightPresetRuleDialog): List<View> {
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // Returns only attached children, so it relies on the layout done in open.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsPresetsMarksTheCurrentOneAndReturnsThePick() {
        val picked = mutableListOf<Any?>()
        val dialog = open("数字", picked)
        val rows = rows(dialog)
        assertEquals(listOf("对话", "数字", "英文"), rows.map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        assertEquals("\\d+", rows[1].findViewById<TextView>(R.id.tv_pattern)!!.text.toString())
        // The current preset is the second row, so only its background is drawn with nonzero
        // alpha.
        assertTrue((rows[1].background as ColorDrawable).alpha > 0)
        assertEquals(0, (rows[0].background as ColorDrawable).alpha)

        rows[2].performClick()
        ShadowLooper.idleMainLooper()
        // The third row yields its full rule, including the color.
        assertEquals(listOf(HighlightPresetRule("英文", "[A-Za-z]+", "#FF43A047")), picked)
        // Picking a row also dismisses the sheet.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tappingTheMaskClosesWithoutAPick() {
        val picked = mutableListOf<Any?>()
        val dialog = open(null, picked)
        dialog.requireView().findViewById<View>(R.id.v_mask)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        assertTrue(picked.isEmpty())
    }

    @Test
    fun aSheetRebuiltAfterRotationClosesInsteadOfDroppingThePick() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().setTheme(R.style.AppTheme_Light)
        HighlightPresetRuleDialog("数字") { }.show(controller.get().supportFragmentManager, "presets")
        ShadowLooper.idleMainLooper()
        // The sheet was given a callback lambda that a restored fragment would not have; after the
        // rebuild no fragment may remain under the tag.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("presets"))
    }
}
