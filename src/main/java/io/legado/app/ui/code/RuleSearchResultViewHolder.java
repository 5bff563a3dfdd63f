/*
 * A RecyclerView holder for one rule search result row that keeps the row's view binding and the
 * adapter that owns it.
 */
package io.legado.app.ui.code;

import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.databinding.ItemRuleSearchResultBinding;

public final class RuleSearchResultViewHolder extends RecyclerView.ViewHolder {
    public final RuleSearchResultAdapter adapter;
    public final ItemRuleSearchResultBinding binding;

    public RuleSearchResultViewHolder(RuleSearchResultAdapter adapter, ItemRuleSearchResultBinding binding) {
        // The binding's root view becomes itemView, the view that the RecyclerView lays out and
        // recycles.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
