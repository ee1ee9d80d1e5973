package androidx.activity;

/** Merged runnables of the app; kind picks which caller's body runs on target. */
public final class AppRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AppRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22: {
                // After the progress dialog: show the loaded interstitial (its callbacks end in
                // openResultOrFinish) or go straight on.
                com.lib.base.activity.BaseInterAdActivity activity = (com.lib.base.activity.BaseInterAdActivity) target;
                // The dialog is closed first so it does not stay over the ad or the next screen.
                activity.dismissDialog();
                app.ads.InterstitialAdHolder holder = activity.interstitialHelper;
                // With no loaded ad, or with the screen finishing, it goes straight on.
                if (holder != null && holder.interstitialAd != null && !activity.isFinishing()) {
                    // The flag is set before show.
                    com.lib.base.CellCleaner.instance.adDisplayed = true;
                    holder.interstitialAd.show(activity);
                } else {
                    activity.openResultOrFinish();
                }
                return;
            }
            case 24: {
                // Every 2 s: the traffic since the last run, per second, into the toolbar text;
                // skipped while the screen is off.
                com.lib.base.services.ServiceManager service = (com.lib.base.services.ServiceManager) target;
                // Without an alarmReceiver the speed is always updated.
                if (service.alarmReceiver != null && !service.alarmReceiver.screenOn) {
                    return;
                }
                long rx = android.net.TrafficStats.getTotalRxBytes();
                long tx = android.net.TrafficStats.getTotalTxBytes();
                // Two seconds' bytes halved, e.g. 3,000,000 bytes since the last run gives
                // 1,500,000 per second. A negative difference is clamped to 0.
                long perSecond = Math.max(0L, (rx - service.rxBytes) + (tx - service.txBytes)) / 2;
                // The current totals become the baseline for the next run.
                service.rxBytes = rx;
                service.txBytes = tx;
                service.showForegroundNotification(com.bumptech.glide.AppUtils.formatSize(perSecond) + "/s");
                return;
            }
            case 25: {
                // The current frequency of cpu0, refreshed every second while the screen lives.
                com.lib.devicestate.activity.DeviceStateActivity activity = (com.lib.devicestate.activity.DeviceStateActivity) target;
                String text = activity.getString(com.allatix.cellcleaner.R.string.state_unknown);
                try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(
                        "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"))) {
                    // The file gives kHz, e.g. 1800000 shows as 1800MHz. A missing file, a null
                    // line or a bad number leaves the unknown text.
                    text = (Long.parseLong(reader.readLine().trim()) / 1000) + "MHz";
                } catch (Exception ignored) {
                }
                activity.deviceStateBinding.cpuCurFreq.setText(text);
                // Reposts itself every 1000 ms on the activity's handler.
                activity.handler.postDelayed(this, 1000);
                return;
            }
            case 23: {
                // The scanning view: the scan line sweeps down the images and back, until the
                // result is shown.
                com.lib.base.view.ScanAnimationView view = (com.lib.base.view.ScanAnimationView) target;
                // The bounds are read when this runs, so bgImageView must already be laid out.
                android.animation.ObjectAnimator sweep = android.animation.ObjectAnimator.ofInt(view, com.lib.base.view.ScanAnimationView.scanLineProperty,
                        view.bgImageView.getTop(), view.bgImageView.getBottom());
                sweep.setDuration(1500);
                sweep.setRepeatCount(android.animation.ValueAnimator.INFINITE);
                // REVERSE sends the line back up instead of jumping it back to the top.
                sweep.setRepeatMode(android.animation.ValueAnimator.REVERSE);
                view.loopAnimator = new android.animation.AnimatorSet();
                view.loopAnimator.play(sweep);
                view.loopAnimator.start();
                view.animating = true;
                return;
            }
            case 26: {
                // Over the usage-access settings JunkActivity opened: the notice of what to grant.
                new task.PendingTask(6, target, android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).run();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
