package com.lordarex.zenvotia3.testing;

import javax.inject.Inject;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

import standin.AndroidKeyStoreStandIn;

/**
 * Starts the app under Robolectric the way Android does, before App is made: the AndroidKeyStore
 * stand-in (stubs/libraries) is installed for the encrypted user storage, and the manifest's
 * content providers are installed, so androidx.startup initialises WorkManager and the process
 * lifecycle, and FirebaseInitProvider initialises Firebase. Robolectric loads this plugin through
 * META-INF/services in every test sandbox.
 */
public class HostStartPlugin implements TestEnvironmentLifecyclePlugin {
  private final Injector injector;

  @Inject
  public HostStartPlugin(Injector injector) {
    this.injector = injector;
  }

  @Override
  public void onSetupApplicationState() {
    AndroidKeyStoreStandIn.INSTANCE.install();
    ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
  }
}
