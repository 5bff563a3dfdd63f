package io.legado.app.ui.upload

/** What the upload screen tells after an action on rules or history (a toast). */
sealed class UploadMessage(val text: String) {
    /**
     * The state before any action; its text is empty.
     */
    object Idle : UploadMessage("")
}

class ImportSuccessMessage(text: String) : UploadMessage(text)

class ImportFailureMessage(text: String) : UploadMessage(text)

/** The state of a test upload. */
sealed class PendingState {
    object Idle : PendingState()
}

/**
 * An object, so every loading state is the same instance.
 */
object LoadingMessage : PendingState()

class TestSuccessMessage(val downloadUrl: String) : PendingState()

class TestFailureMessage(val message: String) : PendingState()
