/*
 * Draws an XTC card: the superclass paints the card body, then a LAN RJ45 connector and a CRAFT
 * connector are drawn over it in black. The caller's colour and font are saved and restored, so
 * later painting is unaffected.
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
import java.awt.Polygon;

public class XTCCard extends CardGraphic {
   
    public XTCCard( EntityModel model, AbstractShelfLayout layout){
      // The debug tag carries the slot number, so log lines can be told apart per card.
      super( model, layout, new SDebug( AbstractShelfLayout.db, "XTCCard:"+model.getSlot()));
    }
    
    public void paintIcon( Component c, Graphics g, int x, int y) {
        super.paintIcon( c, g, x, y);
        
        Graphics2D gg = (Graphics2D) g;
        Color oldColor = gg.getColor();

        gg.setColor( Color.black);

        // Paint LAN connector
        CardPainter.paintRJ45( gg, "LAN", (cardPainter.getCardHeight()/2));

        paintCraft( gg);

        gg.setColor( oldColor);
    }

    private void paintCraft( Graphics2D g) {
        // Paint CRAFT connector
        // width = 30
        // height = 20
        int startX = ((cardPainter.getCardHeight()/2) + 25 + 5) +5;
        
        // bottom of quad
        int startY = 37;
        int w = 30, h=20;

        // Corners run top-left, bottom-left, bottom-right and top-right. The top edge spans startX
        // to startX+35 and the bottom edge startX+5 to startX+30, giving a trapezoid 20 pixels
        // tall from y=17 to y=37.
        int[] x = { startX, startX + 5, startX + w, startX + w + 5};
        int[] y = { startY-h, startY, startY, startY-h};

        Polygon poly = new Polygon( x, y, 4);

        Font oldFont = g.getFont();
        g.setFont( oldFont.deriveFont( Font.PLAIN, 7f));
        // The text baseline sits 2 pixels above the shape's top edge, at y=15.
        g.drawString( "CRAFT", startX + 6, startY - h - 2);
        g.setFont( oldFont);

        g.draw( poly);
    }
}
