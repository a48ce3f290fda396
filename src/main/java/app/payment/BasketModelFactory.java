/*
 * Dagger factory for BasketModel: each get() resolves the EventBus and builds a new BasketModel
 * with its own basket id.
 */
package app.payment;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BasketModelFactory implements Factory<BasketModel> {
  private final Provider<EventBus> bus;

  public BasketModelFactory(Provider<EventBus> bus) {
    this.bus = bus;
  }

  public static BasketModelFactory create(Provider<EventBus> bus) {
    return new BasketModelFactory(bus);
  }

  public static BasketModel newInstance(EventBus analytics) {
    return new BasketModel(analytics);
  }

  @Override
  public BasketModel get() {
    return newInstance(bus.get());
  }
}
