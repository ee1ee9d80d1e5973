/*
 * A layout that inflates an animation view and plays a clean-up sequence. setupLottieAnimation
 * runs from both constructors and points the animation at its image folder and JSON data under the
 * assets. playCleanAnimation shows the view, plays frames 30 to 40, hides the app icon, shows the
 * size text, and then starts a ten-second counter from 0 to 100. The counter's updates, together
 * with the caller's callback and the animator itself, go to CleanAnimationListener.
 */
package com.lib.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.privacysandbox.ads.adservices.java.internal.CompletionRunnable;

import com.allatix.cellcleaner.databinding.LayoutAnimationJunkCleanBinding;

import widget.CleanAnimationListener;

public class CleanJunkView extends RelativeLayout {
    public static final int INITIAL_STATE = 0;
    public LayoutAnimationJunkCleanBinding binding;

    public CleanJunkView(Context context) {
        super(context);
        setupLottieAnimation();
    }

    public CleanJunkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLottieAnimation();
    }

    public final void setupLottieAnimation() {
        // Inflated with attachToParent true, so the binding's views become children of this
        // layout.
        binding = LayoutAnimationJunkCleanBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );

        binding.avCleanFile.setImageAssetsFolder("lottie/junk_clean/clean/images");
        binding.avCleanFile.setAnimation("lottie/junk_clean/clean/data.json");
    }

    public final void playCleanAnimation(CompletionRunnable callback) {
        setVisibility(View.VISIBLE);
        binding.avCleanFile.setMaxFrame(40);
        binding.avCleanFile.setMinFrame(30);
        binding.avCleanFile.playAnimation();
        binding.imIconApp.setVisibility(GONE);
        binding.tvSize.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // 100 × 100 ms is a ten-second run for the 0 to 100 count.
        animator.setDuration(100 * 100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new CleanAnimationListener(this, callback, animator));
        animator.start();
    }

}
