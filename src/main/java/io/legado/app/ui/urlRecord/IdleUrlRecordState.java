/*
 * Shared singleton UrlRecordListState with no fields or behaviour of its own.
 */
package io.legado.app.ui.urlRecord;

public final class IdleUrlRecordState extends UrlRecordListState {
    public static final IdleUrlRecordState INSTANCE = new IdleUrlRecordState();
}
