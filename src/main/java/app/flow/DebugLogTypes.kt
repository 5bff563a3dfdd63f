package app.flow

/** Severity of a [DebugEvent]. */
enum class LogLevel(val displayName: String) {
    /**
     * displayName matches the constant's name here, but it is kept apart so the shown text can
     * differ from the identifier.
     */
    DEBUG("DEBUG"), INFO("INFO"), WARN("WARN"), ERROR("ERROR")
}

/** What a [DebugEvent] is about. */
enum class LogCategory(val displayName: String) {
    EVENT("Event"), SOURCE("Source"), API("API")
}

/** Finer kind of a [DebugEvent]. */
enum class LogSubCategory(val displayName: String) {
    REQUEST("Request"), RESPONSE("Response"), RULE("Rule"), TOAST("Toast")
}

/** The kind of source a flow step or toast belongs to. */
enum class SourceType(val displayName: String) {
    BOOK("Book"), RSS("RSS")
}

/** The rule a toast or an RSS rule record comes from. */
enum class RuleType(val displayName: String) {
    /**
     * Multi-word constants show in camel case, e.g. BOOK_INFO as "BookInfo" and RSS_LIST as
     * "RssList".
     */
    SEARCH("Search"), EXPLORE("Explore"), BOOK_INFO("BookInfo"), TOC("Toc"), CONTENT("Content"),
    RSS_LIST("RssList"), RSS_CONTENT("RssContent")
}

/** A stage of a book's data flow. */
enum class Stage {
    SEARCH, BOOK_INFO, TOC, CONTENT
}

/** One field that a stage fills, from its original value to its result. */
data class FieldFillRecord(
    val field: String,
    val rule: String?,
    val originalValue: String?,
    val result: String?,
    val isError: Boolean = false
)

/** What a [VariableOperation] does. */
enum class OperationType(val icon: String) {
    /**
     * The icon is the one-letter initial of the operation.
     */
    READ("R"), WRITE("W"), DELETE("D")
}

/** Where a [VariableOperation]'s variable lives. */
enum class StorageKind {
    BOOK, SOURCE, CACHE
}

/** Status of an RSS execution record. */
enum class RssStatus(val icon: String, val displayName: String) {
    /**
     * The icon is a one-character mark that goes with the full displayName.
     */
    START(">", "Start"), SUCCESS("+", "Success"), FAILED("x", "Failed")
}

/** What an RSS execution record runs. */
enum class RssExecutionType(val displayName: String) {
    LIST("List"), CONTENT("Content"), LOGIN("Login")
}

/** The step of an RSS execution or rule record. */
enum class RssStep(val displayName: String) {
    REQUEST("Request"), PARSE("Parse"), RULE("Rule"), DONE("Done")
}
