/*
 * Maps layout ids and root-view tags to the two generated binding classes. getDataBinder turns a
 * resource layout id into a local constant through the sparse array, checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from tag to resource id,
 * through the inner map, whose keys are the same tag strings getDataBinder checks.
 * convertBrIdToString names binding variable ids.
 */
package com.r.pianob;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.pianob.databinding.ItemHomekeBindingImpl;
import com.r.pianob.databinding.ItemWenBindingImpl;

import java.util.HashMap;

/**
 * The app's data-binding layouts (item_wen, item_homeke) and the binding class of each; the root
 * of an inflated layout must carry that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, and 0 has to
     * mean an unknown layout.
     */
    private static final int LAYOUT_ITEMHOMEKE = 1;

    private static final int LAYOUT_ITEMWEN = 2;

    /**
     * The capacity of 2 matches the two layouts put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homeke, LAYOUT_ITEMHOMEKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wen, LAYOUT_ITEMWEN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means a layout this module does not own.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag throws rather than returning null, so a layout inflated
            // without its binding fails at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // For example, an item_homeke root tagged "layout/item_homeke_0" gets an
                // ItemHomekeBindingImpl; any other tag throws IllegalArgumentException.
                case LAYOUT_ITEMHOMEKE: {
                    if ("layout/item_homeke_0".equals(tag)) {
                        return new ItemHomekeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_homeke is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMWEN: {
                    if ("layout/item_wen_0".equals(tag)) {
                        return new ItemWenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wen is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from the lookup.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a merge root, so there is never more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag that is not in the map gives 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        // The layouts declare no variables: only the "all" id 0.
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/item_homeke_0", R.layout.item_homeke);
            sKeys.put("layout/item_wen_0", R.layout.item_wen);
        }
    }
}
