/*
 * A horizontal stepped slider for choosing a font-size level. onMeasure computes stepWidth from
 * the width and the label count. Touch events turn an x position into a level with
 * setProgressFromX, and onDraw paints the track, ticks, labels and thumb from that level. When a
 * touch is released, the level becomes a text scale, which is written into the callback's activity
 * and applied to its example text. setLabels must run before the first measure and
 * setResponseOnTouch before the first release, because both values are used without null checks.
 */
package com.elnenia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.poem.base.FontSizeTouchListener;

import com.synotor.jump.R;
import com.elnenia.activity.FontSizeSetActivity;

import java.util.ArrayList;

/***
 * 字体设置模块
 */
public class CustomSeekbar extends View {

    /* 首次点击时， x坐标 */
    public int downX = 0;
    /* 首次点击时， y坐标 */
    public int downY = 0;
    /* 最后点击的坐标 */
    public int upX = 0;
    /* 最后点击的坐标 */
    public int upY = 0;
    /* 移动中的坐标 */
    public int moveX = 0;
    /* 移动中的坐标 */
    public int moveY = 0;

    /* 每个等级滑块所在位置的间距 */
    public int stepWidth = 0;

    /* 当前等级 */
    public int progress = 2;

    /* 控件高度 */
    public int height;
    /* 控件宽度 */
    public int width;
    // infomation text size
    public int largeTextSize;
    /**
     * Besides sizing the small labels, half of this value is subtracted from each label's x so the
     * text sits roughly centered on its tick.
     */
    public int smallTextSize;
    public Paint trackPaint; // track
    public Paint largeTextPaint;
    public Paint smallTextPaint;
    public Paint thumbPaint;
    public Bitmap tickBitmap;
    public Bitmap segmentBitmap;
    public Bitmap thumbBitmap;
    public Bitmap trackBitmap;
    public ArrayList<String> labels;
    public Canvas canvas;

    // parameters
    public int horizontalPadding = 25;

    /* 标签与seekbar线偏移距离 */
    public int labelOffsetY = 60;

    /**
     * Must be set through setResponseOnTouch before the first touch ends. ACTION_UP casts it to
     * FontSizeTouchListener and uses it without a null check.
     */
    public FontSizeSetActivity.FontSizeCallback listener;
    /**
     * Only index 1 (black) is used, as the track and segment line color.
     */
    public int colors[] = new int[]{0xFFDF5600, Color.parseColor("#000000")};

    public CustomSeekbar(Context context) {
        this(context, null);
    }

    public CustomSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This path, also reached from the other constructors, creates the bitmaps and paints
     * that drawing, measuring and touch handling use. It also sets the starting level to 0.
     */
    public CustomSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Overrides the field initializer, so the slider starts at the lowest level until
        // setProgress is called.
        progress = 0;

        trackBitmap = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(trackBitmap);

        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.string.abc_font_family_button_material);
        // Scaled to 50×50, so the horizontalPadding computed below is 50 / 2 = 25.
        thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, 50, 50, true);

        tickBitmap = BitmapFactory.decodeResource(getResources(), R.string.abc_font_family_button_material);
        tickBitmap = Bitmap.createScaledBitmap(tickBitmap, 1, 1, true);

        segmentBitmap = BitmapFactory.decodeResource(getResources(), R.string.abc_font_family_button_material);
        // segmentBitmap ends up being the same 1×1 tick bitmap, so segmentBitmap.getWidth() is 1
        // in every position calculation.
        segmentBitmap = tickBitmap;

        horizontalPadding = thumbBitmap.getHeight() / 2;

        // Labels are drawn 80 px below the track line at two-thirds of the view height.
        labelOffsetY = 80;

        smallTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

        largeTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());

        trackPaint = new Paint(Paint.DITHER_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(3);

        smallTextPaint = new Paint(Paint.DITHER_FLAG);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextSize(smallTextSize);
        smallTextPaint.setColor(0xFFB5B5B4);

        largeTextPaint = new Paint(Paint.DITHER_FLAG);
        largeTextPaint.setAntiAlias(true);
        largeTextPaint.setTextSize(largeTextSize);
        largeTextPaint.setColor(Color.parseColor("#333333"));

        thumbPaint = new Paint(Paint.DITHER_FLAG);
        thumbPaint.setAntiAlias(true);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, including ACTION_DOWN, keeps the MOVE and UP events of
        // the gesture coming to this view.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            // 按下时
            case MotionEvent.ACTION_DOWN:
                /* x坐标 */
                downX = (int) event.getX();
                /* y坐标 */
                downY = (int) event.getY();
                setProgressFromX(downX);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                moveY = (int) event.getY();
                setProgressFromX(moveX);
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                setProgressFromX(upX);
                // 按等级设置示例文字的缩放比例
                FontSizeTouchListener callback = (FontSizeTouchListener) this.listener;
                float scale;
                if (this.progress == 0) {
                    scale = 0.85F;
                } else if (this.progress == 2) {
                    scale = 1.3F;
                } else {
                    scale = 1.0F;
                }
                callback.activity.selectedFontSize = scale;
                callback.activity.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, callback.activity.selectedFontSize * 14.0F);
                break;
        }
        return true;
    }

    /**
     * Example: a width spec of 1080 gives width = 1080 − 12 = 1068 and stepWidth = (1068 − 3 − 25)
     * / 2 = 520, so progress = (173 + x) / 520. x = 346 stays at 0, x = 347 gives 1, and x = 867
     * gives 2. The level therefore switches two-thirds of the way across each step. Any x past
     * width − 12 clamps to the last level.
     */
    public final void setProgressFromX(int x) {
        if (x <= this.width - this.horizontalPadding / 2) {
            /* x/step_width 设置当前位置滑块所属等级span */
            this.progress = (this.stepWidth / 3 + x) / this.stepWidth;
        } else {
            this.progress = labels.size() - 1;
        }
        invalidate();
    }

    /**
     * A non-null list is stored by reference, so later changes to it show up here. Null installs
     * the three default labels.
     */
    public void setLabels(ArrayList<String> labels) {
        if (labels != null) {
            this.labels = labels;
        } else {
            // default labels
            String[] defaultLabels = new String[]{"低", "中", "高"};
            this.labels = new ArrayList<String>();
            for (int i = 0; i < defaultLabels.length; i++) {
                this.labels.add(defaultLabels[i]);

            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackPaint.setColor(Color.WHITE);
        trackPaint.setStyle(Paint.Style.FILL);
        // With alpha 0 this fill paints nothing visible. It only resets trackPaint before the
        // blank trackBitmap is drawn.
        trackPaint.setAlpha(0);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), trackPaint);
        canvas.drawBitmap(trackBitmap, 0, 0, null);

        // 绘制按钮背景线条，可自定义颜色
        trackPaint.setAlpha(255);
        trackPaint.setColor(colors[1]);
        // The baseline runs from the left padding to width − padding at y = height × 2/3. The
        // three 14 px end and middle ticks are fixed at three positions whatever the label count.
        // For width 1068, the middle tick sits at 1068 / 2 + 12 = 546.
        canvas.drawLine(horizontalPadding, height * 2 / 3,
                width - horizontalPadding - segmentBitmap.getWidth() / 2, height * 2 / 3, trackPaint);
        canvas.drawLine(horizontalPadding, height * 2 / 3, horizontalPadding, height * 2 / 3 - 14, trackPaint);
        canvas.drawLine(width - horizontalPadding - segmentBitmap.getWidth() / 2,
                height * 2 / 3,
                width - horizontalPadding - segmentBitmap.getWidth() / 2,
                height * 2 / 3 - 14, trackPaint);
        canvas.drawLine((width - segmentBitmap.getWidth() / 2) / 2 + 12,
                height * 2 / 3,
                (width - segmentBitmap.getWidth() / 2) / 2 + 12,
                height * 2 / 3 - 14, trackPaint);

        largeTextPaint.setColor(Color.parseColor("#333333"));
        largeTextPaint.setTextSize(largeTextSize);
        for (int i = 0; i < labels.size(); i++) {
            Bitmap b = segmentBitmap;
            int cx = 0;

            // 小于当前值的刻度之后画线段
            if (i < this.progress) {
                trackPaint.setColor(colors[1]);
                b = segmentBitmap;
                cx = i * stepWidth + thumbBitmap.getWidth() / 2 + (i + 1) * segmentBitmap.getWidth();
                canvas.drawLine(cx, height * 2 / 3, i * stepWidth
                        + thumbBitmap.getWidth() / 2 + (i + 1) * segmentBitmap.getWidth() + stepWidth, height * 2 / 3, trackPaint);
                b = segmentBitmap;
                cx = i * stepWidth + thumbBitmap.getWidth() / 2 + (i) * segmentBitmap.getWidth();

            } else {
                trackPaint.setAlpha(255);
                b = tickBitmap;
                // The last tick is placed from the right edge, not from i × stepWidth, so it lines
                // up with the clamped end of the track.
                if (i == labels.size() - 1) {
                    cx = width - segmentBitmap.getWidth() - horizontalPadding / 2;
                } else {
                    cx = i * stepWidth + thumbBitmap.getWidth() / 2 + i * segmentBitmap.getWidth();
                }
            }

            // 绘制刻度
            canvas.drawBitmap(b, cx, height * 2 / 3 - b.getHeight() / 2, trackPaint);

            // 绘制标签
            if (i == labels.size() - 1) {
                canvas.drawText(labels.get(i), width - segmentBitmap.getWidth() - horizontalPadding / 4 - smallTextSize / 2, height * 2 / 3 + labelOffsetY, largeTextPaint);
            } else {
                canvas.drawText(labels.get(i), i * stepWidth + thumbBitmap.getWidth() / 2 + i * segmentBitmap.getWidth() - smallTextSize / 2, height * 2 / 3 + labelOffsetY, smallTextPaint);
            }

        }

        // 绘制滑块
        if (this.progress == labels.size() - 1) {
            canvas.drawBitmap(thumbBitmap, width - segmentBitmap.getWidth() - horizontalPadding / 2 - thumbBitmap.getWidth() / 2, height * 2 / 3 - horizontalPadding, thumbPaint);
        } else {
            canvas.drawBitmap(thumbBitmap, this.progress * stepWidth + thumbBitmap.getWidth() / 2 + this.progress * segmentBitmap.getWidth() - thumbBitmap.getWidth() / 4, height * 2 / 3 - horizontalPadding, thumbPaint);
        }

        // 绘制标签
        largeTextPaint.setColor(this.getResources().getColor(R.color.dim_foreground_material_dark));
        if (this.progress == labels.size() - 1) {
            largeTextPaint.setTextSize(largeTextSize);
            canvas.drawText(labels.get(this.progress), width - segmentBitmap.getWidth() - horizontalPadding / 4 - smallTextSize / 2, height * 2 / 3 + labelOffsetY, largeTextPaint);
        } else {
            largeTextPaint.setTextSize(smallTextSize);
            canvas.drawText(labels.get(this.progress), this.progress * stepWidth + thumbBitmap.getWidth() / 2 + this.progress * segmentBitmap.getWidth() - smallTextSize / 2, height * 2 / 3 + labelOffsetY, largeTextPaint);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode, widthSpecSize;
        int heightSpecMode, heightSpecSize;

        widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthRatio = widthSpecSize / 1080;
        int heightRatio = heightSpecSize / 1920;
        int ratio = (int) Math.max(widthRatio, heightRatio);

        // The height is fixed at 185 dp whatever the spec says, for example 555 px at density 3.
        // Only the width comes from the spec.
        this.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90 + 60 + 35, getResources().getDisplayMetrics());
        setMeasuredDimension(widthSpecSize, height);
        this.width = widthSpecSize - this.horizontalPadding / 2;


        // labels must already be set and hold at least two entries. With one entry the divisor is
        // zero and this throws ArithmeticException. Example: width 1068, tick width 1, thumb 50,
        // three labels gives (1068 − 3 − 25) / 2 = 520.
        stepWidth = (width - tickBitmap.getWidth() * labels.size() - thumbBitmap.getWidth() / 2) / (labels.size() - 1);

        int base_y = stepWidth / 2;
    }

    /**
     * No range check is done. onDraw indexes labels with this value, so it must lie in 0 to
     * labels.size() − 1. Only a redraw happens here; the font scale changes only on touch release.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setResponseOnTouch(FontSizeSetActivity.FontSizeCallback listener) {
        this.listener = listener;
    }
}
