/*
 * Fills the presenter field of a MediaPickerFragment from a Provider. create wraps the provider,
 * and each injectMembers call takes one presenter from it. The static injectPresenter then writes
 * that presenter straight into the field, so the field must stay non-private for this assignment
 * to compile.
 */
package com.lordarex.zenvotia3.ui.media_picker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MediaPickerFragment_MembersInjector implements MembersInjector<MediaPickerFragment> {
  private final Provider<MediaPickerPresenter> presenterProvider;

  public MediaPickerFragment_MembersInjector(Provider<MediaPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaPickerFragment> create(
      Provider<MediaPickerPresenter> presenterProvider) {
    return new MediaPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaPickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.media_picker.MediaPickerFragment.presenter")
  public static void injectPresenter(MediaPickerFragment instance, MediaPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
