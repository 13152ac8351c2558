/*
 * Builds its whole view tree in code from the arguments that newInstance stores, and sizes its
 * window in onStart. The arguments live in the fragment's Bundle, so the system keeps them when it
 * recreates the fragment. The listener is a plain field and has to be set again after that. Each
 * button dismisses the dialog first and then reports to the listener, if one is set.
 */
package com.piano.xiuzcommonlibrary.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ll.l_lib.R;
import com.piano.xiuzcommonlibrary.utils.CommonUtil;

/**
 * A two-button dialog. Type 0 shows a text; type 1 shows an editable name. The left button calls
 * {@link OnclcikListenr#oncacel}, the right one {@link OnclcikListenr#onRight} with the edited
 * name (type 1; the original one if the field is left empty) or the text (type 0); either closes
 * the dialog. Without arguments (the no-arg constructor) it asks whether to delete.
 *
 * <p>Its views have the ids tip_text, tip_edit (type 1), tip_left and tip_right.
 */
public class TipTextComfirmDialog extends DialogFragment {

    /**
     * The type argument. Any other value builds the text layout but skips the default message, so
     * a null text then shows an empty title.
     */
    public static final int TYPE_TEXT = 0;

    public static final int TYPE_EDIT = 1;

    /**
     * Bundle keys shared by newInstance and onCreateView.
     */
    private static final String ARG_TEXT = "text";

    private static final String ARG_LEFT = "left";

    private static final String ARG_RIGHT = "right";

    private static final String ARG_TYPE = "type";

    private static final String DEFAULT_TEXT = "确定删除吗？";

    private static final String DEFAULT_LEFT = "取消";

    private static final String DEFAULT_RIGHT = "确定";

    /**
     * Shown as the title in type 1, where the passed text goes into the field instead.
     */
    private static final String EDIT_TITLE = "保存作品";

    private static final String EDIT_HINT = "请输入作品名称";

    /**
     * Not stored in the arguments, so after the system recreates the dialog both buttons only
     * dismiss it.
     */
    private OnclcikListenr mOnclcikListenr;

    public TipTextComfirmDialog() {
        // Back and touches outside do not close it; only the two buttons do.
        setCancelable(false);
    }

    /**
     * @param text      type 0: the message; type 1: the name to edit
     * @param leftText  the left (cancel) button's text, null for "取消"
     * @param rightText the right (confirm) button's text, null for "确定"
     * @param type      {@link #TYPE_TEXT} or {@link #TYPE_EDIT}
     */
    public static TipTextComfirmDialog newInstance(String text, @Nullable String leftText,
                                                   @Nullable String rightText, int type) {
        // A null or empty button text is stored as given and replaced by its default in
        // onCreateView.
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putString(ARG_LEFT, leftText);
        args.putString(ARG_RIGHT, rightText);
        args.putInt(ARG_TYPE, type);
        TipTextComfirmDialog dialog = new TipTextComfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnclcikListenr(OnclcikListenr onclcikListenr) {
        mOnclcikListenr = onclcikListenr;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Works without arguments (the no-arg constructor used directly). Every lookup then falls
        // back, giving type 0 and the delete message.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int type = args.getInt(ARG_TYPE, TYPE_TEXT);
        String text = args.getString(ARG_TEXT);
        // Type 1 keeps a null text. The field then starts empty with the hint, and the right
        // button returns null if it is left blank.
        if (text == null && type == TYPE_TEXT) {
            text = DEFAULT_TEXT;
        }
        String left = args.getString(ARG_LEFT);
        String right = args.getString(ARG_RIGHT);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converted with the screen density, e.g. 20dp at density 2 gives 40px on the top and
        // sides, with 12dp (24px) at the bottom.
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(12));
        // A rounded white card. onStart makes the window background transparent so that only this
        // card shows.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        TextView title = new TextView(requireContext());
        title.setId(R.id.tip_text);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setText(type == TYPE_EDIT ? EDIT_TITLE : text);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText edit = null;
        if (type == TYPE_EDIT) {
            edit = new EditText(requireContext());
            edit.setId(R.id.tip_edit);
            edit.setSingleLine(true);
            edit.setTextColor(Color.parseColor("#222222"));
            edit.setHint(EDIT_HINT);
            edit.setText(text);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(12);
            root.addView(edit, params);
        }

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(20);
        root.addView(buttons, buttonsParams);

        // TextUtils.isEmpty treats null and "" alike, so either gives the default label.
        Button leftButton = button(TextUtils.isEmpty(left) ? DEFAULT_LEFT : left, R.id.tip_left, Color.parseColor("#666666"));
        Button rightButton = button(TextUtils.isEmpty(right) ? DEFAULT_RIGHT : right, R.id.tip_right, Color.parseColor("#1D1F2A"));
        // Width 0 with weight 1 for each button splits the row into two equal halves.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Copies for the lambdas. nameEdit is null in type 0, so the right button then always
        // returns the shown text.
        final EditText nameEdit = edit;
        leftButton.setOnClickListener(v -> {
            // The dialog is dismissed before the listener is called, and it is dismissed even when
            // no listener is set.
            dismiss();
            if (mOnclcikListenr != null) {
                mOnclcikListenr.oncacel(this);
            }
        });
        final String shown = text;
        rightButton.setOnClickListener(v -> {
            String result = shown;
            // Input of only whitespace counts as empty and keeps the original text. Any other
            // input is returned trimmed, e.g. "  Song 1 " gives "Song 1".
            if (nameEdit != null && !TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                result = nameEdit.getText().toString().trim();
            }
            dismiss();
            if (mOnclcikListenr != null) {
                mOnclcikListenr.onRight(this, result);
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width, e.g. 1080px gives 864px, with the height following the
            // content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(String text, int id, int textColor) {
        Button button = new Button(requireContext());
        button.setId(id);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(textColor);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private int dp(float value) {
        // dp2px returns a float and the cast truncates it, e.g. 12.75 becomes 12.
        return (int) CommonUtil.dp2px(value, getResources());
    }

    public interface OnclcikListenr {

        /** The left button. */
        void oncacel(TipTextComfirmDialog dialog);

        /** The right button, with the edited name (type 1) or the text (type 0). */
        void onRight(TipTextComfirmDialog dialog, String text);
    }
}
