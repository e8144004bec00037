/*
 * Sprite that passes pressedScale or normalScale to e() across a press and reports a completed tap
 * to its TapListener, with pressState 1 marking a press in progress.
 */
package selrador.match.board;

import org.andengine.c.d.a_2;

public class TouchSprite extends a_2{

	private TapListener listener;
	private float normalScale;
	private float pressedScale;
	private int pressState;
	private boolean enabled;
	
	public TouchSprite(float x, float y, org.andengine.opengl.c.c.b texture 
			, float normalScale, float pressedScale  
			, org.andengine.opengl.d.e pVertexBufferObjectManager
			, TapListener listener){
		super(x, y, texture, pVertexBufferObjectManager);
		this.normalScale = normalScale;
		this.pressedScale = pressedScale;
		this.listener = listener;
		this.pressState = 0;
		e(normalScale);
		this.enabled = true;
	}

	public TouchSprite(float x, float y, org.andengine.opengl.c.c.b texture 
			, org.andengine.opengl.d.e pVertexBufferObjectManager){
		// Defaults: scales 1.00 and 0.90, and no listener until setListener.
		this(x, y, texture, 1.00f, 0.90f, pVertexBufferObjectManager, null);
	}
	
	public void setListener(TapListener listener) {
		this.listener = listener;
	}
	
	public void setEnabled(boolean status){
		this.enabled = status;
	}
	
	@Override
	public boolean a(float x, float y) {
		if (!m()) {
			return false;
		} 
		return super.a(x, y);
		
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float x, float y) {

		// f() starts a press. A later event with i() false, a point inside a(), g() true and
		// pressState 1 fires the listener once. Any other event resets to normalScale and
		// pressState 0.
		if (touchEvent.f()){ 
			e(pressedScale);
			this.pressState = 1;
		} else if (!touchEvent.i() && a(touchEvent.b(), touchEvent.c())){
			if (touchEvent.g() && this.pressState == 1){
				e(normalScale);
				this.pressState = 0;
				// we just tapped
				if (listener!= null){ 
					listener.onTap(this, x, y);
				}
			}
		} else {
			e(normalScale);
			this.pressState = 0;
		}
		
		// enabled only decides the return value; the scale and listener logic above runs either
		// way.
		return this.enabled;
	}

	

}
