/*
 * Builds ready-to-use anti-aliased Paint and TextPaint objects, one call per kind: fill, stroke,
 * dashed stroke and aligned text. The dashed variant starts from the stroke paint, so it keeps
 * that paint's color and width. addShadow changes a paint already made instead of returning a new
 * one.
 */
package org.valneno.business;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Factory for the anti-aliased paints that GameView draws with.
 */
public class PaintUtils {

    public static Paint createFillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    public static Paint createStrokePaint(int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /** A stroke paint dashed with these on/off intervals, starting phase pixels into them. */
    public static Paint createStrokeDashPaint(int color, float strokeWidth, float[] intervals, float phase) {
        Paint paint = createStrokePaint(color, strokeWidth);
        // DashPathEffect needs an even number of at least two intervals, alternating on and off
        // lengths; {10, 5} with phase 0 draws 10 px, skips 5, and repeats.
        paint.setPathEffect(new DashPathEffect(intervals, phase));
        return paint;
    }

    public static TextPaint createTextPaint(int color, Paint.Align align, float textSize) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setTextSize(textSize);
        return paint;
    }

    public static void addShadow(Paint paint, float radius, float dx, float dy, int shadowColor) {
        // A radius of 0 removes any shadow layer the paint already had.
        paint.setShadowLayer(radius, dx, dy, shadowColor);
    }
}
