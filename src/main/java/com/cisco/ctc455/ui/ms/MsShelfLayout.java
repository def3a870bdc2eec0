/*
 * Builds the Swing view of one shelf, stacked in the shelf's GridBagLayout: a row of twelve FMEC
 * slots on top, seventeen regular card slots below, and a label row at the bottom. The slot panels
 * share one cards array (indices 0–16 regular, 17–28 FMEC), one mouse listener and one
 * ShelfTransferHandler. The shelf observes its chassis and its alarm store and recolors its label
 * area when either reports a change. createLabels and createSlotsPanel must run before
 * refreshShelfColor and addPanels, which use the panels they create.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.cms.ui.ms.IMsShelfLayout;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.ms.MsCardPanel;
import sellatix.cms.ui.ms.ShelfTransferHandler;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.ObservableManager;
import sellatix.util.gui.IconImpl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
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

public class MsShelfLayout extends AbstractShelfLayout implements
        IMsShelfLayout, Observer {

    protected static final Border UNSELECTED_BORDER = BorderFactory
            .createLineBorder(Color.black, 1);

    public static final int SHELF_SLOT_COUNT = 17;
    public static final int FMEC_SHELF_SLOT_COUNT = 12;

    private static final float FONT_TO_CARD_W_RATIO = 4F / 12F;
    /**
     * The size works out to round(12 * 4 / 12) = 4 points.
     */
    private static final Font TEXT_FONT = new Font("Arial", Font.PLAIN, Math
            .round(12 * FONT_TO_CARD_W_RATIO));

    private static final Font labelFont = new Font("Arial", Font.PLAIN, 10);

    private final Highlighter highLighter = new Highlighter(this);

    private JPanel fmecSlotsPanel;
    private JLabel idLbl;

    private ObservableManager observableManager;

    public MsShelfLayout(IChassisModel chassisModel,
            AbstractViewController vc, BayViewPanel bvp) {
        super(chassisModel, vc, bvp);

		/* observe the chassis for updates */
        super.chassis.addObserver(this);

		/* observe alarm store for changes */
        super.chassis.getShelfAlarmStore().addAlarmStatusObserver(this);

        setBorder(UNSELECTED_BORDER);

    }

    public void destroy() {
        // Unregisters from both sources added in the constructor before the base teardown, so
        // later model or alarm events no longer reach this view.
        super.chassis.deleteObserver(this);
        super.chassis.getShelfAlarmStore().deleteAlarmStatusObserver(this);

        super.destroy();
    }

    public void update(Observable obs, Object arg) {

	    // Drops Integer messages other than CHANGED and STRUCTURE_CHANGED, and any argument that
	    // is neither an Integer nor an AlarmStatus.
	    if (arg instanceof Integer) {
            if (!(((Integer) arg).equals(ModelUpdateType.CHANGED)
                    || ((Integer) arg).equals(ModelUpdateType.STRUCTURE_CHANGED))) {

                /* not interested in this message */
                return;
            } else if (db.on()) {
                db.println("Received Shelf change message");
            }
            refreshShelfColor();

        } else if (arg instanceof AlarmStatus) {
            refreshShelfColor();

        }
    }

    protected void refreshShelfColor() {

        // Relies on labelsPanel and idLbl, which createLabels assigns; idLbl is null until then,
        // so a recolor before createLabels has run fails.
        setShelfColor(getState());
        labelsPanel.setBackground(currShelfColor);

        // XXX todo changing id here does not seem right
        idLbl.setBackground(currShelfColor);

    }

    /*
     * (non-Javadoc)
     * 
     * @see sellatix.cms.ui.ms.IMsShelfLayout#getBayViewPanel()
     */
    public BayViewPanel getBayViewPanel() {
        return bvp;
    }

    @Override
    protected MouseInputAdapter getMouseClickProcessor() {
        return new MouseClickProcessor();
    }

    /**
     * Shared by the shelf and every slot panel. firstMouseEvent carries the press point from
     * mousePressed to mouseDragged and is cleared when a drag starts or the button is released.
     */
    private class MouseClickProcessor extends MouseInputAdapter {
        private MouseEvent firstMouseEvent = null;

        public void mousePressed(MouseEvent e) {
            firstMouseEvent = e;
            e.consume();

            // cancel highlight before a possible drag
            highLighter.cancel();

            // Any press, on a slot or on the shelf background, makes this shelf the selected one
            // in the view reached through bvp.
            bvp.getRVP().getMVP().setSelectedShelf(MsShelfLayout.this);
        }

        public void mouseDragged(MouseEvent e) {
            if (firstMouseEvent != null) {
                e.consume();

                int dragAction = TransferHandler.MOVE;
                // Example: a press at (10, 10) and a drag to (14, 16) give dy = 6, which starts a
                // MOVE drag using the original press event.
                int dx = Math.abs(e.getX() - firstMouseEvent.getX());
                int dy = Math.abs(e.getY() - firstMouseEvent.getY());

                // start the drag only after moving more than 5 pixels
                if (dx > 5 || dy > 5) {
                    JComponent c = (JComponent) e.getSource();
                    TransferHandler handler = c.getTransferHandler();

                    if (handler != null) {
                        handler.exportAsDrag(c, firstMouseEvent, dragAction);
                        // Cleared only when a handler exists, so one press starts at most one
                        // drag.
                        firstMouseEvent = null;
                    }
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
            firstMouseEvent = null;
        }

        /**
         * Handles right clicks and double clicks on our CardPanels
         */
        public void mouseClicked(MouseEvent e) {

            Object src = e.getSource();

            if (src instanceof MsCardPanel) {
                Icon icon = ((MsCardPanel) src).getIcon();
                // The right button goes to a CardGraphic's own handler with the click point. The
                // left button reacts only to a double click, which calls openShelf on an
                // MsCardGraphic. Clicks on anything other than an MsCardPanel are ignored.
                if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
                    if (icon instanceof CardGraphic)
                        ((CardGraphic) icon).rightMouseClicked(e.getPoint(),
                                (MsCardPanel) src);
                } else if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {

                    switch (e.getClickCount()) {
                        case 1:
                            break;
                        case 2:
                            // handle open
                            if (icon instanceof MsCardGraphic)
                                ((MsCardGraphic) icon).openShelf();
                            break;
                    }
                }
            }
        }

    }

    protected Font getTextFont() {
        return TEXT_FONT;
    }

    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.AbstractShelfLayout#createLabels()
     */
    protected void createLabels() {
        // The null check makes repeated calls harmless, because the panel and labels are built
        // once.
        if (labelsPanel == null) {

            labelsPanel = getInnerLabelPanel(
                    new GridLayout(1, SHELF_SLOT_COUNT, 0, 0), chassis
                    .getTDMTerminology());

            Dimension defDim = new Dimension(204, 10);

            /* 17 regular slots plus the 12 fmec slots */
            labels = new JLabel[SHELF_SLOT_COUNT
                    + FMEC_SHELF_SLOT_COUNT];

            // One empty label per slot across the regular and FMEC ranges; only the id label is
            // added to the panel here.
            for (int i = 0; i < labels.length; i++)
                labels[i] = new JLabel("");

            idLbl = new JLabel("Shelf " + chassis.getShelfId());
            idLbl.setFont(labelFont);
            idLbl.setPreferredSize(defDim);
            idLbl.setMinimumSize(defDim);

            idLbl.setHorizontalAlignment(SwingConstants.CENTER);
            labelsPanel.add(idLbl);

            // Gives the label area its first color now that idLbl exists.
            refreshShelfColor();

        }
    }

    private void createFmecSlotsPanel(TransferHandler handler) {

        GridBagLayout gridbag = new GridBagLayout();
        fmecSlotsPanel = new JPanel(gridbag);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.gridwidth = 1;

        // Fills cards at indices 17 to 28, after the regular slots; each column of the single-row
        // grid holds one slot of one FMEC width.
        for (int i = SHELF_SLOT_COUNT; i < SHELF_SLOT_COUNT
                + FMEC_SHELF_SLOT_COUNT; i++) {
            IconImpl icon = new IconImpl(MsFmecBlankCard.SINGLE_SLOT_DIM);
            cards[i] = new MsCardPanel(icon, this);
            // Click and motion events on FMEC slots both reach MouseClickProcessor.
            cards[i].addMouseListener(mouseListener);
            cards[i].addMouseMotionListener(mouseListener);
            cards[i].setTransferHandler(handler);

            gridbag.setConstraints(cards[i], gbc);
            fmecSlotsPanel.add(cards[i]);

            gbc.gridx++;
        }
    }

    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.AbstractShelfLayout#createSlotsPanel()
     */
    protected void createSlotsPanel() {
        slotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // Regular slots start as 12-pixel-wide placeholders at full card height.
        Dimension smallCardSize = new Dimension(12,
                MsCardPainter.CARD_HEIGHT);

        // The same handler instance is set on the regular slots, the FMEC slots and the shelf
        // itself.
        ShelfTransferHandler shth = new ShelfTransferHandler(chassis
                .getNodeModelDelegate().getChassisModelsInstance(), bvp
                .getRVP().getMVP());

		/*
         * create 17 regular slots
		 */
        for (int i = 0; i < SHELF_SLOT_COUNT; i++) {
            IconImpl icon = new IconImpl(smallCardSize);
            // Fills cards at indices 0 to 16, so the cards array must already hold at least 29
            // entries before the FMEC slots are added.
            cards[i] = new MsCardPanel(icon, this);
            cards[i].addMouseListener(mouseListener);
            cards[i].addMouseMotionListener(mouseListener);
            cards[i].setTransferHandler(shth);
            slotsPanel.add(cards[i]);
        }

        /* create fmec slots panel containing the twelve fmec slots */
        createFmecSlotsPanel(shth);

        // The shelf also listens, so a press on its background selects it and a drag can start
        // from there.
        addMouseListener(mouseListener);
        addMouseMotionListener(mouseListener);
        setTransferHandler(shth);

    }

    protected CardGraphic createCard(EntityModel entityModel) {
        return MsCardFactory.createMsCard(entityModel, this);
    }

    protected int getShelfSlotCount() {
        // Counts both ranges, 17 + 12 = 29, which matches the length of labels and the last cards
        // index plus one.
        return SHELF_SLOT_COUNT + FMEC_SHELF_SLOT_COUNT;
    }

    protected void addLabels() {

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 2 sits below both slot rows; the cast requires the shelf's layout to be a
        // GridBagLayout.
        gridBagConstraints.gridy = 2;
        ((GridBagLayout) getLayout()).setConstraints(labelsPanel,
                gridBagConstraints);
        add(labelsPanel);
    }

    protected void removeLabels() {
        this.remove(labelsPanel);
    }

    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.AbstractShelfLayout#addPanels()
     */
    protected void addPanels() {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        ((GridBagLayout) getLayout()).setConstraints(slotsPanel,
                gridBagConstraints);
        add(slotsPanel);

        // Must follow createSlotsPanel, which creates fmecSlotsPanel; the FMEC row goes in row 0,
        // above the regular slots in row 1.
        addFmecPanels();

    }

    private void addFmecPanels() {

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        ((GridBagLayout) getLayout()).setConstraints(fmecSlotsPanel,
                gridBagConstraints);
        add(fmecSlotsPanel);

    }

}
