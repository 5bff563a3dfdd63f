/*
 * A Consumer that appends each accepted value to one shared StringBuilder, formatting it by kind.
 * Depending on the kind, it uses a Hashids helper, puts " &" before a type bound, wraps a name as
 * " <name>", or uses an s_2 helper with a '|' separator. The builder is changed in place, so calls
 * made in order build one combined text.
 */
package functional;

import types.TypeBound;

import cn.hutool.core.codec.Hashids;

import java.util.function.Consumer;

import org.apache.commons.lang3.time.s_2;

public final class StringAppender implements Consumer {
    public final int kind;
    public final StringBuilder builder;

    public StringAppender(StringBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public void accept(Object s) {
        switch (kind) {
            case 0:

                Hashids.d((String)s, this.builder);
                return;
            case 1:
                // Concatenation uses the bound's string form, so a bound printing as T appends "
                // &T".
                String boundText = " &" + (TypeBound)s;

                this.builder.append(boundText);
                return;
            case 2:
                // For example, the name K appends " <K>", and a null name appends " <null>".
                String nameText = " <" + (String)s + ">";

                this.builder.append(nameText);
                return;
            case 3:
                String otherBoundText = " &" + (TypeBound)s;
                this.builder.append(otherBoundText);
                return;

            case 4:

                String otherNameText = " <" + (String)s + ">";
                this.builder.append(otherNameText);
                return;

            case 5:
                String text = (String)s;

                s_2.d(text, this.builder);
                // Kind 5 writes the separator after the value, while the default kind writes it
                // before.
                this.builder.append('|');
                return;

            default:
                String value = (String)s;

                s_2.access$700(this.builder.append('|'), value);
                return;
        }
    }

}
