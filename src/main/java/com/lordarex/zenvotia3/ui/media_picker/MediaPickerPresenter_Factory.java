/*
 * Builds MediaPickerPresenter instances for dependency injection by holding one Provider per
 * constructor argument and pulling a Context, a PickerFileSelectedBus and a PickerButtonClick from
 * them whenever a presenter is needed. The static create wraps the providers in a factory, and the
 * static newInstance makes the actual constructor call, so get and any direct caller share one
 * construction path.
 */
package com.lordarex.zenvotia3.ui.media_picker;

import android.content.Context;

import com.lordarex.zenvotia3.bus.media_picker.PickerButtonClick;
import com.lordarex.zenvotia3.bus.media_picker.PickerFileSelectedBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPickerPresenter_Factory implements Factory<MediaPickerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PickerFileSelectedBus> fileSelectedBusProvider;

  private final Provider<PickerButtonClick> pickerButtonClickProvider;

  public MediaPickerPresenter_Factory(Provider<Context> contextProvider,
      Provider<PickerFileSelectedBus> fileSelectedBusProvider,
      Provider<PickerButtonClick> pickerButtonClickProvider) {
    this.contextProvider = contextProvider;
    this.fileSelectedBusProvider = fileSelectedBusProvider;
    this.pickerButtonClickProvider = pickerButtonClickProvider;
  }

  @Override
  public MediaPickerPresenter get() {
    // Each get asks all three providers again and passes their values in constructor order; a
    // provider that throws stops construction, and a null value is passed on without any check.
    return newInstance(
        contextProvider.get(), fileSelectedBusProvider.get(), pickerButtonClickProvider.get());
  }

  public static MediaPickerPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PickerFileSelectedBus> fileSelectedBusProvider,
      Provider<PickerButtonClick> pickerButtonClickProvider) {
    return new MediaPickerPresenter_Factory(
        contextProvider, fileSelectedBusProvider, pickerButtonClickProvider);
  }

  /** Proxies {@link MediaPickerPresenter#MediaPickerPresenter(Context, PickerFileSelectedBus, PickerButtonClick)}. */
  public static MediaPickerPresenter newInstance(Context context,
      PickerFileSelectedBus fileSelectedBus, PickerButtonClick pickerButtonClick) {
    return new MediaPickerPresenter(context, fileSelectedBus, pickerButtonClick);
  }
}
