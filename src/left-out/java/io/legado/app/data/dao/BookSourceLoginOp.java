/*
 * Wraps either a String or a SourceLoginDialog, plus a boolean, as a Kotlin Function1. Opcodes 0
 * to 2 pass the flag and the String, with a SQLiteConnection, to a static helper of
 * BookSourceDao_Impl or RssSourceDao_Impl. Opcode 3 instead fills a ScriptBindings from the
 * dialog, and the constructor used decides which kind of target is stored.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import com.raldabex.ScriptBindings;

import io.legado.app.ui.login.SourceLoginDialog;
import io.legado.app.ui.login.SourceLoginJsExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BookSourceLoginOp implements Function1 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ int opcode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return BookSourceDao_Impl.g0(this.flag, (String) this.target, (SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.f(this.flag, (String) this.target, (SQLiteConnection) obj);
            case 2:
                return RssSourceDao_Impl.B(this.flag, (String) this.target, (SQLiteConnection) obj);
            default: {
                // Fills the script bindings for a login button's JS
                SourceLoginDialog dialog = (SourceLoginDialog) this.target;
                ScriptBindings bindings = (ScriptBindings) obj;
                // Every bound value is read from the dialog and its view model each time invoke
                // runs, so the script sees the dialog's current login data, book and chapter, not
                // those present when this object was built.
                bindings.put("java", (SourceLoginJsExtensions) dialog.jsExtensions.getValue());
                bindings.put("result", dialog.getLoginData(dialog.loginUi));
                bindings.put("book", dialog.getViewModel().book);
                bindings.put("chapter", dialog.getViewModel().chapter);
                bindings.put("isLongClick", Boolean.valueOf(this.flag));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only opcodes 0, 1 or 2 suit this constructor, since any other value sends a String target
     * into the branch that casts it to SourceLoginDialog and throws ClassCastException.
     */
    public /* synthetic */ BookSourceLoginOp(int i, String str, boolean z) {
        this.opcode = i;
        this.flag = z;
        this.target = str;
    }

    public /* synthetic */ BookSourceLoginOp(SourceLoginDialog sourceLoginDialog, boolean z) {
        this.opcode = 3;
        this.target = sourceLoginDialog;
        this.flag = z;
    }
}
