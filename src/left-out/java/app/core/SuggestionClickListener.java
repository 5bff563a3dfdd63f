/*
 * List item-click listener with two kinds. Kind 0 forwards the clicked position to select on the
 * PostImageExtractor held in a SessionState2's extra field. Any other kind reads the clicked
 * string from the list in first, puts it into a search dialog's field and runs a search for it.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.sync.SessionState2;

import io.legado.app.ui.source.BaseContentSearchDialog;

import java.util.List;

import reflect.PropertyReference;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SuggestionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                final SessionState2 sessionState2 = (SessionState2) this.first;
                Context context = (Context) this.second;
                sessionState2.getClass();
                // An Exception from select is printed to stderr and shown as a short toast, using
                // the context from second, instead of propagating out of the click.
                try {
                    ((PostImageExtractor) sessionState2.extra).select(position);
                    return;
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                BaseContentSearchDialog baseContentSearchDialog = (BaseContentSearchDialog) this.second;
                PropertyReference[] properties = BaseContentSearchDialog.delegatedProperties;
                Object item = ((List) this.first).get(position);
                String str = (String) item;
                baseContentSearchDialog.getBinding().searchEdit.setText((String) item);
                // The cursor goes after the inserted text, and searchKey is set before search so
                // the dialog holds the query being run.
                baseContentSearchDialog.getBinding().searchEdit.setSelection(str.length());
                baseContentSearchDialog.prepareSearch();
                baseContentSearchDialog.searchKey = str;
                baseContentSearchDialog.search(str);
                return;
        }
    }
}
