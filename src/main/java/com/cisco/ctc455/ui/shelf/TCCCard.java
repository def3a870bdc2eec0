/*
 * Draws a card graphic that paints a LAN marker over the base card drawing: a circle, a rectangle
 * and a centred "LAN" caption. It also reports the card's equipment label. The constructor sizes
 * and places each shape from fixed ratios of the card width and height, and paintIcon draws the
 * shapes from those cached values. getEqLabel starts from the entity's own label and may replace
 * it with TCC2 or TCC2P, based on the first manufacturing entity's name and a SWTYPE extra-info
 * entry; getEqTypeName returns the same text.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.Map;

public class TCCCard extends CardGraphic {
	public TCCCard(EntityModel m, AbstractShelfLayout layout) {
		super(m, layout, new SDebug(AbstractShelfLayout.db, "TCCCard:" + m.getSlot()));

		//draw the LAN element.
		int h = cardPainter.getCardHeight();
		cardWidth = cardPainter.getCardWidth();
		OVAL_WIDTH =
			(int) Math.round(
				cardWidth * OVAL_W_TO_CARD_W_RATIO * CardPainter.SCALE_FACTOR);
		OVAL_X_OFFSET = (cardWidth - OVAL_WIDTH) / 2;
		OVAL_Y_OFFSET =
			(int) Math.round(
				h * OVAL_Y_OFFSET_TO_CARD_H_RATIO * CardPainter.SCALE_FACTOR);

		// Example: for a card 48 pixels wide, RECT_WIDTH = round(0.41666666 * 48) = 20 and
		// RECT_X_OFFSET = (48 - 20) / 2 = 14, which centres the rectangle; the oval is centred the
		// same way.
		RECT_WIDTH = Math.round(RECT_W_TO_CARD_W_RATIO * cardWidth);
		RECT_HEIGHT =
			(int) Math.round(
				RECT_WIDTH * RECT_H_TO_RECT_W_RATIO * CardPainter.SCALE_FACTOR);
		RECT_X_OFFSET = (cardWidth - RECT_WIDTH) / 2;
		RECT_Y_OFFSET =
			(int) Math.round(
				h * RECT_Y_OFFSET_TO_CARD_H_RATIO * CardPainter.SCALE_FACTOR);

		// The caption baseline sits two pixels below its ratio position.
		LAN_Y_OFFSET =
			(int) Math.round(
				h * LAN_Y_OFFSET_TO_CARD_H_RATIO * CardPainter.SCALE_FACTOR) + 2;

		lanRectangle =
			new Rectangle(RECT_X_OFFSET, RECT_Y_OFFSET, RECT_WIDTH, RECT_HEIGHT);

	}

	/**
	 * @see javax.swing.Icon#paintIcon(Component, Graphics, int, int)
	 */
	public void paintIcon(
		java.awt.Component c,
		java.awt.Graphics g,
		int x,
		int y) {
		// The base card drawing comes first, so the LAN shapes and caption are painted over it.
		super.paintIcon(c, g, x, y);
		Graphics g2d = (Graphics2D) g;
		g2d.setColor(Color.black);
		g2d.drawOval(OVAL_X_OFFSET, OVAL_Y_OFFSET, OVAL_WIDTH, OVAL_WIDTH);
		((Graphics2D) g2d).draw(lanRectangle);
		Font f = g2d.getFont();
		// The caption font is one point smaller than the current font; the original font is
		// restored at the end so later painting by the caller keeps it.
		g2d.setFont(f.deriveFont((float) f.getSize() - 1));
		g2d.setColor(Color.black);
		//draw the LAN label
		String s = "LAN";
		FontMetrics fm = g2d.getFontMetrics();
		int w = fm.stringWidth(s);
		// Centres the caption horizontally within the card width; the y value is the text
		// baseline.
		g2d.drawString(s, (cardWidth - w) / 2, LAN_Y_OFFSET);
		g2d.setFont(f);

	}

	/**
	 * @see sellatix.cms.ui.shelf.CardGraphic#getEqLabel()
	 */
	public String getEqLabel() {
		String eqLabel = entityM.getEqLabel();
		List mfgModels = entityM.getMfgEntities();
		MfgEntityModel mfgModel = null;

		// Only the first manufacturing entity is checked; if there is none, the entity label is
		// returned unchanged.
		if (mfgModels.size() > 0) {
			mfgModel = (MfgEntityModel) mfgModels.get(0);

		}

		//if TCC2 card with TCC2P switch, set eqLabel as TCC2P
		try {
			if (mfgModel != null && mfgModel.getMfgData().name.equals("TCC2")) {
				eqLabel = mfgModel.getMfgData().name;
				if (isTCC2P()) {
					eqLabel = TCC2P_LABEL;
				}
			}
		} catch (Exception e) {
			// Any exception while reading manufacturing data is swallowed and logged only when
			// debug is on, leaving eqLabel as it stood when the exception was thrown.
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		return eqLabel;
	}

	/**
	 * True only for a PluggableModel whose extra-info map has SWTYPE equal to the string "1"; a
	 * non-String value throws ClassCastException, which getEqLabel catches.
	 */
	private boolean isTCC2P() {
		boolean isTCC2P = false;
		if (entityM instanceof PluggableModel) {
			PluggableModel pm = (PluggableModel) entityM;
			Map extraInfo = pm.getExtraInfoMap();
			if (extraInfo.containsKey("SWTYPE"))
				if (((String) extraInfo.get("SWTYPE")).equals("1"))
					isTCC2P = true;
		}
		return isTCC2P;
	}

	/**
	 * @see sellatix.cms.ui.shelf.CardGraphic#getEqTypeName()
	 */
	protected String getEqTypeName() {
		return getEqLabel();
	}

	private static final String TCC2P_LABEL = "TCC2P";

	private static final float OVAL_W_TO_CARD_W_RATIO = 0.25F;
	private static final float OVAL_Y_OFFSET_TO_CARD_H_RATIO = 0.5681818F;

	private static final float RECT_W_TO_CARD_W_RATIO = 0.41666666F; //5/12
	private static final float RECT_H_TO_RECT_W_RATIO = 3F / 2F;
	private static final float RECT_Y_OFFSET_TO_CARD_H_RATIO = 0.65909094F;

	private static final float LAN_Y_OFFSET_TO_CARD_H_RATIO = 0.76363635F;

	private final int OVAL_WIDTH;
	private final int OVAL_X_OFFSET;
	private final int OVAL_Y_OFFSET;

	private final int RECT_WIDTH;
	private final int RECT_HEIGHT;
	private final int RECT_X_OFFSET;
	private final int RECT_Y_OFFSET;
	private final int LAN_Y_OFFSET;
	private final Rectangle lanRectangle;
	private final int cardWidth;
}
