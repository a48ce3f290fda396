package app.util;

import al.b0_2;
import al.m_2;

import java.util.Arrays;

import zk.l_2;

public final class HexFormatter extends m_2 implements l_2 {

   public static final HexFormatter instance = new HexFormatter();

   /**
    * Formats through %02x on the boxed byte, so negative bytes become two digits, for example -1
    * gives "ff".
    */
   public final CharSequence formatHex(byte it) {
      b0_2 stringCompanion = b0_2.a;
      String hex = String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
      al.l_2.f(hex, "java.lang.String.format(format, *args)");
      return hex;
   }

   @Override
   public Object invoke(Object value) {
      // Receives each digest byte boxed as a Number and narrows it back to a byte.
      return formatHex(((Number) value).byteValue());
   }

   public HexFormatter() {
      super(1);
   }
}
