/*
 * Small working replacement for TouchImageView (com.github.MikeOrtiz:TouchImageView), which no
 * package registry reachable here serves. It pinch-zooms the picture between 1 and maxZoom about
 * the fingers' focus point; at zoom 1 the view draws with its own scale type, and a plain tap
 * still reaches the OnClickListener.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private final ScaleGestureDetector scaleDetector;
    private final Matrix zoomMatrix = new Matrix();
    private float maxZoom = 3f;
    private float zoom = 1f;
    private ScaleType normalScaleType;
    // True from the first scale of a gesture until its next ACTION_DOWN, so a pinch is no click.
    private boolean scaled;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaled = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return getDrawable() != null;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                if (newZoom == 1f) {
                    resetZoom();
                    return true;
                }
                if (zoom == 1f) {
                    // Start from what the normal scale type draws, so the picture does not jump.
                    normalScaleType = getScaleType();
                    // The drawable's bounds then the draw matrix (FIT_XY stretches by bounds alone).
                    Drawable drawable = getDrawable();
                    zoomMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                            new RectF(drawable.getBounds()), Matrix.ScaleToFit.FILL);
                    zoomMatrix.postConcat(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(newZoom / zoom, newZoom / zoom,
                        detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                zoom = newZoom;
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new picture starts unzoomed. (zoom is still 0 while the super constructor runs.)
        resetZoom();
        super.setImageDrawable(drawable);
    }

    private void resetZoom() {
        if (zoom > 1f) {
            zoom = 1f;
            setScaleType(normalScaleType);
            // Clearing the matrix also redraws with the normal scale type at once.
            setImageMatrix(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaled = false;
        }
        scaleDetector.onTouchEvent(event);
        if (scaled) {
            // Cancel the press begun by ACTION_DOWN so that lifting the fingers does not click.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
