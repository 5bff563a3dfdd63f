/*
 * Keeps the three page views and the touch coordinates that the page delegate reads while it
 * animates. A touch goes to onTouchEvent, which records points through setStartPoint and
 * setTouchPoint and hands the gesture to the delegate. When a turn completes, turnPage lets the
 * owner move the pager through onTurnPage and then refills the three views with upContent. While
 * the delegate is running it draws each frame itself; otherwise only the current page is drawn.
 */
package io.legado.app.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import app.reader.page.NoAnimPageDelegate
import app.reader.page.PageDelegate
import app.reader.page.SlidePageDelegate
import chapter.ChapterPager
import direction.PageDirection

/**
 * The reading view: the previous, current and next pages of [pager] stacked, the current one on
 * top. A drag or a tap on the left or right third turns the page through [pageDelegate] (slide
 * or no animation); [onTurnPage] then moves the pager, and the pages show its new content.
 */
class ReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val prevPage = pageView()
    val curPage = pageView()
    val nextPage = pageView()
    /**
     * Setting a pager refills the pages at once; null leaves all three empty.
     */
    var pager: ChapterPager? = null
        set(value) {
            field = value
            upContent()
        }
    var onTurnPage: (PageDirection) -> Unit = {}
    var animationSpeed = 300
    var pageDelegate: PageDelegate? = null
        private set
    /**
     * Touch coordinates can be read by the page delegate but are set only here.
     */
    var startX = 0f
        private set
    var startY = 0f
        private set
    var touchX = 0f
        private set
    var touchY = 0f
        private set
    /**
     * lastX holds the x of the point before the latest one; on a new press it still holds the
     * previous gesture's final x.
     */
    var lastX = 0f
        private set

    init {
        // Added last, curPage sits on top when the children draw in order.
        addView(nextPage)
        addView(prevPage)
        addView(curPage)
        setPageAnim(SLIDE)
    }

    private fun pageView() = TextView(context).apply {
        setBackgroundColor(Color.rgb(0xF5, 0xEE, 0xDC))
        setTextColor(Color.rgb(0x33, 0x33, 0x33))
        gravity = Gravity.TOP
        setPadding(32, 32, 32, 32)
        textSize = 18f
    }

    /** [SLIDE] or [NO_ANIM]. */
    fun setPageAnim(anim: Int) {
        // Any value other than NO_ANIM gives the slide delegate; init sets SLIDE, so pageDelegate
        // is set from construction on.
        pageDelegate = if (anim == NO_ANIM) NoAnimPageDelegate(this) else SlidePageDelegate(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pageDelegate?.setViewSize(w, h)
    }

    fun setStartPoint(x: Float, y: Float) {
        startX = x
        startY = y
        setTouchPoint(x, y)
    }

    fun setTouchPoint(x: Float, y: Float) {
        lastX = touchX
        touchX = x
        touchY = y
        invalidate()
    }

    fun hasPage(direction: PageDirection): Boolean {
        val pager = pager ?: return false
        val chapter = pager.currentChapter ?: return false
        return when (direction) {
            // On the last page of a chapter a turn is still possible if there is a next chapter:
            // with pageSize 10 and pageIndex 9, it depends on nextChapter.
            PageDirection.NEXT -> pager.pageIndex < chapter.pageSize - 1 || pager.nextChapter != null
            PageDirection.PREV -> pager.pageIndex > 0 || pager.prevChapter != null
            PageDirection.NONE -> false
        }
    }

    /** The turn is done: the pager moves that way and the pages show its new content. */
    fun turnPage(direction: PageDirection) {
        if (direction == PageDirection.NONE) return
        // The pager must move before upContent reads it; in the other order the views would show
        // the old page.
        onTurnPage(direction)
        upContent()
    }

    /** Shows the pager's current page, with its neighbours (across chapter ends) beside it. */
    fun upContent() {
        val pager = pager
        val chapter = pager?.currentChapter
        val index = pager?.pageIndex ?: 0
        curPage.text = chapter?.getPage(index).orEmpty()
        // At pageIndex 0, getPage(-1) is null, so the previous page is the previous chapter's last
        // one; with no chapter there, the text is empty.
        prevPage.text = chapter?.getPage(index - 1) ?: pager?.prevChapter?.let { it.getPage(it.pageSize - 1) }.orEmpty()
        nextPage.text = chapter?.getPage(index + 1) ?: pager?.nextChapter?.getPage(0).orEmpty()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val delegate = pageDelegate
        if (delegate != null && delegate.running) {
            delegate.drawFrame(canvas)
        } else {
            // At rest only curPage is drawn; the neighbours stay laid out but unseen.
            drawChild(canvas, curPage, drawingTime)
        }
    }

    override fun computeScroll() {
        pageDelegate?.computeScroll()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val delegate = pageDelegate ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                delegate.onDown()
                setStartPoint(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                setTouchPoint(event.x, event.y)
                delegate.onDrag()
            }
            MotionEvent.ACTION_UP -> {
                setTouchPoint(event.x, event.y)
                if (delegate.moved) {
                    delegate.startAnim(animationSpeed)
                } else if (event.x > width * 2 / 3f) {
                    delegate.turnByAnim(PageDirection.NEXT, animationSpeed)
                } else if (event.x < width / 3f) {
                    delegate.turnByAnim(PageDirection.PREV, animationSpeed)
                }
            }
        }
        // Returning true for every action keeps the following move and up events coming to this
        // view.
        return true
    }

    companion object {
        const val SLIDE = 0
        const val NO_ANIM = 1
    }
}
