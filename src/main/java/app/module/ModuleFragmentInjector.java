/*
 * Writes the replacer straight into the fragment's field; it must run before getUrlWrapManager is
 * read.
 */
package app.module;

import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;

public final class ModuleFragmentInjector {

  public static void injectUrlWrapManager(NativeModuleFragment nativeModuleFragment, PlaceholderReplacer urlWrapManager) {
    nativeModuleFragment.urlWrapManager = urlWrapManager;
  }

}
