/*
 * Turns this module's layout ids and root-view tags into binding objects. A static table gives
 * each of seven layout ids a local type number from 1 to 7. getDataBinder switches on that number
 * and checks the view tag before constructing the binding, while getLayoutId maps a tag back to
 * its layout id. Layouts outside the table come back as null or 0, and collectDependencies lists
 * the two other mappers that handle them.
 */
package com.syleto.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentAppBottomSheetDialogBinding;
import databinding.FragmentIntroAppDialogBinding;
import databinding.ItemBannerLayoutBinding;
import databinding.ItemBottomSheetLayoutBinding;
import databinding.ItemEmptyDataViewBinding;
import databinding.ItemInAppAdsViewBinding;
import databinding.ItemInappadsItemLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, so the type numbers must stay positive,
   * because getDataBinder reads 0 as a layout this mapper does not own.
   */
  public static final SparseIntArray layoutIdToType;

  static {
    layoutIdToType = new SparseIntArray(7);
    layoutIdToType.put(R.layout.fragment_app_bottom_sheet_dialog, 1);
    layoutIdToType.put(R.layout.fragment_intro_app_dialog, 2);
    layoutIdToType.put(R.layout.item_banner_layout, 3);
    layoutIdToType.put(R.layout.item_bottom_sheet_layout, 4);
    layoutIdToType.put(R.layout.item_empty_data_view, 5);
    layoutIdToType.put(R.layout.item_in_app_ads_view, 6);
    layoutIdToType.put(R.layout.item_inappads_item_layout, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built anew on each call and sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syleto.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_banner_layout yields 3, while a layout id from another module
    // yields 0 and goes straight to the null return.
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, suffix included, so a view tagged
          // "layout/fragment_app_bottom_sheet_dialog_1" reaches the throw below; cases 2 to 7
          // repeat this check for their own layouts.
          if ("layout/fragment_app_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentAppBottomSheetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_intro_app_dialog_0".equals(tag)) {
            return new FragmentIntroAppDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_app_dialog is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_banner_layout_0".equals(tag)) {
            return new ItemBannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_bottom_sheet_layout_0".equals(tag)) {
            return new ItemBottomSheetLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_empty_data_view_0".equals(tag)) {
            return new ItemEmptyDataViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_data_view is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_in_app_ads_view_0".equals(tag)) {
            return new ItemInAppAdsViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_app_ads_view is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_inappads_item_layout_0".equals(tag)) {
            return new ItemInappadsItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inappads_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id the table does not hold.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here guarantees that views[0] exists for the tag read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still ends at the
      // null return; only the missing-tag check takes effect.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of the tag checks in getDataBinder; a null or unrecognised tag gives 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_app_bottom_sheet_dialog_0": return R.layout.fragment_app_bottom_sheet_dialog;
      case "layout/fragment_intro_app_dialog_0": return R.layout.fragment_intro_app_dialog;
      case "layout/item_banner_layout_0": return R.layout.item_banner_layout;
      case "layout/item_bottom_sheet_layout_0": return R.layout.item_bottom_sheet_layout;
      case "layout/item_empty_data_view_0": return R.layout.item_empty_data_view;
      case "layout/item_in_app_ads_view_0": return R.layout.item_in_app_ads_view;
      case "layout/item_inappads_item_layout_0": return R.layout.item_inappads_item_layout;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids are resolved by the mappers from collectDependencies.
    return null;
  }
}
