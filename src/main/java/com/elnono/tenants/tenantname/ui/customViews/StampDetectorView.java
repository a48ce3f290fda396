/*
 * Turns multi-finger touches on this view into a single settled set of points and reports it by
 * point count. The touch listener pushes every pointer's position into a subject each time another
 * finger lands. While the view is attached, that stream is debounced and passed to dispatchPoints,
 * which calls one of two optional callbacks. Subscriptions live only between attach and detach.
 */
package com.elnono.tenants.tenantname.ui.customViews;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util.AppExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class StampDetectorView extends View {
    
    /**
     * Holds the subscription made in onAttachedToWindow; clear() on detach drops it but leaves the
     * container usable, so a later re-attach can subscribe again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    
    /**
     * Carries every pointer snapshot from handleTouchEvent to the debounced pipeline set up on
     * attach.
     */
    public final PublishSubject<List<PointF>> pointsEmitter;
    
    public final View.OnTouchListener touchListener;
    
    /**
     * Also acts as the on/off switch for detection: while it is null, handleTouchEvent emits
     * nothing, so neither callback is ever reached.
     */
    public Function1<? super List<? extends PointF>, Unit> detectionCallback;
    
    public Function1<? super Integer, Unit> notEnoughPointsCallback;
    
    private static final int TARGET_POINT_COUNT = 5;
    
    private static final long POINT_SETTLE_DELAY_MS = 50L;
    
    public StampDetectorView(@org.jetbrains.annotations.NotNull
    Context context, @org.jetbrains.annotations.Nullable
    AttributeSet attrs) {
        super(context, attrs);
        pointsEmitter = PublishSubject.create();
        touchListener = (view, event) -> handleTouchEvent(event);
        installTouchListener();
    }
    
    public final void dispatchPoints(List<? extends PointF> points) {
        // A five-point set goes to the detection callback. A set of two to four points only
        // reports its size, for example 3. Any other size, including the empty list produced on
        // error, is ignored.
        if (points.size() == TARGET_POINT_COUNT) {
            Function1 callback = this.detectionCallback;
            if (callback != null) {
                callback.invoke(points);
            }
        } else {
            int size = points.size();
            // The lower bound of 2 matches the input: ACTION_POINTER_DOWN only fires for a second
            // or later finger, so an emitted list never has fewer than two points.
            if (2 <= size && size <= 4) {
                Function1<? super Integer, Unit> callback = this.notEnoughPointsCallback;
                if (callback != null) {
                    callback.invoke(points.size());
                }
            }
        }
    }
    
    public final boolean handleTouchEvent(MotionEvent event) {
        Function1 callback = this.detectionCallback;
        // Returning false leaves the event to the view's own touch handling, so the view does not
        // claim gestures while no detection callback is set.
        if (callback == null) {
            return false;
        }
        int actionMasked = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        // Every extra finger landing emits the positions of all current pointers
        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            // The list is sized to the pointer count and keeps the pointers in index order, using
            // their coordinates in this view.
            ArrayList<PointF> points = new ArrayList<>(pointerCount);
            for (int i = 0; i < pointerCount; i++) {
                points.add(new PointF(event.getX(i), event.getY(i)));
            }
            pointsEmitter.onNext(points);
        }
        // The event is consumed whatever the action, so the rest of the gesture keeps reaching
        // this listener and later finger landings are seen.
        return true;
    }
    
    public final void installTouchListener() {
        setOnTouchListener(touchListener);
    }
    
    public final Function1<List<? extends PointF>, Unit> getDetectionCallback() {
        return (Function1<List<? extends PointF>, Unit>) (Function1) detectionCallback;
    }
    
    public final void setDetectionCallback(Function1<? super List<? extends PointF>, Unit> callback) {
        this.detectionCallback = callback;
    }
    
    public final Function1<Integer, Unit> getNotEnoughPointsCallback() {
        return (Function1<Integer, Unit>) notEnoughPointsCallback;
    }
    
    public final void setNotEnoughPointsCallback(Function1<? super Integer, Unit> callback) {
        this.notEnoughPointsCallback = callback;
    }
    
    @java.lang.Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the last point set within the settle delay is reported
        Observable<List<PointF>> settledPoints = pointsEmitter
                .debounce(POINT_SETTLE_DELAY_MS, TimeUnit.MILLISECONDS)
                .onErrorReturn(error -> CollectionsKt.emptyList());
        DisposableKt.plusAssign(disposables, AppExtensionsKt.subscribeOnMainNextError(settledPoints,
                points -> {
                    // If fingers land at 0, 20, 40 and 60 ms, each gap is under the 50 ms delay,
                    // so only the final five-point list arrives here.
                    dispatchPoints(points);
                    return Unit.INSTANCE;
                },
                error -> {
                    error.printStackTrace();
                    return Unit.INSTANCE;
                }));
    }
    
    @java.lang.Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
    }
}
