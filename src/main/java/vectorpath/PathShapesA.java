/*
 * Static helpers that append fixed sequences of straight-line commands to a Compose PathBuilder,
 * so a path can be assembled from short calls. Factory helpers create a builder, move to a start
 * point and draw the first segments. The void helpers extend a given builder in place from its
 * current point. The List-returning helpers close the current subpath and return the nodes
 * collected so far, so they end a chain. In every command a To call takes an absolute coordinate
 * and a Relative call an offset from the current point, whatever the parameter is named.
 */
package vectorpath;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class PathShapesA {
    /**
     * The third parameter feeds an absolute horizontalLineTo despite its name. From (0,0),
     * arguments (4, 10, -2, 3) end at (13, 2), with no close.
     */
    public static void drawRelStairsOpen(PathBuilder pathBuilder, float f, float relativeHorizontalTo, float relativeVerticalTo, float relativeHorizontalTo2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo2);
    }

    /**
     * All four steps are offsets; close then draws the final edge back to the subpath's start.
     */
    public static void drawRelStairsClosed(PathBuilder pathBuilder, float f, float relativeHorizontalTo, float relativeVerticalTo, float relativeHorizontalTo2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo2);
        pathBuilder.close();
    }

    /**
     * Relative horizontal steps alternate with absolute y targets, so the two verticalTo values
     * are coordinates, not distances.
     */
    public static void drawStairsAbsVertical(PathBuilder pathBuilder, float f, float verticalTo, float relativeHorizontalTo, float verticalTo2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(verticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineTo(verticalTo2);
    }

    /**
     * Goes to absolute x f, moves vertically by relativeVerticalTo, then draws a diagonal offset
     * by (f2, f3).
     */
    public static void drawHorizVertLine(PathBuilder pathBuilder, float f, float relativeVerticalTo, float f2, float f3) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.lineToRelative(f2, f3);
    }

    /**
     * New builder at (f, f2), then absolute y f3 and a relative step f4; e.g. (2, 2, 8, 5) leaves
     * the pen at (7, 8).
     */
    public static PathBuilder createStartPath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        return pathBuilder;
    }

    /**
     * Same start as createStartPath, with one more relative vertical step of f5.
     */
    public static PathBuilder createStartPathWithTail(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Relative diagonal, then absolute x from the parameter named relativeVerticalTo, then close;
     * the returned nodes include those from earlier calls on this builder.
     */
    public static List buildClosedTriangle(PathBuilder pathBuilder, float f, float relativeHorizontalTo, float relativeVerticalTo) {
        pathBuilder.lineToRelative(f, relativeHorizontalTo);
        pathBuilder.horizontalLineTo(relativeVerticalTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The absolute lineTo fixes the last vertex at (lineTo, lineTo2) wherever the relative steps
     * led, before closing.
     */
    public static List buildClosedQuad(PathBuilder pathBuilder, float f, float relativeHorizontalTo, float lineTo, float lineTo2) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.lineTo(lineTo, lineTo2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Two relative steps, then a horizontal move to absolute x relativeHorizontalTo.
     */
    public static void drawStepHorizVertHoriz(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
    }

    /**
     * Absolute x f, relative vertical f2, relative horizontal f3, absolute y f4.
     */
    public static void drawStepMixed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * New builder at (f, f2); both following moves are absolute, despite the parameter names.
     */
    public static PathBuilder createPathWithLine(float f, float f2, float lineToRelative, float lineToRelative2, float lineToRelative3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(lineToRelative);
        pathBuilder.lineTo(lineToRelative2, lineToRelative3);
        return pathBuilder;
    }

    /**
     * Relative diagonal and horizontal step, then close and return all nodes.
     */
    public static List buildClosedRelLine(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo) {
        pathBuilder.lineToRelative(f, relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Four offsets then close; e.g. (5, 5, -5, -5) traces a square back to the starting point
     * before the close.
     */
    public static List buildClosedRelSteps(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo, float relativeVerticalTo2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineToRelative(relativeVerticalTo2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Absolute y, absolute x, then a relative vertical offset.
     */
    public static void drawVertHorizVert(PathBuilder pathBuilder, float f, float f2, float relativeVerticalTo) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
    }

    /**
     * The last edge ends on absolute y verticalTo, so its length depends on where the three
     * relative steps left the pen.
     */
    public static void drawRelStepsEnd(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo, float verticalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineTo(verticalTo);
    }

    /**
     * Absolute y f, relative diagonal (f2, f3), relative vertical f4.
     */
    public static void drawVertRelLineVert(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * The parameter named verticalLineToRelative is the diagonal's x offset, and verticalTo is an
     * absolute y.
     */
    public static void drawVertLineVertAbs(PathBuilder pathBuilder, float f, float verticalLineToRelative, float f2, float verticalTo) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(verticalLineToRelative, f2);
        pathBuilder.verticalLineTo(verticalTo);
    }

    /**
     * All three moves relative: diagonal (f, relativeVerticalTo), across, then vertical.
     */
    public static void drawRelLineHorizVert(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo, float relativeVerticalTo2) {
        pathBuilder.lineToRelative(f, relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineToRelative(relativeVerticalTo2);
    }

    /**
     * Relative across, relative diagonal, then absolute x from relativeHorizontalTo.
     */
    public static void drawHorizRelLineHoriz(PathBuilder pathBuilder, float f, float f2, float f3, float relativeHorizontalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
    }

    /**
     * Relative vertical f, absolute x f2, relative diagonal (f3, f4).
     */
    public static void drawVertHorizRelLine(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.lineToRelative(f3, f4);
    }

    /**
     * Relative diagonal and horizontal step, ending on absolute y f4.
     */
    public static void drawRelLineHorizAbsV(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * New builder at (f, f2); relative vertical f3, absolute x f4, relative vertical f5.
     */
    public static PathBuilder createStartPathSteps(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Absolute x comes from the parameter named verticalTo; closes and returns all nodes.
     */
    public static List buildClosedHorizLine(PathBuilder pathBuilder, float f, float relativeHorizontalTo, float relativeVerticalTo, float verticalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(relativeHorizontalTo, relativeVerticalTo);
        pathBuilder.horizontalLineTo(verticalTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Absolute x f, relative vertical f2, then absolute x relativeHorizontalTo.
     */
    public static void drawHorizVertHoriz(PathBuilder pathBuilder, float f, float f2, float relativeHorizontalTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(relativeHorizontalTo);
    }

    /**
     * Seals the current contour with an absolute horizontal edge and close before jumping to (f2,
     * f3) for a new subpath.
     */
    public static void closeAndMoveVert(PathBuilder pathBuilder, float f, float f2, float f3, float lineTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineTo(lineTo);
    }

    /**
     * New builder at (f, f2); relative across, absolute y, relative across.
     */
    public static PathBuilder createStartPathHorizSteps(float f, float f2, float horizontalLineToRelative, float relativeVerticalTo, float relativeHorizontalTo) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(horizontalLineToRelative);
        pathBuilder.verticalLineTo(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        return pathBuilder;
    }

    /**
     * Relative across, absolute y, relative across, absolute y, then close and return all nodes.
     */
    public static List buildClosedStairs(PathBuilder pathBuilder, float f, float relativeVerticalTo, float relativeHorizontalTo, float verticalTo) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(relativeVerticalTo);
        pathBuilder.horizontalLineToRelative(relativeHorizontalTo);
        pathBuilder.verticalLineTo(verticalTo);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Every move is absolute, so the pen always ends at (horizontalLineTo, verticalLineTo).
     */
    public static void drawStairsAbs(PathBuilder pathBuilder, float f, float f2, float horizontalLineTo, float verticalLineTo) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(horizontalLineTo);
        pathBuilder.verticalLineTo(verticalLineTo);
    }

    /**
     * Relative across f and vertical f2, absolute x f3, relative vertical f4.
     */
    public static void drawStairsMixed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Closes the current subpath first, then opens one at (f, f2) with a relative vertical and an
     * absolute horizontal edge.
     */
    public static void closeAndRestartVert(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }
}
