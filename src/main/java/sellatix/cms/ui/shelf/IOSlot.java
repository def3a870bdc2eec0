package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * IOSlot draws a fake card that is used to indicate the
 * I/O Slot.
 */
public class IOSlot extends CardGraphic {

	/**
	 * The debug channel is named with the slot number so each I/O slot logs separately.
	 */
	public IOSlot(EntityModel entityM, AbstractShelfLayout shelfLayout) {
		super(entityM, shelfLayout, new SDebug(AbstractShelfLayout.db, "IOSlot:" + entityM.getSlot()));
	}

	/**
	 * Paints the card icon used for the shelf.
	 */
	public void paintIcon(Component comp, Graphics g, int left, int top) {
		// Assumes a Graphics2D, which Swing normally supplies.
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.gray.brighter());
		g2.fill(cardPainter.getMainRectangle());
		g2.setColor(Color.black);
		g2.setStroke(new BasicStroke(2));
		g2.draw(cardPainter.getMainRectangle());
	}

	/**
	 * Shows the equipment label of the slot's entity model.
	 */
	public String toString() {
		return entityM.getEqLabel();
	}
}
