/*
 * Orders explore entries for sorting, with the kind of entry chosen by mode. Modes 0 and 1 compare
 * ExploreSortEntry items by the view model's weight for each source name. Any other mode compares
 * MallRankBook items by a score built from the origin count and the book weight.
 */
package io.legado.app.ui.main.explore;

import io.legado.app.data.entities.SearchBook;

import app.sync.LongCompare;

import java.util.Comparator;

public final class ExploreComparator implements Comparator {
    public final int mode;
    public final ExploreViewModel viewModel;

    public ExploreComparator(ExploreViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        ExploreViewModel exploreViewModel = this.viewModel;

        switch (i) {
            case 0:
                // obj2 is passed first, so the order is reversed. With a weight of 7 for obj and 3
                // for obj2, the call compares 3 against 7.
                return LongCompare.compareValues(ExploreViewModel.sourceWeight(exploreViewModel, ((ExploreSortEntry) obj2).name),
                        ExploreViewModel.sourceWeight(exploreViewModel, ((ExploreSortEntry) obj).name));

            case 1:
                return LongCompare.compareValues(ExploreViewModel.sourceWeight(exploreViewModel, ((ExploreSortEntry) obj2).name),
                        ExploreViewModel.sourceWeight(exploreViewModel, ((ExploreSortEntry) obj).name));

            default:
                // descending by originCount * 4 plus the book's weight
                MallRankBook rankB = (MallRankBook) obj2;
                SearchBook bookB = rankB.book;
                int weightB = ExploreViewModel.bookWeight(exploreViewModel, bookB);
                // The origin count outweighs the book's own weight. 3 origins with weight 5 give
                // 3*4+5 = 17, while 2 origins with weight 10 give 2*4+10 = 18.
                Integer scoreB = rankB.originCount * 4 + weightB;
                MallRankBook rankA = (MallRankBook) obj;
                int weightA = ExploreViewModel.bookWeight(exploreViewModel, rankA.book);
                return LongCompare.compareValues(scoreB, rankA.originCount * 4 + weightA);
        }
    }
}
