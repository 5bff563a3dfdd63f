/*
 * Animates the editor cursor from its old place to its new one over 120 ms using four
 * ValueAnimators. captureStartValues records the current geometry into the start fields.
 * startAnimation builds animators from those start fields to the cursor's present geometry but
 * does not start them, and restartIfDue starts them. lastUpdateTime, stamped by restartIfDue,
 * gates both of the other two: within 100 ms of it, startAnimation builds nothing and restartIfDue
 * starts nothing. Each frame of the x animator invalidates the editor so it redraws.
 */
package editor.render;

import android.animation.ValueAnimator;

import io.github.rosemoe.sora.widget.CodeEditor;
import layout.BaseLayout;
import layout.TextLayout;
import style.CursorAnimation;

public final class CursorAnimationController implements CursorAnimation, ValueAnimator.AnimatorUpdateListener {
    public float startRowHeight;
    public float startAlpha;
    public float startX;
    public float startY;
    public final CodeEditor editor;
    /**
     * Going by the values set in startAnimation, these carry the cursor x (text region offset plus
     * char offset), its y, the row index times the row height, and the y offset of the end of the
     * cursor's line. They pair in that order with startX, startY, startRowHeight and startAlpha.
     */
    public ValueAnimator widthAnimator;
    public ValueAnimator heightAnimator;
    public ValueAnimator rowAnimator;
    public ValueAnimator alphaAnimator;
    public final long durationMs = 120L;
    /**
     * Time in ms of the last restartIfDue call, starting at 0.
     */
    public long lastUpdateTime;

    public CursorAnimationController(CodeEditor codeEditor) {
        this.editor = codeEditor;
        this.widthAnimator = new ValueAnimator();
        this.heightAnimator = new ValueAnimator();
        this.rowAnimator = new ValueAnimator();
        this.alphaAnimator = new ValueAnimator();
    }

    public final void cancelAll() {
        this.widthAnimator.cancel();
        this.heightAnimator.cancel();
        this.rowAnimator.cancel();
        this.alphaAnimator.cancel();
    }

    public final boolean isAnimating() {
        return this.widthAnimator.isRunning() || this.heightAnimator.isRunning() || this.rowAnimator.isRunning() || this.alphaAnimator.isRunning();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only the x animator gets this listener. All four are started together with the same
        // duration, so one listener is enough to redraw every frame.
        this.editor.postInvalidateOnAnimation();
    }

    public final void startAnimation() {
        CodeEditor codeEditor = this.editor;
        if (!codeEditor.cursorAnimationEnabled) {
            return;
        }
        // The running animators are cancelled even when the 100 ms check below then returns, so a
        // quick second move leaves them stopped at their current values.
        if (isAnimating()) {
            // continue from where the running animation currently is
            this.startX = ((Float) this.widthAnimator.getAnimatedValue()).floatValue();
            this.startY = ((Float) this.heightAnimator.getAnimatedValue()).floatValue();
            this.startRowHeight = ((Float) this.rowAnimator.getAnimatedValue()).floatValue();
            this.startAlpha = ((Float) this.alphaAnimator.getAnimatedValue()).floatValue();
            cancelAll();
        }
        if (System.currentTimeMillis() - this.lastUpdateTime < 100) {
            return;
        }
        int line = this.editor.getCursor().position.line;
        // The old x animator loses its listener before it is replaced, so only the new one
        // triggers redraws.
        this.widthAnimator.removeAllUpdateListeners();
        float[] offset = ((BaseLayout) this.editor.getLayout()).getCharOffset(this.editor.getCursor().position.line, this.editor.getCursor().position.column);
        float fromX = this.startX;
        float charX = offset[1];
        this.widthAnimator = ValueAnimator.ofFloat(fromX, this.editor.measureTextRegionOffset() + charX);
        float fromY = this.startY;
        float toY = offset[0];
        // With textBackgroundWrapTextOnly, the target y is raised by half the line spacing, the
        // same as in captureStartValues.
        if (this.editor.getProps().textBackgroundWrapTextOnly) {
            toY -= this.editor.getLineSpacingPixels() / 2.0f;
        }
        this.heightAnimator = ValueAnimator.ofFloat(fromY, toY);
        float fromRowHeight = this.startRowHeight;
        float rowHeight = this.editor.getRowHeight() * this.editor.getLayout().getRowIndex(this.editor.getCursor().position.line);
        this.rowAnimator = ValueAnimator.ofFloat(fromRowHeight, rowHeight);
        float fromAlpha = this.startAlpha;
        TextLayout lineLayout = this.editor.getLayout();
        this.alphaAnimator = ValueAnimator.ofFloat(fromAlpha, ((BaseLayout) lineLayout).getCharOffset(line, this.editor.getText().getLine(line).length)[0]);
        // Nothing is started here; the animators stay idle until restartIfDue.
        this.widthAnimator.addUpdateListener(this);
        this.alphaAnimator.setDuration(this.durationMs);
        this.heightAnimator.setDuration(this.durationMs);
        this.widthAnimator.setDuration(this.durationMs);
        this.rowAnimator.setDuration(this.durationMs);
    }

    /**
     * Uses the same four formulas that startAnimation uses for its targets, so a later
     * startAnimation animates from this position to the new one.
     */
    public final void captureStartValues() {
        int line = this.editor.getCursor().position.line;
        float[] offset = ((BaseLayout) this.editor.getLayout()).getCharOffset(line, this.editor.getCursor().position.column);
        this.startX = this.editor.measureTextRegionOffset() + offset[1];
        this.startY = offset[0];
        if (this.editor.getProps().textBackgroundWrapTextOnly) {
            this.startY -= this.editor.getLineSpacingPixels() / 2.0f;
        }
        this.startRowHeight = this.editor.getRowHeight() * this.editor.getLayout().getRowIndex(line);
        TextLayout layout = this.editor.getLayout();
        this.startAlpha = ((BaseLayout) layout).getCharOffset(line, this.editor.getText().getLine(line).length)[0];
    }

    public final void restartIfDue() {
        // Every call stamps lastUpdateTime, so calls less than 100 ms apart keep pushing the next
        // start back. For example, calls at 0, 80 and 160 ms start the animators only at 0,
        // because each gap is measured from the previous call.
        if (this.editor.cursorAnimationEnabled && System.currentTimeMillis() - this.lastUpdateTime >= 100) {
            this.widthAnimator.start();
            this.heightAnimator.start();
            this.rowAnimator.start();
            this.alphaAnimator.start();
            this.lastUpdateTime = System.currentTimeMillis();
            return;
        }
        this.lastUpdateTime = System.currentTimeMillis();
    }
}
