package dagger.android;

import java.util.Map;

import factories.Factory;
import providers.Provider2;

public final class c_2<T> implements Factory<DispatchingAndroidInjector<T>> {
   /**
    * Each call builds a new DispatchingAndroidInjector from the class-keyed and string-keyed
    * factory maps.
    */
   public static <T> DispatchingAndroidInjector<T> a(Map<Class<?>, Provider2<AndroidInjector.b_2<?>>> classKeyedFactories, Map<String, Provider2<AndroidInjector.b_2<?>>> stringKeyedFactories) {
      return new DispatchingAndroidInjector<>(classKeyedFactories, stringKeyedFactories);
   }
}
