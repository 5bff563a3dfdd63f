/*
 * Defers a call to ReadRecordRepository.getAllRecords until invoke, returning whatever that call
 * returns.
 */
package io.legado.app.data.repository;

import kotlin.jvm.functions.Function0;

public final class ReadRecordSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ReadRecordRepository.getAllRecords();
    }
}
