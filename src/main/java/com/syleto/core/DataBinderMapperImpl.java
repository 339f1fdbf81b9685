/*
 * Builds data bindings for eleven layouts of this module and maps their root tags back to layout
 * ids. The static layoutIds table turns an R.layout id into a case number from 1 to 11.
 * getDataBinder(View) uses that number to check the root view's tag against the expected
 * "layout/<name>_0" string and then builds the matching binding. getLayoutId goes the other way by
 * reading the named field of R.layout through reflection. Layouts missing from the table yield
 * null or 0, and a registered layout whose root view has no tag throws.
 */
package com.syleto.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.Helpers;

import app.databinding2.FragmentDefaultDialogBinding;
import app.databinding2.TelneFenBinding;
import app.databinding2.ItemAppToastBinding;
import app.databinding2.ItemBannerLayoutBinding;
import app.databinding2.IntroPageBinding;
import app.databinding2.ItemEmptyDataViewBinding2;
import app.databinding2.ItemInAppAdsViewBinding;
import app.databinding2.ItemInappadsItemLayoutBinding;
import app.databinding2.ToolbarBinding;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values run from 1 to 11. SparseIntArray.get returns 0 for an
     * absent key, so every reader tests for a value above 0 to mean "registered".
     */
    public static final SparseIntArray layoutIds;

    // maps each layout resource id to the index used by getDataBinder()
    static {
        // The initial capacity of 11 matches the eleven put calls below, so the array does not
        // need to grow while it is filled.
        SparseIntArray lookup = new SparseIntArray(11);
        lookup.put(R.layout.activity_web_view, 1);
        lookup.put(R.layout.fragment_app_bottom_sheet_dialog, 2);
        lookup.put(R.layout.fragment_default_dialog, 3);
        lookup.put(R.layout.fragment_intro_app_dialog, 4);
        lookup.put(R.layout.item_app_toast, 5);
        lookup.put(R.layout.item_banner_layout, 6);
        lookup.put(R.layout.item_bottom_sheet_layout, 7);
        lookup.put(R.layout.item_empty_data_view, 8);
        lookup.put(R.layout.item_in_app_ads_view, 9);
        lookup.put(R.layout.item_inappads_item_layout, 10);
        lookup.put(R.layout.toolbar, 11);
        // The final field is assigned only after every entry is in place.
        layoutIds = lookup;
    }

    /**
     * Lists the data binding library's base-adapters mapper as the only dependency of this mapper,
     * in a list sized for that one entry.
     */
    @Override
    public final List collectDependencies() {
        List mappers = new ArrayList(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Example: layoutId R.layout.toolbar reads 11 from the table. A view tagged "layout/toolbar_0"
     * then yields a ToolbarBinding, and any other tag throws IllegalArgumentException with the
     * received tag in its message. A view with no tag throws RuntimeException. An id that is not
     * in the table returns null without reading the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // Every value the table can hold, 1 to 11, has a case that either returns or
                // throws, so control never leaves the switch for the null return below.
                switch (localizedLayoutId) {
                    case 1:
                        // Calling equals on the string literal also covers a tag that is not a
                        // String, which simply fails the match.
                        if ("layout/activity_web_view_0".equals(tag)) {
                            return new app.databinding.WebViewProgressBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for activity_web_view is invalid. Received: ", tag));
                    case 2:
                        if ("layout/fragment_app_bottom_sheet_dialog_0".equals(tag)) {
                            return new app.databinding.SelectionDialogBindingImpl(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for fragment_app_bottom_sheet_dialog is invalid. Received: ", tag));
                    case 3:
                        if ("layout/fragment_default_dialog_0".equals(tag)) {
                            return new FragmentDefaultDialogBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for fragment_default_dialog is invalid. Received: ", tag));
                    case 4:
                        if ("layout/fragment_intro_app_dialog_0".equals(tag)) {
                            return new TelneFenBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for fragment_intro_app_dialog is invalid. Received: ", tag));
                    case 5:
                        if ("layout/item_app_toast_0".equals(tag)) {
                            return new ItemAppToastBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_app_toast is invalid. Received: ", tag));
                    case 6:
                        if ("layout/item_banner_layout_0".equals(tag)) {
                            return new ItemBannerLayoutBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_banner_layout is invalid. Received: ", tag));
                    case 7:
                        if ("layout/item_bottom_sheet_layout_0".equals(tag)) {
                            return new IntroPageBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_bottom_sheet_layout is invalid. Received: ", tag));
                    case 8:
                        if ("layout/item_empty_data_view_0".equals(tag)) {
                            return new ItemEmptyDataViewBinding2(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_empty_data_view is invalid. Received: ", tag));
                    case 9:
                        if ("layout/item_in_app_ads_view_0".equals(tag)) {
                            return new ItemInAppAdsViewBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_in_app_ads_view is invalid. Received: ", tag));
                    case 10:
                        if ("layout/item_inappads_item_layout_0".equals(tag)) {
                            return new ItemInappadsItemLayoutBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for item_inappads_item_layout is invalid. Received: ", tag));
                    case 11:
                        if ("layout/toolbar_0".equals(tag)) {
                            return new ToolbarBinding(view);
                        }
                        throw new IllegalArgumentException(Helpers.appendObject("The tag for toolbar is invalid. Received: ", tag));
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only when layoutId is absent from layoutIds.
        binding = null;
        return binding;
    }

    /**
     * For a layout given as several views, only the first view's tag is checked, and only for a
     * registered layout. An empty array or an unregistered id skips the check, and whenever
     * nothing is thrown the result is null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // Turns a root tag "layout/<name>_0" back into the layout id, for the layouts registered above.
    @Override
    public int getLayoutId(String tag) {
        // Rejects null and any tag not shaped "layout/<name>_0" before reflection is attempted.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Example: "layout/toolbar_0" loses the 7-character "layout/" prefix and the
            // 2-character "_0" suffix, leaving "toolbar", and the static int field
            // R.layout.toolbar is read with getInt(null). The shortest accepted tag, "layout/_0",
            // leaves an empty name, so getField throws and the method returns 0.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists in R.layout but is not one of the eleven registered layouts
            // still gives 0.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // Variable ids are plain ints in this module; no name table was kept.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
