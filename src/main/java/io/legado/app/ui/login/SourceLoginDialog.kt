package io.legado.app.ui.login

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.help.source.getLoginInfoMap
import io.legado.app.help.source.putLoginInfo
import io.legado.app.utils.GSON

/** One row of a source's login form (`loginUi`). */
data class RowUi(val name: String = "", val type: String? = null)

/**
 * A source's login: one input per row of its `loginUi` (a `password` row hides what is typed),
 * filled with what was entered before. Logging in keeps the entries for the source and tells
 * [callback]. Rows of type `button` run a script action and are not shown: there is no script
 * engine here.
 */
class SourceLoginDialog : DialogFragment() {

    var callback: LoginCallback? = null
    var loginUi: List<RowUi> = emptyList()
    private lateinit var source: BookSource
    private lateinit var form: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing sourceUrl argument or a source no longer in the database throws here.
        source = appDb.bookSourceDao.getBookSource(requireArguments().getString("sourceUrl")!!)!!
        // A null or blank loginUi gives no rows. Button rows are dropped before inputs are made,
        // so getLoginData never looks one up.
        loginUi = source.loginUi?.takeIf { it.isNotBlank() }?.let {
            GSON.fromJson<List<RowUi>>(it, object : TypeToken<List<RowUi>>() {}.type)
        }.orEmpty().filter { it.type != "button" }
        val saved = source.getLoginInfoMap()
        // 16dp in pixels; the top padding is half of it and the bottom none.
        val pad = (16 * resources.displayMetrics.density).toInt()
        form = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad / 2, pad, 0)
        }
        loginUi.forEach { row ->
            form.addView(EditText(requireContext()).apply {
                hint = row.name
                // getLoginData finds the input by this tag. findViewWithTag returns the first
                // match, so rows sharing a name all read the first such input.
                tag = row.name
                inputType = if (row.type == "password") {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                } else InputType.TYPE_CLASS_TEXT
                // A name with nothing saved gives null, leaving the field empty.
                setText(saved[row.name])
            })
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.login_source, source.bookSourceName))
            .setView(form)
            .setPositiveButton(R.string.login) { _, _ -> login() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /** What the user entered, by row name. */
    fun getLoginData(loginUi: List<RowUi>): Map<String, String> =
        loginUi.associate { it.name to form.findViewWithTag<EditText>(it.name).text.toString() }

    private fun login() {
        val data = getLoginData(loginUi)
        // The entries are saved before the callback runs, so they are kept even when callback is
        // null.
        source.putLoginInfo(data)
        callback?.onLoginData(data)
        callback?.onLoginResult(true)
    }

    companion object {
        fun show(activity: FragmentActivity, sourceUrl: String, callback: LoginCallback) {
            SourceLoginDialog().apply {
                arguments = bundleOf("sourceUrl" to sourceUrl)
                // The callback lives only in this field, not in the arguments, so a dialog
                // recreated by the fragment manager has none.
                this.callback = callback
            }.show(activity.supportFragmentManager, "sourceLogin")
        }
    }
}
