/*
 * Dagger factory that builds a GlobalEventHandler from an activity and an EventBus. Both Providers
 * are stored at construction and resolved only inside get(), which hands the results to
 * newInstance. create() is a static alias for the constructor.
 */
package app.payment;

import com.elnono.tenants.tenantname.managers.GlobalEventHandler;

import app.injection3.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GlobalEventHandlerFactory implements Factory<GlobalEventHandler> {
  private final Provider<BaseActivity<?, ?, ?>> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  public GlobalEventHandlerFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                   Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static GlobalEventHandlerFactory create(
      Provider<BaseActivity<?, ?, ?>> activityProvider, Provider<EventBus> eventBusProvider) {
    return new GlobalEventHandlerFactory(activityProvider, eventBusProvider);
  }

  public static GlobalEventHandler newInstance(BaseActivity<?, ?, ?> activity,
                                               EventBus eventBus) {
    return new GlobalEventHandler(activity, eventBus);
  }

  @Override
  public GlobalEventHandler get() {
    // Both providers are resolved on every call, so each get() builds a new handler bound to
    // whatever activity the provider returns at that moment.
    return newInstance(activityProvider.get(), eventBusProvider.get());
  }
}
