/*
 * Draws one shelf as a row of slot panels with a label strip under it, and keeps the shelf colour
 * in step with the chassis model and its alarm store. The constructor registers this layout as an
 * observer of both, and update() recolours the shelf on change or alarm events. createSlotsPanel
 * and createLabels build the two rows, and addPanels and addLabels place them at grid rows 0 and
 * 1. A private mouse handler turns presses into shelf selection, drags into drag-and-drop
 * transfers, and clicks into card actions. destroy() removes both observers before the parent
 * tears down.
 */
package com.cisco.ctc454.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.cms.ui.ms.IMsShelfLayout;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.ms.MsCardPanel;
import sellatix.cms.ui.ms.ShelfTransferHandler;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.gui.IconImpl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;

public class MsShelfLayout extends AbstractShelfLayout implements IMsShelfLayout, Observer {

    /**
     * Fixed number of slots on this shelf; it sizes the label array and is returned from
     * getShelfSlotCount.
     */
    private static final int SHELF_SLOT_COUNT = 17;
    protected static final Border UNSELECTED_BORDER = BorderFactory.createLineBorder(Color.black, 1);

    private JLabel idLbl;
    private IAlarmStore shelfAlarmStore;

    /**
     * 0.33333334 × 12 is about 4.0000001, which Math.round turns into a 4-point font.
     */
    private static final float FONT_TO_CARD_W_RATIO = 0.33333334f;
    // Text font size is a third of the 12-pixel card width
    private static final Font TEXT_FONT = new Font("Arial", Font.PLAIN, Math.round(FONT_TO_CARD_W_RATIO * 12));
    private static final Font labelFont = new Font("Arial", Font.PLAIN, 10);

    /**
     * Registers with the chassis and, when the chassis has one, with its shelf alarm store; a null
     * store is skipped, and destroy() checks for null the same way.
     */
    public MsShelfLayout(IChassisModel chassis, AbstractViewController viewController, BayViewPanel bvp) {
        super(chassis, viewController, bvp);

        // Add observer to handle alarms changes
        this.chassis.addObserver(this);

        // Add alarm observer to shelf 
        shelfAlarmStore = this.chassis.getShelfAlarmStore();
        if (shelfAlarmStore != null) {
            shelfAlarmStore.addAlarmStatusObserver(this);
        }

        // Border set to unselected
        setBorder(MsShelfLayout.UNSELECTED_BORDER);
    }

    @Override
    public BayViewPanel getBayViewPanel() {
        return bvp;
    }

    /**
     * Both observers are removed before super.destroy() so that no model or alarm event can
     * recolour a layout that is being torn down.
     */
    @Override
    public void destroy() {

        // Delete appropriate observers
        chassis.deleteObserver(this);

        if (shelfAlarmStore != null) {
            shelfAlarmStore.deleteAlarmStatusObserver(this);
        }

        super.destroy();
    }

    @Override
    protected MouseInputAdapter getMouseClickProcessor() {
        return new MouseClickProcessor();
    }

    /**
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
        // Integer arguments other than CHANGED and STRUCTURE_CHANGED are ignored, while every
        // AlarmStatus argument triggers a recolour.
        if (arg instanceof Integer) {
            db.fine("update(" + o + ", " + arg + ")");
            if (((Integer) arg).equals(ModelUpdateType.CHANGED)
                    || ((Integer) arg).equals(ModelUpdateType.STRUCTURE_CHANGED)) {
                refreshShelfColor();
            }
        } else if (arg instanceof AlarmStatus) {
            refreshShelfColor();
        }
    }

    /**
     * Reads labelsPanel and idLbl, so it expects createLabels to have built them already;
     * createLabels calls it only after both are set.
     */
    protected void refreshShelfColor() {
        setShelfColor(this.getState());

        // Necessary to refresh backcolor of empty slot labels
        labelsPanel.setBackground(currShelfColor);
        idLbl.setBackground(currShelfColor);
    }

    /**
     * Tracks one press at a time in firstMouseEvent so that a later drag can tell whether it has
     * moved far enough to count as a transfer.
     */
    private class MouseClickProcessor extends MouseInputAdapter {

        private MouseEvent firstMouseEvent = null;

        /**
         * Consuming the press and cancelling the highlighter come before selecting this shelf in
         * the enclosing view.
         */
        public void mousePressed(MouseEvent e) {
            // Record the mouse press in case it turns out to be a drag
            firstMouseEvent = e;
            e.consume();

            highLighter.cancel();
            bvp.getRVP().getMVP().setSelectedShelf(MsShelfLayout.this);
        }

        public void mouseDragged(MouseEvent e) {
            if (firstMouseEvent != null) {
                e.consume();

                int action = TransferHandler.MOVE;

                // Example: a press at (10,10) and a drag to (16,10) give dx 6, which exceeds 5 and
                // starts the export; a drag to (14,13) gives dx 4 and dy 3 and stays a possible
                // click.
                int dx = Math.abs(e.getX() - firstMouseEvent.getX());
                int dy = Math.abs(e.getY() - firstMouseEvent.getY());
                //Arbitrarily define a 5-pixel shift as the
                //official beginning of a drag.
                if (dx > 5 || dy > 5) {
                    //This is a drag, not a click.
                    JComponent c = (JComponent) e.getSource();
                    TransferHandler handler = c.getTransferHandler();
                    // The stored press is cleared only when an export starts, so with no handler
                    // every further drag event is checked again.
                    if (handler != null) {
                        //Tell the transfer handler to initiate the drag.
                        handler.exportAsDrag(c, firstMouseEvent, action);
                        firstMouseEvent = null;
                    }
                }
            }
        }

        /**
         * Clearing here stops a later drag that has no new press from being treated as a transfer.
         */
        public void mouseReleased(MouseEvent e) {
            firstMouseEvent = null;
        }

        public void mouseClicked(MouseEvent e) {
            Object src = e.getSource();
            if (src instanceof MsCardPanel) {
                Icon icon = ((MsCardPanel) src).getIcon();
                // The right-button test comes first, so an event that carries both masks is
                // handled as a right click.
                if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {
                    if (icon instanceof CardGraphic) {
                        ((CardGraphic) icon).rightMouseClicked(e.getPoint(), (MsCardPanel) src);
                    }
                } else if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
                    // Handle left mouse click
                    if (e.getClickCount() == 2) {
                        // Double click: only handle double click on a card graphic
                        if (icon instanceof MsCardGraphic) {
                            ((MsCardGraphic) icon).openShelf();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected Font getTextFont() {
        return TEXT_FONT;
    }

    @Override
    protected void createLabels() {
        if (this.labelsPanel == null) {
            labelsPanel = getInnerLabelPanel(new GridLayout(1, cards.length, 0, 0), chassis.getTDMTerminology());
            // 204 equals 17 slots × 12 pixels, the total width of the slot row built in
            // createSlotsPanel.
            Dimension labelDimension = new Dimension(204, 10);

            // The array is filled with empty labels, but the only component added to the panel
            // here is idLbl.
            labels = new JLabel[SHELF_SLOT_COUNT];
            for (int n = 0; n < SHELF_SLOT_COUNT; n++) {
                labels[n] = new JLabel("");
            }
            idLbl = new JLabel("Shelf " + this.chassis.getShelfId());
            idLbl.setFont(labelFont);
            idLbl.setPreferredSize(labelDimension);
            idLbl.setMinimumSize(labelDimension);
            idLbl.setHorizontalAlignment(SwingConstants.CENTER);
            labelsPanel.add(idLbl);
            refreshShelfColor();
        }
    }
    
    @Override
    protected void createSlotsPanel() {
        slotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        Dimension cardDimension = new Dimension( 12, MsCardPainter.CARD_HEIGHT );
        // One transfer handler is shared by every card panel and by the layout itself, so a drag
        // can start from any of them.
        ShelfTransferHandler th = new ShelfTransferHandler(this.chassis.getNodeModelDelegate().getChassisModelsInstance(), this.bvp.getRVP().getMVP());

        for (int i = 0; i < cards.length; i++) {
            IconImpl icon = new IconImpl(cardDimension);
            
            cards[i] = new MsCardPanel(icon, this);
            // The same listener is added for both press and motion events, because drag detection
            // needs the press from mousePressed and the movement from mouseDragged.
            cards[i].addMouseListener(mouseListener);
            cards[i].addMouseMotionListener(mouseListener);
            cards[i].setTransferHandler(th);            
            slotsPanel.add(cards[i]);
        }
        
        // Add mouse listener to detect drag and drop 
        this.addMouseListener(mouseListener);
        this.addMouseMotionListener(mouseListener);
        this.setTransferHandler(th);
    }    

    protected CardGraphic createCard(EntityModel e) {
        return MsCardFactory.createMsCard(e, this);
    }

    @Override
    protected int getShelfSlotCount() {
        return SHELF_SLOT_COUNT;
    }

    @Override
    protected void addLabels() {
        GridBagConstraints gbc = new GridBagConstraints();
        // Row 1 puts the label strip under the slot row; the cast requires the layout set by the
        // parent to be a GridBagLayout.
        gbc.gridx = 0;
        gbc.gridy = 1;
        ((GridBagLayout) getLayout()).setConstraints(labelsPanel, gbc);
        add(labelsPanel);
    }

    @Override
    protected void removeLabels() {
        this.remove(labelsPanel);
    }

    @Override
    protected void addPanels() {
        GridBagConstraints gbc = new GridBagConstraints();
        // Row 0 places the slot panel above the labels added at row 1.
        gbc.gridx = 0;
        gbc.gridy = 0;
        ((GridBagLayout) getLayout()).setConstraints(slotsPanel, gbc);
        add(slotsPanel);
    }
}
