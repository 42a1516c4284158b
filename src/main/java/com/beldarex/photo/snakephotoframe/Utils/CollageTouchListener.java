package com.beldarex.photo.snakephotoframe.Utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the photo with one finger and zooms it with two.
 */
public class CollageTouchListener implements View.OnTouchListener {
    private boolean dragging;
    private float lastX;
    private float lastY;
    private float startSpan;
    private float startScale;

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            // A second finger fixes the span and scale the pinch is measured from, and stops the
            // drag.
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event, view);
                startScale = view.getScaleX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Zoom is relative to the pinch start. For example, at scale 1 a span growing
                    // from 50 to 100 gives scale 2.
                    float scale = startScale * span(event, view) / startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (dragging) {
                    // Raw coordinates are the screen's, so they do not shift as the view itself
                    // moves.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                // The finger left after a pinch starts a new drag from where it is.
                dragging = event.getPointerCount() == 1;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                // Only ACTION_DOWN starts a drag. Up, cancel and a finger lifting from a pinch end
                // it, and all of them reset the last position.
                dragging = event.getActionMasked() == MotionEvent.ACTION_DOWN;
                lastX = event.getRawX();
                lastY = event.getRawY();
        }
        // Claiming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * The distance between the first two fingers as the parent sees it: the event's coordinates are
     * the view's own, which shrink as the view grows.
     */
    private static float span(MotionEvent event, View view) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
