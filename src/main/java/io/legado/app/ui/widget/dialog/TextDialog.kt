/*
 * A dialog fragment whose title and text travel in its arguments: the two-string constructor packs
 * them into a Bundle, and onCreateView reads them back into the toolbar and the text view.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import io.legado.app.databinding.DialogTextViewBinding

/** Shows a text under a title; the text can be selected. */
class TextDialog() : DialogFragment() {

    /**
     * Arguments survive the fragment being recreated through the empty constructor, where plain
     * fields would be lost.
     */
    constructor(title: String, text: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("text", text)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogTextViewBinding.inflate(inflater, container, false)
        // A missing key gives null, which leaves the toolbar without a title.
        binding.toolBar.title = arguments?.getString("title")
        binding.textView.text = arguments?.getString("text")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then; the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
