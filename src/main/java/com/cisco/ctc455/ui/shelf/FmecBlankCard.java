/*
 * Draws an empty FMEC slot as a filled, black-outlined rectangle and is the base for FMEC cards,
 * whose width grows with the number of slots occupied. Subclasses call setSlotsOccupied, which
 * rebuilds mainRectangle and slotDim together; initSlotsOccupied builds them once if they are
 * still unset. Subclasses paint their connectors after calling super.paintIcon.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

/**
 *  This is default Card in the FMEC shelf it provides the empty slot for fmec's
 *  and, also it is suppoesd to be a generl class for all FMEC's
 */
public class FmecBlankCard extends CardGraphic {
    
    private final static String FMEC_BLANK_NAME = "FMEC-BLANK";
    
    public final static int FMEC_WIDTH = 37;
    /**
     * Multiplying before the integer division keeps precision, so the height is 27/64 of
     * CardPainter.HEIGHT, rounded down.
     */
    public final static int FMEC_HEIGHT = (CardPainter.HEIGHT * 27)/64;
    public final static int FMEC_SM_WIDTH = FmecBlankCard.FMEC_WIDTH/2;
    public final static int FMEC_SM_HEIGHT = FmecBlankCard.FMEC_HEIGHT/2;
    public final static int FMEC_TAB_MARGIN = 2;
    public final static Dimension SINGLE_SLOT_DIM = new Dimension(FMEC_WIDTH, FMEC_HEIGHT);
    
    protected Rectangle mainRectangle;
    protected Dimension slotDim;
    
    public FmecBlankCard(final IEntityModel model,final AbstractShelfLayout layout,final SDebug dps) {
        super(model,layout, dps);
    }
    
    public FmecBlankCard(final IEntityModel model, final AbstractShelfLayout layout) {
        // Chains to the four-argument constructor with the label FMEC-BLANK; the three-argument
        // form sets no label.
        this(model, layout, new SDebug(AbstractShelfLayout.db,"FmecBLankCard:"+model.getSlot()), FMEC_BLANK_NAME);
    }
    
    public FmecBlankCard(final IEntityModel model, final AbstractShelfLayout layout, final SDebug dps, final String label) {
        this(model, layout, dps);
        // Set after the base constructor returns, so this label overrides any label assigned
        // during construction.
        model.setEqLabel(label);
    }
    
    protected int getCardHeight() {
        return FmecBlankCard.FMEC_HEIGHT;
    }
    
    /**
     * slotDim is null until updateLocalDim runs, so setSlotsOccupied or initSlotsOccupied must
     * come first.
     */
    protected int getCardWidth() {
        return slotDim.width;
    }
    
    public Dimension getDimension() {
        return slotDim;
    }
    
    
    protected void setSlotsOccupied(final int newSlotsOccupied) {
        super.setSlotsOccupied(newSlotsOccupied);
        // Rebuilding here keeps the outline and the reported size in step with the slot count; for
        // example, 4 slots give a rectangle 148 wide and FMEC_HEIGHT high.
        updateLocalDim();
    }
    
    // if mainRectangle is null, then updateLocalDim
    protected void initSlotsOccupied() {
        if (mainRectangle == null)
            updateLocalDim();
    }
    
    private void updateLocalDim() {
        mainRectangle = new Rectangle(0,0,FMEC_WIDTH*slotsOccupied, FMEC_HEIGHT);
        slotDim = new Dimension(FMEC_WIDTH*slotsOccupied, FMEC_HEIGHT);
    }

    
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g;
        g2.getStroke();
        AffineTransform savedXform;
        
        savedXform = g2.getTransform();
        g2.setColor(currentColor);
    
        g2.fill(mainRectangle);
        g2.setColor(Color.black);
        // This 2 px stroke is still set on g2 after return; only the transform is restored.
        g2.setStroke(new BasicStroke(2.f));
        g2.draw(mainRectangle);    
        
        g2.setTransform(savedXform); // restore tranformation
    }
    
    public String getTooltipText(MouseEvent e) {
        return getEqLabel();
    }
}
