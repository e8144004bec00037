/*
 * Gives each screen a host and a scene field that the subclass must set, since getScene returns it
 * unchecked; onShow and onHide only forward to showMenu and hideMenu, which are empty hooks that
 * subclasses override.
 */
package selrador.match.scene;

/**
 * One of the game's screens: each subclass fills scene in its constructor. MainActivity calls
 * onShow and onHide when it switches scenes.
 */
public abstract class BaseScene {
    public GameHost host;
    protected org.andengine.c.b.e scene;

    public BaseScene(GameHost host) {
        this.host = host;
    }

    public org.andengine.c.b.e getScene() {
        return scene;
    }

    public void onShow() {
        showMenu();
    }

    public void onHide() {
        hideMenu();
    }

    public void showMenu() {
    }

    public void hideMenu() {
    }
}
