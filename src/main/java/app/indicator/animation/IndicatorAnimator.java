/*
 * Drives the indicator's transition animation from an Indicator parameter object: startAnimation
 * reads the animation type and dispatches to one start method per kind. Each start method reads
 * positions, sizes, radius and duration from params at call time and configures that kind's cached
 * instance from an AnimationFactory built around the same listener. It then either starts the
 * animation or moves it to a fixed progress, and records it as currentAnimation. The started flag
 * and progress are the shared state that switches between those two modes: startProgress sets them
 * and reset clears them. cancelAnimation ends whatever was last recorded.
 */
package app.indicator.animation;

import app.ui.view.IndicatorLayoutUtils;
import com.rd.animation.type.AnimationType;
import com.rd.animation.type.BaseAnimation;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class IndicatorAnimator {
  /**
   * Read fresh on every start call, so changes made to it between calls take effect on the next
   * start call.
   */
  public Indicator params;
  /**
   * Built in the constructor with the same listener held below, so animations and the NONE branch
   * report through one callback.
   */
  public AnimationFactory factory;
  public AnimationFactory.ValueUpdateListener listener;
  /**
   * The last animation configured; null until any start method runs, and left unchanged by the
   * NONE and default branches.
   */
  public BaseAnimation currentAnimation;
  // when set, animations are moved to the stored progress instead of being started
  public boolean started;
  /**
   * Fraction handed to progress() while started is true; reset sets it back to 0.
   */
  public float progress;

  public IndicatorAnimator(Indicator params, AnimationFactory.ValueUpdateListener valueListener) {
    this.factory = new AnimationFactory(valueListener);
    this.listener = valueListener;
    this.params = params;
  }

  /**
   * Dispatches on the type held by params; each branch except NONE and default ends by replacing
   * currentAnimation.
   */
  public final void startAnimation() {
    AnimationType animationType = this.params.getAnimationType();
    switch (animationType) {
      case COLOR:
        this.startColorAnimation();
        break;
      case SCALE:
        this.startScaleAnimation();
        break;
      case WORM:
        this.startWormAnimation();
        break;
      case FILL:
        this.startFillAnimation();
        break;
      case SLIDE:
        this.startSlideAnimation();
        break;
      case THIN_WORM:
        this.startThinWormAnimation();
        break;
      case DROP:
        this.startDropAnimation();
        break;
      case SWAP:
        this.startSwapAnimation();
        break;
      case SCALE_DOWN:
        this.startScaleDownAnimation();
        break;
      case NONE:
        // No animation object is touched here: the listener gets null, and currentAnimation keeps
        // whatever it held before.
        this.listener.onValueUpdated(null);
        break;
      // Any other type value does nothing and leaves currentAnimation as it was.
      default:
        break;
    }

  }

  /**
   * Clearing both fields before dispatching makes the chosen animation call start() rather than
   * progress(). For example, after startProgress(0.4f) a reset calls start() instead of
   * progress(0.4f).
   */
  public void reset() {
    this.started = false;
    this.progress = 0.0F;
    this.startAnimation();
  }

  public final void startColorAnimation() {
    Indicator params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    long animationDuration = params.getAnimationDuration();

    // The selecting position is passed before the selected position; the same argument order holds
    // in the fill, scale and scale-down methods.
    BaseAnimation animation = this.factory.colorAnimation().with(selectingPosition, selectedPosition).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startDropAnimation() {
    Indicator params = this.params;
    // In interactive mode the from coordinate comes from the selected position and the to coordinate
    // from the selecting position. Otherwise last selected and selected.
    int previousPosition = params.isInteractiveAnimation() ? params.getSelectedPosition() : params.getLastSelectedPosition();
    int nextPosition = params.isInteractiveAnimation() ? params.getSelectingPosition() : params.getSelectedPosition();
    // Positions are turned into coordinates by IndicatorLayoutUtils.getTotalSize before being
    // handed on, unlike the color, fill and scale kinds, which receive raw positions.
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    int indicatorSize = params.getPaddingTop();
    int itemHeight = params.getPaddingLeft();
    // The top padding is used for horizontal orientation and the left padding for any other.
    if (params.getOrientation() != Orientation.HORIZONTAL) {
      indicatorSize = itemHeight;
    }

    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    // The third and fourth arguments are offsets from indicatorSize of three radii and one radius;
    // for example, indicatorSize 10 and radius 6 give 28 and 16.
    BaseAnimation animation = this.factory.dropAnimation().duration(animationDuration).with(fromTotalSize, toTotalSize, indicatorSize + 3 * radius, indicatorSize + radius, radius);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  /**
   * Before any start method runs, currentAnimation is null and this does nothing; after a NONE
   * dispatch it still ends the animation recorded earlier.
   */
  public void cancelAnimation() {
    BaseAnimation currentAnimation = this.currentAnimation;
    if (currentAnimation != null) {
      currentAnimation.end();
    }

  }

  public final void startFillAnimation() {
    Indicator params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    int stroke = params.getStroke();
    long animationDuration = params.getAnimationDuration();

    BaseAnimation animation = this.factory.fillAnimation().with(selectingPosition, selectedPosition, radius, stroke).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  /**
   * Sets progress mode before dispatching, so the chosen animation is moved to value instead of
   * started. The value stays stored and is reused by any later startAnimation call until reset
   * runs.
   */
  public void startProgress(float value) {
    this.started = true;
    this.progress = value;
    this.startAnimation();
  }

  public final void startScaleAnimation() {
    Indicator params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    // Scale and scale-down take the same four arguments and differ only in the factory instance
    // they configure.
    float scaleFactor = params.getScaleFactor();
    long animationDuration = params.getAnimationDuration();

    BaseAnimation animation = this.factory.scaleAnimation().with(selectingPosition, selectedPosition, radius, scaleFactor).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startScaleDownAnimation() {
    Indicator params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    float scaleFactor = params.getScaleFactor();
    long animationDuration = params.getAnimationDuration();

    BaseAnimation animation = this.factory.scaleDownAnimation().with(selectingPosition, selectedPosition, radius, scaleFactor).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startSlideAnimation() {
    Indicator params = this.params;
    // Slide, swap, thin worm and worm choose their from and to positions the same way as drop,
    // then convert both through getTotalSize.
    int previousPosition = params.isInteractiveAnimation() ? params.getSelectedPosition() : params.getLastSelectedPosition();
    int nextPosition = params.isInteractiveAnimation() ? params.getSelectingPosition() : params.getSelectedPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    long animationDuration = params.getAnimationDuration();

    // Only the two coordinates and the duration are passed here, with no radius or direction flag;
    // swap below is built the same way.
    BaseAnimation animation = this.factory.slideAnimation().with(fromTotalSize, toTotalSize).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startSwapAnimation() {
    Indicator params = this.params;
    int previousPosition = params.isInteractiveAnimation() ? params.getSelectedPosition() : params.getLastSelectedPosition();
    int nextPosition = params.isInteractiveAnimation() ? params.getSelectingPosition() : params.getSelectedPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    long animationDuration = params.getAnimationDuration();

    BaseAnimation animation = this.factory.swapAnimation().with(fromTotalSize, toTotalSize).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startThinWormAnimation() {
    Indicator params = this.params;
    int previousPosition = params.isInteractiveAnimation() ? params.getSelectedPosition() : params.getLastSelectedPosition();
    int nextPosition = params.isInteractiveAnimation() ? params.getSelectingPosition() : params.getSelectedPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    // Compares the positions after the interactive choice. For example, from 1 to 3 gives true.
    boolean isRightSide = nextPosition > previousPosition;
    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    // isRightSide is false both when moving left and when the two positions are equal.
    BaseAnimation animation = this.factory.thinWormAnimation().with(fromTotalSize, toTotalSize, radius, isRightSide).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startWormAnimation() {
    Indicator params = this.params;
    int previousPosition = params.isInteractiveAnimation() ? params.getSelectedPosition() : params.getLastSelectedPosition();
    int nextPosition = params.isInteractiveAnimation() ? params.getSelectingPosition() : params.getSelectedPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    // Same comparison as in thin worm: from 3 to 1 gives false, and from 2 to 2 also gives false.
    boolean isRightSide = nextPosition > previousPosition;
    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    BaseAnimation animation = this.factory.wormAnimation().with(fromTotalSize, toTotalSize, radius, isRightSide).duration(animationDuration);
    if (this.started) {
      animation.progress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }


}
