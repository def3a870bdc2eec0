package sellatix.cms.ui.shelf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Supplies the pixel layout for one card face; ports use these values to size and place
 * themselves.
 */
public interface ICardPainter {

	/**
	 * Implementations recompute widths here; callers should do this before reading sizes that
	 * depend on it.
	 */
	public void updateWidth();

	/**
	 * Position of first opticon
	 */
	public int getOpticonXOffset();

	/**
	 * Vertical position of the first opticon.
	 */
	public int getOpticonYOffset();

	/**
	 * First opticon position for multi-port cards.
	 */
	public int getMultiPortOpticonXOffset();

	/**
	 * Horizontal spacing between opticons, in pixels.
	 */
	public int getOpticonXSpacing();

	/**
	 * Vertical spacing between opticons, in pixels.
	 */
	public int getOpticonYSpacing();

	public int getMiniMultiPortOticonXOffset();

	/**
	 * Card width, in pixels.
	 */
	public int getCardWidth();

	/**
	 * Card height, in pixels.
	 */
	public int getCardHeight();

	/**
	 * Main rectangle, for painting the front plate background
	 */
	public Rectangle getMainRectangle();

	/**
	 * Port width, in pixels.
	 */
	public int getPortWidth();

	/**
	 * Port height, in pixels.
	 */
	public int getPortHeight();

	/**
	 * Port sizes and spacing for the mini card view.
	 */
	public int getMiniPortWidth();

	public int getMiniPortHeight();

	public int getMiniOpticonXSpacing();

	public int getMiniOpticonYSpacing();

	public int getMiniOpticonYOffset();

	/**
	 * Pixel position of a given port on a given slot.
	 */
	public int getPortX(int slot, int port);

	public int getPortY(int slot, int port);

	/**
	 * For paintMini painting
	 */
	public int getSmallPortWidth();

	/**
	 * For paintMini painting
	 */
	public int getSmallPortHeight();

	/**
	 * Horizontal position of the first connector, relative to the left side of
	 * the card (or small card) background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getPortConn1X();

	/**
	 * Horizontal position of the second connector, relative to the left side of
	 * the card (or small card) background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getPortConn2X();

	/**
	 * Vertical position of the first connector, relative to the top side of the
	 * card (or small card) background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getPortConn1Y();

	/**
	 * Vertical position of the second connector, relative to the top side of the
	 * card (or small card) background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getPortConn2Y();

	/**
	 * Vertical position of the first connector, relative to the top side of the
	 * small card background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getSmallPortConn1Y();

	/**
	 * Vertical position of the second connector, relative to the top side of
	 * the small card background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getSmallPortConn2Y();

	/**
	 * Horizontal position of the first connector, relative to the left side of
	 * the small card background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getSmallPortConn1X();

	/**
	 * Horizontal position of the second connector, relative to the left side of
	 * the small card background rectangle.
	 * 
	 * @return the pixel offset.
	 */
	public int getSmallPortConn2X();

	/**
	 * Distance between two L curves to draw loop backs, in pixels.
	 * 
	 * @return the pixel offset.
	 */
	public int getPortLoopbackDist();

	/**
	 * Paints the card icon used for the shelf.
	 */
	public void paintIcon(Component comp, Graphics g, int left, int top);

}
