/*
 * Runs one completion request on its own thread. The constructor captures the cursor, language and
 * a TextSnapshot of the text on the constructing thread, and run asks the language to fill the
 * TaskDispatcher. Non-empty results are posted through the dispatcher's handler only if this
 * thread is still the extractor's completionThread and the dispatcher is not invalid. Empty
 * results go to the editor's b0 as CompletionUpdater kind 3, and then DispatchRunnable kind 0
 * clears loading.
 */
package app.core;

import app.search.TaskDispatcher;

import io.github.rosemoe.sora.widget.CodeEditor;

import lang.Language;

import text.TextPosition;
import text.TextSnapshot;

public final class SearchThread extends Thread {
    public final TextSnapshot content;
    public final TextPosition cursor;
    public final Language language;
    public final PostImageExtractor host;
    public long timestamp;
    public final TaskDispatcher results;
    public boolean cancelled;

    public SearchThread(PostImageExtractor postImageExtractor, long timestamp, TaskDispatcher taskDispatcher) {
        this.host = postImageExtractor;
        this.timestamp = timestamp;
        CodeEditor codeEditor = postImageExtractor.editor;
        // The cursor is copied so that edits made after this point do not move the position the
        // search runs from.
        this.cursor = codeEditor.getCursor().c.copy();
        this.language = codeEditor.getEditorLanguage();
        this.content = new TextSnapshot(codeEditor.getText());
        TextSnapshot snapshot = this.content;
        snapshot.owner = this;
        this.results = taskDispatcher;
        codeEditor.getExtraArguments();
        this.cancelled = false;
    }

    @Override
    public final void run() {
        PostImageExtractor postImageExtractor = this.host;
        CodeEditor codeEditor = postImageExtractor.editor;
        TaskDispatcher taskDispatcher = this.results;
        try {
            this.language.complete(this.content, this.cursor, taskDispatcher);
            if (taskDispatcher.pendingItems.size() + taskDispatcher.items.size() > 0) {
                if (postImageExtractor.completionThread == Thread.currentThread() && !taskDispatcher.invalid) {
                    taskDispatcher.handler.post(new androidx.camera.camera2.interop.c(5, taskDispatcher, true));
                }
            } else {
                codeEditor.b0(new CompletionUpdater(postImageExtractor, 3));
            }
            codeEditor.b0(new DispatchRunnable(this, 0));
        } catch (Exception e) {
        }
    }
}
