package app.indicator.animation;

import animation.Animation;
import animation.AnimationType;
import app.ui.view.IndicatorLayoutUtils;
import params.IndicatorParams;
import params.Orientation;

/**
 * Runs the single animation picked by params.getAnimationType(). Depending on started, it either
 * plays the animation or jumps it to a stored progress.
 */
public class IndicatorAnimator {
  public IndicatorParams params;
  public AnimationFactory factory;
  public AnimationFactory.ValueUpdateListener listener;
  public Animation currentAnimation;
  // when set, animations are moved to the stored progress instead of being started
  public boolean started;
  public float progress;

  public IndicatorAnimator(IndicatorParams params, AnimationFactory.ValueUpdateListener valueListener) {
    this.factory = new AnimationFactory(valueListener);
    this.listener = valueListener;
    this.params = params;
  }

  /**
   * NONE sends null to the listener, so listeners must accept null. NONE leaves currentAnimation
   * unchanged, so a later cancel still reaches the previous animation.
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
        this.listener.onValueUpdated(null);
        break;
      default:
        break;
    }

  }

  /**
   * Leaves progress mode and rebuilds the animation so it plays from its beginning.
   */
  public void reset() {
    this.started = false;
    this.progress = 0.0F;
    this.startAnimation();
  }

  public final void startColorAnimation() {
    IndicatorParams params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    long animationDuration = params.getAnimationDuration();

    // Selecting position goes first, then selected. The same order is used for fill, scale and
    // scale-down.
    Animation animation = this.factory.colorAnimation().withPositions(selectingPosition, selectedPosition).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    // The factory hands back one cached instance per type. This therefore refers to a shared
    // object that the next rebuild reconfigures.
    this.currentAnimation = animation;
  }

  public final void startDropAnimation() {
    IndicatorParams params = this.params;
    // In RTL the from coordinate comes from the next position and the to coordinate from the last
    // position. LTR uses previous and next.
    int previousPosition = params.isRtl() ? params.getNextPosition() : params.getPreviousPosition();
    int nextPosition = params.isRtl() ? params.getLastPosition() : params.getNextPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    int indicatorSize = params.getItemWidth();
    int itemHeight = params.getItemHeight();
    // The width is used for horizontal orientation and the height for any other.
    if (params.getOrientation() != Orientation.HORIZONTAL) {
      indicatorSize = itemHeight;
    }

    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    // The third and fourth arguments add three radii and one radius to the size. For example, size
    // 20 and radius 6 give 38 and 26.
    Animation animation = this.factory.dropAnimation().withDropDuration(animationDuration).withPositions(fromTotalSize, toTotalSize, indicatorSize + 3 * radius, indicatorSize + radius, radius);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  /**
   * Null until the first non-NONE animation has been built, because NONE never sets it.
   */
  public void cancelAnimation() {
    Animation currentAnimation = this.currentAnimation;
    if (currentAnimation != null) {
      currentAnimation.cancel();
    }

  }

  public final void startFillAnimation() {
    IndicatorParams params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    int stroke = params.getStrokeWidth();
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.fillAnimation().withPositions(selectingPosition, selectedPosition, radius, stroke).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  /**
   * The value stays in use for every rebuild until reset() is called. Each rebuild then sets
   * progress instead of starting playback.
   */
  public void startProgress(float value) {
    this.started = true;
    this.progress = value;
    this.startAnimation();
  }

  public final void startScaleAnimation() {
    IndicatorParams params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    float scaleFactor = params.getScaleFactor();
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.scaleAnimation().withPositions(selectingPosition, selectedPosition, radius, scaleFactor).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startScaleDownAnimation() {
    IndicatorParams params = this.params;
    int selectedPosition = params.getSelectedPosition();
    int selectingPosition = params.getSelectingPosition();
    int radius = params.getRadius();
    float scaleFactor = params.getScaleFactor();
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.scaleDownAnimation().withPositions(selectingPosition, selectedPosition, radius, scaleFactor).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startSlideAnimation() {
    IndicatorParams params = this.params;
    int previousPosition = params.isRtl() ? params.getNextPosition() : params.getPreviousPosition();
    int nextPosition = params.isRtl() ? params.getLastPosition() : params.getNextPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.slideAnimation().withPositions(fromTotalSize, toTotalSize).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startSwapAnimation() {
    IndicatorParams params = this.params;
    int previousPosition = params.isRtl() ? params.getNextPosition() : params.getPreviousPosition();
    int nextPosition = params.isRtl() ? params.getLastPosition() : params.getNextPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.swapAnimation().withPositions(fromTotalSize, toTotalSize).withDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startThinWormAnimation() {
    IndicatorParams params = this.params;
    int previousPosition = params.isRtl() ? params.getNextPosition() : params.getPreviousPosition();
    int nextPosition = params.isRtl() ? params.getLastPosition() : params.getNextPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    // Compares the positions after the RTL choice. For example, from 1 to 3 gives true.
    boolean isRightSide = nextPosition > previousPosition;
    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.thinWormAnimation().withPositions(fromTotalSize, toTotalSize, radius, isRightSide).withWormDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }

  public final void startWormAnimation() {
    IndicatorParams params = this.params;
    int previousPosition = params.isRtl() ? params.getNextPosition() : params.getPreviousPosition();
    int nextPosition = params.isRtl() ? params.getLastPosition() : params.getNextPosition();
    int fromTotalSize = IndicatorLayoutUtils.getTotalSize(params, previousPosition);
    int toTotalSize = IndicatorLayoutUtils.getTotalSize(params, nextPosition);
    boolean isRightSide = nextPosition > previousPosition;
    int radius = params.getRadius();
    long animationDuration = params.getAnimationDuration();

    Animation animation = this.factory.wormAnimation().withPositions(fromTotalSize, toTotalSize, radius, isRightSide).withWormDuration(animationDuration);
    if (this.started) {
      animation.setProgress(this.progress);
    } else {
      animation.start();
    }

    this.currentAnimation = animation;
  }


}
