// Stand-in for MagicIndicator TriangularPagerIndicator: a bottom line with a triangle under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private int mLineColor;
    private int mLineHeight;
    private int mTriangleWidth;
    private int mTriangleHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public TriangularPagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mTriangleWidth = UIUtil.dip2px(context, 14);
        mTriangleHeight = UIUtil.dip2px(context, 8);
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setTriangleWidth(int triangleWidth) {
        mTriangleWidth = triangleWidth;
        invalidate();
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mLineColor);
        float lineTop = getHeight() - mLineHeight;
        canvas.drawRect(0, lineTop, getWidth(), getHeight(), mPaint);
        if (mPositions.isEmpty()) {
            return;
        }
        int index = Math.min(mPosition, mPositions.size() - 1);
        PositionData current = mPositions.get(index);
        PositionData next = mPositions.get(Math.min(index + 1, mPositions.size() - 1));
        float center = current.centerX() + (next.centerX() - current.centerX()) * mOffset;
        mPath.reset();
        mPath.moveTo(center - mTriangleWidth / 2f, lineTop);
        mPath.lineTo(center, lineTop - mTriangleHeight);
        mPath.lineTo(center + mTriangleWidth / 2f, lineTop);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
