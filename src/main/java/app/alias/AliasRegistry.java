/*
 * Maps each name a NameProvider reports to that provider. A later provider reporting the same name
 * replaces the earlier one, and the registry itself reports no names.
 */
package app.alias;

import java.util.HashMap;

public final class AliasRegistry implements NameProvider {
    public final HashMap aliases;
    public AliasRegistry() {
        this.aliases = new HashMap();
    }
    public final void register(NameProvider provider) {
        // Registering any AliasRegistry, this one included, throws.
        if (provider instanceof AliasRegistry) {
            throw new IllegalArgumentException();
        }
        for (String name : provider.names()) {
            aliases.put(name, provider);
        }
    }

    @Override
    public final String[] names() {
        return new String[0];
    }
}
