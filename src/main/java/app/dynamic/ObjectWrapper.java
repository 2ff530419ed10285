package app.dynamic;

import android.os.IInterface;

import app.binder.BaseBinder;

public interface ObjectWrapper extends IInterface {
  public static abstract class Stub extends BaseBinder implements ObjectWrapper {
    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * A null binder gives null, a same-process binder gives its local object, and anything else is
     * wrapped in a proxy.
     */
    public static ObjectWrapper asInterface(android.os.IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      android.os.IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (queryLocalInterface instanceof ObjectWrapper) {
        return (ObjectWrapper) queryLocalInterface;
      }
      return new ObjectWrapperProxy(iBinder);
    }
  }
}
