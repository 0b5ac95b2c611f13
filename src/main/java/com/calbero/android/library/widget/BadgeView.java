/*
 * A TextView that paints a badge on top of its normal content, to the right of its horizontal
 * center, chosen by count. A count of 0 shows a small dot, 1–9 a circle with the digit, 10–99 a
 * rounded rectangle with the number, and 100 or more that rectangle with "···"; a negative count,
 * the default -1, draws nothing. onDraw has setBound fill the two shared rects, then draws a white
 * outer shape, then the colored inner shape, then white text. setCount stores the value and
 * schedules a redraw, and a top compound drawable is forced to a fixed size.
 */
package com.calbero.android.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.calbero.android.library.R;
import com.calbero.android.library.util.DimensionUtil;

public class BadgeView extends AppCompatTextView {

    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * available for these dp conversions.
     */
    private final int DISTANCE = DimensionUtil.INSTANCE.dp2px(getContext(), 15);//角标相对中心的水平偏移,也是圆角矩形的圆角半径
    private final int SMALL_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(),9);//小视图的直径
    private final int MEDIUM_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 19);//数字的圆环的直径
    private final int LARGE_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 23);//数字的矩形的宽

    private final int DRAWABLE_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 22);//图片的宽度和高度
    private final int DRAWABLE_PADDING_TOP = DimensionUtil.INSTANCE.dp2px(getContext(), 5);//图片的上间距

    private int borderWidth;//背景的外边框
    private int badgeBackgroundColor;//背景色
    private PorterDuffXfermode mode;//背景揭开形状
    private RectF mSrcRect;//内部矩形
    private RectF mDstRect;//外面Rect
    private Paint mPaint;//画笔
    private int count;//记录当前的count数量,0为显示小点,1~99显示数字,大于等于100,显示为...




    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }




    private void init(){
        count = -1;//默认值count是-1,因为count为0时会显示小点
        borderWidth = DimensionUtil.INSTANCE.dp2px(getContext(),1);
        badgeBackgroundColor = ContextCompat.getColor(getContext(),R.color.BadgeViewUnReadNumberBgColor);
        mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);//默认模式是SRC_OVER

        mSrcRect = new RectF();
        mDstRect = new RectF();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DimensionUtil.INSTANCE.sp2px(getContext(),12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw runs first, so the badge is painted over the text and drawables; each
        // branch sizes the rects before drawing because both rects are reused across sizes.
        if (count == 0){
            setBound(SMALL_SIZE);
            drawCircleBackground(canvas);
        }else if (count > 0 && count < 10){
            setBound(MEDIUM_SIZE);
            drawCircleBackground(canvas);
            String text = String.valueOf(count);
            mPaint.setColor(0xFFFFFFFF);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // This centers the glyph box vertically on the rect: with top = -20 and bottom = 5,
            // (top + bottom) / 2 = -7.5, so the baseline sits 7.5px below centerY.
            float dy = mSrcRect.centerY() - (fontMetrics.top + fontMetrics.bottom)/2;
            canvas.drawText(text,mSrcRect.centerX(),dy,mPaint);
        }else if (count >= 10){
            setBound(LARGE_SIZE);
            drawRoundRectBackground(canvas);
            String text;
            if (count < 100){
                text = String.valueOf(count);
            }else{
                text = "···";
            }
            mPaint.setColor(0xFFFFFFFF);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float dy = mSrcRect.centerY() - (fontMetrics.top + fontMetrics.bottom)/2;
            canvas.drawText(text,mSrcRect.centerX(),dy,mPaint);
        }
    }

    //若TextView有drawableLeft,则SmallCircle应该出现在TextView的上方,所以top处需要加上getPaddingTop();
    private void setBound(int size){
        // Integer division, then shifted right by DISTANCE: at density 2, a width of 200 gives
        // centerX = 100 + 30 = 130.
        float centerX = getWidth()/2 + DISTANCE;
        float centerY;
        if (size == SMALL_SIZE){
            centerY = getPaddingTop() + SMALL_SIZE;
        }else{
            centerY = getPaddingTop() + DimensionUtil.INSTANCE.dp2px(getContext(),11);
        }

        // At density 2, LARGE_SIZE 46 and MEDIUM_SIZE 38 give an inner 46×38 rect, and the 2px
        // border grows the outer rect to 50×42. The halves use integer division, so an odd size
        // drops its half pixel.
        if (size == LARGE_SIZE){
            float halfWidth = LARGE_SIZE/2;
            float halfHeight = MEDIUM_SIZE/2;
            mSrcRect.set(centerX-halfWidth,centerY-halfHeight,centerX+halfWidth,centerY+halfHeight);
            mDstRect.set(centerX-halfWidth-borderWidth,centerY-halfHeight-borderWidth,centerX+halfWidth+borderWidth,centerY+halfHeight+borderWidth);
        }else{
            float radius = size/2;
            mSrcRect.set(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
            mDstRect.set(centerX-radius-borderWidth,centerY-radius-borderWidth,centerX+radius+borderWidth,centerY+radius+borderWidth);
        }
    }

    /**
     * The white oval in the larger mDstRect is painted first and then mostly covered by the
     * colored oval in mSrcRect, which leaves a white ring borderWidth wide. Reversing the order
     * would hide the fill. The xfermode is cleared afterward because mPaint is shared with the
     * text drawing.
     */
    private void drawCircleBackground(Canvas canvas){
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawOval(mDstRect,mPaint);
        mPaint.setColor(badgeBackgroundColor);
        mPaint.setXfermode(mode);
        canvas.drawOval(mSrcRect,mPaint);
        mPaint.setXfermode(null);
    }

    /**
     * Same two-layer border as the circle, using DISTANCE as the corner radius for both the outer
     * and the inner rounded rect.
     */
    private void drawRoundRectBackground(Canvas canvas){
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(mDstRect,DISTANCE,DISTANCE,mPaint);
        mPaint.setColor(badgeBackgroundColor);
        mPaint.setXfermode(mode);
        canvas.drawRoundRect(mSrcRect,DISTANCE,DISTANCE,mPaint);
        mPaint.setXfermode(null);
    }

    /**
     * postInvalidate lets this be called from any thread; the next onDraw picks its branch from
     * the new value.
     */
    public void setCount(int count){
        this.count = count;
        postInvalidate();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Only the top drawable is touched: it gets a DRAWABLE_SIZE square moved down by
        // DRAWABLE_PADDING_TOP, whatever its intrinsic size. The other drawables keep the bounds
        // they came with.
        if (top != null){
            top.setBounds(0,DRAWABLE_PADDING_TOP,DRAWABLE_SIZE,DRAWABLE_SIZE+DRAWABLE_PADDING_TOP);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }


}
