/*
 * Builds a fixed-height title bar from three single-line text views: a back button, a centred
 * title and a right button, whose clicks all go to one listener with an action code. The height is
 * the layout's exact height or 45dp, with the status bar height added when the status bar is
 * translucent. The same status bar height is added to the top padding, so the buttons sit below
 * the status bar. The right button's visibility is decided only once, from the rightText
 * attribute.
 */
package com.dorredex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorredex.common.R;
import com.dorredex.common.them.Eyes;

/**
 * Title bar: a "返回" button on the left, the title in the centre (attribute centerText) and an
 * optional right button (attribute rightText) that shows only when rightText is set. Under a
 * translucent status bar it pads itself by the status bar height.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Action codes passed to OnTitleBarListener.onClicked to tell the left button from the right
     * one.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView mCenterTextView;
    private final TextView mRightTextView;
    private OnTitleBarListener mListener;
    /**
     * Stays zero unless the status bar is translucent; it is added to both the top padding and the
     * measured height.
     */
    private int mStatusBarHeight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String centerText = a.getString(R.styleable.TitleBar_centerText);
        String rightText = a.getString(R.styleable.TitleBar_rightText);
        a.recycle();

        if (Eyes.isTranslucent(context)) {
            mStatusBarHeight = Eyes.getStatusBarHeight(context);
            setPadding(getPaddingLeft(), getPaddingTop() + mStatusBarHeight, getPaddingRight(), getPaddingBottom());
        }
        // Keeps a background set in the layout and falls back to white only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        TextView leftTextView = newTextView(15);
        leftTextView.setText("返回");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftTextView, leftParams);
        leftTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setListener is called are ignored.
                if (mListener != null) {
                    mListener.onClicked(v, ACTION_LEFT_BUTTON, null);
                }
            }
        });

        mCenterTextView = newTextView(18);
        mCenterTextView.setText(centerText);
        // Long titles are cut with an ellipsis at 220dp.
        mCenterTextView.setMaxWidth(dp(220));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_HORIZONTAL);
        addView(mCenterTextView, centerParams);

        mRightTextView = newTextView(15);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightTextView, rightParams);
        mRightTextView.setText(rightText);
        // Text set later through getRightTextView does not change this visibility.
        mRightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        mRightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the button's current text, so text changed through getRightTextView
                    // is what the listener receives.
                    mListener.onClicked(v, ACTION_RIGHT_BUTTON, mRightTextView.getText().toString());
                }
            }
        });
    }

    /**
     * The layout's height (45dp when not fixed) plus the status bar it pads over.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a wrap_content height at density 3 with a 72px status bar gives 135 + 72 =
        // 207px, forced as EXACTLY so children cannot change it.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : dp(45);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mStatusBarHeight, MeasureSpec.EXACTLY));
    }

    private TextView newTextView(int sp) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 45dp at density 2.75 is 123.75 + 0.5, which truncates to
        // 124.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getCenterTextView() {
        return mCenterTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
