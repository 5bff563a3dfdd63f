/*
 * Feeds editor events to a PostImageExtractor, which holds the completion popup, its list
 * selection and its enabled flag. The kind fixed at construction picks the handler: 0 for update,
 * 1 for content change, 2 for scroll, 3 for key press, 4 for selection change, and any other value
 * for release. Handlers hide the popup, call markRefined, move the selection or call
 * requireCompletion, leaving the extractor to decide what a refresh means. Each branch casts the
 * event unchecked, so the receiver must be subscribed only to its kind's event class.
 */
package app.core;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.sync.SessionState2;

import events.ContentChangeEvent;
import events.Event;
import events.EventReceiver;
import events.KeyEventType;
import events.KeyPressEvent;
import events.ReleaseEvent;
import events.ScrollEvent;
import events.SelectionChangeEvent;
import events.UpdateEvent;

import io.github.rosemoe.sora.widget.CodeEditor;

import text.Subscription;
import text.TextPosition;

public final class CompletionEventListener implements EventReceiver {
    public final int kind;
    public final PostImageExtractor owner;

    /**
     * kind must match the event class this receiver is registered for; a mismatch throws
     * ClassCastException in onReceive.
     */
    public CompletionEventListener(PostImageExtractor postImageExtractor, int kind) {
        this.kind = kind;
        this.owner = postImageExtractor;
    }

    @Override
    public final void onReceive(Event event, Subscription subscription) {
        switch (this.kind) {
            case 0:
                UpdateEvent updateEvent = (UpdateEvent) event;
                PostImageExtractor postImageExtractor = this.owner;
                postImageExtractor.update();
                break;
            case 1:
                ContentChangeEvent changeEvent = (ContentChangeEvent) event;
                PostImageExtractor postImageExtractor2 = this.owner;
                PopupWindow popupWindow = postImageExtractor2.popup;
                CodeEditor codeEditor = postImageExtractor2.editor;
                // Suppressed changes, a disabled extractor and action 1 all skip to the hide call
                // after this block.
                if (!changeEvent.suppressed && postImageExtractor2.enabled) {
                    int action = changeEvent.action;
                    if (action != 1) {
                        TextPosition start = changeEvent.start;
                        TextPosition end = changeEvent.end;
                        boolean request = true;
                        if (action == 2) {
                            // For action 2, the popup is hidden and no request is made in three
                            // cases: r.b.b() is true without autoCompletionOnComposing, the change
                            // ends at column 0, or the change spans lines. For example, a change
                            // from 3:4 to 4:0 hides.
                            if (codeEditor.r.b.b() && !codeEditor.getProps().autoCompletionOnComposing || end.column == 0
                                    || start.line != end.line) {
                                postImageExtractor2.hide();
                                request = false;
                            }
                            // isShowing is read after the possible hide above, so a popup that was
                            // just hidden passes false.
                            postImageExtractor2.markRefined(popupWindow.isShowing());
                        } else if (action == 3 && !codeEditor.r.b.b() && popupWindow.isShowing()) {
                            // A one-column change on one line, such as 5:7 to 5:8, keeps the popup
                            // and requests again; anything wider hides it.
                            if (start.line == end.line && start.column == end.column - 1) {
                                postImageExtractor2.markRefined(true);
                            } else {
                                postImageExtractor2.hide();
                                request = false;
                            }
                        } else {
                            request = false;
                        }
                        if (request) {
                            postImageExtractor2.requireCompletion();
                        }
                        break;
                    }
                }
                postImageExtractor2.hide();
                break;
            case 2:
                int scrollCause = ((ScrollEvent) event).cause;
                PostImageExtractor postImageExtractor3 = this.owner;
                // Cause 1 passes false to markRefined. Only cause 2 can hide, and only past a
                // threshold of 2000 times the editor's dp unit.
                if (scrollCause == 1) {
                    postImageExtractor3.markRefined(false);
                } else if (scrollCause == 2 && (Math.abs(0.0f) >= postImageExtractor3.editor.getDpUnit() * 2000.0f || Math.abs(0.0f) >= postImageExtractor3.editor.getDpUnit() * 2000.0f)) {
                    postImageExtractor3.hide();
                }
                break;
            case 3:
                KeyPressEvent keyPressEvent = (KeyPressEvent) event;
                KeyEventType type = keyPressEvent.type;
                KeyEvent keyEvent = keyPressEvent.keyEvent;
                // Handles only key-down events without Shift, Alt or Ctrl (4096 is
                // KeyEvent.META_CTRL_ON), and only while the popup shows; other keys go to the
                // editor untouched.
                if (type == KeyEventType.DOWN && !keyPressEvent.shiftPressed && (keyEvent.getMetaState() & 4096) == 0 && !keyPressEvent.altPressed) {
                    PostImageExtractor postImageExtractor4 = this.owner;
                    if (postImageExtractor4.popup.isShowing()) {
                        // Codes follow android.view.KeyEvent: 19 is DPAD_UP, 20 is DPAD_DOWN, 61
                        // is TAB, 66 is ENTER, and 92 and 93 are PAGE_UP and PAGE_DOWN.
                        int keyCode = keyEvent.getKeyCode();
                        if (keyCode != 19) {
                            if (keyCode != 20) {
                                if (keyCode != 61) {
                                    if (keyCode != 66) {
                                        if (keyCode != 92 && keyCode != 93) {
                                            break;
                                        } else {
                                            // Page keys close the popup without consuming the key.
                                            postImageExtractor4.hide();
                                            break;
                                        }
                                    } else {
                                        // With no selection (-1), Enter calls moveDown first only
                                        // when selectCompletionItemOnEnterForSoftKbd is set,
                                        // whereas Tab below always does. The key is claimed only
                                        // when select returns true.
                                        if (postImageExtractor4.currentSelection == -1 && postImageExtractor4.editor.getProps().selectCompletionItemOnEnterForSoftKbd) {
                                            postImageExtractor4.moveDown();
                                        }
                                        if (postImageExtractor4.select(postImageExtractor4.currentSelection)) {
                                            keyPressEvent.result = Boolean.TRUE;
                                            keyPressEvent.interceptFlags = 3;
                                            break;
                                        } else {
                                            break;
                                        }
                                    }
                                } else {
                                    if (postImageExtractor4.currentSelection == -1) {
                                        postImageExtractor4.moveDown();
                                    }
                                    if (postImageExtractor4.select(postImageExtractor4.currentSelection)) {
                                        keyPressEvent.result = Boolean.TRUE;
                                        keyPressEvent.interceptFlags = 3;
                                        break;
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                postImageExtractor4.moveDown();
                                keyPressEvent.result = Boolean.TRUE;
                                keyPressEvent.interceptFlags = 3;
                                break;
                            }
                        } else {
                            ListView listView = (ListView) postImageExtractor4.layout.target;
                            // Up moves back one row. From row 0 or from no selection (-1),
                            // previous is negative, so the index stays put but the key is still
                            // claimed.
                            int previous = postImageExtractor4.currentSelection - 1;
                            if (previous >= 0) {
                                postImageExtractor4.currentSelection = previous;
                                ((BackupCategoryItem) listView.getAdapter()).notifyDataSetChanged();
                                int selection = postImageExtractor4.currentSelection;
                                if (selection != -1) {
                                    SessionState2 sessionState2 = postImageExtractor4.layout;
                                    ListView listView2 = (ListView) sessionState2.target;
                                    // The posted BackupFileRowItem gets the new index and 45 dp
                                    // converted to pixels (unit 1 is TypedValue.COMPLEX_UNIT_DIP);
                                    // for example, that is 90 px at density 2.0.
                                    listView2.post(new BackupFileRowItem(selection, (int) TypedValue.applyDimension(1, 45.0f, postImageExtractor4.host.window.editor.getContext().getResources().getDisplayMetrics()), 0, sessionState2));
                                }
                            }
                            keyPressEvent.result = Boolean.TRUE;
                            keyPressEvent.interceptFlags = 3;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            case 4:
                SelectionChangeEvent selectionEvent = (SelectionChangeEvent) event;
                boolean selected = selectionEvent.isSelected();
                TextPosition position = selectionEvent.position;
                PostImageExtractor postImageExtractor5 = this.owner;
                // A ranged selection, or cause 0, 2, 3, 4 or 6, hides the popup. Only a plain
                // cursor move with another cause is checked further.
                if (!selected && selectionEvent.cause != 4 && selectionEvent.cause != 2 && selectionEvent.cause != 3 && selectionEvent.cause != 6 && selectionEvent.cause != 0) {
                    int selectionCause = selectionEvent.cause;
                    TextPosition lastCursor = postImageExtractor5.lastCursor;
                    if (lastCursor == null) {
                        postImageExtractor5.lastCursor = position.copy();
                        return;
                    } else {
                        // The first qualifying move only records lastCursor; after that, only
                        // cause 7 acts. A move to a new line hides the popup. On the same line, a
                        // step of at most one column from lastCursor re-requests while the popup
                        // shows, or hides it at column 0. For example, 4:10 to 4:11 re-requests,
                        // while 4:10 to 4:13 leaves the popup alone.
                        if (selectionCause == 7) {
                            if (lastCursor.line != position.line) {
                                postImageExtractor5.hide();
                            } else if (postImageExtractor5.popup.isShowing() && Math.abs(postImageExtractor5.lastCursor.column - position.column) <= 1) {
                                if (position.column > 0) {
                                    postImageExtractor5.requireCompletion();
                                } else {
                                    postImageExtractor5.hide();
                                }
                            }
                        }
                    }
                } else {
                    postImageExtractor5.hide();
                }
                break;
            default:
                // Release turns enabled off first, so the enabled check above ignores later
                // content-change events. It then deactivates state, cancels any running completion
                // and hides the popup.
                ReleaseEvent releaseEvent = (ReleaseEvent) event;
                PostImageExtractor postImageExtractor6 = this.owner;
                postImageExtractor6.enabled = false;
                postImageExtractor6.state.setActive(false);
                postImageExtractor6.cancelCompletion();
                postImageExtractor6.hide();
                break;
        }
    }
}
