/*
 * Captures a full generic Type at runtime, either from the type argument of an anonymous subclass
 * or from an explicit Type, using Gson's type helpers. Both constructors canonicalize the type,
 * derive its raw class and cache the type's hash code. equals and hashCode rest on that canonical
 * type, so instances built for equal types compare equal however they were made.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {
   /**
    * Computed once in the constructor, since the captured type never changes.
    */
   public final int hashCode;
   public final Class<? super T> rawClass;
   public final Type rawType;

   public TypeCapture() {
      // Works only in a subclass that supplies a type argument. For example, new
      // TypeCapture<List<String>>() {} captures List<String> with raw class List.
      Type type = getSuperclassTypeParameter(this.getClass());
      this.rawType = type;
      this.rawClass = (Class)$Gson$Types.getRawType(type);
      this.hashCode = this.rawType.hashCode();
   }

   public TypeCapture(Type type) {
      this.rawType = $Gson$Types.canonicalize((Type)$Gson$Preconditions.checkNotNull(type));
      this.rawClass = (Class)$Gson$Types.getRawType(this.rawType);
      this.hashCode = this.rawType.hashCode();
   }

   public static <T> TypeCapture<T> fromClass(Class<T> type) {
      return new TypeCapture(type);
   }

   public static TypeCapture<?> fromType(Type type) {
      return new TypeCapture(type);
   }

   // Reads the type argument given to the anonymous subclass.
   public static Type getSuperclassTypeParameter(Class<?> subclass) {
      Type superclass = subclass.getGenericSuperclass();
      // A plain Class here means the subclass extends TypeCapture without a type argument, so
      // there is no type to read.
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         ParameterizedType parameterized = (ParameterizedType)superclass;
         return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
      }
   }

   public final Class<? super T> getRawType() {
      return this.rawClass;
   }

   public final Type getType() {
      return this.rawType;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof TypeCapture && $Gson$Types.equals(this.rawType, ((TypeCapture)other).rawType);
   }

   @Override
   public final int hashCode() {
      return this.hashCode;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.rawType);
   }
}
