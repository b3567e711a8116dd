/*
 * Draws an ImageView's picture clipped to the largest circle inside its padding, with an optional
 * filled circle underneath and a ring border on top. The constructor reads attributes once to fix
 * the border colour, border width and background colour. onDraw then paints the background, the
 * clipped image and the border in that order, so the border covers the image's edge.
 */
package com.drasaren.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.drasaren.app.R;

/**
 * 圆形头像：图片按控件内最大的圆裁剪，可带圆形底色和描边。
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset each time, so onDraw allocates no new Path.
     */
    private final Path clipPath = new Path();
    private int borderWidth = 0;
    private int circleBackgroundColor = Color.TRANSPARENT;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int borderColor = Color.WHITE;
        if (attrs != null) {
            // When an attribute is unset, the border falls back to white, the width to zero and
            // the background to transparent.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
            try {
                borderColor = array.getColor(R.styleable.CircleImageView_civ1_border_color, Color.WHITE);
                borderWidth = array.getDimensionPixelSize(R.styleable.CircleImageView_civ1_border_width, 0);
                circleBackgroundColor = array.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT);
            } finally {
                array.recycle();
            }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        backgroundPaint.setColor(circleBackgroundColor);
        // The image fills the circle; a non-square picture is cropped rather than squeezed.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width and height exclude the padding, so the circle is centred in the content area. For
        // example, a 100×80 view with 10 px padding on every side gives an 80×60 area, a centre at
        // (50, 40) and a radius of 30.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f;
        // A transparent background is skipped entirely, which saves a draw.
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(cx, cy, radius, backgroundPaint);
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving before clipping and restoring to that count limits the clip to the image, so the
        // border drawn afterwards is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // For example, a width of 4 at radius 30 draws the ring at radius 28, so it covers 26 to
        // 30.
        if (borderWidth > 0) {
            // The stroke is centred on its path, so the circle is inset by half the width to stay inside.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
