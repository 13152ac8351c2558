/*
 * Checks how the app's DataBinderMapperImpl picks a binding. DataBindingUtil binds an inflated
 * item_homeke through its root tag. A root tagged for another layout makes the mapper throw
 * IllegalArgumentException, and an untagged root throws a RuntimeException. A layout id the mapper
 * does not bind gives null.
 */
package com.r.pianob;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.r.pianob.databinding.ItemHomekeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindsByTheRootTagAndRefusesAWrongOrMissingTag() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.item_homeke, null)) instanceof ItemHomekeBinding);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View wrong = inflater.inflate(R.layout.item_wen, null);
        // item_homeke's tag on an item_wen root, requested as item_wen, so tag and layout id
        // disagree.
        wrong.setTag("layout/item_homeke_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.item_wen));
        wrong.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, wrong, R.layout.item_wen));
        // With no tag, activity_web still gets null rather than an exception.
        assertNull(mapper.getDataBinder(null, wrong, R.layout.activity_web));
        // With the tag cleared, going through DataBindingUtil fails too.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(wrong));
    }
}
