/*
 * Writes a ScanCodeHolder into EleviIasiWebViewActivity. injectMembers asks the stored Provider
 * for a value on each call. The static injectScanCodeHolder lets a component pass a value it
 * already has, as DaggerEleviIasiWebViewComponent does.
 */
package com.fenritec.screens.web;

import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EleviIasiWebViewActivity_MembersInjector implements MembersInjector<EleviIasiWebViewActivity> {
  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  public EleviIasiWebViewActivity_MembersInjector(
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  public static MembersInjector<EleviIasiWebViewActivity> create(
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new EleviIasiWebViewActivity_MembersInjector(scanCodeHolderProvider);
  }

  @Override
  public void injectMembers(EleviIasiWebViewActivity instance) {
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.web.EleviIasiWebViewActivity.scanCodeHolder")
  public static void injectScanCodeHolder(EleviIasiWebViewActivity instance,
      ScanCodeHolder scanCodeHolder) {
    // Assigns the field directly, so scanCodeHolder must stay non-private and the activity must
    // stay in this package.
    instance.scanCodeHolder = scanCodeHolder;
  }
}
