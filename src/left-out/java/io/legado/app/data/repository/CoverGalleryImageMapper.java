/*
 * Maps a CoverGalleryImage through one of four static converters, chosen by the mode fixed at
 * construction. The mapper holds no other state, so one instance can be reused across many images.
 */
package io.legado.app.data.repository;

import io.legado.app.data.entities.CoverGalleryImage;

import kotlin.jvm.functions.Function1;

public final class CoverGalleryImageMapper implements Function1 {
    // Selects which mapping is applied to the image
    public final int kind;

    public CoverGalleryImageMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 calls toFileName and mode 1 calls toBytes, both on
        // CoverGalleryRepository$exportGroupZip$2. Mode 2 calls toRecord, and any other value,
        // such as 3, calls toImageEntity. An argument that is not a CoverGalleryImage makes the
        // cast throw.
        switch (this.kind) {
            case 0:
                return CoverGalleryRepository$exportGroupZip$2.toFileName((CoverGalleryImage) obj);
            case 1:
                return CoverGalleryRepository$exportGroupZip$2.toBytes((CoverGalleryImage) obj);
            case 2:
                return CoverGalleryRepository.toRecord((CoverGalleryImage) obj);
            default:
                return CoverGalleryRepository.toImageEntity((CoverGalleryImage) obj);
        }
    }
}
