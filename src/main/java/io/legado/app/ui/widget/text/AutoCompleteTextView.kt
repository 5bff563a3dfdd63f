package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** A text field that offers matching values (a group name) as it is typed. */
class AutoCompleteTextView(context: Context, attrs: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attrs) {
    fun setFilterValues(values: List<String>?) {
        // Null becomes an empty list, so a null call clears earlier suggestions instead of keeping
        // them.
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values.orEmpty()))
    }
}
