/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout. A
 * static table, filled once when the class loads, maps each of 22 layout ids to an index from 1 to
 * 22. The single-view getDataBinder looks up that index and checks that the view's tag equals the
 * exact marker string for that layout. It then builds the matching binding from the component and
 * the view. Layouts outside the table give null, and collectDependencies returns one further
 * mapper instance for the base adapters.
 */
package com.zenvotia.app;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenvotia.app.databinding.ActivityAboutBinding;
import com.zenvotia.app.databinding.ActivityAccountBinding;
import com.zenvotia.app.databinding.ActivityEditorBinding;
import com.zenvotia.app.databinding.ActivityExportBinding;
import com.zenvotia.app.databinding.ActivityInspirationBinding;
import com.zenvotia.app.databinding.ActivityMainBinding;
import com.zenvotia.app.databinding.ActivityNewsletterBinding;
import com.zenvotia.app.databinding.ActivityPasscodeBinding;
import com.zenvotia.app.databinding.ActivityPreferencesBinding;
import com.zenvotia.app.databinding.ActivitySettingsBinding;
import com.zenvotia.app.databinding.ActivitySignBinding;
import com.zenvotia.app.databinding.ActivityWelcomeBinding;
import com.zenvotia.app.databinding.FragmentEditorBinding;
import com.zenvotia.app.databinding.FragmentPhotosBinding;
import com.zenvotia.app.databinding.FragmentTimelineBinding;
import com.zenvotia.app.databinding.FragmentWalkthroughBinding;
import com.zenvotia.app.databinding.ItemPhotosSquareBinding;
import com.zenvotia.app.databinding.ItemTimelineRecordBinding;
import com.zenvotia.app.databinding.ItemTimelineRecordHeaderBinding;
import com.zenvotia.app.databinding.LayoutBottomSheetChooserBinding;
import com.zenvotia.app.databinding.LayoutBottomSheetDividerBinding;
import com.zenvotia.app.databinding.LayoutBottomSheetRowBinding;
import com.lordarex.zenvotia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the shared static layoutIds table, which is written
 * only in the static initializer and read-only afterwards.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  // Maps layout resource ids to the binding index used in the switch below.
  private static final SparseIntArray layoutIds = new SparseIntArray(22);

  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0 is
    // the only value meaning a layout is not in this table.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_account, 2);
    layoutIds.put(R.layout.activity_editor, 3);
    layoutIds.put(R.layout.activity_export, 4);
    layoutIds.put(R.layout.activity_inspiration, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.activity_newsletter, 7);
    layoutIds.put(R.layout.activity_passcode, 8);
    layoutIds.put(R.layout.activity_preferences, 9);
    layoutIds.put(R.layout.activity_settings, 10);
    layoutIds.put(R.layout.activity_sign, 11);
    layoutIds.put(R.layout.activity_welcome, 12);
    layoutIds.put(R.layout.fragment_editor, 13);
    layoutIds.put(R.layout.fragment_photos, 14);
    layoutIds.put(R.layout.fragment_timeline, 15);
    layoutIds.put(R.layout.fragment_walkthrough, 16);
    layoutIds.put(R.layout.item_photos_square, 17);
    layoutIds.put(R.layout.item_timeline_record, 18);
    layoutIds.put(R.layout.item_timeline_record_header, 19);
    layoutIds.put(R.layout.layout_bottom_sheet_chooser, 20);
    layoutIds.put(R.layout.layout_bottom_sheet_divider, 21);
    layoutIds.put(R.layout.layout_bottom_sheet_row, 22);
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layout id that was never put in the table, so id stays 0 and the method
    // falls straight to the final return null without touching the view.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      // The tag is read only for layouts this mapper knows, so an untagged view passed with an
      // unlisted layout id returns null instead of throwing.
      Object tag = view.getTag();
      // Any listed layout requires a tag, so a null tag throws a RuntimeException before the
      // switch runs.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no stored index falls out of the
      // switch. For example, activity_main maps to 6, and a view tagged "layout/activity_main_0"
      // yields an ActivityMainBinding.
      switch (id) {
        case  1: {
          // The literal comes first in the equals call, so a tag of any object type is compared
          // without a cast. A non-String tag, or a String with a different name or suffix, fails
          // the test and leads to the exception below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          // The message includes the received tag, so a root view inflated from a different layout
          // shows which tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_export_0".equals(tag)) {
            return new ActivityExportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_inspiration_0".equals(tag)) {
            return new ActivityInspirationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspiration is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_newsletter_0".equals(tag)) {
            return new ActivityNewsletterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newsletter is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_passcode_0".equals(tag)) {
            return new ActivityPasscodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_preferences_0".equals(tag)) {
            return new ActivityPreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_editor_0".equals(tag)) {
            return new FragmentEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_photos_0".equals(tag)) {
            return new FragmentPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_timeline_0".equals(tag)) {
            return new FragmentTimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_walkthrough_0".equals(tag)) {
            return new FragmentWalkthroughBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_photos_square_0".equals(tag)) {
            return new ItemPhotosSquareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photos_square is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_timeline_record_0".equals(tag)) {
            return new ItemTimelineRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_record is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_timeline_record_header_0".equals(tag)) {
            return new ItemTimelineRecordHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_record_header is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_bottom_sheet_chooser_0".equals(tag)) {
            return new LayoutBottomSheetChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_chooser is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_bottom_sheet_divider_0".equals(tag)) {
            return new LayoutBottomSheetDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_divider is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_bottom_sheet_row_0".equals(tag)) {
            return new LayoutBottomSheetRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every listed index returns
    // or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty view array returns null at once, before the table lookup, so view[0] below
    // is always present.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first root's tag is checked, and only for layouts in the table. A missing tag there
    // throws, matching the single-view overload.
    if(layoutIds.get(layoutId) > 0) {
      Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the tag check ends here, so this overload returns null for all inputs
    // that do not throw.
    return null;
  }

  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single mapper added below.
    ArrayList<android.databinding.DataBinderMapper> result = new ArrayList<android.databinding.DataBinderMapper>(1);
    // A fresh base-adapters mapper is created on every call rather than shared, so callers receive
    // a new list and a new instance each time.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
