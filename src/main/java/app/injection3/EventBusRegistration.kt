/*
 * Registers an object on the EventBus only when one of its public methods carries @Subscribe.
 */
package app.injection3

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The base screens register every screen on the bus, but EventBus refuses a subscriber that has
 * no @Subscribe method; such a screen is left unregistered (unregister then only logs).
 */
fun EventBus.registerIfSubscriber(subscriber: Any) {
    // getMethods lists public methods, inherited ones included, so a @Subscribe method declared in
    // a superclass also counts.
    if (subscriber.javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
        register(subscriber)
    }
}
