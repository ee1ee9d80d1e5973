/*
 * Draws a white circular arc and, once started, a check mark that grows in two strokes as progress
 * runs from 0 to 100. onSizeChanged centres the circle and the check-mark points on the view, then
 * starts the arc animator. onDraw reads started, progress, arcStart and arcSweep on every frame.
 */
package com.lib.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AnimEndListener;

import com.airbnb.lottie.AnimUpdateListener;

import listener.TaskCompleteListener;
import util.DisplayUtils;

public class TaskCompleteAnimView extends View {

    private static final float LINE_DEGREES1 = 210f;
    private static final float LINE_DEGREES2 = -90;
    // 分界点
    private static final float POINT1 = 35f;

    public final Paint arcPaint;
    public final Paint tickPaint;
    public final float radius;

    public float tickStartX;   // 钩的起始点X
    public float tickStartY;   // 钩的起始点Y
    public float tickMidX;     // 钩的中点X
    public float tickMidY;     // 钩的中点Y
    public float tickEndX;     // 钩的结束点X
    public float tickEndY;     // 钩的结束点Y

    public float arcStart;     // 当前圆弧起始角度
    public float arcSweep;     // 当前圆弧划过的角度

    public boolean finished;
    public boolean started;
    public float progress;     // 动态视图进度

    public RectF arcBounds;    // 圆弧边界

    public TaskCompleteAnimView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The radius is fixed at half of 45dp, regardless of the view's size.
        radius = DisplayUtils.dpToPx(45 * 0.5f);
        float strokeWidth = DisplayUtils.dpToPx(3);

        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制对勾：进度到分界点前画第一段，之后画第二段
        if (started) {
            // Below 35 only the first stroke is drawn, scaled by progress/35; at progress 17.5 it
            // reaches halfway to the middle point.
            if (progress < POINT1) {
                float sx1 = tickMidX - tickStartX;
                float sy1 = tickMidY - tickStartY;
                canvas.drawLine(tickStartX,tickStartY,tickStartX + sx1 * progress / POINT1,tickStartY + sy1 * progress / POINT1, tickPaint);
            } else {
                float sx2 = tickEndX - tickMidX;
                float sy2 = tickEndY - tickMidY;
                // Eight floats make two segments: the full first stroke, then the second stroke
                // scaled by (progress-35)/65, which reaches the end point at 100.
                canvas.drawLines(new float[]{tickStartX, tickStartY, tickMidX, tickMidY, tickMidX, tickMidY, tickMidX + sx2 * (progress - POINT1) / (100 - POINT1),tickMidY + sy2 * (progress - POINT1) / (100 - POINT1)}, tickPaint);
            }
        }

        // The arc is drawn on every frame whether or not the check mark has started; useCenter is
        // false, so only the outline is stroked.
        canvas.drawArc(arcBounds, arcStart, arcSweep, false, arcPaint);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // 钩的起始点
        tickStartX = centerX - ((float) (0.458 * radius));
        tickStartY = centerY + ((float) (0.042 * radius));
        // 钩的中点
        tickMidX = centerX - ((float) (0.142 * radius));
        tickMidY = centerY + ((float) (0.367 * radius));
        // 钩的终点
        tickEndX = centerX + ((float) (0.5 * radius));
        tickEndY = centerY - ((float) (0.233 * radius));
        // Each size change recomputes the geometry and starts a new animation from the beginning.
        initAnimation();
    }

    public void setTaskCompleteAnimViewListener(TaskCompleteListener taskCompleteAnimViewListener) {
    }


    private void initAnimation() {
        finished = false;
        started = false;
        // On Android arcs, -90 degrees is the top of the circle, so the values span 300 degrees
        // starting there, delivered to the update listener over 340 ms.
        ValueAnimator anim = ValueAnimator.ofFloat(LINE_DEGREES2, LINE_DEGREES1);
        anim.setDuration(340);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new AnimUpdateListener(this, 8));
        anim.addListener(new AnimEndListener(this, 10));
        // The sweep stays fixed at 60 degrees here.
        arcSweep = 60f;
        anim.start();
    }

}
