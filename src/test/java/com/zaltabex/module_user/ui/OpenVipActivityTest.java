/*
 * Drives OpenVipActivity under Robolectric and checks its price list and pay button together. The
 * list shows four cards with the first one highlighted by a white name. Tapping the second card
 * reports position 1 through the adapter's item callback and moves the highlight to that card.
 * Pressing commit then shows a "Payment not completed" toast and leaves the activity open.
 */
package com.zaltabex.module_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.VipPriceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {

    /**
     * Reads the name colour of the card at a position. findViewHolderForAdapterPosition gives null
     * for a card that is not laid out, so this throws for such a card.
     */
    private static int nameColour(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvVipName);
        return name.getCurrentTextColor();
    }

    @Test
    public void tappedCardBecomesSelectedAndPayingAnswersUnpaid() {
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rclGoods);
        VipPriceAdapter adapter = (VipPriceAdapter) list.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals(Color.WHITE, nameColour(list, 0));
        assertEquals("Quarterly VIP", ((TextView) list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tvVipName)).getText().toString());

        // A one-element array lets the lambda write the result. The start value -2 is no valid
        // position, so it stays -2 if the callback never runs.
        int[] clicked = {-2};
        adapter.setOnItemClick((position, goods) -> clicked[0] = position);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Drains the main looper so that pending layout and rebinding finish before the colours
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicked[0]);
        assertEquals(1, adapter.getCurrentPosition());
        assertEquals(Color.WHITE, nameColour(list, 1));
        // The card that lost the selection shows its name in grey.
        assertEquals(Color.parseColor("#B5B5B5"), nameColour(list, 0));

        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        // A failed payment must leave the screen open.
        assertFalse(activity.isFinishing());
    }
}
