/*
 * Adds a suppressed exception to a throwable through reflection, and also supplies a Random.
 * SuppressedMethodHolder looks up Throwable's public addSuppressed(Throwable) method once, when
 * the holder class is first used, and stores either that method or null. addSuppressed then
 * invokes the stored method, or does nothing when the lookup found none.
 */
package app.math;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public  class ThrowableHelper {

    public Random createRandom() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure of the reflective call is rethrown as is, without a checked-exception
            // declaration. This includes the InvocationTargetException that wraps an exception
            // thrown by addSuppressed itself.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            new ThrowableHelper.SuppressedMethodHolder();
            Method[] methods = Throwable.class.getMethods();
            int count = methods.length;

            Method method = null;
            for (int index = 0; index < count; ++index) {
                method = methods[index];
                if (method.getName().equals("addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    // Accepts addSuppressed only when ArraysKt.singleOrNull of its parameter
                    // types equals Throwable.
                    if (Throwable.class.equals(ArraysKt.singleOrNull(parameterTypes))) {
                        break;
                    }
                }

                // Reached only when this method did not match, so a loop that ends without a break
                // leaves method null instead of the last method examined.
                method = null;
            }

            // A null here makes addSuppressed a no-op for every call.
            addSuppressedMethod = method;
            count = methods.length;
            int lookupIndex = 0;

            Method candidate;
            while (true) {
                if (lookupIndex >= count) {
                    candidate = null;
                    break;
                }

                candidate = methods[lookupIndex];
                if (candidate.getName().equals("getSuppressed")) {
                    break;
                }

                ++lookupIndex;
            }
        }
    }
}
