/*
 * Lazily builds and caches one animation object of each of nine kinds, all bound to the single
 * ValueUpdateListener given to the constructor. Each accessor creates its animation on its first
 * call and returns that same object on every later call. Callers therefore reconfigure and restart
 * one shared instance per kind rather than getting a fresh object each time.
 */
package app.indicator.animation;

import com.rd.animation.type.ColorAnimation;
import com.rd.animation.type.DropAnimation;
import com.rd.animation.type.FillAnimation;
import com.rd.animation.type.ScaleAnimation;
import com.rd.animation.type.ScaleDownAnimation;
import com.rd.animation.type.SlideAnimation;
import com.rd.animation.type.SwapAnimation;
import com.rd.animation.type.ThinWormAnimation;
import com.rd.animation.type.WormAnimation;
import com.rd.animation.data.Value;

public class AnimationFactory {
  /**
   * Handed to each animation's constructor when that animation is first built; assigning a new
   * listener here later reaches only kinds that have not been built yet.
   */
  public AnimationFactory.ValueUpdateListener listener;
  /**
   * Cache slots, null until the matching accessor runs; setting one back to null makes the next
   * accessor call build a new object.
   */
  public ColorAnimation colorAnimation;
  public WormAnimation wormAnimation;
  public SlideAnimation slideAnimation;
  public FillAnimation fillAnimation;
  public ThinWormAnimation thinWormAnimation;
  public DropAnimation dropAnimation;
  public SwapAnimation swapAnimation;
  public ScaleAnimation scaleAnimation;
  public ScaleDownAnimation scaleDownAnimation;

  public AnimationFactory(AnimationFactory.ValueUpdateListener listener) {
    this.listener = listener;
  }

  /**
   * Every accessor below follows the same pattern: a null check, one construction with the
   * listener, then the cached object. Two calls to colorAnimation() therefore return the identical
   * instance.
   */
  public ColorAnimation colorAnimation() {
    if (this.colorAnimation == null) {
      this.colorAnimation = new ColorAnimation(this.listener);
    }

    return this.colorAnimation;
  }

  public DropAnimation dropAnimation() {
    if (this.dropAnimation == null) {
      this.dropAnimation = new DropAnimation(this.listener);
    }

    return this.dropAnimation;
  }

  public FillAnimation fillAnimation() {
    if (this.fillAnimation == null) {
      this.fillAnimation = new FillAnimation(this.listener);
    }

    return this.fillAnimation;
  }

  public ScaleAnimation scaleAnimation() {
    if (this.scaleAnimation == null) {
      this.scaleAnimation = new ScaleAnimation(this.listener);
    }

    return this.scaleAnimation;
  }

  public ScaleDownAnimation scaleDownAnimation() {
    if (this.scaleDownAnimation == null) {
      this.scaleDownAnimation = new ScaleDownAnimation(this.listener);
    }

    return this.scaleDownAnimation;
  }

  public SlideAnimation slideAnimation() {
    if (this.slideAnimation == null) {
      this.slideAnimation = new SlideAnimation(this.listener);
    }

    return this.slideAnimation;
  }

  public SwapAnimation swapAnimation() {
    if (this.swapAnimation == null) {
      this.swapAnimation = new SwapAnimation(this.listener);
    }

    return this.swapAnimation;
  }

  public ThinWormAnimation thinWormAnimation() {
    if (this.thinWormAnimation == null) {
      this.thinWormAnimation = new ThinWormAnimation(this.listener);
    }

    return this.thinWormAnimation;
  }

  public WormAnimation wormAnimation() {
    if (this.wormAnimation == null) {
      this.wormAnimation = new WormAnimation(this.listener);
    }

    return this.wormAnimation;
  }

  /**
   * Callback the animations are built with; IndicatorAnimator also calls it directly with null
   * when the animation type is NONE.
   */
  public interface ValueUpdateListener {
    void onValueUpdated(Value value);
  }
}
