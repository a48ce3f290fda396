package app.payment;

import eventbus.EventBus;

import mk.a_2;

import zj.c_2;

/**
 * Each get() creates a new BasketModel with its own id and empty basket; sharing one basket
 * depends on how the factory is scoped.
 */
public final class BasketModelFactory implements c_2<BasketModel> {
  private final a_2<EventBus> bus;

  public BasketModelFactory(a_2<EventBus> bus) {
    this.bus = bus;
  }

  public static BasketModelFactory create(a_2<EventBus> bus) {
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
