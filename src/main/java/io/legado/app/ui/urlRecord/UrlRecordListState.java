/*
 * Memberless abstract base for list states: Empty, Idle and Loaded subclasses.
 */
package io.legado.app.ui.urlRecord;

public abstract class UrlRecordListState {
}
