// Stand-in for AutoFactory's runtime helper com.google.auto.factory.internal.Preconditions, which no served
// auto-factory jar holds; the generated *Factory classes in the tree call it.
package com.google.auto.factory.internal;

public final class Preconditions {
  private Preconditions() {}

  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
