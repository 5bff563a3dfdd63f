/*
 * Supplier whose result depends on the index fixed at construction. Index 0 calls compute on the
 * source with that source's own input field, and any other index returns the source object itself.
 */
package types;

import functions.ComposeNodeFactory;

public final class LazySupplier implements ComposeNodeFactory {
    public final int index;
    public final ClickListener source;

    public LazySupplier(ClickListener clickListener, int index) {
        this.index = index;
        this.source = clickListener;
    }


    @Override
    public final Object invoke() {
        return valueFromSource(this.index, this.source);
    }

    private static Object valueFromSource(int index, ClickListener source) {
        switch (index) {
            case 0 -> {
                return source.compute(source.input);
            }
            default -> {
                return source;
            }
        }
    }
}
