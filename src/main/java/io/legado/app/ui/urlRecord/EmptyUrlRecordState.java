/*
 * Shared singleton state published when the collected record list is empty.
 */
package io.legado.app.ui.urlRecord;

public final class EmptyUrlRecordState extends UrlRecordListState {
    public static final EmptyUrlRecordState INSTANCE = new EmptyUrlRecordState();
}
