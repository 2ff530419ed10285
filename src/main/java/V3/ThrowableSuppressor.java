package V3;

import O3.h_2;

import b4.l_2;

import java.lang.reflect.Method;

public abstract class ThrowableSuppressor {
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            l_2.e(cause, "cause");
            l_2.e(exception, "exception");
            Method method = SuppressionMethods.addSuppressedMethod;
            // When no addSuppressed method was found at class init, this is a silent no-op.
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable error) {
            // Reflective failures are rethrown as they are, without being wrapped again.
            throw rethrow(error);
        }
    }

    public e4.c_2 createStrategy() {
        return new e4.b_2();
    }

    private static final class SuppressionMethods {
        public static final SuppressionMethods instance = new SuppressionMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively
        static {
            Method[] methods = Throwable.class.getMethods();
            l_2.b(methods);
            Method adder = null;
            for (Method method : methods) {
                if (l_2.a(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    l_2.d(parameterTypes, "getParameterTypes(...)");
                    if (l_2.a(h_2.w(parameterTypes), Throwable.class)) {
                        adder = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = adder;
            Method getter = null;
            // Matched by name only; the first hit wins.
            for (Method method : methods) {
                if (l_2.a(method.getName(), "getSuppressed")) {
                    getter = method;
                    break;
                }
            }
            getSuppressedMethod = getter;
        }
    }
}
