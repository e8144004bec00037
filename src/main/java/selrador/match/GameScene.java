/*
 * Builds and runs the play screen: a touchable background, a foreground, title and move-counter
 * texts, back and reset buttons, a brief message panel, and three puzzle boards that all report to
 * one MatchListener. loadLevel reads the host's game mode (1 for shape puzzles, 2 for number
 * puzzles) and current level index, resets the counter to "0/target", shows the puzzle's
 * description and hands the puzzle to the matching board. showNextLevel is shared state:
 * MatchListener sets it on a solve and BoardTouchSprite clears it and calls loadLevel. The host
 * calls onShow and onHide on scene switches, which start and stop music, swap boards and toggle
 * keep-screen-on.
 */
package selrador.match;

import com.fonedbingi.ffefeewey.R;

import selrador.match.board.CenteredText;
import selrador.match.board.EquationPuzzle;
import selrador.match.board.SceneCallback;
import selrador.match.board.SquarePuzzle;
import selrador.match.board.TilingBoard;
import selrador.match.board.TouchSprite;
import selrador.match.level.Challenge;
import selrador.match.level.Level;
import selrador.match.scene.BaseScene;
import selrador.match.scene.GameHost;

import org.andengine.c.e.c;

public class GameScene extends BaseScene {
    private TouchSprite                  backButton;
    private TouchSprite                  resetButton;
    private EquationPuzzle               numberBoard;
    private SquarePuzzle                 squareBoard;
    private TilingBoard                  tilingBoard;
    private org.andengine.c.e.b_2       briefText;
    private org.andengine.c.e.b_2       titleText;
    org.andengine.c.e.b_2               counterText;
    private org.andengine.c.d.a_2      briefBackground;

    private org.andengine.a.b.a_2                   backgroundMusic;
    org.andengine.a.c.a_2                           pickupSound;
    org.andengine.a.c.a_2                           putdownSound;
    org.andengine.a.c.a_2                           congratulationsSound;

    /**
     * Set by MatchListener.onSolved and consumed by BoardTouchSprite, so the level after a solved
     * one loads on the next background touch rather than at once.
     */
    boolean	showNextLevel;

    /**
     * Every asset comes from the host here, so MainActivity must have loaded them first; a name
     * that was never loaded yields null.
     */
    public GameScene(GameHost host) {
        super(host);
        this.scene = new org.andengine.c.b.e();

        this.backgroundMusic = this.host.getMusic("bg");
        this.pickupSound = this.host.getSound("pickup");
        this.putdownSound = this.host.getSound("putdown");
        this.congratulationsSound = this.host.getSound("congratulations");

        BoardTouchSprite bgSprite;
        this.scene.a(false);
        // The background is a BoardTouchSprite, so it is given to a as well as b, the same pair of
        // calls the buttons and boards get.
        bgSprite = new BoardTouchSprite(this, 0, 0, this.host.getTextureRegion("bg"), host.getActivity().t());
        this.scene.a((org.andengine.c.b.d) bgSprite);
        this.scene.b((org.andengine.c.c_2) bgSprite);

        org.andengine.c.d.a_2 fgSprite;
        fgSprite = new org.andengine.c.d.a_2(0, 0, this.host.getTextureRegion("fg"), host.getActivity().t());
        this.scene.b((org.andengine.c.c_2) fgSprite);

        String title = host.getActivity().getString(R.string.level_title);
        // Sized from the bare title plus 3, while loadLevel appends currentLevel + 1 to that same
        // title; index 11, for example, adds "12".
        this.titleText = new org.andengine.c.e.b_2(30, 24, this.host.getFont("georgiab_white_40"), title, title.length() + 3, host.getActivity().t());
        this.scene.b((org.andengine.c.c_2) this.titleText);

        this.counterText = new org.andengine.c.e.b_2(409, 110, this.host.getFont("georgiab_white_40"), "2/2", host.getActivity().t());
        this.scene.b((org.andengine.c.c_2) this.counterText);

        this.backButton = new TouchSprite(435, 0, this.host.getTextureRegion("button_back"), host.getActivity().t());
        this.backButton.setListener(new BackButtonListener(this));
        scene.b((org.andengine.c.c_2) this.backButton);
        this.scene.a((org.andengine.c.b.d) this.backButton);

        this.resetButton = new TouchSprite(343, 0, this.host.getTextureRegion("button_reset"), host.getActivity().t());
        this.resetButton.setListener(new ResetButtonListener(this));
        scene.b((org.andengine.c.c_2) this.resetButton);
        this.scene.a((org.andengine.c.b.d) this.resetButton);

        this.briefBackground = new org.andengine.c.d.a_2(0, 102, host.getTextureRegion("brief_bg"), host.getActivity().t());
        // 540 is the camera width set in MainActivity; an h() of 500 gives (540 - 500) / 2 = 20.
        this.briefBackground.b((540 - briefBackground.h()) / 2);

        this.briefText = new CenteredText(270, 122, host.getFont("georgiab_white_32"), "", 100, new c(org.andengine.c.e.a_2.LETTERS, this.briefBackground.h()), host.getActivity().t());

        // One listener serves all three boards; it reads the host's game mode to know which puzzle
        // array the counter refers to.
        SceneCallback matchListener = new MatchListener(this);

        // All three boards sit at 270, 480, half of the 540 by 960 camera, and share the same
        // three texture regions; only those for the current mode are passed to the scene.
        this.numberBoard = new EquationPuzzle(270, 480, 490, 560, this.host.getTextureRegion("match_place"), this.host.getTextureRegion("match"), this.host.getTextureRegion("match2"), this.host.getActivity());
        this.numberBoard.setCallback(matchListener);

        this.squareBoard = new SquarePuzzle(270, 480, 490, 560, this.host.getTextureRegion("match_place"), this.host.getTextureRegion("match"), this.host.getTextureRegion("match2"), this.host.getActivity());
        this.squareBoard.setCallback(matchListener);

        this.tilingBoard = new TilingBoard(270, 480, 490, 560, this.host.getTextureRegion("match_place"), this.host.getTextureRegion("match"), this.host.getTextureRegion("match2"), this.host.getActivity());
        this.tilingBoard.setCallback(matchListener);

        this.scene.b(true);
    }

    void showMessage(int textId) {
        String text = this.host.getActivity().getString(textId);
        this.showBriefText(text);
    }

    /**
     * b is called for each part only when its n() is false, and hideBrief calls c only when n() is
     * true, so repeated calls stay balanced.
     */
    private void showBriefText(CharSequence text) {
        if (!this.briefBackground.n())
            this.scene.b((org.andengine.c.c_2) this.briefBackground);
        if (!this.briefText.n())
            this.scene.b((org.andengine.c.c_2) this.briefText);
        this.briefText.a(text);
    }

    /**
     * currentLevel must be a valid index into the current mode's puzzle array. playBackgroundMusic
     * reaches only the shape boards: reset passes false, while onShow and the next-level touch
     * pass true. A mode other than 1 or 2 updates only the title.
     */
    void loadLevel(boolean playBackgroundMusic) {
        int currentLevel = this.host.getCurrentLevel();
        String title = this.host.getActivity().getString(R.string.level_title) + (currentLevel + 1);
        this.titleText.a(title);

        switch (this.host.getGameMode()) {
            case 1: // shape puzzles
                Level l = this.host.getShapePuzzles()[currentLevel];
                this.counterText.a("0/" + l.getGameModeValue());
                this.showBriefText(l.getDescription());
                // The shape boards are swapped: the unneeded one goes through c and b(d) when its
                // n() holds, and the needed one through b and a when its n() does not. A shape
                // mode that is neither SQUARE nor TRIANGLE loads no board.
                if (l.getShapeMode() == Level.SQUARE) {
                    if (this.tilingBoard.n()) {
                        this.scene.c(this.tilingBoard);
                        this.scene.b((org.andengine.c.b.d) this.tilingBoard);
                    }
                    if (!squareBoard.n()) {
                        this.scene.b((org.andengine.c.c_2) squareBoard);
                        this.scene.a((org.andengine.c.b.d) squareBoard);
                    }

                    this.squareBoard.loadBoard(l, playBackgroundMusic);
                } else if (l.getShapeMode() == Level.TRIANGLE) {
                    if (squareBoard.n()) {
                        this.scene.c(squareBoard);
                        this.scene.b((org.andengine.c.b.d) squareBoard);
                    }
                    if (!this.tilingBoard.n()) {
                        this.scene.b((org.andengine.c.c_2) this.tilingBoard);
                        this.scene.a((org.andengine.c.b.d) this.tilingBoard);
                    }
                    this.tilingBoard.loadBoard(l, playBackgroundMusic);
                }
                break;
            case 2: // number puzzles
                Challenge p = this.host.getNumberPuzzles()[currentLevel];
                this.counterText.a("0/" + p.getTypeCode());
                // Number levels show the challenge's type label and use getTypeCode as the counter
                // target; loadProblem takes no music flag.
                this.showBriefText(p.getTypeLabel());
                this.numberBoard.loadProblem(p);
                break;
        }
    }

    final void hideBrief() {
        if (this.briefBackground.n())
            this.scene.c(this.briefBackground);
        if (this.briefText.n())
            this.scene.c(this.briefText);
    }

    @Override
    public void onShow() {
        // The sound preference is read on every show, so a change made in another scene applies
        // the next time this scene opens.
        if (this.host.isSoundEnabled()) {
            this.backgroundMusic.a(true);
            this.backgroundMusic.d();
        }
        switch (this.host.getGameMode()) {
            // Only the number board is added here; shape boards are added by loadLevel, which
            // picks square or tiling per level.
            case 2: // number puzzles
                this.scene.b((org.andengine.c.c_2) this.numberBoard);
                this.scene.a((org.andengine.c.b.d) this.numberBoard);
                break;
        }

        loadLevel(true);
        // Window flags are changed on the UI thread, so the change is posted there.
        this.host.getActivity().runOnUiThread(new KeepScreenOnRunnable(this));
    }

    @Override
    public void onHide() {
        this.host.getActivity().runOnUiThread(new KeepScreenOffRunnable(this));
        // Removal mirrors what onShow and loadLevel added for the current mode; both shape boards
        // are checked with n() because either may be present.
        switch (this.host.getGameMode()) {
            case 1: // shape puzzles
                if (this.squareBoard.n()) {
                    this.scene.b((org.andengine.c.b.d) this.squareBoard);
                    this.scene.c(this.squareBoard);
                }
                if (this.tilingBoard.n()) {
                    this.scene.b((org.andengine.c.b.d) this.tilingBoard);
                    this.scene.c(this.tilingBoard);
                }
                break;
            case 2: // number puzzles
                this.scene.b((org.andengine.c.b.d) this.numberBoard);
                this.scene.c(this.numberBoard);
                break;
        }
        if (this.host.isSoundEnabled())
            backgroundMusic.e();
    }
}
