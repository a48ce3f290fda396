package dagger.android;

public interface AndroidInjector<T> {
   void inject(T instance);

   @Deprecated
   public abstract static class a_3<T> implements AndroidInjector.b_2<T> {
      public abstract AndroidInjector<T> b();

      public abstract void c(T instance);

      @Override
      public final AndroidInjector<T> a(T instance) {
         this.c(instance);
         return this.b();
      }
   }

   public interface b_2<T> {
      AndroidInjector<T> a(T instance);
   }
}
