/*
 * Wraps the passcode screen layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate method builds the view tree from the layout resource and hands
 * its top view to bind. bind finds each required child by id in a fixed order, then either returns
 * a binding holding all of them or throws naming the first id it could not find. Callers with an
 * already inflated tree can call bind directly, and every field is final and set only in the
 * private constructor.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

/**
 * Holds the top view plus one final reference per child view; the class is final and its
 * constructor private, so bind is the only way to obtain one.
 */
public final class ActivityPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Guideline constraint;

  @NonNull
  public final TextView desc;

  /**
   * The ten digit buttons are separate fields, one per digit, rather than an array, so code that
   * works from a digit value must map it to the matching field itself.
   */
  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyBackspace;

  @NonNull
  public final MaterialButton keyBiometric;

  @NonNull
  public final GridLayout keyboard;

  @NonNull
  public final MaterialButton lockedOut;

  @NonNull
  public final MaterialCardView pass1;

  @NonNull
  public final MaterialCardView pass2;

  @NonNull
  public final MaterialCardView pass3;

  @NonNull
  public final MaterialCardView pass4;

  @NonNull
  public final LinearLayout passcodeLayout;

  @NonNull
  public final TextView promptTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is null even though nothing is checked here.
   */
  private ActivityPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull Guideline constraint, @NonNull TextView desc,
      @NonNull MaterialButton key0, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyBackspace,
      @NonNull MaterialButton keyBiometric, @NonNull GridLayout keyboard,
      @NonNull MaterialButton lockedOut, @NonNull MaterialCardView pass1,
      @NonNull MaterialCardView pass2, @NonNull MaterialCardView pass3,
      @NonNull MaterialCardView pass4, @NonNull LinearLayout passcodeLayout,
      @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraint = constraint;
    this.desc = desc;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBackspace = keyBackspace;
    this.keyBiometric = keyBiometric;
    this.keyboard = keyboard;
    this.lockedOut = lockedOut;
    this.pass1 = pass1;
    this.pass2 = pass2;
    this.pass3 = pass3;
    this.pass4 = pass4;
    this.passcodeLayout = passcodeLayout;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set would return the parent
    // rather than the layout's own top view, which bind needs; a non-null parent still supplies
    // layout params for that top view.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure: if key_3 is absent, key_0 to
      // key_2 are found, the break leaves id holding R.id.key_3, and the exception names key_3
      // even if later views are also missing.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraint;
      Guideline constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.key_0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_backspace;
      MaterialButton keyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyBackspace == null) {
        break missingId;
      }

      id = R.id.key_biometric;
      MaterialButton keyBiometric = ViewBindings.findChildViewById(rootView, id);
      if (keyBiometric == null) {
        break missingId;
      }

      id = R.id.keyboard;
      GridLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.locked_out;
      MaterialButton lockedOut = ViewBindings.findChildViewById(rootView, id);
      if (lockedOut == null) {
        break missingId;
      }

      id = R.id.pass1;
      MaterialCardView pass1 = ViewBindings.findChildViewById(rootView, id);
      if (pass1 == null) {
        break missingId;
      }

      id = R.id.pass2;
      MaterialCardView pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.pass3;
      MaterialCardView pass3 = ViewBindings.findChildViewById(rootView, id);
      if (pass3 == null) {
        break missingId;
      }

      id = R.id.pass4;
      MaterialCardView pass4 = ViewBindings.findChildViewById(rootView, id);
      if (pass4 == null) {
        break missingId;
      }

      id = R.id.passcode_layout;
      LinearLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound top view is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityPasscodeBinding((ConstraintLayout) rootView, cancelButton, constraint,
          desc, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyBackspace,
          keyBiometric, keyboard, lockedOut, pass1, pass2, pass3, pass4, passcodeLayout,
          promptTitle);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as an exception rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
