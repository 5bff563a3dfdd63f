/*
 * Carries a mutable score and a list of matches that starts empty. NO_MATCH is one shared instance
 * scored -100.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;

public final class SearchState {
    public static final SearchState NO_MATCH = new SearchState(-100);
    public final List matches;
    public int score;
    public SearchState(int score) {
        ArrayList matches = new ArrayList();
        this.score = score;
        this.matches = matches;
    }
}
