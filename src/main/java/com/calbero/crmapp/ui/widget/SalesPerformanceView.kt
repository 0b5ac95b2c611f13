/*
 * Draws a half-circle gauge with a grey track, a coloured progress arc, a triangular pointer, the
 * current value as large text, and labels at 0, 100 and the maximum. The constructors read styled
 * attributes and build the paints. onMeasure then derives the radius, arc bounds and centre from
 * the width, so nothing is placed correctly before the first measure pass. setValue runs a
 * ValueAnimator whose frames write mCurScale and invalidate, and onDraw and its helpers read that
 * field.
 */
package com.calbero.crmapp.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.calbero.crmapp.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * 仪表盘圆弧控件
 */
class SalesPerformanceView : View {

    /**
     * Angles are in degrees in Canvas convention, clockwise from 3 o'clock with y pointing down. A
     * start of 180 is 9 o'clock, and a 180 sweep passes over the top to 3 o'clock. The two middle
     * constants are scale values, not angles.
     */
    companion object {
        //圆弧绘制起始角度
        private const val ARC_ANGLE_START = 180
        //圆弧扫过的角度
        private const val ARC_SWEEP_ANGLE = 180
        //动画时间
        private const val DEFAULT_ANIMATOR_TIME = 2000L
        //刻度线第一段结束位置
        private const val SCALE_MIDDLE_FIRST = 50
        //刻度线第二段结束位置
        private const val SCALE_MIDDLE_SECOND = 100
    }

    //圆弧宽度
    private var mArcWidth = context.dip(48).toFloat()
    //圆弧半径
    private var mArcRadius = 0
    //指针长度
    private var mPointerRadius = 0f
    //指针底部离圆弧圆心的距离
    private var mPointerBottom = context.dip(6)
    //当前刻度
    private var mCurScale = 0
    //圆弧中心x坐标
    private var mCenterX = 0f
    //圆弧中心y坐标
    private var mCenterY = 0f
    //扇形尺寸
    private lateinit var mArcRectF: RectF
    //扇形画笔
    private lateinit var mArcPaint: Paint
    //指针Path
    private lateinit var mPointerPath: Path
    //指针画笔
    private lateinit var mPointerPaint: Paint
    //刻度画笔
    private lateinit var mScalePaint: Paint
    //刻度字体高度
    private var mScaleTextHeight = 0f
    //刻度字体大小
    private var mScaleTextSize = context.sp(18).toFloat()
    //当前刻度字体大小
    private var mCurScaleTextSize = context.sp(36).toFloat()
    //当前刻度字体高度
    private var mCurScaleTextHeight = 0f
    //当前刻度画笔
    private lateinit var mCurScalePaint: Paint
    //圆弧第一段角度
    private var mSweepAngleFirst = 0
    //第二段
    private var mSweepAngleSecond = 0
    //第三段
    private var mSweepAngleLast = 0
    //第一段颜色(灰色)
    private var mArcColorFirst = Color.parseColor("#eaeaea")
    //第二段颜色(黄色)
    private var mArcColorSecond = Color.parseColor("#ff9800")
    //第三段颜色(绿色)
    private var mArcColorLast = Color.parseColor("#42cd9a")
    //默认刻度颜色
    private var mScaleTextColor = Color.parseColor("#d3d3d3")
    //默认指针颜色
    private var mPointerColor = Color.parseColor("#ff9800")
    //刻度表最大刻度值
    private var mMaxScale = 150

    /**
     * Property initializers have run before init, so the dip and sp defaults are ready as
     * fallbacks for missing attributes.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Values above mMaxScale are clamped, so 200 animates to 150. Negative values pass through
     * unchanged, and each call restarts the animation from 0, not from the value on screen.
     */
    fun setValue(value: Int) {
        startAnimator(0, if (value > mMaxScale) mMaxScale else value)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // 初始化操作
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.SalesPerformanceView, defStyle, 0)

        // Each attribute overrides its default. The paints are built only after every read, so
        // they pick up the final sizes and colours.
        mArcWidth = a.getDimension(R.styleable.SalesPerformanceView_arcWidth, mArcWidth)
        mArcColorFirst = a.getColor(R.styleable.SalesPerformanceView_arcColorFirst, mArcColorFirst)
        mArcColorSecond = a.getColor(R.styleable.SalesPerformanceView_arcColorSecond, mArcColorSecond)
        mArcColorLast = a.getColor(R.styleable.SalesPerformanceView_arcColorLast, mArcColorLast)
        mPointerColor = a.getColor(R.styleable.SalesPerformanceView_pointerColor, mPointerColor)
        mScaleTextSize = a.getDimension(R.styleable.SalesPerformanceView_scaleTextSize, mScaleTextSize)
        mScaleTextColor = a.getColor(R.styleable.SalesPerformanceView_scaleTextColor, mScaleTextColor)
        mCurScaleTextSize = a.getDimension(R.styleable.SalesPerformanceView_curScaleTextSize, mCurScaleTextSize)
        a.recycle()

        invalidateTextPaintAndMeasurements()
    }

    private fun invalidateTextPaintAndMeasurements() {
        mArcRectF = RectF()
        mPointerPath = Path()
        mArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = mArcWidth
            style = Paint.Style.STROKE
        }
        mPointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = context.dip(1).toFloat()
            color = mPointerColor
            style = Paint.Style.FILL
        }
        mCurScalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = mCurScaleTextSize
            color = mArcColorSecond
            typeface = Typeface.DEFAULT_BOLD
        }

        // Copying mCurScalePaint keeps anti-aliasing and centre alignment, so each label is
        // centred on the x it is drawn at.
        mScalePaint = Paint(mCurScalePaint).apply {
            textSize = mScaleTextSize
            color = mScaleTextColor
            typeface = Typeface.DEFAULT_BOLD
        }
        // Multiplying before dividing avoids truncation in integer maths: 50 * 180 / 150 = 60, so
        // all three segments are 60 degrees.
        mSweepAngleFirst = SCALE_MIDDLE_FIRST * ARC_SWEEP_ANGLE / mMaxScale
        mSweepAngleSecond = (SCALE_MIDDLE_SECOND - SCALE_MIDDLE_FIRST) * ARC_SWEEP_ANGLE / mMaxScale
        mSweepAngleLast = (mMaxScale - SCALE_MIDDLE_SECOND) * ARC_SWEEP_ANGLE / mMaxScale

        // ascent is negative, so this difference is the full line height.
        mScaleTextHeight = mScalePaint.descent() - mScalePaint.ascent()
        mCurScaleTextHeight = mCurScalePaint.descent() - mCurScalePaint.ascent()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The radius comes from the width alone, and the height is computed below rather than
        // taken from the spec. For example, a 1000 px width gives radius 500, and with a 144 px
        // arc width and dip(20) = 60 the pointer is 296 long.
        mArcRadius = (width - paddingLeft - paddingRight) / 2
        mPointerRadius = mArcRadius - mArcWidth - context.dip(20)
        val height = paddingTop + paddingBottom + mArcRadius + mCurScaleTextHeight.toInt() + mCurScaleTextHeight.toInt() + mPointerBottom
        // A stroke is centred on its path, so insetting by half the arc width keeps the thick band
        // inside the padding.
        mArcRectF.set(paddingLeft + mArcWidth / 2, paddingTop + mArcWidth / 2 + mPointerBottom, (paddingLeft + mArcRadius + mArcRadius) - mArcWidth / 2, (paddingTop + mArcRadius + mArcRadius).toFloat())
        setMeasuredDimension(width, height)
        mCenterX = paddingLeft + mArcRadius.toFloat()
        mCenterY = paddingTop + mArcRadius + mPointerBottom * 2f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // A value of 75 gives 180 * 75 / 150 = 90 degrees, which reaches the top of the gauge.
        val sweepAngle = ARC_SWEEP_ANGLE * mCurScale / mMaxScale

        //绘制扇形
        mArcPaint.color = mArcColorFirst
        // The full grey track is drawn first so the coloured arc covers it. With useCenter false
        // only the stroked band is drawn, not a wedge.
        canvas.drawArc(mArcRectF, ARC_ANGLE_START.toFloat(), ARC_SWEEP_ANGLE.toFloat(), false, mArcPaint)
        mArcPaint.color = mArcColorSecond
        canvas.drawArc(mArcRectF, ARC_ANGLE_START.toFloat(), sweepAngle.toFloat(), false, mArcPaint)
        //绘制指针
        drawPointer(canvas)
        //绘制当前刻度
        drawCurScaleText(canvas)
        //绘制圆弧两侧及中间的刻度文字
        drawScaleText(canvas)
    }

    private fun drawScaleText(canvas: Canvas) {
        canvas.drawText("0%", mCenterX - mArcRadius + mArcWidth / 2, mCenterY + mScaleTextHeight, mScalePaint)
        canvas.drawText("${mMaxScale}%", mCenterX + mArcRadius - mArcWidth / 2, mCenterY + mScaleTextHeight, mScalePaint)
        // 180 + 60 + 60 = 300 is the angle of value 100. The label sits one text height outside
        // the radius and is nudged down 4dp.
        val θ = ARC_ANGLE_START + mSweepAngleFirst + mSweepAngleSecond
        val p = getCoordinatePoint((mArcRadius + mScaleTextHeight).toInt(), θ)
        canvas.drawText("${SCALE_MIDDLE_SECOND}%", p[0], p[1] + context.dip(4), mScalePaint)
    }

    private fun drawCurScaleText(canvas: Canvas) {
        canvas.drawText("${mCurScale}%", mCenterX, mCenterY + mPointerBottom + mCurScaleTextHeight - context.dip(5) + context.dip(10), mCurScalePaint)
    }

    private fun drawPointer(canvas: Canvas) {
        // 0 maps to 180 (left), 75 to 270 (up) and 150 to 360 (right).
        val θ = ARC_ANGLE_START + ARC_SWEEP_ANGLE * mCurScale / mMaxScale
        // The Path is reused on every frame, so it is cleared first.
        mPointerPath.reset()
        //第一步, 绘制指针其中一条直角边的坐标
        var p = getCoordinatePoint(mPointerBottom, θ - 90)
        mPointerPath.moveTo(p[0], p[1])
        //第二步, 绘制指针顶点坐标
        p = getCoordinatePoint(mPointerRadius.toInt(), θ)
        mPointerPath.lineTo(p[0], p[1])
        //第三步, 绘制指针另一条直角边的坐标
        p = getCoordinatePoint(mPointerBottom, θ + 90)
        mPointerPath.lineTo(p[0], p[1])
        mPointerPath.close()
        //绘制
        canvas.drawPath(mPointerPath, mPointerPaint)
    }

    /**
     * Each branch reduces to centre plus (cos, sin) of the angle times the radius, in y-down
     * screen coordinates. The quarter angles are special-cased, and the last branch takes 271 and
     * up, so 300 gives (cx + 0.5r, cy - 0.866r). Because the radius is an Int, float lengths from
     * callers are truncated.
     */
    private fun getCoordinatePoint(radius: Int, angle: Int): FloatArray {
        val point = FloatArray(2)
        var arcAngle = Math.toRadians(angle.toDouble())
        if (angle < 90) {
            point[0] = (mCenterX + Math.cos(arcAngle) * radius).toFloat()
            point[1] = (mCenterY + Math.sin(arcAngle) * radius).toFloat()
        } else if (angle == 90) {
            point[0] = mCenterX
            point[1] = mCenterY + radius
        } else if (angle in 91..179) {
            arcAngle = Math.PI * (180 - angle) / 180.0
            point[0] = (mCenterX - Math.cos(arcAngle) * radius).toFloat()
            point[1] = (mCenterY + Math.sin(arcAngle) * radius).toFloat()
        } else if (angle == 180) {
            point[0] = mCenterX - radius
            point[1] = mCenterY
        } else if (angle in 181..269) {
            arcAngle = Math.PI * (angle - 180) / 180.0
            point[0] = (mCenterX - Math.cos(arcAngle) * radius).toFloat()
            point[1] = (mCenterY - Math.sin(arcAngle) * radius).toFloat()
        } else if (angle == 270) {
            point[0] = mCenterX
            point[1] = mCenterY - radius
        } else {
            arcAngle = Math.PI * (360 - angle) / 180.0
            point[0] = (mCenterX + Math.cos(arcAngle) * radius).toFloat()
            point[1] = (mCenterY - Math.sin(arcAngle) * radius).toFloat()
        }
        return point
    }

    private fun startAnimator(start: Int, end: Int) {
        // ofInt produces Int values, which is why the cast in the listener holds. invalidate on
        // each frame schedules an onDraw that reads the new mCurScale.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = DEFAULT_ANIMATOR_TIME
        animator.addUpdateListener { animation ->
            mCurScale = animation.animatedValue as Int
            invalidate()
        }

        animator.start()
    }
}
