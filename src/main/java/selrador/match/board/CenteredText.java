/*
 * Passes centerX - I() / 2 to b in the constructor and again after every a(CharSequence), so the
 * offset follows each new text. For example, centerX 270 and I() 100 give 220.
 */
package selrador.match.board;

import org.andengine.c.e.b_2;

// Text that keeps itself horizontally centred on centerX
public class CenteredText extends b_2 {
	private float centerX;
	
	public CenteredText(float centerX, float y, org.andengine.opengl.a.e font, CharSequence text, int maxCharacters,
			org.andengine.c.e.c options, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, y, font, text, maxCharacters, options, pVertexBufferObjectManager);
		this.centerX = centerX;
		b(centerX - I() / 2);
	}
	
	@Override
	public void a(CharSequence text) {
		super.a(text);
		b(centerX - I() / 2);
	}
}
