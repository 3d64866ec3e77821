/*
 * Stand-in for the RotateLoading spinner (com.victor.loading.rotate), which no registry serves
 * here: a small working spinner, an arc that turns while started and hides when stopped.
 */
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private boolean mStarted;
    private int mAngle;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Colour and width are fixed here at white and 6 px, and the attributes only reach View; the
     * library reads them from loading_color and loading_width.
     */
    public RotateLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        setVisibility(INVISIBLE);
    }

    public void start() {
        mStarted = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        mStarted = false;
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted) {
            return;
        }
        mBounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(mBounds, mAngle, 270, false, mPaint);
        mAngle = (mAngle + 10) % 360;
        postInvalidateOnAnimation();
    }
}
