/*
 * Sets the networkClient field of an OkHttpGlideModule from a Provider. injectMembers fetches one
 * value per call and hands it to the static injectNetworkClient, which can also be called directly
 * with a ready client.
 */
package com.lordarex.zenvotia3.utils.glide;

import com.lordarex.zenvotia3.network.NetworkClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OkHttpGlideModule_MembersInjector implements MembersInjector<OkHttpGlideModule> {
  private final Provider<NetworkClient> networkClientProvider;

  public OkHttpGlideModule_MembersInjector(Provider<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  public static MembersInjector<OkHttpGlideModule> create(
      Provider<NetworkClient> networkClientProvider) {
    return new OkHttpGlideModule_MembersInjector(networkClientProvider);
  }

  @Override
  public void injectMembers(OkHttpGlideModule instance) {
    injectNetworkClient(instance, networkClientProvider.get());
  }

  /**
   * Writes the field directly, so networkClient must stay non-private and reachable from this
   * package.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.utils.glide.OkHttpGlideModule.networkClient")
  public static void injectNetworkClient(OkHttpGlideModule instance, NetworkClient networkClient) {
    instance.networkClient = networkClient;
  }
}
