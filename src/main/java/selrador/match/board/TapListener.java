/*
 * Called by TouchSprite with itself and the tap coordinates.
 */
package selrador.match.board;

public interface TapListener {
	public void onTap(TouchSprite sprite, float x, float y);
}
