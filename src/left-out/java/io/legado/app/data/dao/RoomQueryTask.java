/*
 * Lets one Kotlin Function1 class stand for thirty connection-only static helpers spread over
 * seven DAO implementations, with the constructor's opcode deciding which one invoke calls.
 * Nothing besides the opcode is stored, so the object carries no DAO reference and each helper is
 * reached as a static call with just the SQLiteConnection.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class RoomQueryTask implements Function1 {
    public final /* synthetic */ int opcode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Opcodes map by range: 0 to 6 go to BookSourceDao_Impl, 7 to 9 to BookmarkDao_Impl, 10
        // and 11 to CacheDao_Impl, and 12 and 13 to CookieDao_Impl. 14 to 19 go to
        // CoverGalleryDao_Impl, 20 to 25 to DictRuleDao_Impl, and 26 onward to
        // DirectLinkUploadRuleDao_Impl.
        switch (this.opcode) {
            case 0:
                // Whatever the helper returns is handed back as a plain Object, so the caller must
                // know from the opcode what type to expect.
                return BookSourceDao_Impl.p((SQLiteConnection) obj);
            case 1:
                return BookSourceDao_Impl.e((SQLiteConnection) obj);
            case 2:
                return BookSourceDao_Impl.c((SQLiteConnection) obj);
            case 3:
                return BookSourceDao_Impl.t((SQLiteConnection) obj);
            case 4:
                return BookSourceDao_Impl.y((SQLiteConnection) obj);
            case 5:
                return BookSourceDao_Impl.C((SQLiteConnection) obj);
            case 6:
                return BookSourceDao_Impl.w((SQLiteConnection) obj);
            case 7:
                return BookmarkDao_Impl.c((SQLiteConnection) obj);
            case 8:
                return BookmarkDao_Impl.k((SQLiteConnection) obj);
            case 9:
                return BookmarkDao_Impl.e((SQLiteConnection) obj);
            case 10:
                return CacheDao_Impl.h((SQLiteConnection) obj);
            case 11:
                return CacheDao_Impl.b((SQLiteConnection) obj);
            case 12:
                return CookieDao_Impl.a((SQLiteConnection) obj);
            case 13:
                return CookieDao_Impl.e((SQLiteConnection) obj);
            case 14:
                return CoverGalleryDao_Impl.q((SQLiteConnection) obj);
            case 15:
                return CoverGalleryDao_Impl.h((SQLiteConnection) obj);
            case 16:
                return CoverGalleryDao_Impl.u((SQLiteConnection) obj);
            case 17:
                return CoverGalleryDao_Impl.g((SQLiteConnection) obj);
            case 18:
                return CoverGalleryDao_Impl.o((SQLiteConnection) obj);
            case 19:
                return CoverGalleryDao_Impl.p((SQLiteConnection) obj);
            case 20:
                return DictRuleDao_Impl.i((SQLiteConnection) obj);
            case 21:
                return DictRuleDao_Impl.j((SQLiteConnection) obj);
            case 22:
                return DictRuleDao_Impl.g((SQLiteConnection) obj);
            case 23:
                return DictRuleDao_Impl.k((SQLiteConnection) obj);
            case 24:
                return DictRuleDao_Impl.d((SQLiteConnection) obj);
            case 25:
                return DictRuleDao_Impl.b((SQLiteConnection) obj);
            case 26:
                return DirectLinkUploadRuleDao_Impl.h((SQLiteConnection) obj);
            case 27:
                return DirectLinkUploadRuleDao_Impl.i((SQLiteConnection) obj);
            case 28:
                return DirectLinkUploadRuleDao_Impl.f((SQLiteConnection) obj);
            // Opcode 29 and every unlisted value, negative or above 29, land here; for instance,
            // 40 runs DirectLinkUploadRuleDao_Impl.l rather than failing.
            default:
                return DirectLinkUploadRuleDao_Impl.l((SQLiteConnection) obj);
        }
    }

    public /* synthetic */ RoomQueryTask(int i) {
        this.opcode = i;
    }
}
