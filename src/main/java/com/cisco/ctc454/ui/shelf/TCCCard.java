/*
 * Draws a TCC card on the shelf: the superclass paints the card background, then an oval and a
 * rectangle labelled LAN are drawn on top. All shape positions come from the card's width and
 * height through fixed ratios, computed once in the constructor. getEqLabel shows the manufacturer
 * name TCC2 instead of the equipment label, adding a P when the pluggable's extra info has SWTYPE
 * equal to "1". getEqTypeName reuses that label.
 */
package com.cisco.ctc454.ui.shelf;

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

/**
 * Subclass of CardGraphic to display a shelf TCC card,
 * with its optical link oval and LAN rectangle.
 */
public class TCCCard extends CardGraphic
{
    //TCC specific geometry

    private static final float OVAL_W_TO_CARD_W_RATIO = 0.25f;
    /**
     * Example for a 30 by 275 card: the oval width is round(7.5) = 8, its x offset is (30 - 8) / 2
     * = 11 and its y offset is round(156.25) = 156.
     */
    private static final float OVAL_Y_OFFSET_TO_CARD_H_RATIO = 0.5681818f;

    /**
     * With the same 30 by 275 card, the rectangle is 12 wide and 18 high, placed at x 9 and y 181,
     * and the LAN baseline falls at 210.
     */
    private static final float RECT_W_TO_CARD_W_RATIO = 0.41666666f;
    private static final float RECT_H_TO_RECT_W_RATIO = 1.5f; //3/2
    private static final float RECT_Y_OFFSET_TO_CARD_H_RATIO = 0.65909094f;

    private static final float LAN_Y_OFFSET_TO_CARD_H_RATIO = 0.76363635f;


    /**
     * These are set once in the constructor, so they reflect the card size at construction time.
     */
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

    ///////////////////////////////////////////////////////////////////////////
    // Ctor
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     */
    public TCCCard( EntityModel model, AbstractShelfLayout layout )
    {
        // The superclass constructor must run first because it provides cardPainter, which is read
        // just below.
        super( model, layout, new SDebug( AbstractShelfLayout.db, "TCCCard:" + model.getSlot() ) );

        int cardHeight = cardPainter.getCardHeight(); //class super
        this.cardWidth = cardPainter.getCardWidth(); //class super

        OVAL_WIDTH = Math.round( cardWidth * OVAL_W_TO_CARD_W_RATIO );
        // Integer division centres the oval and rounds down when the leftover width is odd.
        OVAL_X_OFFSET = (cardWidth - OVAL_WIDTH) / 2;
        OVAL_Y_OFFSET = Math.round( cardHeight * OVAL_Y_OFFSET_TO_CARD_H_RATIO );

        RECT_WIDTH = Math.round( cardWidth * RECT_W_TO_CARD_W_RATIO);
        // The height is derived from the already rounded width, so a width of 12 gives a height of
        // 18.
        RECT_HEIGHT = Math.round( RECT_WIDTH * RECT_H_TO_RECT_W_RATIO);
        RECT_X_OFFSET = (cardWidth - RECT_WIDTH) / 2;
        RECT_Y_OFFSET = Math.round( cardHeight * RECT_Y_OFFSET_TO_CARD_H_RATIO);

        LAN_Y_OFFSET = Math.round( cardHeight * LAN_Y_OFFSET_TO_CARD_H_RATIO);

        // The rectangle is built once and reused on every paint.
        lanRectangle = new Rectangle( RECT_X_OFFSET,
                                      RECT_Y_OFFSET,
                                      RECT_WIDTH,
                                      RECT_HEIGHT );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Painting
    ///////////////////////////////////////////////////////////////////////////

    public void paintIcon( Component c, Graphics graphics, int x, int y )
    {
        // The background is painted first so that the oval, rectangle and label are drawn over it.
        super.paintIcon( c, graphics, x, y ); //draw background first

        Graphics2D g2 = (Graphics2D) graphics;

        //Optical Link
        g2.setColor( Color.black );
        g2.drawOval( OVAL_X_OFFSET, OVAL_Y_OFFSET,
                     OVAL_WIDTH, OVAL_WIDTH );

        //LAN
        g2.draw( lanRectangle );

        //label, one point smaller than the current font
        Font oldFont = g2.getFont();
        // Uses the current font one point smaller, for example 10 becomes 9; the original font is
        // restored after drawing so later painting is unaffected.
        g2.setFont( oldFont.deriveFont( (float) (oldFont.getSize() - 1) ) );
        g2.setColor( Color.black );

        String labelStr = "LAN";
        FontMetrics fontMetrics = g2.getFontMetrics();
        // Centres the text horizontally on the card; LAN_Y_OFFSET is the text baseline, not its
        // top.
        int x2 = (cardWidth - fontMetrics.stringWidth( labelStr )) / 2;
        g2.drawString( labelStr, x2, LAN_Y_OFFSET );

        g2.setFont( oldFont );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Labels
    ///////////////////////////////////////////////////////////////////////////

    public String getEqLabel()
    {
        // The equipment label is the default result and is kept unless the TCC2 check succeeds.
        String result = entityM.getEqLabel();

        // Only the first manufacturing entity is checked; an empty list leaves eleMfgModel null,
        // so the equipment label is kept.
        List elementsMfg = entityM.getMfgEntities();
        MfgEntityModel eleMfgModel = null;
        if ( elementsMfg.size() > 0 )
            eleMfgModel = (MfgEntityModel) elementsMfg.get( 0 );

        //display mfg name instead of equipment name for TCC2, with a P suffix for TCC2P
        try
        {
            // Any exception ends the rename where it was thrown, and the stack trace is printed
            // only when debugging is on. If isTCC2P throws, the result stays TCC2 without the P.
            if ( (eleMfgModel != null)
                 && ( eleMfgModel.getMfgData().name.equals( "TCC2" ) ) )
            {
                result = eleMfgModel.getMfgData().name;
                if ( isTCC2P() )
                    result += "P";
            }
        }
        catch ( Exception e ){ if ( db.on() ) SDebug.printStackTrace( e ); }

        return result;
    }

	private boolean isTCC2P()
    {
	    boolean result = false;

	    // A TCC2P reports its mfg name as TCC2; an SWTYPE value of "1"
	    // distinguishes it.
	    if ( entityM instanceof PluggableModel)
        {
            // The SWTYPE value is cast to String, so a value of another type throws, and
            // getEqLabel catches it.
            Map extraInfoMap = ((PluggableModel)entityM).getExtraInfoMap();
            if (extraInfoMap.containsKey("SWTYPE") &&
                ((String)extraInfoMap.get("SWTYPE")).equals("1"))
            {
                result = true;
            }
        }
	    return result;
	}

    /**
     * The type name is the same as the displayed label, so it also reads TCC2 or TCC2P.
     */
    protected String getEqTypeName()
    { return getEqLabel(); }

}
