/*
 * Dagger factory with no dependencies that calls ScanCodeModule.scanCodeHolder on each get(), so
 * it returns a new ScanCodeHolder every time, and any reuse under AppScope has to come from the
 * component.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.ScanCodeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanCodeModule_ScanCodeHolderFactory implements Factory<ScanCodeHolder> {
  private final ScanCodeModule module;

  public ScanCodeModule_ScanCodeHolderFactory(ScanCodeModule module) {
    this.module = module;
  }

  @Override
  public ScanCodeHolder get() {
    return scanCodeHolder(module);
  }

  public static ScanCodeModule_ScanCodeHolderFactory create(ScanCodeModule module) {
    return new ScanCodeModule_ScanCodeHolderFactory(module);
  }

  public static ScanCodeHolder scanCodeHolder(ScanCodeModule instance) {
    // A null holder would raise NullPointerException with this message.
    return Preconditions.checkNotNull(instance.scanCodeHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
