/*
 * Formats one byte as two lowercase hex digits and serves as the per-element transform in
 * sha512Hex's join; invoke unboxes the incoming Number to a byte, and the shared instance avoids
 * allocating per call.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class HexFormatter extends Lambda implements Function1 {

   public static final HexFormatter instance = new HexFormatter();

   public final CharSequence formatHex(byte it) {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      // Formatter treats a negative Byte as unsigned under %x, so -1 gives "ff" and 10 gives "0a".
      String hex = String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
      Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
      return hex;
   }

   @Override
   public Object invoke(Object value) {
      return formatHex(((Number) value).byteValue());
   }

   public HexFormatter() {
      super(1);
   }
}
