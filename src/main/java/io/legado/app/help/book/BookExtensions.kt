package io.legado.app.help.book

import io.legado.app.data.entities.Book

/** A book read from a local file: its url is a file path or content uri, not a web address. */
val Book.isLocal: Boolean
    get() = !bookUrl.startsWith("http://", true) && !bookUrl.startsWith("https://", true)
