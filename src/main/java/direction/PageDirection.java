package direction;

/** Which way a page turn goes: none yet, back to the previous page, on to the next. */
public enum PageDirection {
    /**
     * No turn yet, so neither way has been chosen.
     */
    NONE,
    PREV,
    NEXT
}
