/*
 * Runs one of four jobs on a shared PostImageExtractor, chosen by kind: kind 0 posts a
 * ListViewTask to the owner's list view, kind 1 shows the progress bar while loading, kind 2
 * refreshes the completion window, and any other kind hides the owner. The kind 2 path highlights
 * matched label characters, updates the adapter, may preselect the first item, then sizes and lays
 * out the window before handing a kind 0 updater and a ClickListener to the editor.
 */
package app.core

import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar

import app.search.SearchRequest
import app.search.SearchState

import colors.ColorScheme

import java.lang.ref.WeakReference

class CompletionUpdater(val owner: PostImageExtractor, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layout = owner.layout
                (layout.target as ListView).post(ListViewTask(0, 0, 0, layout))
            }
            1 -> {
                // The progress bar is only made visible here; this branch never hides it when
                // loading is false.
                if (owner.loading) {
                    (owner.layout.store as ProgressBar).visibility = View.VISIBLE
                }
            }
            2 -> {
                val b = owner
                val adapter = b.adapter
                val editor = b.editor
                val items = b.completions.items
                
                if (b.highlightMatches) {
                    // Falls back to the default scheme when the editor has none.
                    val color = (editor.colorScheme ?: ColorScheme.DEFAULT).getColor(67)
                    // Color the matched characters of each label, once per item
                    for (item in items) {
                        val result: SearchRequest? = item.request
                        // Skipping labels that are already Spannable keeps repeated runs from
                        // recoloring the same item.
                        if (result != null && item.label !is Spannable) {
                            val searchState: SearchState = result.state
                            val ss = SpannableString(item.label)
                            // Matches are walked from last to first, each taken as one character
                            // index. For example, index 3 on the label "print" colors "n" with
                            // span 3..4, and out-of-range indices are skipped.
                            var m = searchState.matches.size - 1
                            while (m >= 0) {
                                val s = searchState.matches[m]
                                m--
                                val i = s.toInt()
                                if (i < 0 || i >= ss.length) continue
                                var end = i + 1
                                if (end > ss.length) end = ss.length
                                if (end > i) {
                                    try {
                                        ss.setSpan(ForegroundColorSpan(color), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            item.label = ss
                        }
                    }
                }

                // Check if we can reuse existing dataset
                val reference = b.lastItems
                // Compares by identity through a weak reference. If the same list object is still
                // shown, a change notification is enough; otherwise the adapter gets the new list,
                // is invalidated, and the reference is replaced.
                if (reference != null && reference.get() === items) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.window = b
                    adapter.items = items
                    adapter.notifyDataSetInvalidated()
                    b.lastItems = WeakReference(items)
                }

                if (editor.props.moveSelectionToFirstForKeyboard) {
                    val context = editor.context
                    if (context != null) {
                        val config = context.resources.configuration
                        // The first item is selected only when a keyboard is reported or not
                        // hidden, and nothing is selected yet (-1).
                        if (config.keyboard != Configuration.KEYBOARD_NOKEYS || config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                            if (b.selectedIndex == -1) {
                                b.selectFirst()
                            }
                        }
                    }
                }
                
                val context = adapter.window.editor.context
                // Each row counts as 45 dp. At density 2.0 that is 90 px, so 4 items give 360 px.
                val itemHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    45f,
                    context.resources.displayMetrics
                ).toInt()
                val contentHeight = (adapter.count * itemHeight).toFloat()
                
                // An empty list hides the window, but execution goes on, so refresh and layout
                // still run.
                if (contentHeight == 0f) {
                    b.hide()
                }
                
                b.refresh(true)
                val width = b.width
                // Height is capped at maxHeight, while width is read and written back unchanged
                // before applyLayout.
                val height = Math.min(contentHeight, b.maxHeight.toFloat()).toInt()
                b.width = width
                b.height = height
                b.applyLayout(false)

                editor.a0(10L, CompletionUpdater(b, 0))
                // The show step runs only when the popup isn't showing, showing wasn't cancelled,
                // and the owner is enabled. The request time is recorded first.
                if (!b.popup.isShowing && !b.cancelShow) {
                    if (b.enabled) {
                        b.showRequestedAt = System.currentTimeMillis()
                        editor.a0(70L, ClickListener(b, b.requestTime, 0))
                    }
                }
            }
            else -> {
                owner.hide()
            }
        }
    }
}
