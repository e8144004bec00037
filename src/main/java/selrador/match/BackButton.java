/*
 * Text button on the level-select screen that asks the host for scene 1 whenever event.f() is
 * true. It returns true for every event, whether or not it acted.
 */
package selrador.match;

class BackButton extends org.andengine.c.e.b_2 {
	final LevelSelectScene scene;

	BackButton(LevelSelectScene scene, float pX, float pY, org.andengine.opengl.a.e pFont,
			CharSequence pText, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float posXLocal, float posYLocal) {
		if (event.f()) {
        	scene.host.showScene(1);
        }
        return true;
	}
}
