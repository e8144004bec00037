/*
 * Builds the game-mode screen once, in the constructor. It adds a background, a numbers button and
 * a shapes button, each with a listener that sets the host's game mode, and a sound toggle. Each
 * interactive item is passed to both scene.b and scene.a, while the background goes only to
 * scene.b. No state changes from one visit to the next, so showMenu and hideMenu are empty.
 */
package selrador.match;

import com.fonedbingi.ffefeewey.R;

import selrador.match.board.TextSprite;
import selrador.match.scene.BaseScene;
import selrador.match.scene.GameHost;

import org.andengine.c.d.b;

public class GameModeScene extends BaseScene {
	/**
	 * Package-visible so SoundToggleButton can reach this same object through the scene.
	 */
	b soundButton;
	private TextSprite numberButton;
	private TextSprite shapeButton;
	
	public GameModeScene(GameHost host) {
		super(host);
		
		scene = new org.andengine.c.b.e();
		scene.a(false);
		
		// Background
		org.andengine.c.d.a_2 background = new org.andengine.c.d.a_2(0, 0, this.host.getTextureRegion("bg_gamemode"), this.host.getActivity().t());
        scene.b((org.andengine.c.c_2) background);
		
		// Numbers button
		numberButton = new TextSprite(74, 499, this.host.getTextureRegion("button_numbers"), this.host.getActivity().t());
		numberButton.showText(this.host.getFont("georgiab_brown_64"), this.host.getActivity().getText(R.string.number), 1.84f, 0.5f);
		numberButton.setListener(new NumberModeListener(this));
		scene.b((org.andengine.c.c_2) numberButton);
		scene.a((org.andengine.c.b.d) numberButton);
		
		// Shapes button
		shapeButton = new TextSprite(74, 265, this.host.getTextureRegion("button_shapes"), this.host.getActivity().t());
		shapeButton.showText(this.host.getFont("georgiab_brown_64"), this.host.getActivity().getText(R.string.shape), -4.389f, 0.5f);
		shapeButton.setListener(new ShapeModeListener(this));
		scene.b((org.andengine.c.c_2) shapeButton);
		scene.a((org.andengine.c.b.d) shapeButton);
		
		// Sound toggle
		soundButton = new SoundToggleButton(this, 200, 780, this.host.getTiledTextureRegion("sound"), this.host.getActivity().t());
		// Passes 0 when sound is enabled and 1 when it is not, the same mapping SoundToggleButton
		// applies after each flip, so the two stay in step.
		soundButton.a(this.host.isSoundEnabled() ? 0 : 1);
		scene.b((org.andengine.c.c_2) soundButton);
		scene.a((org.andengine.c.b.d) soundButton);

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
