// Stand-in for the AndEngine game engine: the engine is not rebuilt, and nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/** An entity, updated each frame with its modifiers and children. */
public class a_2 implements c_2 {
	private a_2 parent;
	private final List<a_2> children = new ArrayList<a_2>();
	private final List<org.andengine.e.h.d> modifiers = new ArrayList<org.andengine.e.h.d>();
	private float x, y, rotation, rotationCenterX, scale = 1, scaleCenterX, alpha = 1;
	private Object userData;

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(c_2 child) {
		a_2 entity = (a_2) child;
		if (entity.parent != null) {
			throw new IllegalStateException("the entity already has a parent");
		}
		entity.parent = this;
		children.add(entity);
	}

	/** Detaches a child. */
	public void c(c_2 child) {
		if (children.remove(child)) {
			((a_2) child).parent = null;
		}
	}

	/** Detaches itself from its parent. */
	public void u() {
		if (parent != null) {
			parent.c(this);
		}
	}

	/** Detaches all children. */
	public void v() {
		for (a_2 child : new ArrayList<a_2>(children)) {
			c(child);
		}
	}

	public boolean n() {
		return parent != null;
	}

	/** Visible: nothing here hides an entity. */
	public boolean m() {
		return true;
	}

	public float q() {
		return x;
	}

	public float r() {
		return y;
	}

	public void b(float x) {
		this.x = x;
	}

	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float rotation) {
		this.rotation = rotation;
	}

	public void d(float rotationCenterX) {
		this.rotationCenterX = rotationCenterX;
	}

	public void e(float scale) {
		this.scale = scale;
	}

	public float s() {
		return scale;
	}

	public void f(float scaleCenterX) {
		this.scaleCenterX = scaleCenterX;
	}

	public void g(float alpha) {
		this.alpha = alpha;
	}

	/** Reset: rotation 0, scale 1, modifiers dropped. */
	public void l() {
		rotation = 0;
		scale = 1;
		modifiers.clear();
	}

	/** Tear down: detaches the children. */
	public void a_() {
		v();
	}

	public void a(Object userData) {
		this.userData = userData;
	}

	public Object D() {
		return userData;
	}

	public void a(org.andengine.e.h.d modifier) {
		modifiers.add(modifier);
	}

	/** One frame: the modifiers, then the children (over copies, since callbacks attach and detach). */
	public void onUpdate(float seconds) {
		for (org.andengine.e.h.d modifier : new ArrayList<org.andengine.e.h.d>(modifiers)) {
			if (modifier.update(seconds, this)) {
				modifiers.remove(modifier);
			}
		}
		for (a_2 child : new ArrayList<a_2>(children)) {
			child.onUpdate(seconds);
		}
	}

	/** Scene x: its own x plus its parents'. */
	public float sceneX() {
		return parent == null ? x : x + parent.sceneX();
	}

	public float sceneY() {
		return parent == null ? y : y + parent.sceneY();
	}

	/** True when the scene point is in the width by height box at its scene position, and it is attached under a scene. */
	protected boolean hit(float pX, float pY, float width, float height) {
		a_2 root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		float left = sceneX();
		float top = sceneY();
		return root instanceof org.andengine.c.b.e && pX >= left && pY >= top && pX <= left + width && pY <= top + height;
	}
}
