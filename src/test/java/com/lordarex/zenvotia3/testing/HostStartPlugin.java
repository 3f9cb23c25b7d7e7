package com.lordarex.zenvotia3.testing;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import javax.inject.Inject;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

import com.revenuecat.purchases.Purchases;
import java.util.Map;
import standin.AndroidKeyStoreStandIn;

/**
 * Starts the app under Robolectric the way Android does, before App is made: the AndroidKeyStore
 * stand-in (stubs/libraries) is installed for the encrypted user storage, and the manifest's
 * content providers are installed, so androidx.startup initialises WorkManager and the process
 * lifecycle, and FirebaseInitProvider initialises Firebase. Android starts the app in a new process,
 * so the startup and WorkManager instances an earlier test left in static fields are dropped first
 * and the new app gets its own, and no entitlement an earlier test granted is left.
 * Robolectric loads this plugin through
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
    clear(AppInitializer.class, "sInstance");
    clear(WorkManagerImpl.class, "sDefaultInstance");
    WorkManagerImpl.setDelegate(null);
    // The billing stand-in's grants belong to an earlier test's accounts, whose ids the next server reuses.
    ((Map<?, ?>) read(Purchases.class, "granted")).clear();
    AndroidKeyStoreStandIn.INSTANCE.install();
    ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
  }

  private static Object read(Class<?> owner, String staticField) {
    try {
      Field field = owner.getDeclaredField(staticField);
      field.setAccessible(true);
      return field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void clear(Class<?> owner, String staticField) {
    try {
      Field field = owner.getDeclaredField(staticField);
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
