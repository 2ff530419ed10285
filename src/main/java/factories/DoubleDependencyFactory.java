package factories;

import android.content.Context;

import inject.Provider;

import supplier.SupplierFactory;

/**
 * Builds a new DoubleDependency on every get(), pulling fresh values from both providers each
 * time.
 */
public final class DoubleDependencyFactory implements SupplierFactory {
  private final Provider<Context> contextProvider;
  private final Provider<Object> dependencyProvider;

  public DoubleDependencyFactory(Provider<Context> contextProvider,
      Provider<Object> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DoubleDependency get() {
    return newInstance(contextProvider.get(), dependencyProvider.get());
  }

  public static DoubleDependencyFactory create(Provider<Context> contextProvider,
      Provider<Object> dependencyProvider) {
    return new DoubleDependencyFactory(contextProvider, dependencyProvider);
  }

  public static DoubleDependency newInstance(Context context, Object dependency) {
    // The provider is typed Object, so the cast happens here. A provided value that is not a
    // TripleDependency throws ClassCastException on each get().
    return new DoubleDependency(context, (TripleDependency) dependency);
  }
}
