package io.legado.app.ui.code

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ui.common.applyActivityTheme
import io.legado.app.R
import io.legado.app.databinding.DialogEditCodeBinding

/**
 * Shows the intent's `text` under the title `title` in a code view; the search item opens
 * [RuleSearchDialog] over the text, and a picked match is selected in it.
 */
class CodeEditActivity : AppCompatActivity() {

    lateinit var binding: DialogEditCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyActivityTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_edit)
        // The binding wraps views found in activity_code_edit rather than inflating its own, so
        // those ids must exist in that layout.
        binding = DialogEditCodeBinding(
            findViewById(R.id.code_scroll), findViewById(R.id.code_view), findViewById(R.id.text_input_layout)
        )
        binding.codeView.setText(intent.getStringExtra("text") ?: "")
        // !! fails right away if the layout has no tool_bar.
        findViewById<Toolbar>(R.id.tool_bar)!!.run {
            title = intent.getStringExtra("title") ?: ""
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { finish() }
            inflateMenu(R.menu.code_edit)
            // Every menu item opens the search, because the handler never checks which item was
            // tapped.
            setOnMenuItemClickListener {
                // The dialog searches a snapshot of the text as it is now. Edits made while it is
                // open are not searched.
                RuleSearchDialog(binding.codeView.text.toString(), ::selectMatch)
                    .show(supportFragmentManager, "ruleSearch")
                true
            }
        }
    }

    /**
     * Selects [match] in the text: after the key of its field (inside the tab's rule object when
     * the field is there; the tab's url fields stand at the top level), at its index in the
     * field's value; a value the text holds with escapes may be off by them.
     */
    fun selectMatch(tabKey: String, match: MatchResult) {
        val text = binding.codeView.text.toString()
        val ruleKey = RuleSearchDialog.ruleObjects[tabKey]?.takeIf { match.fieldPath !in RuleSearchDialog.tabOfUrl }
        // If the rule key is not found, the search for the field key starts at the beginning of
        // the text.
        val ruleStart = ruleKey?.let { text.indexOf("\"$it\"") }?.takeIf { it >= 0 } ?: 0
        // If the field key is not found, the current selection is left unchanged.
        val keyStart = text.indexOf("\"${match.fieldPath}\"", ruleStart).takeIf { it >= 0 } ?: return
        // The +2 skips the key's two quotes. For example, a key "name" found at 10 starts the
        // colon search at 16. If no colon follows, indexOf returns -1 and valueStart becomes 0.
        var valueStart = text.indexOf(':', keyStart + match.fieldPath.length + 2) + 1
        while (valueStart < text.length && text[valueStart].isWhitespace()) valueStart++
        if (valueStart < text.length && text[valueStart] == '"') valueStart++
        val start = (valueStart + match.index).coerceAtMost(text.length)
        val end = (start + match.query.length).coerceAtMost(text.length)
        binding.codeView.requestFocus()
        binding.codeView.setSelection(start, end)
        binding.codeView.bringPointIntoView(start)
    }
}
