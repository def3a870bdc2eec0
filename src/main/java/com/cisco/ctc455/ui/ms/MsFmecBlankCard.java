/*
 * Draws a blank FMEC card as a filled rectangle with a black outline, sized from the number of
 * slots the card occupies. The slot count arrives through setSlotsOccupied or initSlotsOccupied.
 * Both lead to updateLocalDim, which rebuilds the painting rectangle and the reported dimension
 * together so they agree. paintIcon, getCardWidth and getDimension read that shared state.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

public class MsFmecBlankCard extends MsCardGraphic {

    // card dims for the generic and generic sm card
    public static final int FMEC_WIDTH = 17;
    /**
     * Multiplying before dividing keeps integer division from losing more precision than needed;
     * the result is 16/45 of the regular card height, rounded down.
     */
    public static final int FMEC_HEIGHT = ((MsCardPainter.CARD_HEIGHT * 16) / 45);
    public static final int FMEC_SM_WIDTH = 8;
    public static final int FMEC_SM_HEIGHT = FMEC_HEIGHT / 2;
    public static final int FMEC_TAB_MARGIN = 2;

    public static final Dimension SINGLE_SLOT_DIM = new Dimension(FMEC_WIDTH,
            FMEC_HEIGHT);

    protected Rectangle mainRectangle;
    protected Dimension slotDim;

    public MsFmecBlankCard(IEntityModel entityModel,
            AbstractShelfLayout shelfLayout, SDebug db) {
        super(entityModel, shelfLayout, db);
    }

    public MsFmecBlankCard(IEntityModel entityModel,
            AbstractShelfLayout shelfLayout) {

        this(entityModel, shelfLayout, new SDebug(AbstractShelfLayout.db,
                "MsFmecBLankCard:" + entityModel.getSlot()), "FMEC-BLANK");

    }

    public MsFmecBlankCard(IEntityModel entityModel,
            AbstractShelfLayout shelfLayout, SDebug db, String label) {
        this(entityModel, shelfLayout, db);
        // Overwrites the entity model's equipment label, which getTooltipText later returns; the
        // two-argument constructor passes FMEC-BLANK.
        entityModel.setEqLabel(label);
    }

    protected int getCardHeight() {

        return FMEC_HEIGHT;
    }

    protected int getCardWidth() {

        // Reads slotDim, so it needs updateLocalDim to have run at least once.
        return slotDim.width;
    }

    @Override
    public Dimension getDimension() {
        return slotDim;
    }

    @Override
    protected void setSlotsOccupied(int slotsOccupied) {

        super.setSlotsOccupied(slotsOccupied);

        updateLocalDim();
    }

    @Override
    protected void initSlotsOccupied() {
        // Fills in the geometry only if nothing has produced it yet, so geometry already built
        // through setSlotsOccupied is kept.
        if (mainRectangle == null)
            updateLocalDim();
    }

    private void updateLocalDim() {

        // Width scales with the slot count: two slots give 34 by FMEC_HEIGHT, and a count of zero
        // gives a zero-width rectangle.
        mainRectangle = new Rectangle(0, 0, FMEC_WIDTH * slotsOccupied,
                FMEC_HEIGHT);

        slotDim = new Dimension(FMEC_WIDTH * slotsOccupied, FMEC_HEIGHT);

    }

    public void paintIcon(Component c, Graphics g, int x, int y) {

        Graphics2D g2 = (Graphics2D) g;

        Stroke saveStroke = g2.getStroke();
        AffineTransform saveTransform = g2.getTransform();
        AffineTransform mainTransform = g2.getTransform();

        // draw the outline
        g2.setColor(currentColor);
        g2.fill(mainRectangle);
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2f));
        g2.draw(mainRectangle);

        // Puts back the transform captured on entry; x and y are not used, so drawing happens at
        // the graphics origin.
        g2.setTransform(mainTransform);

    }

    @Override
    public String getTooltipText(MouseEvent e) {
        return getEqLabel();
    }

}
