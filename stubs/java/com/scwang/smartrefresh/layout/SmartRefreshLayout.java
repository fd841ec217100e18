// Stand-in for SmartRefreshLayout 1.0.x: content child full size; pull down/autoRefresh -> onRefresh, drag up at the end -> onLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private OnRefreshLoadmoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mPulling;
    private boolean mDownAtTop;
    private float mDownY;
    private final int mTouchSlop;
    private final float mTriggerDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        // Refresh starts on the next main-loop pass with no header dropping into view, whereas the
        // library animates its header down before it calls onRefresh.
        if (mRefreshing || mLoading) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        // Only the flag is cleared, whereas the library also plays its header's finish animation.
        mRefreshing = false;
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (mRefreshing || mLoading || mListener == null) {
            return;
        }
        mLoading = true;
        mListener.onLoadmore(this);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canContentScroll(int direction) {
        View content = getContent();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        float y = ev.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = y;
            mDownAtTop = !canContentScroll(-1);
            mPulling = false;
        } else if (action == MotionEvent.ACTION_MOVE && !mPulling && mDownAtTop && !mRefreshing && !mLoading
                && y - mDownY > mTouchSlop) {
            mPulling = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        if (mPulling) {
            View content = getContent();
            if (action == MotionEvent.ACTION_MOVE) {
                if (content != null) {
                    // Only the content shifts, by half the drag, and no refresh header is drawn in
                    // the gap as the library draws one.
                    content.setTranslationY(Math.max(0, y - mDownY) / 2);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (content != null) {
                    content.setTranslationY(0);
                }
                mPulling = false;
                if (action == MotionEvent.ACTION_UP && y - mDownY > mTriggerDistance) {
                    startRefresh();
                }
            }
            return true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Load more needs a released swipe up at the end of the content and shows no footer while
        // loading, unlike the library.
        if (action == MotionEvent.ACTION_UP && mDownY - y > mTouchSlop && !canContentScroll(1)) {
            startLoadmore();
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - paddingX), MeasureSpec.EXACTLY);
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - paddingY), MeasureSpec.EXACTLY);
        int maxWidth = 0;
        int maxHeight = 0;
        // Every child gets the full inner size at the top left, whereas the library places a
        // header above and a footer below its content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(widthMode == MeasureSpec.UNSPECIFIED ? maxWidth + paddingX : MeasureSpec.getSize(widthMeasureSpec),
                heightMode == MeasureSpec.UNSPECIFIED ? maxHeight + paddingY : MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
