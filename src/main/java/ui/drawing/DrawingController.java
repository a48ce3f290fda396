/*
 * Groups the drawing parts of an indicator view around one shared Indicator model. The constructor
 * gives that model to both DrawController and AttributeController, while MeasureController
 * receives it on each measure call. readAttributes writes view attributes into the model, and
 * measure, draw and touch handling then read it, so a change made to model affects sizing and
 * painting alike. Click listeners and animation Values are passed through to the renderer.
 */
package ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import com.rd.animation.data.Value;

import com.rd.draw.data.Indicator;

import com.rd.draw.controller.AttributeController;
import com.rd.draw.controller.DrawController;
import com.rd.draw.controller.MeasureController;

public class DrawingController {
    public Indicator model;
    public DrawController renderer;
    public MeasureController measurer;
    public AttributeController attributeReader;

    public DrawingController(){
         model = new Indicator();
         renderer = new DrawController(model);
         measurer = new MeasureController();
         attributeReader = new AttributeController(model);
    }

    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }
    public Indicator getModel(){
        if (model == null){
            model = new Indicator();
        }
        return model;
    }
    public void readAttributes(Context context, AttributeSet attrs){
        attributeReader.init(context,attrs);
    }
    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec){
        return measurer.measureViewSize(model, widthMeasureSpec, heightMeasureSpec);
    }
    public void setListener(DrawController.ClickListener listener){
        renderer.setClickListener(listener);
    }

    public void onTouchEvent(MotionEvent event) {
        renderer.touch(event);
    }
    public void addEventSource(Value eventSource){
        renderer.updateValue(eventSource);
    }
}
