/*
 * Feeds AppModule.provideEventBus to Dagger. It holds no providers because that method takes no
 * arguments, and each get() returns a newly constructed EventBus unless the caller caches it.
 */
package app.di;

import org.greenrobot.eventbus.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventBus> {
  public final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  public static EventBusFactory create(AppModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }

  @Override
  public EventBus get() {
    return proxyProvideEventBus(module);
  }
}
