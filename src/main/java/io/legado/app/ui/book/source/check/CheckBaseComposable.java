/*
 * Declares an empty abstract type with no members, usable only as a supertype.
 */
package io.legado.app.ui.book.source.check;

public abstract class CheckBaseComposable {}
