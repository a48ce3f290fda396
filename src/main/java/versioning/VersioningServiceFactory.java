/*
 * Dagger factory that asks VersioningModule for a new VersioningService on every get.
 */
package versioning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersioningServiceFactory implements Factory<VersioningService> {
  public final VersioningModule module;

  public VersioningServiceFactory(VersioningModule module) {
    this.module = module;
  }

  @Override
  public VersioningService get() {
    return provideVersioningService(module);
  }

  public static VersioningServiceFactory create(VersioningModule module) {
    return new VersioningServiceFactory(module);
  }

  public static VersioningService provideVersioningService(VersioningModule instance) {
    // checkNotNullFromProvides throws if the module returns null, because a provided binding may
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.createVersioningService());
  }
}
