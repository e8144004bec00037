// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c.d;

/** A sprite, the size of its texture region. */
public class a_2 extends org.andengine.c.a_2 implements org.andengine.c.b.d {
	private final org.andengine.opengl.c.c.b region;
	private final org.andengine.opengl.d.e vertexBufferObjectManager;

	public a_2(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y);
		this.region = region;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	/** Width */
	public float h() {
		return region.b();
	}

	/** Height */
	public float i() {
		return region.height();
	}

	public org.andengine.opengl.c.c.b I() {
		return region;
	}

	public org.andengine.opengl.d.e H() {
		return vertexBufferObjectManager;
	}

	@Override
	public boolean a(float sceneX, float sceneY) {
		// A plain box at the scene position, unlike AndEngine's sprite, which tests its
		// transformed outline.
		return hit(sceneX, sceneY, h(), i());
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
		return false;
	}
}
