/*
 * More static helpers of the same kind, each appending a fixed sequence of absolute and relative
 * line commands to a Compose PathBuilder. Factory helpers create a builder at a start point. Void
 * helpers extend or close the current subpath in place, and List-returning helpers close it and
 * return the builder's nodes. The close-and-move helpers end one contour and begin the next.
 * Parameter names often do not match the command that uses them, so read each body to see which
 * values are absolute.
 */
package vectorpath;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapesB {
    /**
     * Relative vertical and horizontal steps, then absolute y and an absolute x from the parameter
     * named verticalTo, then close without returning nodes.
     */
    public static void drawClosedMixedSteps(PathBuilder pathBuilder, float f, float f2, float verticalLineTo, float verticalTo) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(verticalLineTo);
        pathBuilder.horizontalLineTo(verticalTo);
        pathBuilder.close();
    }

    /**
     * Relative across, relative diagonal, absolute x, then close.
     */
    public static void drawClosedHorizRelLine(PathBuilder pathBuilder, float f, float f2, float f3, float relativeHorizontalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.close();
    }

    /**
     * Ends at (relativeHorizontalTo, verticalTo) wherever it starts, since both final moves are
     * absolute.
     */
    public static void drawStairsAbsMixed(PathBuilder pathBuilder, float f, float verticalLineToRelative, float relativeHorizontalTo, float verticalTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(verticalLineToRelative);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.verticalLineTo(verticalTo);
    }

    /**
     * Absolute x f, diagonal offset (f2, horizontalLineToRelative), then a relative step across by
     * the parameter named relativeVerticalTo.
     */
    public static void drawHorizRelLineEnd(PathBuilder pathBuilder, float f, float f2, float horizontalLineToRelative, float relativeVerticalTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineToRelative(f2, horizontalLineToRelative);
        pathBuilder.horizontalLineToRelative(relativeVerticalTo);
    }

    /**
     * New builder; e.g. (0, 0, 6, 3, 1) goes to (6,0), then (6,3), and leaves the pen at (1,3).
     */
    public static PathBuilder createStartPathAbsSteps(float f, float f2, float verticalTo, float relativeVerticalTo, float horizontalLineTo) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(verticalTo);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineTo(horizontalLineTo);
        return pathBuilder;
    }

    /**
     * Relative across and vertical, absolute x, then close and return every node in the builder.
     */
    public static List buildClosedHorizVert(PathBuilder pathBuilder, float f, float f2, float verticalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(verticalTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Absolute y, relative across and vertical, absolute x, then close and return nodes.
     */
    public static List buildClosedVertSteps(PathBuilder pathBuilder, float f, float horizontalLineToRelative, float verticalLineToRelative, float horizontalLineTo) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(horizontalLineToRelative);
        pathBuilder.verticalLineToRelative(verticalLineToRelative);
        pathBuilder.horizontalLineTo(horizontalLineTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Absolute x, relative vertical, absolute x; close adds the edge back to the subpath start.
     */
    public static void drawClosedHorizSteps(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.close();
    }

    /**
     * Relative vertical, across and vertical, then absolute x and close.
     */
    public static void drawClosedVertStepsH(PathBuilder pathBuilder, float f, float f2, float relativeVerticalTo, float relativeHorizontalTo) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.close();
    }

    /**
     * Three absolute moves, so the pen ends at (horizontalLineTo2, verticalLineTo).
     */
    public static PathBuilder createStartPathHorizVert(float f, float f2, float horizontalLineTo, float verticalLineTo, float horizontalLineTo2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(horizontalLineTo);
        pathBuilder.verticalLineTo(verticalLineTo);
        pathBuilder.horizontalLineTo(horizontalLineTo2);
        return pathBuilder;
    }

    /**
     * Only straight segments: relative vertical, relative diagonal, absolute y, then close and
     * return nodes.
     */
    public static List buildClosedRelCurveVert(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Absolute x, y and x, leaving the subpath open.
     */
    public static void drawHorizVertHorizNoClose(PathBuilder pathBuilder, float f, float f2, float horizontalLineTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(horizontalLineTo);
    }

    /**
     * Absolute x, relative diagonal, then absolute x from relativeHorizontalTo.
     */
    public static void drawHorizRelLineH(PathBuilder pathBuilder, float f, float f2, float horizontalLineToRelative, float relativeHorizontalTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineToRelative(f2, horizontalLineToRelative);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
    }

    /**
     * Relative vertical f, absolute line to (relativeVerticalTo, relativeHorizontalTo), relative
     * across f2.
     */
    public static void drawVertLineHorizRel(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo, float f2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(relativeVerticalTo, relativeHorizontalTo);
        pathBuilder.horizontalLineToRelative(f2);
    }

    /**
     * Absolute y f, relative across f2, relative diagonal (f3, f4).
     */
    public static void drawVertHorizRelLine2(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    /**
     * Relative diagonal, then absolute y and absolute x.
     */
    public static void drawRelLineVertHoriz(PathBuilder pathBuilder, float f, float f2, float verticalLineTo, float horizontalLineTo) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(verticalLineTo);
        pathBuilder.horizontalLineTo(horizontalLineTo);
    }

    /**
     * Ends the current contour at absolute y v and closes it, then starts a subpath at (f, f2) and
     * draws to absolute y verticalLineTo.
     */
    public static void closeAndMoveVertB(PathBuilder pathBuilder, float v, float f, float f2, float verticalLineTo) {
        pathBuilder.verticalLineTo(v);
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(verticalLineTo);
    }

    /**
     * Relative vertical, relative diagonal, absolute y, then close.
     */
    public static void drawClosedRelLineVert(PathBuilder pathBuilder, float f, float f2, float f3, float verticalLineTo) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(verticalLineTo);
        pathBuilder.close();
    }

    /**
     * Absolute y, x and y, then one relative horizontal step.
     */
    public static void drawVertHorizVertRel(PathBuilder pathBuilder, float v, float f, float verticalLineTo, float horizontalLineToRelative) {
        pathBuilder.verticalLineTo(v);
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(verticalLineTo);
        pathBuilder.horizontalLineToRelative(horizontalLineToRelative);
    }

    /**
     * Absolute x, absolute line to (lineTo, lineTo2), absolute x.
     */
    public static void drawHorizLineHoriz(PathBuilder pathBuilder, float f, float lineTo, float lineTo2, float horizontalLineTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineTo(lineTo, lineTo2);
        pathBuilder.horizontalLineTo(horizontalLineTo);
    }

    /**
     * E.g. (4, 3, -4, -3) from the subpath start returns to it, giving a right triangle before the
     * close.
     */
    public static void drawClosedRelTriangle(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
    }

    /**
     * Absolute line to (f, f2), absolute y f3, absolute x, then close.
     */
    public static void drawClosedLineVertHoriz(PathBuilder pathBuilder, float f, float f2, float f3, float relativeHorizontalTo) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.close();
    }

    /**
     * Absolute line to (f, lineToRelative), absolute y lineToRelative2, then close.
     */
    public static void drawClosedLineVert(PathBuilder pathBuilder, float f, float lineToRelative, float lineToRelative2) {
        pathBuilder.lineTo(f, lineToRelative);
        pathBuilder.verticalLineTo(lineToRelative2);
        pathBuilder.close();
    }

    /**
     * Closes first, then starts at (f, f2), goes to absolute y and steps across by f4.
     */
    public static void closeRestartVertHoriz(PathBuilder pathBuilder, float f, float f2, float relativeVerticalTo, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Absolute x and y, then a relative horizontal step.
     */
    public static void drawHorizVertRel(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    /**
     * Every move is an offset: across, diagonal, then vertical.
     */
    public static void drawRelLineVertRel(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Relative across, then absolute y and absolute x.
     */
    public static void drawRelHorizVertHoriz(PathBuilder pathBuilder, float f, float verticalTo, float horizontalLineTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(verticalTo);
        pathBuilder.horizontalLineTo(horizontalLineTo);
    }

    /**
     * Relative across, absolute line to (f2, horizontalLineToRelative), absolute y.
     */
    public static void drawRelHorizLineVert(PathBuilder pathBuilder, float f, float f2, float horizontalLineToRelative, float verticalLineTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, horizontalLineToRelative);
        pathBuilder.verticalLineTo(verticalLineTo);
    }

    /**
     * Three absolute moves, so the pen ends at (f, verticalLineTo).
     */
    public static void drawVertHorizVert(PathBuilder pathBuilder, float v, float f, float verticalLineTo) {
        pathBuilder.verticalLineTo(v);
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(verticalLineTo);
    }

    /**
     * Relative across, absolute y, absolute line to (lineTo, lineTo2), then close.
     */
    public static void drawClosedRelHorizLine(PathBuilder pathBuilder, float f, float f2, float lineTo, float lineTo2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.lineTo(lineTo, lineTo2);
        pathBuilder.close();
    }
}
