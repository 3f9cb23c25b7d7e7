/*
 * Sets the playerConfig field of an AttachmentVideoHolder from a provider of the imported Config
 * type, through Dagger's MembersInjector contract. injectMembers takes one Config per call and
 * hands it to injectPlayerConfig, which writes the holder field directly, so that field must not
 * be private.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.arthurivanets.arvi.Config;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AttachmentVideoHolder_MembersInjector implements MembersInjector<AttachmentVideoHolder> {
  private final Provider<Config> playerConfigProvider;

  public AttachmentVideoHolder_MembersInjector(Provider<Config> playerConfigProvider) {
    this.playerConfigProvider = playerConfigProvider;
  }

  public static MembersInjector<AttachmentVideoHolder> create(Provider<Config> playerConfigProvider) {
    return new AttachmentVideoHolder_MembersInjector(playerConfigProvider);
  }

  @Override
  public void injectMembers(AttachmentVideoHolder instance) {
    // This runs once per holder injection, and whether holders share one Config depends on the
    // binding.
    injectPlayerConfig(instance, playerConfigProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.timeline.epoxy.AttachmentVideoHolder.playerConfig")
  public static void injectPlayerConfig(AttachmentVideoHolder instance, Config playerConfig) {
    instance.playerConfig = playerConfig;
  }
}
