/*
 * Mutable holder for one search's query, label, score and related items, with no behaviour of its
 * own.
 */
package app.search;

public final class SearchRequest {
    public BackupCategoryItem request;
    public ClickListener result;
    public int score;
    public CharSequence query;
    public BackupFileRowItem matcher;
    public String label;
}
