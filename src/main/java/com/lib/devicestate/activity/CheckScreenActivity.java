/*
 * Turns the window into an immersive full-screen surface for inspecting the display and shows the
 * screen's pixel size. onCreate first sets the system UI flags and window flags. On Android P and
 * later it adjusts the display cutout mode. It then clears the light status bar flag and only
 * after that inflates the layout. Three views share one ScreenClickListener class, told apart by
 * the codes 0, 1 and 2.
 */
package com.lib.devicestate.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.media.WindowUtils;

import com.allatix.cellcleaner.databinding.ActivityCheckScreenBinding;
import com.lib.base.activity.BaseActivity;

import devicecheck.ScreenClickListener;

public class CheckScreenActivity extends BaseActivity {

	public ActivityCheckScreenBinding checkScreenBinding;
	/**
	 * The two equal literals cancel, so this constant is 0; adding 1 and 2 to it gives the other
	 * listener codes.
	 */
	public static final int DEFAULT_VALUE6 = 0x5DEE7 - 0x5DEE7;
	public int colorIndex = DEFAULT_VALUE6;
	public boolean controlsShown = true;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The current flags are read first so that the light bar settings can be carried into the
		// new flag set below.
		int uiOptions = getWindow().getDecorView().getSystemUiVisibility();

		int currentApiVersion = Build.VERSION.SDK_INT;

		// immersive full screen, carrying over the light bar flags already set
		int newUiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE;

		if ((uiOptions & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
			newUiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}

		if ((uiOptions & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0) {
			newUiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
		}

		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(newUiOptions);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The inner P check repeats the outer one, so it always passes here.
		if (currentApiVersion >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			WindowManager.LayoutParams lp = params;
			if (currentApiVersion >= Build.VERSION_CODES.P) {
				// lp and params are the same object, so the change made here is what setAttributes
				// applies on the next line.
				WindowUtils.useShortEdgeCutout(lp);
			}
			// Changes to the attributes object take effect only once it is set back on the window.
			getWindow().setAttributes(params);
		}

		decorView = getWindow().getDecorView();
		uiOptions = decorView.getSystemUiVisibility();
		newUiOptions = uiOptions;
		newUiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		decorView.setSystemUiVisibility(newUiOptions);

		checkScreenBinding = ActivityCheckScreenBinding
				.inflate(getLayoutInflater());
		setContentView(checkScreenBinding.getRoot());

		// One listener class serves all three views, and the second argument (0 for the colour
		// icon, 1 for back, 2 for the container) selects its action.
		checkScreenBinding.ivColor.setOnClickListener(new ScreenClickListener(this, DEFAULT_VALUE6));

		checkScreenBinding.ivBack.setOnClickListener(new ScreenClickListener(this, DEFAULT_VALUE6 + 1));

		ScreenClickListener handler = new ScreenClickListener(this, DEFAULT_VALUE6 + 2);
		checkScreenBinding.flContainer.setOnClickListener(handler);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;

		// For example, a 1080 by 2340 display yields "1080 pixels x 2340 pixels".
		String size = screenWidth + " pixels x " + screenHeight + " pixels";

		checkScreenBinding.tvPixel.setText(size);
		checkScreenBinding.tvPixel.setClickable(true);
	}

}
