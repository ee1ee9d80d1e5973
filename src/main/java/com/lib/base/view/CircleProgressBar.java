/*
 * A ring progress indicator. onDraw paints a full background circle, then a foreground arc of
 * sweepAngle degrees starting at the top. setProgress takes a percentage and picks a green, orange
 * or red colour pair by band. It recolours both paints and animates sweepAngle from 0 up to
 * progress times 3.6 degrees over one second, redrawing on each animation frame.
 */
package com.lib.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.allatix.cellcleaner.R;

public class CircleProgressBar extends View {

    public final Paint bgPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint textPaint = new Paint();
    /**
     * Size in pixels used for a dimension whose measure mode is AT_MOST, for example wrap_content.
     */
    public final int defaultWidth = 100;
    public final int defaultHeight = 100;
    public final Context context;
    /**
     * Colour resource ids read by initPaints. setProgress replaces them and recolours the paints.
     */
    public int bgColorRes = R.color.greed_clean_bg;
    public int fgColorRes = R.color.green;


    /**
     * Arc length in degrees: 0 to 360 for progress 0 to 100.
     */
    public float sweepAngle;

    public CircleProgressBar(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public final void initPaints() {
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(80);

        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(context.getColor(bgColorRes));
        bgPaint.setStrokeWidth(50);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(context.getColor(fgColorRes));
        progressPaint.setStrokeWidth(50);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        float radius = Math.min(centerX, centerY);

        float strokeWidth = bgPaint.getStrokeWidth();
        // The whole stroke width is subtracted, and the stroke is centred on the radius. For
        // example, a 300 by 200 view has its centre at (150, 100) and radius 100 - 50 = 50, so the
        // ring spans 25 to 75 px from the centre.
        radius -= strokeWidth;

        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        float left = centerX - radius;
        float top = centerY - radius;
        float right = centerX + radius;
        float bottom = centerY + radius;

        // An angle of 270 is the top of the oval, and a positive sweep runs clockwise.
        canvas.drawArc(left, top, right, bottom, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the size for EXACTLY and UNSPECIFIED modes. Only the AT_MOST
        // branches below replace it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthResultSize = defaultWidth;
        int heightResultSize = defaultHeight;

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthResultSize, heightResultSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthResultSize, MeasureSpec.getSize(heightMeasureSpec));
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightResultSize);
        }
    }

    public void setProgress(float progress) {
        // Bands: 33 or below is green, 66 or above is red, and anything between is orange. For
        // example, 50 is orange.
        if (progress <= 33.0f) {
            bgColorRes = R.color.greed_clean_bg;
            fgColorRes = R.color.green;
        } else if (progress >= 66.0f) {
            bgColorRes = R.color.red_clean_bg;
            fgColorRes = R.color.red_clean_fg;
        } else {
            bgColorRes = R.color.orange_clean_bg;
            fgColorRes = R.color.orange_clean_fg;
        }

        if (bgPaint != null) {
            bgPaint.setColor(context.getColor(bgColorRes));
        }

        if (progressPaint != null) {
            progressPaint.setColor(context.getColor(fgColorRes));
        }

        // The animated value runs from 0 to 100 and is scaled by the progress. For progress 50 the
        // final sweep is 0.5 × 100 × 3.6 = 180 degrees.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sweepAngle = (progress / 100) * value * 3.6f;
            invalidate();
        });
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
