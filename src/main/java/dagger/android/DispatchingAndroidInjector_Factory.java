/*
 * Supplies DispatchingAndroidInjector instances to Dagger. It holds providers of the class-keyed
 * and string-keyed injector factory maps, and on each get it builds a new injector from their
 * current maps.
 */
package dagger.android;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DispatchingAndroidInjector_Factory<T> implements Factory<DispatchingAndroidInjector<T>> {
   private final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classKeyedFactoriesProvider;
   private final Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringKeyedFactoriesProvider;

   /**
    * Only the providers are stored. The maps are not fetched until get is called.
    */
   public DispatchingAndroidInjector_Factory(Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classKeyedFactoriesProvider, Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringKeyedFactoriesProvider) {
      this.classKeyedFactoriesProvider = classKeyedFactoriesProvider;
      this.stringKeyedFactoriesProvider = stringKeyedFactoriesProvider;
   }

   @Override
   public DispatchingAndroidInjector<T> get() {
      // No instance is cached: two calls give two injectors, each built from freshly provided
      // maps.
      return newInstance(classKeyedFactoriesProvider.get(), stringKeyedFactoriesProvider.get());
   }

   /**
    * Each call builds a new DispatchingAndroidInjector from the class-keyed and string-keyed
    * factory maps.
    */
   public static <T> DispatchingAndroidInjector<T> newInstance(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyedFactories, Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyedFactories) {
      return new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
   }
}
