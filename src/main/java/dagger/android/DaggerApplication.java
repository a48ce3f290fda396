/*
 * Serves as a base Application that runs its own dependency injection lazily and exposes the
 * resulting dispatching injector. Both onCreate and androidInjector go through injectIfNecessary,
 * so injection happens at most once, whichever of them runs first.
 */
package dagger.android;

import android.app.Application;

import com.google.errorprone.annotations.ForOverride;

import dagger.android.HasAndroidInjector;

public abstract class DaggerApplication extends Application implements HasAndroidInjector {
   public volatile DispatchingAndroidInjector<Object> androidInjector;
   @ForOverride
   public abstract AndroidInjector<? extends DaggerApplication> applicationInjector();
   @Override
   public AndroidInjector<Object> androidInjector() {
      this.injectIfNecessary();
      return this.androidInjector;
   }

   // Runs the application injector once; it is expected to set the dispatching injector field.
   public final void injectIfNecessary() {
      // Double-checked locking: the volatile field lets this fast path skip the lock once
      // injection has completed.
      if (this.androidInjector == null) {
         synchronized(this) {
            if (this.androidInjector == null) {
               ((AndroidInjector)this.applicationInjector()).inject(this);
               // An injector that leaves the field null is reported at once as an
               // IllegalStateException, not later when the field is used.
               if (this.androidInjector == null) {
                  StringBuilder message = new StringBuilder();
                  message.append("The AndroidInjector returned from applicationInjector() did not inject the ");
                  message.append("DaggerApplication");
                  throw new IllegalStateException(message.toString());
               }
            }
         }
      }

   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.injectIfNecessary();
   }
}
