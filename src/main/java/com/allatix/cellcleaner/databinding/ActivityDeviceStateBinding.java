/*
 * Binds the activity_device_state layout: a LinearLayout root holding a Toolbar, twenty-four
 * TextViews, two Buttons and a TemplateView. The two inflate overloads and an already inflated
 * root all lead into bind. bind resolves the twenty-eight children in a fixed order through
 * AdErrorFactory.findChildView and stops at the first one that comes back null. Success passes all
 * of them, with the root cast to LinearLayout, to the private constructor, so each public field of
 * a returned binding refers to a view.
 */
package com.allatix.cellcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.allatix.cellcleaner.R;
import com.lib.base.view.TemplateView;

import factory.AdErrorFactory;

public final class ActivityDeviceStateBinding {
  /**
   * The root stays private and is exposed only by getRoot. Because bind casts its argument to
   * LinearLayout, any other root type ends in a ClassCastException once all children have been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public views below are final and are set once by the constructor. Callers read them
   * directly; there is no setter or lazy lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAndroid;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView allCapacity;

  @NonNull
  public final TextView currentCapacity;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView ram;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView sd;

  @NonNull
  public final TextView hardware;

  @NonNull
  public final TextView cpuModel;

  @NonNull
  public final TextView cpuCores;

  @NonNull
  public final TextView cpuFreq;

  @NonNull
  public final TextView cpuCurFreq;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView orientation;

  @NonNull
  public final TextView magnetic;

  @NonNull
  public final TextView gyroscope;

  @NonNull
  public final TextView light;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView temperatureSensor;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView density;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnCheck;

  /**
   * TemplateView comes from com.lib.base.view. bind casts the looked-up view to it, so the layout
   * element with this id must be that type or a subclass.
   */
  @NonNull
  public final TemplateView templateView;

  /**
   * Takes the root plus twenty-eight views. Twenty-four of them are TextViews in one long run, so
   * a reordering here that is not mirrored in bind's call still compiles and silently assigns text
   * fields to the wrong views.
   */
  private ActivityDeviceStateBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvAndroid,
      @NonNull TextView tvModel,
      @NonNull TextView allCapacity,
      @NonNull TextView currentCapacity,
      @NonNull TextView battery,
      @NonNull TextView ram,
      @NonNull TextView storage,
      @NonNull TextView tvClean,
      @NonNull TextView sd,
      @NonNull TextView hardware,
      @NonNull TextView cpuModel,
      @NonNull TextView cpuCores,
      @NonNull TextView cpuFreq,
      @NonNull TextView cpuCurFreq,
      @NonNull TextView speed,
      @NonNull TextView orientation,
      @NonNull TextView magnetic,
      @NonNull TextView gyroscope,
      @NonNull TextView light,
      @NonNull TextView distance,
      @NonNull TextView temperatureSensor,
      @NonNull TextView resolution,
      @NonNull TextView density,
      @NonNull TextView multiple,
      @NonNull Button btnClean,
      @NonNull Button btnCheck,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAndroid = tvAndroid;
    this.tvModel = tvModel;
    this.allCapacity = allCapacity;
    this.currentCapacity = currentCapacity;
    this.battery = battery;
    this.ram = ram;
    this.storage = storage;
    this.tvClean = tvClean;
    this.sd = sd;
    this.hardware = hardware;
    this.cpuModel = cpuModel;
    this.cpuCores = cpuCores;
    this.cpuFreq = cpuFreq;
    this.cpuCurFreq = cpuCurFreq;
    this.speed = speed;
    this.orientation = orientation;
    this.magnetic = magnetic;
    this.gyroscope = gyroscope;
    this.light = light;
    this.distance = distance;
    this.temperatureSensor = temperatureSensor;
    this.resolution = resolution;
    this.density = density;
    this.multiple = multiple;
    this.btnClean = btnClean;
    this.btnCheck = btnCheck;
    this.templateView = templateView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form that inflates with no parent and no attachment, leaving the caller to place
   * the root, for example with setContentView.
   */
  @NonNull
  public static ActivityDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from the parent. The
    // explicit addView below does the attaching, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceStateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the return and reaches the throw with id
    // still set to the failing lookup. The order below therefore decides what is reported. If both
    // tvModel and cpuFreq are missing, only tvModel is named, because it is checked third.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AdErrorFactory.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The twenty-four TextView lookups that follow all use the same pattern: set id, look up,
      // cast, break on null. A view that exists under an id but is not a TextView fails with a
      // ClassCastException, not the missing-view message.
      id = R.id.tvAndroid;
      TextView tvAndroid = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvAndroid == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.allCapacity;
      TextView allCapacity = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (allCapacity == null) {
        break missingId;
      }

      id = R.id.currentCapacity;
      TextView currentCapacity = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (currentCapacity == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (battery == null) {
        break missingId;
      }

      id = R.id.ram;
      TextView ram = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (ram == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (storage == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.sd;
      TextView sd = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (sd == null) {
        break missingId;
      }

      id = R.id.hardware;
      TextView hardware = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (hardware == null) {
        break missingId;
      }

      id = R.id.cpuModel;
      TextView cpuModel = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (cpuModel == null) {
        break missingId;
      }

      id = R.id.cpuCores;
      TextView cpuCores = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (cpuCores == null) {
        break missingId;
      }

      id = R.id.cpuFreq;
      TextView cpuFreq = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (cpuFreq == null) {
        break missingId;
      }

      id = R.id.cpuCurFreq;
      TextView cpuCurFreq = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (cpuCurFreq == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (speed == null) {
        break missingId;
      }

      id = R.id.orientation;
      TextView orientation = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (orientation == null) {
        break missingId;
      }

      id = R.id.magnetic;
      TextView magnetic = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (magnetic == null) {
        break missingId;
      }

      id = R.id.gyroscope;
      TextView gyroscope = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (gyroscope == null) {
        break missingId;
      }

      id = R.id.light;
      TextView light = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (light == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (distance == null) {
        break missingId;
      }

      id = R.id.temperatureSensor;
      TextView temperatureSensor = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (temperatureSensor == null) {
        break missingId;
      }

      id = R.id.resolution;
      TextView resolution = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.density;
      TextView density = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (density == null) {
        break missingId;
      }

      id = R.id.multiple;
      TextView multiple = (TextView) AdErrorFactory.findChildView(id, rootView);
      if (multiple == null) {
        break missingId;
      }

      // The two Buttons are checked after every TextView. A missing btnCheck is reported only when
      // all TextViews and btnClean are present.
      id = R.id.btnClean;
      Button btnClean = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = (Button) AdErrorFactory.findChildView(id, rootView);
      if (btnCheck == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the other twenty-seven lookups have
      // succeeded.
      id = R.id.templateView;
      TemplateView templateView = (TemplateView) AdErrorFactory.findChildView(id, rootView);
      if (templateView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      // The root cast to LinearLayout happens at this point, after the children.
      return new ActivityDeviceStateBinding((LinearLayout) rootView, toolbar, tvAndroid, tvModel, allCapacity, currentCapacity, battery, ram, storage, tvClean, sd, hardware, cpuModel, cpuCores, cpuFreq, cpuCurFreq, speed, orientation, magnetic, gyroscope, light, distance, temperatureSensor, resolution, density, multiple, btnClean, btnCheck, templateView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads as a resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
