package ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import input.EventSource;

import model.DrawingModel;

import render.AttributeReader;
import render.DrawingRenderer;
import render.Measurer;

/**
 * Wires one DrawingModel into the renderer and attribute reader, so both operate on the same
 * instance; the measurer receives the model per call.
 */
public class DrawingController {
    public DrawingModel model;
    public DrawingRenderer renderer;
    public Measurer measurer;
    public AttributeReader attributeReader;

    public DrawingController(){
         model = new DrawingModel();
         renderer = new DrawingRenderer(model);
         measurer = new Measurer();
         attributeReader = new AttributeReader(model);
    }

    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }
    /**
     * Recreates the model only if it was nulled; the renderer and attribute reader keep the
     * instance given to them in the constructor.
     */
    public DrawingModel getModel(){
        if (model == null){
            model = new DrawingModel();
        }
        return model;
    }
    public void readAttributes(Context context, AttributeSet attrs){
        attributeReader.readAttributes(context,attrs);
    }
    /**
     * Returns the measured width and height as a pair for the given measure specs.
     */
    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec){
        return measurer.measure(model, widthMeasureSpec, heightMeasureSpec);
    }
    public void setListener(DrawingRenderer.Listener listener){
        renderer.setListener(listener);
    }

    public void onTouchEvent(MotionEvent event) {
        renderer.onTouchEvent(event);
    }
    public void addEventSource(EventSource eventSource){
        renderer.addEventSource(eventSource);
    }
}
