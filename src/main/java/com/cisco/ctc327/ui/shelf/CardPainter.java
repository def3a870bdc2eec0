/*
 * Paints one card on the shelf as a filled, outlined rectangle sized by its slot. The rectangle
 * carries the card label, a left extractor outline and, for slots 5 and up, a right one. A state
 * tag and a coloured indicator box sit near the top right. The constructor fixes mainRectangle
 * from the slot once, while getCardHeight recomputes the same size on each call. The many getters
 * expose fixed port and connector geometry to the code that positions ports. The static paintRJ45
 * is a helper that other cards, such as MICCard, call.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * This class is responsible for painting a card.
 * There should be one object per card.
 */
public class CardPainter implements ICardPainter
{
    /**
     * The slot must be known when the painter is built, because mainRectangle is never resized
     * afterwards and updateWidth does nothing.
     */
    public CardPainter( CardGraphic cg )
    {
        this.cg = cg;
        // getSlotDim puts the long side in width. A slot below 5 gives 150 by 50, so the card is
        // drawn 150 across and 50 down, and getCardHeight returns that 150.
        Dimension dim = getSlotDim( this.cg.getSlot() );
        mainRectangle = new Rectangle( 0, 0, dim.width, dim.height );
    }

    static final int TAB_MARGIN = 5;

    static final int CARD_WIDTH = 50;
    static final int CARD_ONE_THIRD_HEIGHT = 150;
    static final int CARD_TWO_THIRDS_HEIGHT = 300;
    static final int EXT_HEIGHT = 8;
    static final int EXT_WIDTH = 80;
    /**
     * getSlotDim hands out these same Dimension objects, so callers must not modify them.
     */
    private static final Dimension ONE_THIRD_SLOT_DIM = 
            new Dimension( CARD_ONE_THIRD_HEIGHT, CARD_WIDTH );
    private static final Dimension TWO_THIRDS_SLOT_DIM = 
            new Dimension( CARD_TWO_THIRDS_HEIGHT, CARD_WIDTH );

    // Port size
    static final int PORT_WIDTH = 26;
    static final int SMALL_PORT_WIDTH = 13;
    static final int PORT_HEIGHT = 13;
    static final int PORT_CONN1_X = 8;
    static final int PORT_CONN2_X = 18;
    static final int SMALL_PORT_CONN1_X = 4;
    static final int SMALL_PORT_CONN2_X = 8;
    static final int PORT_CONN1_Y = 6;
    static final int PORT_CONN2_Y  = 6;
    static final int PORT_LOOPBACK_DIST = 4;

    // spacing b/n each port
    static final int OPTICON_X_SPACING = PORT_WIDTH + 3;
    /**
     * Small ports give a 28-pixel pitch (13 wide plus a 15 gap), against 29 (26 + 3) for full-size
     * ports.
     */
    static final int SMALL_OPTICON_X_SPACING = SMALL_PORT_WIDTH + 15;
    static final int OPTICON_Y_SPACING = 0;

    // X and Y offsets
    static final int OPTICON_X_OFFSET = 34;
    static final int MULTIPORT_OPTICON_X_OFFSET = 19;
    static final int OPTICON_Y_OFFSET = 26;

    private static final int LHS_EXT_X_OFFSET = 5;
    private static final int RHS_EXT_X_OFFSET = 214;
    private static final int EXT_Y_OFFSET = 42;
    private static final int EXT_L2_SIZE = 70;
    private static final int EXT_L3_SIZE = 10;
    private static final int ARC_WIDTH = 10;    // width of arc for extractor
    private static final int HALF_ARC_WIDTH = ARC_WIDTH / 2; 
    private static final int ARC_HEIGHT = EXT_HEIGHT;
    private static final int NAME_X_OFFSET = 5;
    private static final int NAME_Y_OFFSET = 10;
    protected static final int LAN_WIDTH = 25;

    public void updateWidth() {}

    public int getCardWidth() {
        return CARD_WIDTH;
    }

    public int getCardHeight() {
        return getSlotDim( cg.getSlot() ).width;
    }

    public Rectangle getMainRectangle() {
        return mainRectangle;
    }

    public int getPortWidth() {
        return PORT_WIDTH;
    }

    public int getPortHeight() {
        return PORT_HEIGHT;
    }

    public int getSmallPortWidth() {
        return SMALL_PORT_WIDTH;
    }

    /**
     * The mini-port values and the small-port height and Y values are all zero for this painter.
     */
    public int getMiniPortWidth () {
        return 0;
    }

    public int getMiniPortHeight () {
        return 0;
    }

    public int getSmallPortHeight() {
        return 0;
    }

    public int getPortConn1X() {
        return PORT_CONN1_X;
    }

    public int getPortConn1Y() {
        return PORT_CONN1_Y;
    }

    public int getPortConn2X() {
        return PORT_CONN2_X;
    }

    public int getPortConn2Y() {
        return PORT_CONN2_Y;
    }

    public int getSmallPortConn1Y() {
        return 0;
    }

    public int getSmallPortConn2Y() {
        return 0;
    }

    public int getSmallPortConn1X() {
        return SMALL_PORT_CONN1_X;
    }

    public int getSmallPortConn2X() {
        return SMALL_PORT_CONN2_X;
    }

    public int getPortLoopbackDist() {
        return PORT_LOOPBACK_DIST;
    }

    public int getOpticonXSpacing() {
        return OPTICON_X_SPACING;
    }

    public int getMiniOpticonXSpacing() {
        return 0;
    }

    public int getOpticonYSpacing() {
        return OPTICON_Y_SPACING;
    }

    public int getMiniOpticonYSpacing() {
        return 0;
    }

    public int getOpticonXOffset() {
        return OPTICON_X_OFFSET;
    }

    public int getMultiPortOpticonXOffset() {
        return MULTIPORT_OPTICON_X_OFFSET;
    }

    public int getMiniMultiPortOticonXOffset() {
        return 0;
    }

    public int getMiniOpticonYOffset() {
        return 0;
    }

    public int getOpticonYOffset() {
        return OPTICON_Y_OFFSET;
    }
    
    /**
     * connNum 0 selects the full-size pitch and any other value the small pitch; both start at x =
     * 19. Index 2 gives 19 + 29 * 2 = 77 for connNum 0 and 19 + 28 * 2 = 75 otherwise.
     */
    public int getPortX( int connNum, int indx )
    {
        if( connNum == 0 )
        {
            return MULTIPORT_OPTICON_X_OFFSET + ( OPTICON_X_SPACING * indx );
        }
        return MULTIPORT_OPTICON_X_OFFSET + ( SMALL_OPTICON_X_SPACING * indx );
    } // getPortX

    /**
     * Ignores connNum, and with zero Y spacing every port sits at y = 26 whatever its index.
     */
    public int getPortY( int connNum, int indx )
    {
        return OPTICON_Y_OFFSET + ( OPTICON_Y_SPACING * indx );
    } // getPortY

    ///////////////////////////////////////////////////////////////////
    // These are the dimensions for the left side extractor of the card.
    private static final Line2D.Double extractorLine1 =
        new Line2D.Double( LHS_EXT_X_OFFSET,
                           EXT_Y_OFFSET,
                           LHS_EXT_X_OFFSET,
                           EXT_Y_OFFSET + EXT_HEIGHT );

    /**
     * With extractorLine1, the left extractor has several parts: a vertical tick at x = 5 from y
     * 42 to 50, a top line from x 5 to 74, a left half-arc centred at x = 75 on a 10 by 8 box, a
     * line from 75 to 84, and a right half-arc centred at x = 85.
     */
    private static final Line2D.Double extractorLine2 =
        new Line2D.Double( LHS_EXT_X_OFFSET,
                           EXT_Y_OFFSET,
                           LHS_EXT_X_OFFSET + EXT_L2_SIZE - 1,
                           EXT_Y_OFFSET );

    private static final Arc2D.Double extractorArc1 =
        new Arc2D.Double( LHS_EXT_X_OFFSET + EXT_L2_SIZE - HALF_ARC_WIDTH,
                          EXT_Y_OFFSET,
                          ARC_WIDTH,
                          ARC_HEIGHT,
                          90,
                          180,
                          Arc2D.OPEN );

    private static final Line2D.Double extractorLine3 =
        new Line2D.Double(
            LHS_EXT_X_OFFSET + EXT_L2_SIZE,
            EXT_Y_OFFSET,
            LHS_EXT_X_OFFSET + EXT_L2_SIZE + EXT_L3_SIZE - 1,
            EXT_Y_OFFSET );

    private static final Arc2D.Double extractorArc2 =
        new Arc2D.Double(
            LHS_EXT_X_OFFSET + EXT_L2_SIZE + HALF_ARC_WIDTH,
            EXT_Y_OFFSET,
            ARC_WIDTH,
            ARC_HEIGHT,
            -90,
            180,
            Arc2D.OPEN );

    // These are the dimensions for the right side extractor of the card.
    private static final Arc2D.Double RHSextractorArc1 =
        new Arc2D.Double(
            RHS_EXT_X_OFFSET - HALF_ARC_WIDTH,
            EXT_Y_OFFSET,
            ARC_WIDTH,
            ARC_HEIGHT,
            90,
            180,
            Arc2D.OPEN );

    /**
     * The right extractor mirrors the left: half-arcs centred at x = 214 and 224, lines from 214
     * to 223 and 224 to 293, and a tick at x = 294. It lies beyond a 150-wide card, so it only
     * fits the 300-wide size.
     */
    private static final Line2D.Double RHSextractorLine1 =
        new Line2D.Double(
            RHS_EXT_X_OFFSET,
            EXT_Y_OFFSET,
            RHS_EXT_X_OFFSET + EXT_L3_SIZE - 1,
            EXT_Y_OFFSET );

    private static final Arc2D.Double RHSextractorArc2 =
        new Arc2D.Double(
            RHS_EXT_X_OFFSET + HALF_ARC_WIDTH,
            EXT_Y_OFFSET,
            ARC_WIDTH,
            ARC_HEIGHT,
            -90,
            180,
            Arc2D.OPEN );

    private static final Line2D.Double RHSextractorLine2 =
        new Line2D.Double(
            RHS_EXT_X_OFFSET + ARC_WIDTH,
            EXT_Y_OFFSET,
            RHS_EXT_X_OFFSET + ARC_WIDTH + EXT_L2_SIZE - 1,
            EXT_Y_OFFSET );

    private static final Line2D.Double RHSextractorLine3 =
        new Line2D.Double(
            RHS_EXT_X_OFFSET + ARC_WIDTH + EXT_L2_SIZE,
            EXT_Y_OFFSET,
            RHS_EXT_X_OFFSET + ARC_WIDTH + EXT_L2_SIZE,
            EXT_Y_OFFSET + EXT_HEIGHT );

    // Paint the card.
    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        int slot = cg.getSlot();
        Graphics2D g2 = (Graphics2D)g;
        // x and y are not used; the body, label and extractors are all drawn relative to the
        // current origin of g.
        g2.setColor( cg.getCurrentColor() );
        
        // Paint the main rectangle.
        g2.fill( mainRectangle );
        AffineTransform unchanged = g2.getTransform();
        AffineTransform at = g2.getTransform();
        g2.setColor( Color.black );
        g2.draw( mainRectangle );

        ////////////////////////////////////////////////////////////////////////////
        // Put card name on the card
        ////////////////////////////////////////////////////////////////////////////
        g2.drawString( cg.getEqLabel(), 
                       NAME_X_OFFSET, NAME_Y_OFFSET );
        
        // paint the extractors.
        
        // the left side.
        g2.draw( extractorLine1 ); // |
        g2.draw( extractorLine2 ); // ----|
        g2.draw( extractorArc1 );  // (-
        g2.draw( extractorLine3 ); // --
        g2.draw( extractorArc2 );  // -)
        // Slot 5 is the first slot to get the 300-wide body that can hold the right extractor,
        // matching the boundary in getSlotDim.
        if ( slot >= 5 )
        {
            g2.draw( RHSextractorArc1 ); // -)
            g2.draw( RHSextractorLine1 ); // --
            g2.draw( RHSextractorArc2 ); // (-
            g2.draw( RHSextractorLine2 ); // ----|
            g2.draw( RHSextractorLine3 ); // |
        }
        
        // Show the card state as text and a colored indicator
        int alarm_status = cg.getState();
        boolean isEquipped = false;
        int oval_diam = 7;
        int oval_width = 9;
        // The indicator box is 9 by 7, 5 pixels in from the right edge, with its bottom on the
        // name baseline. On a 150-wide card oval_x = 150 - 5 - 9 = 136, so the box spans x 136 to
        // 145 and y 3 to 10.
        int oval_x = getCardHeight() - NAME_X_OFFSET - oval_width;
        int oval_y = NAME_Y_OFFSET;
        Rectangle2D oval_rec =
            new Rectangle2D.Double( oval_x, oval_y - oval_diam,
                                    oval_width, oval_diam );
        Color prevColor = g2.getColor();
        g2.setColor( Color.black );
        // For MIC cards only the tag anchor moves right by the box width (to 145 on a 150-wide
        // card) and the box is not filled; oval_rec keeps its original place.
        switch( cg.getEqType() ) {
        case eEqType._MIC_CARD:
            oval_x += oval_rec.getWidth();
            oval_y = NAME_Y_OFFSET ;
            isEquipped = false; 
            break;
        default:
            isEquipped = true;
            break;
        }
           
        
        // State codes 0 to 6 each print a short tag 20 pixels left of oval_x (25 for Fail) and
        // pick the box colour. For example, state 3 prints Fail at x 111 on a 150-wide card and
        // picks red. Any other code prints no tag and suppresses the box.
        switch( alarm_status )
        {
        case 0:
            g2.drawString( "NP", oval_x - 20, oval_y );
            g2.setColor( cg.getCurrentColor() );                
            break;
        case 1:
            g2.drawString( "Mis", oval_x - 20, oval_y );
            g2.setColor( cg.getCurrentColor() );
            break;
        case 2:
            g2.drawString( "Ldg", oval_x - 20, oval_y );
            g2.setColor( Color.white );
            break;
        case 3:
            g2.drawString( "Fail", oval_x - 25, oval_y );
            g2.setColor( Color.red );
            break;
        case 4:
            g2.drawString( "Sby", oval_x - 20, oval_y );
            g2.setColor( Color.yellow );
            break;
        case 5:
            g2.drawString( "Act", oval_x - 20, oval_y );
            g2.setColor( Color.green );
            break;
        case 6:
            g2.drawString( "Del", oval_x - 20, oval_y );
            g2.setColor( cg.getCurrentColor() );
            break;
        default:
            isEquipped = false;
            break;
        }
        // The box is filled in the colour chosen by the state switch and then outlined in black.
        if ( isEquipped == true ) {
            g2.fill( oval_rec );
            g2.setColor( Color.black );
            g2.draw( oval_rec );
        }
        // Set the colour of  graphics device to the previous colour
        g2.setColor( prevColor );    
    }

    /**
     * Return the width and the height of the slot.
     * Slots below 5 get the one third size, the others the two thirds size.
     * 
     * @param slot the slot number
     */
    protected static Dimension getSlotDim( final int slot )
    {
        Dimension dim = null;

        // Slot 5 and above get 300 by 50; everything below 5, including zero and negative slots,
        // gets 150 by 50.
        if (slot < 5)
        {
            dim = ONE_THIRD_SLOT_DIM;
        }
        else
        {
            dim = TWO_THIRDS_SLOT_DIM;
        }
        return dim;
    }

    /**
     * Paint an RJ45 connector at 'x'
     */
    public static void paintRJ45( final Graphics2D g2, final String label,
                           final int x )
    {
        // Paint rectangle
        Shape s = new Rectangle2D.Double( x, 12, LAN_WIDTH, LAN_WIDTH );
        // The connector is a 25-pixel square with its top at y = 12. The label is drawn in a
        // 7-point plain font at y = 12 + 25 + 7 = 44. It is indented 5 pixels, except ALARM, which
        // starts flush with x.
        g2.draw( s );
        final Font defaultFont = g2.getFont();
        g2.setFont( defaultFont.deriveFont( Font.PLAIN, 7.0f ) );
        // label below the connector
        g2.drawString( label, x + /*margin*/ ( label.equals( "ALARM" ) ? 0 : 5 ), 12 + LAN_WIDTH + 7 );
        // Only the caller's font is put back; the colour stays as the caller set it.
        g2.setFont( defaultFont );
    }

    /**
     * getMainRectangle returns this same object, so changes made through it alter what paintIcon
     * fills.
     */
    protected final Rectangle mainRectangle;
    /**
     * Supplies the slot, colour, label, state and equipment type that drive all painting.
     */
    protected CardGraphic cg;

} // End of CardPainter
