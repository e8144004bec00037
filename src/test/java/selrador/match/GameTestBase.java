/*
 * Gives the UI tests one way to drive the game. start builds and resumes an activity with
 * Robolectric and runs its looper for 100 ms. touch scales a point from the 540 by 960 camera to
 * the view's pixels and dispatches it to the game's surface view, and field reads private state by
 * reflection. start must run before any tap or scene lookup, since these use game, and finish
 * tears down whatever controller the test built.
 */
package selrador.match;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fonedbingi.ffefeewey.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import selrador.match.scene.BaseScene;

/** Starts the game as its launcher does and touches it through the RenderSurfaceView, in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * These are indices into the activity's scenes array, in the order that array holds them.
     */
    static final int MENU = 0, GAME_MODE = 1, LEVEL_SELECT = 2, GAME = 3;

    ActivityController<? extends MainActivity> controller;
    MainActivity game;

    MainActivity start() {
        return start(MainActivity.class);
    }

    MainActivity start(Class<? extends MainActivity> activity) {
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // when it returns.
        controller = Robolectric.buildActivity(activity).setup();
        game = controller.get();
        // 100 ms of looper time lets work posted during startup run before the first touch.
        idle(100);
        return game;
    }

    @After
    public void finish() {
        // controller is null when a test failed before start, and then teardown is skipped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    void restart() {
        // This always starts MainActivity, even when the test first ran
        // start(BadNumberPuzzles.class).
        finish();
        start();
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock, running posted tasks and any delayed ones that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One touch event at a camera point. */
    void touch(int action, float x, float y) {
        View view = game.findViewById(R.id.rsv_game);
        long now = SystemClock.uptimeMillis();
        // For example, on a 1080 by 1920 view the camera point 270,560 becomes 540,1120.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 540f, y * view.getHeight() / 960f, 0);
        view.dispatchTouchEvent(event);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Horizontal drag over the given time in steps of 10 ms. */
    void swipe(float fromX, float toX, float y, int millis) {
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        // For example, 300 ms from 450 to 150 sends 30 moves, with the point at 300 when t is 150;
        // the last move lands on toX, and UP repeats that point.
        for (int t = 10; t <= millis; t += 10) {
            idle(10);
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * t / millis, y);
        }
        touch(MotionEvent.ACTION_UP, toX, y);
    }

    BaseScene scene(int index) {
        // The index must match the order of the activity's scenes array.
        return ((BaseScene[]) field(game, "scenes"))[index];
    }

    boolean shows(int index) {
        // The engine is read from the activity's a_3 field, and the scenes are compared by
        // identity.
        return ((org.andengine.b.Engine) field(game, "a_3")).getScene() == scene(index).getScene();
    }

    /** Menu, then Play, then Numbers (mode 2) or Shapes (mode 1), then the level button. */
    void openLevel(int mode, int level) {
        tap(270, 560);
        chooseLevel(mode, level);
    }

    /** From the game mode scene: Numbers (mode 2) or Shapes (mode 1), then the level button. */
    void chooseLevel(int mode, int level) {
        tap(270, mode == 2 ? 589 : 355);
        // Four buttons per row, 117 apart from x 73 and 131 apart from y 122, each with its centre
        // 48 in; level index 4 is at 121,301.
        tap(73 + level % 4 * 117 + 48, 122 + level / 4 * 131 + 48);
    }

    /** Digit stick centres in a slot 70 wide; the number board stands at 25,410. */
    private static final float[] STICK_X = {35, 70, 70, 35, 0, 0, 35};
    /**
     * Read as x,y pairs, the sticks run top, upper right, lower right, bottom, lower left, upper
     * left, middle.
     */
    private static final float[] STICK_Y = {0, 35, 105, 140, 105, 35, 70};

    /** A stick of the number board: slot 0 to 4 of the equation, stick 0 to 6 of a digit. */
    void tapStick(int slot, int stick) {
        if (slot == 1) {
            tapOperator();
        } else {
            // Slots are 105 apart, so stick 6 of slot 2 is at 25+210+35, 410+70 = 270,480.
            tap(25 + slot * 105 + STICK_X[stick], 410 + STICK_Y[stick]);
        }
    }

    /** The operator's vertical stick, the only one of + and - that moves. */
    void tapOperator() {
        // This is slot 1's centre, 25+105+35 = 165, at the height of the middle stick.
        tap(25 + 140, 410 + 70);
    }

    String text(Object owner, String name) {
        return ((org.andengine.c.e.b_2) field(owner, name)).getText().toString();
    }

    static Object field(Object owner, String name) {
        // Walks up the class chain, so fields declared in MainActivity are found on subclasses
        // such as BadNumberPuzzles.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Rethrown as an assertion so that callers need not declare the checked exception.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
