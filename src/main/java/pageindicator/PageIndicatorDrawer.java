/*
 * Draws the indicator dots described by a shared Indicator and maps taps back to positions. draw
 * visits each position, gets its coordinates from CoordinatesUtils and passes it to drawItem.
 * drawItem sets the Drawer up for that dot and draws it plain, or in the current animation's style
 * for selected dots while an animation Value is set. onTouchEvent turns a finger lift into a click
 * on the dot under it.
 */
package pageindicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.rd.animation.data.Value;
import com.rd.draw.data.Indicator;
import com.rd.draw.drawer.Drawer;
import com.rd.utils.CoordinatesUtils;

/**
 * 按照指示器配置计算每个指示点的位置并完成绘制，同时处理指示点的点击
 */
public class PageIndicatorDrawer {
    public Indicator config;
    /**
     * Built from the same Indicator, and drawItem calls its setup with the dot's position and
     * coordinates before every draw call.
     */
    public Drawer painter;
    public OnPageClickListener onClickListener;
    /**
     * Current animation values; while null, every dot goes through drawBasic.
     */
    public Value animationHandler;

    public PageIndicatorDrawer(Indicator config) {
        this.config = config;
        this.painter = new Drawer(config);
    }

    public void draw(Canvas canvas) {
        // A count of 0 or less draws nothing.
        int count = config.getCount();

        for (int i = 0; i < count; i++) {
            int x = CoordinatesUtils.getXCoordinate(config, i);
            int y = CoordinatesUtils.getYCoordinate(config, i);
            drawItem(canvas, i, x, y);
        }
    }

    /**
     * 判断当前 Item 是否参与选中切换，为 true 且存在动画值时按动画样式绘制
     *
     * @param canvas 画布
     * @param position 当前位置
     * @param x 绘制横坐标
     * @param y 绘制纵坐标
     */
    public final void drawItem(Canvas canvas, int position, int x, int y) {
        // Two positions can count as selected at once: getSelectedPosition() plus either getSelectingPosition() or getLastSelectedPosition(), chosen by isInteractiveAnimation().
        boolean selectedItem = config.isInteractiveAnimation() ?
                (position == config.getSelectedPosition() || position == config.getSelectingPosition()) :
                (position == config.getSelectedPosition() || position == config.getLastSelectedPosition());

        // Places the painter on this dot before either drawing path uses it.
        painter.setup(position, x, y);
        // Unselected dots always use drawBasic, and selected ones use it only while no animation
        // value is set.
        if (animationHandler == null || !selectedItem) {
            painter.drawBasic(canvas, selectedItem);
        } else {
            drawAnimated(canvas);
        }
    }

    /**
     * 按照动画类型，绘制相应动画样式
     */
    public final void drawAnimated(Canvas canvas) {
        // NONE draws a plain selected dot, and any AnimationType without a case here draws nothing
        // for that dot.
        switch (config.getAnimationType()) {
            case NONE:
                painter.drawBasic(canvas, true);
                break;

            case COLOR:
                painter.drawColor(canvas, animationHandler);
                break;

            case FILL:
                painter.drawFill(canvas, animationHandler);
                break;

            case SCALE:
                painter.drawScale(canvas, animationHandler);
                break;

            case SCALE_DOWN:
                painter.drawScaleDown(canvas, animationHandler);
                break;

            case SLIDE:
                painter.drawSlide(canvas, animationHandler);
                break;

            case SWAP:
                painter.drawSwap(canvas, animationHandler);
                break;

            case THIN_WORM:
                painter.drawThinWorm(canvas, animationHandler);
                break;

            case DROP:
                painter.drawDrop(canvas, animationHandler);
                break;

            case WORM:
                painter.drawWorm(canvas, animationHandler);
                break;
        }
    }

    /**
     * Does nothing without a listener, so the position is not even computed.
     */
    public final void handleTouchAt(float x, float y) {
        if (onClickListener != null) {
            int position = CoordinatesUtils.getPosition(config, x, y);
            // A negative position means the touch hit no dot, so no click is reported.
            if (position >= 0) {
                onClickListener.onPageClick(position);
            }
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.onClickListener = listener;
    }

    public void onTouchEvent(MotionEvent e) {
        if (e == null) return;

        // Only ACTION_UP counts, using the lift point, so a drag that ends over a dot still
        // reports that dot.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            handleTouchAt(e.getX(), e.getY());
        }
    }

    /**
     * Setting null returns selected dots to plain drawing.
     */
    public void setPageTransformer(Value transformer) {
        this.animationHandler = transformer;
    }

    public interface OnPageClickListener {
        /**
         * 指示点被点击时回调
         * @param position 被点击的位置
         */
        void onPageClick(int position);
    }
}
