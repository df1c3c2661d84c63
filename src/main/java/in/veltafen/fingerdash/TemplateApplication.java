/*
 * Application subclass that keeps a static handle to itself and, on creation, starts the logging
 * agent with an Android platform object and a store over the app's private preferences.
 */
package in.veltafen.fingerdash;

import android.app.Application;
import android.content.Context;

import in.veltafen.logger.PlatformDependencies;
import in.veltafen.logger.SpiceLoggerAgent;

public class TemplateApplication extends Application {
    private static TemplateApplication appInstance = null;

    @Override
    public void onCreate() {
        // Assigned first, so getApp returns null only before onCreate has run.
        appInstance = this;
        super.onCreate();
        initializeLogger();
    }

    public void initializeLogger() {
        PlatformDependencies dependency = new PlateformDependencyAndroid();
        SpiceLoggerAgent.init(dependency, PermanentStore.getInstance(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE), getApplicationContext()), "HINT");
    }

    public static TemplateApplication getApp() {
        return appInstance;
    }

}
