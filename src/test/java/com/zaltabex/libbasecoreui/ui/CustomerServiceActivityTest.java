/*
 * Checks the feedback screen's submit button: whitespace-only text shows a prompt and keeps the
 * screen open, while real text shows thanks and finishes it.
 */
package com.zaltabex.libbasecoreui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ll.l_lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void blankFeedbackIsRefusedAndSentFeedbackThanked() {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.et_content);
        // Text of only spaces must count as blank.
        content.setText("   ");
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        // A refused submit must leave the screen open for another try.
        assertFalse(activity.isFinishing());

        content.setText("The metronome is great");
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
