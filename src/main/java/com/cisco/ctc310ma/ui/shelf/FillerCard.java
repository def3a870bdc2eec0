package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 *********************************************************************************************************
 * The FillerCard provides an empty slot presentation for the shelf.  This card 
 * is a place holder showing that this slot is empty.
 *
*/
public class FillerCard extends CardGraphic
{
    private static final int WIDTH_OF_TEXT = 4; // length of the label text
    private final static String CARD_LABEL = "FILL";


	/**************************************************************
	 * Construct a FillerCard.
	 *
	 *  @param dmm model of the module
	 *  @param view used to define interface for this object to access the Shelf Panel
	 *  @param req_dbg debug output helper
	 **************************************************************/
    public FillerCard(ModuleModel dmm, AbstractShelfLayout view, SDebug req_dbg) 
    {
    	super(dmm, view, req_dbg);
     }
    
    /**
     * The label font is 4 points smaller, but it is measured with the caller's font, so centring
     * uses the larger width. The font is not restored afterwards.
     */
    public void paintIcon(Component c, Graphics g, int xFrame, int yFrame)
    {
            Graphics2D g2 = (Graphics2D) g;
            Font currFont = g2.getFont();

            g2.setColor(currentColor);

            g2.fill(cardPainter.getMainRectangle());

            g2.setColor(Color.gray);
            g2.setColor(Color.black);
            g2.setFont(new Font(currFont.getFontName(), currFont.getStyle(),
                    currFont.getSize() - 4));
            FontMetrics fm = c.getFontMetrics(currFont);

            fm.getAscent(); 
            int yRef = yFrame + CardPainter.NAME_Y_OFFSET;

			// As in CardPainter, xFrame is halved along with the width.
			g2.drawString(CARD_LABEL, (xFrame + CardPainter.CARD_WIDTH - fm.stringWidth(CARD_LABEL)) / 2, yRef);
    }
    /**
     * The fixed label means CardPainter's name logic always sees a 4-character name and takes the
     * short-name branch.
     */
    public String getEqLabel()
    {
    	return CARD_LABEL;
    }
  
	/*
	 * PROTECTED METHODS FOLLOW
	 */		

	protected String getStateString()
	{
		return "Present";
	}
	
	protected String getAlarmStatusString()
	{
		return "";
	}

	protected String getAlarmProfileString()
	{
		return "";
	}
}
