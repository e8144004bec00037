/*
 * Runs one Robolectric test from a plain main method, so the game can be started outside the test
 * suite. The nested test finds the launcher activity through the manifest's launch intent, starts
 * it, runs the looper for a second, prints the puzzle counts and tears the activity down. main
 * prints each failure's trace and exits with 1 on any failure, 0 otherwise.
 */
package selrador.match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the manifest's launcher activity under Robolectric: mvn -q test-compile exec:java. */
public class Start {
    public static void main(String[] args) {
        // Set before JUnitCore creates the Robolectric runner, which reads it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false"); // surefire's argLine does not reach exec:java
        // JUnitCore runs the nested class directly, even though surefire skips it.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind; exec:java would wait for it forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Not a test (surefire skips nested classes); only main() runs it. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // The launch intent is passed along, so the activity receives the same intent a
            // launcher would send.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The cast requires the launcher to be a MainActivity or one of its subclasses.
            MainActivity game = (MainActivity) controller.get();
            System.out.println("Start: " + launcher.getName() + " started (application " + app.getClass().getName() + ") with "
                    + game.getNumberPuzzles().length + " number levels and " + game.getShapePuzzles().length + " shape levels");
            controller.pause().stop().destroy();
        }
    }
}
