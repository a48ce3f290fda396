/*
 * Injects members into a given instance. Builder adapts the seed-then-build style to Factory by
 * seeding the instance and building the injector in one create call.
 */
package dagger.android;

public interface AndroidInjector<T> {
   void inject(T instance);

   @Deprecated
   public abstract static class Builder<T> implements AndroidInjector.Factory<T> {
      public abstract AndroidInjector<T> build();

      public abstract void seedInstance(T instance);

      @Override
      public final AndroidInjector<T> create(T instance) {
         this.seedInstance(instance);
         return this.build();
      }
   }

   public interface Factory<T> {
      AndroidInjector<T> create(T instance);
   }
}
