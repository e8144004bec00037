/*
 * Posted to the UI thread by GameScene.onHide to clear the window's keep-screen-on flag, so the
 * display may turn off again.
 */
package selrador.match;

class KeepScreenOffRunnable implements Runnable {
    final GameScene scene;

    KeepScreenOffRunnable(GameScene scene) {
        this.scene = scene;
    }

    public void run() {
        scene.host.getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
