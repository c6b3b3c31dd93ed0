/*
 * Draws an animated horizontal bar: a translucent grey rounded track, a gradient fill whose length
 * is value over max, and a label placed just past the fill's end so it travels with it. Callers
 * set max, data, colours and text, then call start(), which animates value from 0 to data over one
 * second and redraws on each frame.
 */
package com.evdenix.tm.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal bar on a rounded track, filled with a colour gradient up to value/max of the width,
 * with a text drawn just after the filled end. start() animates the value from 0 to the data.
 */
public class HorizontalProgressBarWithNumber extends View {
    /**
     * Divisor for the fill length in onDraw; value is clamped to it, so anything above max draws a
     * full bar.
     */
    private int max = 100;
    private int data;
    private float value;
    private int[] progressColors;
    private String progressText = "";

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(51, 136, 136, 136));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setProgressColors(int[] progressColors) {
        this.progressColors = progressColors;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * data is read when start() runs, so setData must come first; each call starts a new animator,
     * and two running at once would both write value.
     */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, data);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        float barHeight = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        getResources().getDisplayMetrics()));
        float left = getPaddingLeft();
        float centerY = getHeight() / 2f;
        // The track leaves room for the gap and the label, e.g. width 300, no padding, gap 8 and
        // text 40 give a 252-pixel track.
        float trackWidth = getWidth() - getPaddingRight() - left - gap - textPaint.measureText(progressText);
        float radius = barHeight / 2;

        rect.set(left, centerY - radius, left + trackWidth, centerY + radius);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // With value 50, max 100 and a 252 track the fill ends 126 pixels right of left; at value
        // 0 barEnd equals left and only the track is drawn.
        float barEnd = left + trackWidth * Math.min(value, max) / max;
        if (barEnd > left && progressColors != null) {
            // The shader spans only the filled part, so the whole colour range fits inside the
            // fill on every frame; null positions spread the colours evenly.
            barPaint.setShader(new LinearGradient(left, 0, barEnd, 0, progressColors, null,
                    Shader.TileMode.CLAMP));
            rect.set(left, centerY - radius, barEnd, centerY + radius);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the text's middle on
        // the bar's centre line.
        canvas.drawText(progressText, barEnd + gap, centerY - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
