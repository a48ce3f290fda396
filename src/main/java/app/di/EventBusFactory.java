package app.di;

import app.events.EventBus;

/**
 * Factory for the EventBus binding; each get asks the module again.
 */
public final class EventBusFactory implements zj.c_2<EventBus> {
  public final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(AppModule instance) {
    // Goes through provideEventBus, which constructs a new AppEvents on every call.
    return zj.f_2.e(instance.provideEventBus());
  }

  @Override
  public EventBus get() {
    return proxyProvideEventBus(module);
  }
}
