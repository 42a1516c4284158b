// Small replacement for the sticker view library, called by its obfuscated names. A FrameLayout
// that draws its stickers over its children: a(sticker) adds in the middle, b(sticker, position)
// adds at a position, B constrained, C locked, u() is locked, j() shows the chosen sticker's
// outline, D the listener, z(sticker) puts a sticker in the place of the chosen one. When not
// locked, a sticker is dragged with one finger and a tap on it reports c(sticker).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 4;
    public static final int LEFT = 8;
    public static final int RIGHT = 16;

    public interface OnStickerOperationListener {
        void a(Sticker sticker);

        void b(Sticker sticker);

        void c(Sticker sticker);

        void d(Sticker sticker);

        void e(Sticker sticker);

        void f(Sticker sticker);

        void g(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint outlinePaint = new Paint();
    private final int touchSlop;
    private OnStickerOperationListener listener;
    private Sticker current;
    private boolean locked;
    private boolean constrained;
    private boolean outlineShown;
    private boolean moved;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.DKGRAY);
    }

    public void a(Sticker sticker) {
        b(sticker, CENTER);
    }

    /**
     * Places the sticker at its own size by translation alone, whereas the library's addSticker
     * also scales an added sticker to fit the view.
     */
    public void b(Sticker sticker, int position) {
        float x = (getWidth() - sticker.width()) / 2f;
        float y = (getHeight() - sticker.height()) / 2f;
        if ((position & LEFT) != 0) x = 0;
        if ((position & RIGHT) != 0) x = getWidth() - sticker.width();
        if ((position & TOP) != 0) y = 0;
        if ((position & BOTTOM) != 0) y = getHeight() - sticker.height();
        sticker.matrix.setTranslate(x, y);
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.f(sticker);
        }
        invalidate();
    }

    public void B(boolean constrained) {
        this.constrained = constrained;
    }

    public void C(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean u() {
        return locked;
    }

    public void j() {
        outlineShown = true;
    }

    public void D(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public boolean z(Sticker sticker) {
        int index = stickers.indexOf(current);
        if (index < 0) {
            return false;
        }
        sticker.matrix.set(current.matrix);
        stickers.set(index, sticker);
        current = sticker;
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (outlineShown && !locked && current != null) {
            canvas.save();
            canvas.concat(current.matrix);
            canvas.drawRect(0, 0, current.width(), current.height(), outlinePaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && find(event.getX(), event.getY()) != null;
    }

    /**
     * Only one-finger dragging and tapping are handled here, whereas the library also rotates and
     * zooms stickers with two fingers or its corner icons.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = find(event.getX(), event.getY());
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                invalidate();
                return current != null;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                if (constrained) {
                    float[] middle = {current.width() / 2f, current.height() / 2f};
                    current.matrix.mapPoints(middle);
                    current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), middle[0])) - middle[0],
                            Math.max(0, Math.min(getHeight(), middle[1])) - middle[1]);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    if (moved) {
                        listener.d(current);
                    } else {
                        listener.c(current);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private Sticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0 && !locked; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
