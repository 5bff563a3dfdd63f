/*
 * Drives a ReadView under Robolectric with synthetic touches and checks the page turns against a
 * fake two-chapter pager. readView builds and lays out the view, wires the pager's turn as
 * onTurnPage and returns both. touch sends one MotionEvent at a given x. settle advances the main
 * looper and computeScroll so that a running scroll can finish. The tests then read the view's
 * current and previous page texts, the delegate's started, running and direction flags, and the
 * pager's chapter and page indexes.
 */
package app.reader.page

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import chapter.ChapterPager
import direction.PageDirection
import io.legado.app.R
import io.legado.app.ui.book.read.page.ReadView
import io.legado.app.ui.book.read.page.entities.TextChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Slide and no-animation turns move a read view through the pages and chapters of a pager. */
@RunWith(RobolectricTestRunner::class)
class PageDelegateTest {

    /** Two chapters of two pages; turning moves the index, across the chapter end too. */
    private class Pager : ChapterPager {
        val chapters = listOf(
            TextChapter(0, "One", listOf("1-1", "1-2")),
            TextChapter(1, "Two", listOf("2-1", "2-2")),
        )
        var chapter = 0
        var page = 0
        override fun getCurrentChapter() = chapters[chapter]
        override fun getPrevChapter() = chapters.getOrNull(chapter - 1)
        override fun getNextChapter() = chapters.getOrNull(chapter + 1)
        override fun getPageIndex() = page

        fun turn(direction: PageDirection) {
            if (direction == PageDirection.NEXT) {
                // At a chapter's last page, next moves to page 0 of the following chapter. For
                // example, chapter 0 page 1 becomes chapter 1 page 0.
                if (page < currentChapter.pageSize - 1) page++ else { chapter++; page = 0 }
            } else {
                // At page 0, back moves to the previous chapter's last page. currentChapter is
                // read after chapter-- so that pageSize belongs to the new chapter.
                if (page > 0) page-- else { chapter--; page = currentChapter.pageSize - 1 }
            }
        }
    }

    private fun readView(anim: Int): Pair<ReadView, Pager> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme_Light)
        val view = ReadView(activity)
        activity.setContentView(view)
        // An exact 1000×1600 size puts x=950 at the right edge and x=50 at the left, where the
        // tests expect a turn forward and a turn back.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1000, 1600)
        view.setPageAnim(anim)
        val pager = Pager()
        // The view reports turns through onTurnPage, and the tests read the pager's indexes to see
        // where the turns landed.
        view.onTurnPage = pager::turn
        view.pager = pager
        return view to pager
    }

    private fun touch(view: ReadView, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // y stays at 800, half the height, so only x differs between events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 800f, 0))
    }

    /** Lets the scroller run to its end, as the view's drawing would. */
    private fun settle(view: ReadView) {
        // Twenty rounds of 50 ms give the scroller one second of looper time. computeScroll is
        // called by hand because nothing draws the view.
        repeat(20) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            view.computeScroll()
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun slideTurnsOnTapAndDragAcrossChaptersAndACancelledDragStays() {
        val (view, pager) = readView(ReadView.SLIDE)
        val delegate = view.pageDelegate as SlidePageDelegate
        assertEquals("1-1", view.curPage.text)

        touch(view, MotionEvent.ACTION_DOWN, 950f)
        touch(view, MotionEvent.ACTION_UP, 950f)
        // A tap at the right edge starts a slide at once. running is false only after the scroll
        // has ended.
        assertEquals(true, delegate.started)
        settle(view)
        assertEquals("1-2", view.curPage.text)
        assertFalse(delegate.running)

        // a drag to the left turns on into the next chapter
        touch(view, MotionEvent.ACTION_DOWN, 800f)
        touch(view, MotionEvent.ACTION_MOVE, 600f)
        touch(view, MotionEvent.ACTION_MOVE, 400f)
        // The direction is already fixed by the moves, before the finger lifts.
        assertEquals(PageDirection.NEXT, delegate.direction)
        touch(view, MotionEvent.ACTION_UP, 400f)
        settle(view)
        assertEquals(1, pager.chapter)
        assertEquals("2-1", view.curPage.text)
        // After crossing into chapter 1, the previous page is the last page of chapter 0.
        assertEquals("1-2", view.prevPage.text)

        // a drag to the left that goes back before the finger lifts is cancelled
        touch(view, MotionEvent.ACTION_DOWN, 800f)
        touch(view, MotionEvent.ACTION_MOVE, 500f)
        // The finger comes back from 500 to 600 before it lifts, so the turn is cancelled and the
        // page stays at 2-1.
        touch(view, MotionEvent.ACTION_MOVE, 600f)
        touch(view, MotionEvent.ACTION_UP, 600f)
        settle(view)
        assertEquals("2-1", view.curPage.text)

        // a touch while a cancelled turn scrolls back ends it where it is
        touch(view, MotionEvent.ACTION_DOWN, 800f)
        touch(view, MotionEvent.ACTION_MOVE, 500f)
        touch(view, MotionEvent.ACTION_MOVE, 600f)
        touch(view, MotionEvent.ACTION_UP, 600f)
        assertEquals(true, delegate.started)
        // A middle tap during the scroll back ends the cancelled turn where it is.
        touch(view, MotionEvent.ACTION_DOWN, view.width / 2f)
        touch(view, MotionEvent.ACTION_UP, view.width / 2f)
        settle(view)
        assertEquals("2-1", view.curPage.text)

        // a drag to the right goes back
        touch(view, MotionEvent.ACTION_DOWN, 200f)
        // Moving right from 200 to 500 turns back across the chapter start, to 1-2.
        touch(view, MotionEvent.ACTION_MOVE, 500f)
        touch(view, MotionEvent.ACTION_UP, 500f)
        settle(view)
        assertEquals("1-2", view.curPage.text)
    }

    @Test
    fun noAnimationTurnsAtOnceAndStopsAtTheLastPage() {
        val (view, pager) = readView(ReadView.NO_ANIM)
        // Three taps reach 2-2 (1-1, 1-2, 2-1, 2-2). The last two find no next chapter and leave
        // the pager at chapter 1 page 1. started stays false because nothing animates.
        repeat(5) {
            touch(view, MotionEvent.ACTION_DOWN, 950f)
            touch(view, MotionEvent.ACTION_UP, 950f)
            assertEquals(false, view.pageDelegate!!.started)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(1 to 1, pager.chapter to pager.page)
        assertEquals("2-2", view.curPage.text)
        assertFalse(view.pageDelegate!!.running)

        // A tap at x=50 turns back one page at once, to 2-1.
        touch(view, MotionEvent.ACTION_DOWN, 50f)
        touch(view, MotionEvent.ACTION_UP, 50f)
        ShadowLooper.idleMainLooper()
        assertEquals("2-1", view.curPage.text)
    }
}
