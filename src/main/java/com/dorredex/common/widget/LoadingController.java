/*
 * Builds a full-size white cover holding a spinner and a message, adds it as the last child of the
 * given view, and switches it between loading, error and hidden. showLoading and showError each
 * reset the spinner, the text and the click listener, so they can be called in any order.
 * dismissLoading only hides the cover.
 */
package com.dorredex.common.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / error cover laid over a content view (added as its last child). The error state
 * retries on a click.
 */
public class LoadingController {

    private final LinearLayout mCover;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private final Runnable mRetry;

    /**
     * The view must be a ViewGroup, since the cover is added to it; retry must be non-null if
     * showError is used.
     */
    public LoadingController(View view, Runnable retry) {
        mRetry = retry;
        mCover = new LinearLayout(view.getContext());
        mCover.setOrientation(LinearLayout.VERTICAL);
        mCover.setGravity(Gravity.CENTER);
        mCover.setBackgroundColor(Color.WHITE);
        // The cover stays clickable even with no listener, so taps on it never reach the content
        // underneath.
        mCover.setClickable(true);
        mProgressBar = new ProgressBar(view.getContext());
        mCover.addView(mProgressBar);
        mTextView = new TextView(view.getContext());
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setPadding(0, 20, 0, 0);
        mCover.addView(mTextView);
        mCover.setVisibility(View.GONE);
        ((ViewGroup) view).addView(mCover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText("加载中...");
        // Drops the retry listener, so a tap while loading does nothing.
        mCover.setOnClickListener(null);
        mCover.setVisibility(View.VISIBLE);
    }

    public void showError() {
        mProgressBar.setVisibility(View.GONE);
        mTextView.setText("加载失败，点击重试");
        mCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRetry.run();
            }
        });
        mCover.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        mCover.setVisibility(View.GONE);
    }
}
