/*
 * Calls the default uncaught-exception handler directly, as the runtime would, then reads the log
 * file under the external storage directory to check what it appended.
 */
package selrador.match;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The handler App installs appends each uncaught exception to examplestudio/Match.log while storage is mounted. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    private final File log = new File(Environment.getExternalStorageDirectory(), "examplestudio/Match.log");

    @Test
    public void crashesAreAppendedWithATimestampWhenMounted() throws Exception {
        // Only this test sets the state to mounted; the other test leaves it unset and expects no
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("first"));
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("second"));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // (?s) lets .* span the stack-trace lines after each header, so the first entry must come
        // before the second, each starting with a date, a time, " - " and the exception's
        // toString.
        assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d - java.lang.IllegalStateException: first\n.*"
                + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d - java.lang.IllegalStateException: second\n.*"));
    }

    @Test
    public void nothingIsWrittenWhenNotMounted() {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("lost"));
        // The file must not exist at all, not merely be empty.
        assertFalse(log.exists());
    }
}
