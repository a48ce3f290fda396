package app.payment;

import com.elnono.tenants.tenantname.managers.GlobalEventHandler;

import app.injection3.BaseActivity;

import eventbus.EventBus;

import mk.a_2;

import zj.c_2;

/**
 * Creates a new GlobalEventHandler bound to the current activity and event bus on each get().
 */
public final class GlobalEventHandlerFactory implements c_2<GlobalEventHandler> {
  private final a_2<BaseActivity<?, ?, ?>> activityProvider;

  private final a_2<EventBus> eventBusProvider;

  public GlobalEventHandlerFactory(a_2<BaseActivity<?, ?, ?>> activityProvider,
                                   a_2<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static GlobalEventHandlerFactory create(
      a_2<BaseActivity<?, ?, ?>> activityProvider, a_2<EventBus> eventBusProvider) {
    return new GlobalEventHandlerFactory(activityProvider, eventBusProvider);
  }

  /**
   * Static path for callers that already hold the activity and bus, bypassing the providers.
   */
  public static GlobalEventHandler newInstance(BaseActivity<?, ?, ?> activity,
                                               EventBus eventBus) {
    return new GlobalEventHandler(activity, eventBus);
  }

  @Override
  public GlobalEventHandler get() {
    return newInstance(activityProvider.get(), eventBusProvider.get());
  }
}
