/*
 * Answers one yes/no question whose meaning depends on the constructor used. The scheduler form
 * checks whether the installed Play Store package meets a minimum version code. The other form
 * reports whether debug logging is enabled for the logger's tag.
 */
package app.measure;

import android.content.pm.PackageInfo;
import android.util.Log;

import app.ui.support.PackageManagerWrapper;
import app.ui4.PackageManagerProvider;

public final class InstallReferrerChecker {
  public final int mode;
  public final AppMeasurementImpl appService;

  public InstallReferrerChecker(TaskScheduler scheduler) {
    mode = 0;
    this.appService = scheduler.app;
  }

  public InstallReferrerChecker(AppMeasurementImpl appService, ServiceHandle serviceHandle) {
    mode = 1;
    this.appService = appService;
  }

  public final boolean isPlayStoreSufficient() {
    switch (mode) {
      case 0:
        AppMeasurementImpl app = this.appService;

        try {
          PackageManagerWrapper wrapper = PackageManagerProvider.get(app.context);
          if (wrapper == null) {
            Logger2 err = app.logger;
            AppMeasurementImpl.requireInitialized(err);
            err.error.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
          } else {
            PackageInfo info = wrapper.getPackageInfo(128, "com.android.vending");
            // A null wrapper, a lookup exception or a lower version each lead to the final return
            // false; lookup exceptions are logged with the exception.
            if (info.versionCode >= 80837300) {
              return true;
            }
          }
        } catch (Exception e) {
          Logger2 err = app.logger;
          AppMeasurementImpl.requireInitialized(err);
          err.error.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
        }
        return false;
      default:
        Logger2 err = this.appService.logger;
        // The logger must pass requireInitialized before use; level 3 is Log.DEBUG.
        AppMeasurementImpl.requireInitialized(err);
        return Log.isLoggable(err.getLogTag(), 3);
    }
  }
}
