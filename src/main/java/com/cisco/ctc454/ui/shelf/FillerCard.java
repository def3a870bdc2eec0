package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A placeholder card drawn as a plain card with extractor handles and a "FILL" label. It reports
 * no alarms.
 */
public class FillerCard extends CardGraphic 
{

	//Graphics Specific data for the fillercard
	private static final float CARD_H_TO_CARD_W_RATIO = 275.0F / 30.0F;
	private static final float PORT_W_TO_CARD_W_RATIO = 12.5F / 30.0F;
	private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO = 87.5F / 275.0F;
	/**
	 * The same proportion as the name offset, scaled to the card height.
	 */
	private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO = 0.11363637F;

	// Action commands
	protected static final String CHANGE_CARD_TYPE = "Change Card...";

	// fillerCard needs a label
	private static final int WIDTH_OF_TEXT = 4;
	private static final String CARD_LABEL = "FILL";

	public static final int CARD_WIDTH = 30;
	/**
	 * For example, 30 × 275/30 gives a height of 275.
	 */
	public static final int CARD_HEIGHT = Math.round(CARD_WIDTH * CARD_H_TO_CARD_W_RATIO);
	private static final float NAME_X_OFFSET_TO_CARD_W_RATIO = 2.5F / CARD_WIDTH;
	private static final float NAME_Y_OFFSET_TO_CARD_H_RATIO = 0.19545455F;

	private static final int NAME_X_OFFSET = Math.round(2.5F) - 1;
	/**
	 * For example, 275 × 0.19545455 rounds to 54 pixels below the top.
	 */
	private static final int NAME_Y_OFFSET = Math.round(CARD_HEIGHT * NAME_Y_OFFSET_TO_CARD_H_RATIO);

	public FillerCard(ModuleModel eModel, AbstractShelfLayout eLayout, SDebug db)
	{
		super(eModel, eLayout, db);
	}

	/**
	 * Renders the filler card image with the chracteristic extractor handles
	 * on the top and bottom of the card
	 *
	 * @param c the component on which to render the card in the shelf
	 * @param g the graphics on which to render the card in the shelf
	 * @param x column location of the graphics within the component
	 * @param y row location of the graphics within the component
	 * @see CardPainter
	 */
	public void paintIcon(Component c, Graphics g, int x, int y)
	{

		Graphics2D g2 = (Graphics2D) g;
		//draw the main rectangle that is the card
		g2.setColor(currentColor);
		// Assumes that cardPainter is a CardPainter, and the cast fails if it is not.
		CardPainter painter = (CardPainter) cardPainter;
		g2.fill(painter.getMainRectangle());

		//draw the extractors: first the gray rectangles for the highlighted extractors
		g2.setColor(Color.gray);

		g2.draw(painter.topExtractorRectangle);
		g2.draw(painter.bottomExtractorRectangle);

		// draw the extractors in black
		g2.setColor(Color.black);

		// draw top
		g2.draw(painter.topExtractorMain);
		g2.draw(painter.topExtractorSmall);
		g2.draw(painter.topExtractorLine);

		// draw bottom
		g2.draw(painter.bottomExtractorMain);
		g2.draw(painter.bottomExtractorSmall);
		g2.draw(painter.bottomExtractorLine);

		FontMetrics metrics = c.getFontMetrics(g.getFont());
		// paint the card text

		metrics.getAscent();
		// The baseline is a fixed offset from the top of the card, independent of font metrics.
		int baseline = y + NAME_Y_OFFSET;

		int stringWidth = metrics.stringWidth(FillerCard.CARD_LABEL);

		// The label is centred within the card width.
		g2.drawString(FillerCard.CARD_LABEL, (x + CARD_WIDTH - stringWidth) / 2, baseline);

	}

	// eq label is a four letter string
	public String getEqLabel()
	{
		// Must match CARD_LABEL.
		return "FILL";
	}

	protected String getStateString()
	{
		return "Present";
	}

	protected String getAlarmStatusString()
	{
		// Filler cards have no alarms, so the alarm status and profile are shown as empty.
		return "";
	}

	protected String getAlarmProfileString()
	{
		return "";
	}
}
