/*
 * Writes each uncaught exception's stack trace, prefixed by a timestamp, to Match.log in a folder
 * on external storage, appending so earlier entries stay; App registers it as the default handler.
 */
package selrador.match;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    private void writeLog(Throwable ex) throws IOException {
        // Nothing is written unless external storage reports MEDIA_MOUNTED; mkdir creates only the
        // last folder level.
        if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "examplestudio";
            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            path += File.separator + "Match.log";
            FileOutputStream str = new FileOutputStream(path, true);
            PrintWriter pw = new PrintWriter(str);
            // Each entry starts with a yyyy-MM-dd HH:mm:ss time in the English locale, then " - "
            // and the trace, and ends with a blank line.
            pw.print(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
            pw.print(" - ");
            ex.printStackTrace(pw);
            pw.println();
            pw.close();
            str.close();
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (e != null)
                this.writeLog(e);
        } catch (Exception ex) {
            // failures while writing the log are ignored
        }
    }
}
