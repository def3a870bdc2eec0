/*
 * Draws an empty EFCA slot as a light-gray box 17 pixels wide with a 2-pixel black outline, and
 * reports 17 by the inherited FMEC_HEIGHT as its card size.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class MsEFCASlot extends MsFmecBlankCard {
    private Rectangle fmecRectangle = new Rectangle(0, 0, 17, FMEC_HEIGHT);

    public MsEFCASlot(EntityModel em, AbstractShelfLayout sl) {
        super(em, sl);
    }

    public void paintIcon(Component cmp, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D)g;


        g2.setColor(Color.gray.brighter( ));
        g2.fill(fmecRectangle);

        // draw the outline

        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2.0f));

        // The 2-pixel stroke is still set on the graphics context when this method returns.
        g2.draw(fmecRectangle);
    }

    protected int getCardHeight( ) {
        return FMEC_HEIGHT;
    }

    protected int getCardWidth( ) {
        return 17;
    }
}
