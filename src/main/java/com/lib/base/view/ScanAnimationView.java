/*
 * A square scan graphic: two stacked images are split at a horizontal scan line, with the
 * background image visible above the line and the foreground image below it. The constructor reads
 * the image resources, scan ratio and style from XML and inflates the two image views. onMeasure
 * insets both images by the same margin, so they fill scanRatio of the view's width. setScanLineY
 * moves the line by re-clipping both images and invalidating, so onDraw repaints the scan drawable
 * from the new line down.
 */
package com.lib.base.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ViewProperty;
import androidx.core.content.ContextCompat;

import com.allatix.cellcleaner.R;


public class ScanAnimationView extends FrameLayout {
    public static final ViewProperty scanLineProperty = new ViewProperty("scan_line_y", 17, Integer.class);
    public AnimatorSet fadeAnimator;
    public boolean animating = false;
    public final ImageView bgImageView;
    public AnimatorSet loopAnimator;
    public final ImageView fgImageView;
    public int bgImageRes;
    public int fgImageRes;
    public int bgOverlayRes;

    public int getScanLineY() {
        return scanLineY;
    }

    public int scanLineY = 0;
    public int fgOverlayRes;
    public float scanRatio;
    public int scanStyle = 0;
    public final Drawable scanDrawable;

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Simalar_Photo);
        if (typedArray != null) {
            bgImageRes = typedArray.getResourceId(R.styleable.Simalar_Photo_sav_image_bg_01, 0);
            fgImageRes = typedArray.getResourceId(R.styleable.Simalar_Photo_sav_image_fg_01, 0);
            // Both primary images are required, because the view always shows one above the line
            // and one below it; a missing one aborts inflation.
            if (bgImageRes == 0 || fgImageRes == 0) {
                throw new IllegalArgumentException("ScanAnimationView missing image resource");
            }
            // Overlays are optional, but one requires the other as well.
            bgOverlayRes = typedArray.getResourceId(R.styleable.Simalar_Photo_sav_image_bg_02, 0);
            fgOverlayRes = typedArray.getResourceId(R.styleable.Simalar_Photo_sav_image_fg_02, 0);
            if (fgOverlayRes == 0 && bgOverlayRes != 0) {
                throw new IllegalArgumentException("ScanAnimationView missing sav_image_fg_02");
            }
            if (fgOverlayRes != 0 && bgOverlayRes == 0) {
                throw new IllegalArgumentException("ScanAnimationView missing sav_image_bg_02");
            }
            // Omitted attributes fall back to a ratio of 0.7 and style 0.
            scanRatio = typedArray.getFloat(R.styleable.Simalar_Photo_sav_scan_ratio, 0.7f);
            scanStyle = typedArray.getInt(R.styleable.Simalar_Photo_sav_scan_style, 0);
            typedArray.recycle();
        }

        // With this view as root, the layout is attached here and the returned view is this view,
        // so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_scan_animation, this);
        bgImageView = view.findViewById(R.id.iv_bg);
        fgImageView = view.findViewById(R.id.iv_fg);
        bgImageView.setImageResource(bgImageRes);
        fgImageView.setImageResource(fgImageRes);

        // Only style 2 selects the finder drawable; 0 and every other value use the scan line
        // image.
        if (scanStyle != 2) {
            scanDrawable = ContextCompat.getDrawable(context, R.drawable.img_scan_line);
        } else {
            scanDrawable = ContextCompat.getDrawable(context, R.drawable.ic_process_finder);
        }
        // ViewGroups skip onDraw by default; without this the scan drawable would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The drawable stretches from the scan line to the bottom edge; at scanLineY 0 it covers
        // the whole view. Since a ViewGroup runs onDraw before drawing its children, it is painted
        // beneath the image views.
        scanDrawable.setBounds(0, scanLineY, getWidth(), getHeight());
        scanDrawable.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the unused width goes on each side, e.g. width 1000 and ratio 0.7 give a margin of
        // 150 and a 700-pixel image area; the vertical margins also use the width.
        int margin = (int) ((1 - scanRatio) * getMeasuredWidth() * 0.5);
        // 设置背景图片的位置
        ViewGroup.MarginLayoutParams bg_layoutParams = (ViewGroup.MarginLayoutParams) bgImageView.getLayoutParams();
        // The margins are written after super.onMeasure, so the children measured in this pass
        // used the earlier values and later passes pick these up.
        bg_layoutParams.setMargins(margin, margin, margin, margin);

        ViewGroup.MarginLayoutParams fg_layoutParams = (ViewGroup.MarginLayoutParams) fgImageView.getLayoutParams();
        fg_layoutParams.setMargins(margin, margin, margin, margin);
    }

    public void setScanLineY(int y) {
        scanLineY = y;
        invalidate();
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = bgImageView.getWidth();
        // The line is in this view's coordinates, so the image's top is subtracted: with top 150
        // and y 400 the background keeps its first 250 rows.
        rect.bottom = scanLineY - bgImageView.getTop();
        bgImageView.setClipBounds(rect);

        Rect rect2 = new Rect();
        rect2.left = 0;
        // The foreground keeps rows from the same local offset downward, so the two images meet
        // exactly at the line with no overlap.
        rect2.top = scanLineY - fgImageView.getTop();
        rect2.right = fgImageView.getWidth();
        rect2.bottom = fgImageView.getHeight();
        fgImageView.setClipBounds(rect2);
    }
}
