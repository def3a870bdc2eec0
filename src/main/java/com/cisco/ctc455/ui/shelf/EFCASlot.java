/*
 * Draws an empty EFCA slot as a light gray, black-outlined rectangle exactly one FMEC slot in
 * size, whatever the slot count.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * This class repesents EFCA slot.
 */
public class EFCASlot extends FmecBlankCard{

    private Rectangle fmecRectangle = new Rectangle(0,0,FmecBlankCard.FMEC_WIDTH,FmecBlankCard.FMEC_HEIGHT);

    public EFCASlot (final EntityModel model, final AbstractShelfLayout layout) {
       super(model, layout);
    }

    /**
     * Does not call super.paintIcon, so currentColor and mainRectangle play no part; the shape is
     * FMEC_WIDTH by FMEC_HEIGHT at the graphics origin.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(Color.gray.brighter());
        g2.fill(fmecRectangle);
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2.f));
        g2.draw(fmecRectangle);
    }

    protected int getCardHeight() {
        return FmecBlankCard.FMEC_HEIGHT;
    }

    /**
     * A fixed width, unlike the parent's slotDim-based width, so it never depends on
     * updateLocalDim having run.
     */
    protected int getCardWidth() {
        return FmecBlankCard.FMEC_WIDTH;
    }
}
