/*
 * Supplies ActionReceiptPresenter instances for dependency injection. Each get() reads a
 * repository and Resources from its providers and builds a new presenter, so no two callers share
 * one.
 */
package app.actiondetails;

import android.content.res.Resources;

import app.activity.feed.PepperRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionReceiptPresenterFactory implements Factory<ActionReceiptPresenter> {
   public final Provider<PepperRepository> sdkHelperProvider;
   public final Provider<Resources> resourcesProvider;

   public ActionReceiptPresenterFactory(Provider<PepperRepository> sdkHelperProvider, Provider<Resources> resourcesProvider) {
      this.sdkHelperProvider = sdkHelperProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static ActionReceiptPresenterFactory create(Provider<PepperRepository> sdkHelperProvider, Provider<Resources> resourcesProvider) {
      return new ActionReceiptPresenterFactory(sdkHelperProvider, resourcesProvider);
   }

   /**
    * Builds a presenter straight from ready dependencies, without going through providers.
    */
   public static ActionReceiptPresenter newInstance(PepperRepository sdkHelper, Resources resources) {
      return new ActionReceiptPresenter(sdkHelper, resources);
   }

   @Override
   public ActionReceiptPresenter get() {
      return newInstance(this.sdkHelperProvider.get(), this.resourcesProvider.get());
   }
}
