/*
 * Builds the main menu once, in the constructor: a background and a play button whose
 * PlayButtonListener asks the host for scene 1. The button is passed to both scene.b and scene.a,
 * the background only to scene.b. Nothing changes between visits, so showMenu and hideMenu do
 * nothing.
 */
package selrador.match;

import com.fonedbingi.ffefeewey.R;

import selrador.match.board.TextSprite;
import selrador.match.scene.BaseScene;
import selrador.match.scene.GameHost;

public class MenuScene extends BaseScene {
	private TextSprite playButton;
	
	public MenuScene(GameHost host) {
		super(host);
		
		scene = new org.andengine.c.b.e();
		scene.a(false);
		
		// Background
		org.andengine.c.d.a_2 background = new org.andengine.c.d.a_2(0, 0, this.host.getTextureRegion("bg_menu"), this.host.getActivity().t());
        scene.b((org.andengine.c.c_2) background);
		
		// Play button
		this.playButton = new TextSprite(194, 510, this.host.getTextureRegion("button_play"), this.host.getActivity().t());
		playButton.showText(this.host.getFont("georgiab_white_64"), this.host.getActivity().getText(R.string.play), -10);
		playButton.setListener(new PlayButtonListener(this));
		scene.b((org.andengine.c.c_2) playButton);
		scene.a((org.andengine.c.b.d) playButton);

		scene.b(true);
	}

	@Override
	public void showMenu() {
		// Do nothing
	}

	@Override
	public void hideMenu() {
		// Do nothing
	}
}
