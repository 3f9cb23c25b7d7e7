/*
 * Declares the method that SingletonC implements to inject fields into an App instance.
 */
package com.lordarex.zenvotia3;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
