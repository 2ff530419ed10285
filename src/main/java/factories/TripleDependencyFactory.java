package factories;

import android.content.Context;

import inject.Provider;

import supplier.SupplierFactory;

import dependency.Dependency;

/**
 * Builds a new TripleDependency on every get(). Nothing is cached, so each call also pulls fresh
 * values from all three providers.
 */
public final class TripleDependencyFactory implements SupplierFactory {
  private final Provider<Context> contextProvider;
  private final Provider<Dependency> firstProvider;
  private final Provider<Dependency> secondProvider;

  public TripleDependencyFactory(Provider<Context> contextProvider,
      Provider<Dependency> firstProvider, Provider<Dependency> secondProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TripleDependency get() {
    return newInstance(contextProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static TripleDependencyFactory create(Provider<Context> contextProvider,
      Provider<Dependency> firstProvider, Provider<Dependency> secondProvider) {
    return new TripleDependencyFactory(contextProvider, firstProvider, secondProvider);
  }

  /**
   * Builds the instance directly, without providers. get() delegates here, so both paths construct
   * it the same way.
   */
  public static TripleDependency newInstance(Context context, Dependency first,
      Dependency second) {
    return new TripleDependency(context, first, second);
  }
}
