/*
 * Dagger Android injector for the BirthdateNotificationPublisher receiver; the nested Builder
 * factory takes the receiver and creates the injector.
 */
package app.injection;

import com.elnono.tenants.tenantname.receivers.BirthdateNotificationPublisher;

import dagger.android.AndroidInjector;

public interface BirthdateNotificationPublisherInjector extends AndroidInjector<BirthdateNotificationPublisher> {
    interface Builder extends AndroidInjector.Factory<BirthdateNotificationPublisher> {
    }
}
