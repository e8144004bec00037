/*
 * Installs UncaughtExceptionLogger as the process-wide default handler for uncaught exceptions
 * when the application is created.
 */
package selrador.match;

import android.app.Application;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
    }
}
