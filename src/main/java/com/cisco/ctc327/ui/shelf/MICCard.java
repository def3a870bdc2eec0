/*
 * Card graphic for MIC equipment. It paints the base card, then fixed front-panel parts on top:
 * three round connectors, BITS and ALARM RJ45 blocks drawn through CardPainter.paintRJ45, and a
 * labelled DS1 box. All positions are relative to the current origin.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

public class MICCard extends CardGraphic {

    public MICCard( EntityModel in_model, AbstractShelfLayout in_layout )
    {
      super( in_model, in_layout, new SDebug( in_layout.db, 
                                      "MICCard:" + in_model.getSlot() ) );
    } // End of MICCard

    public void paintIcon( Component c, Graphics g, int x, int y )
    {
        super.paintIcon( c, g, x, y );
        Graphics2D g2 = (Graphics2D)g;

        Color oldColor = g2.getColor();
        g2.setColor( Color.black );

        // The connectors sit 27 pixels apart at x 5, 32 and 59. Each has an outer circle 22 across
        // and an inner circle 16 across, inset by 3.
        paintConnector( g2, 5 );
        paintConnector( g2, 32 );
        paintConnector( g2, 59 );
       
        // The two RJ45 squares start 30 apart, at 96 and 126, each 25 wide.
        CardPainter.paintRJ45( g2, "BITS", 96 );
        CardPainter.paintRJ45( g2, "ALARM", 96 + 30 );

        paintDs1Connector( g2, 161 );

        // The caller's colour is put back after the black panel drawing.
        g2.setColor( oldColor );
    }

    private void paintConnector( Graphics2D g2, int x )
    {
        // Two concentric circles
        g2.drawArc( x, 15, 22, 22, 0, 360 );
        g2.drawArc( x + 3, 18, 16, 16, 0, 360 );
    }

    private void paintDs1Connector( Graphics2D g2, int x )
    {
        final int labelHeight = 20;
        final int boxWidth = 120;
        // The box top is y = 37 - 20 = 17, so its bottom is at y 37, level with the round
        // connectors (15 + 22). DS1 is written just above the box, 58 pixels in.
        final int y = 37 - labelHeight;
        RoundRectangle2D.Double rect = 
                new RoundRectangle2D.Double( x, y, boxWidth, labelHeight, 5.0, 5.0 );
        final Font defaultFont = g2.getFont();
        g2.setFont( defaultFont.deriveFont( Font.PLAIN, 7.0f ) );        
        g2.drawString( "DS1", x + 58, y - 2 );
        g2.setFont( defaultFont );
        g2.draw( rect );
    }

    private static final int PORT_OFFSET = 5;
    private static final int LG_PORT_RADIUS = 11;
    private static final int SM_PORT_RADIUS = 8;
}
