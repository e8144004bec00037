/*
 * Posted to the UI thread by GameScene.onShow to set the window's keep-screen-on flag, so the
 * display stays on during play.
 */
package selrador.match;

class KeepScreenOnRunnable implements Runnable {
    final GameScene scene;

    KeepScreenOnRunnable(GameScene scene) {
        this.scene = scene;
    }

    public void run() {
        scene.host.getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
