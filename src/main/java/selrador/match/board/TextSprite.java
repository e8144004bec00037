/*
 * Builds a new b_2 from a font and text on each showText call; the shorter overloads pass rotation
 * 0 and scale 1 to the four-argument form.
 */
package selrador.match.board;

import org.andengine.c.e.b_2;

public class TextSprite extends TouchSprite {

	public TextSprite(float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, texture, pVertexBufferObjectManager);

	}
	
	public void showText(org.andengine.opengl.a.e textFont, CharSequence text){
		showText(textFont, text, 0f, 1f);
	}

	public void showText(org.andengine.opengl.a.e textFont, CharSequence text, float rotation){
		showText(textFont, text, rotation, 1f);
	}

	public void showText(org.andengine.opengl.a.e textFont, CharSequence text, float rotation, float scale){

		// Each offset is half the gap between h() and the measured text, and between i() and
		// textFont.e().
		float xOffset = (h() - org.andengine.opengl.a.d.a(textFont, text)) / 2f;
		float yOffset = (i() - textFont.e()) / 2f;
		b_2 textShape = new b_2(
				xOffset,
				yOffset,
				textFont,
				text, H());
		textShape.c(rotation);
		textShape.g(scale);
		b(textShape);					

		
	}
	

}
