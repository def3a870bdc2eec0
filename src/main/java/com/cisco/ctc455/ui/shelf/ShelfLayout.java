/*
 * Lays out a shelf of 29 card slots in two rows, 17 regular slots and 12 FMEC slots. Both rows
 * share one cards array and one labels array, with indices 0 to 16 for regular slots and 17 to 28
 * for FMEC slots. The create methods build the panels and cards, and the add methods place them in
 * this component's GridBagLayout: FMEC slots in grid row 0, FMEC labels in row 1, regular slots in
 * row 2 and regular labels in row 3, so the FMEC row is drawn on top. createLabels must run before
 * addLabels, and createSlotsPanel before addPanels, because the add methods place the panels those
 * build.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardPanel;
import sellatix.util.gui.IconImpl;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/*
 * Shelf layout with a row of regular slots and a row of FMEC slots.
 */
public class ShelfLayout extends AbstractShelfLayout
{
    /** 17 regular slots plus 12 FMEC slots, 29 slots in total.
     */
    public static final int SHELF_SLOT_COUNT = 17;
    public static final int FMEC_SHELF_SLOT_COUNT = 12;
    /**
     * 8-point font for slot text, returned for every row; labelFont is the 10-point font for slot
     * numbers.
     */
    private static final Font TEXT_FONT = new Font("Arial",Font.PLAIN,8);
    private static final Font labelFont = new java.awt.Font("Arial",
        Font.PLAIN, 10);

    private JPanel fmecLabelsPanel;
    private JPanel fmecSlotsPanel;


    /** Constructor for this shelf layout.
     */
    public ShelfLayout(IChassisModel chassisModel,
        ShelfViewController shelfViewController)
    {
        super(chassisModel, shelfViewController);
    }

    /**
     * Get the total number of card slots, regular and FMEC.
     */
    protected int getShelfSlotCount()
    {
        // 17 + 12 = 29; the FMEC loops write cards and labels up to index 28, so both arrays need
        // at least this many entries.
        return SHELF_SLOT_COUNT + FMEC_SHELF_SLOT_COUNT;
    }

    /**
     * Font used for the slot text.
     */
    protected Font getTextFont()
    {
        return TEXT_FONT;
    }

    /** Number of slots in the first row.
     */
    protected int getFirstRowSlotCount()
    {
        return SHELF_SLOT_COUNT;
    }

    /** Hook to create the labels panel for the first, and perhaps only, row
     *  of slots.
     */
    protected void createLabels()
    {
        // The null guard means labels are built once; later calls keep both the regular and the
        // FMEC labels.
        if (labelsPanel == null)
        {
            labelsPanel = new JPanel(new GridLayout(1, SHELF_SLOT_COUNT,
                0, 0));

            Dimension labelSize = new Dimension(26, 12);
            // Sized for all 29 slots before createFmecLabels fills entries 17 to 28;
            // createFmecLabels writes into this array and cannot run before it exists.
            labels = new JLabel[getShelfSlotCount()];

            for(int i=0; i<SHELF_SLOT_COUNT; ++i)
            {
                // Labels are 1-based: index 0 shows 1 and index 16 shows 17.
                JLabel label = new JLabel(""+(i+1));
                label.setFont(labelFont);
                label.setPreferredSize(labelSize);
                label.setMinimumSize(labelSize);
                label.setHorizontalAlignment(SwingConstants.CENTER);
                labels[i] = label;
                labelsPanel.add(label);
            }

            createFmecLabels();
        }
    }

    /** Hook to create the slots panel for the first, and perhaps only, row
     *  of slots.
     */
    protected void createSlotsPanel()
    {
        // There is no null guard here, unlike createLabels, so each call builds a new slotsPanel,
        // new regular cards and, through createFmecSlotsPanel, new FMEC cards.
        slotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        // Math.round(220f) is 220, giving regular slots of 26 by 220 pixels.
        Dimension iconSze = new Dimension(26, Math.round(220f));
        for(int i=0; i<SHELF_SLOT_COUNT; ++i)
        {
            IconImpl icon = new IconImpl(iconSze);
            cards[i] = new CardPanel(icon, this);
            // Regular slots get the mouse listener here; FMEC cards get it in createFmecSlotsPanel.
            cards[i].addMouseListener(mouseListener);
            slotsPanel.add(cards[i]);
        }

        createFmecSlotsPanel();
    }

    protected void addLabels()
    {
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0; cons.gridy = 3;
       GridBagLayout gridBagLayout =
            (GridBagLayout)this.getLayout();
        gridBagLayout.setConstraints(labelsPanel, cons);
        this.add(labelsPanel);
        addFmecLabels();
    }

    protected void removeLabels()
    {
        this.remove(labelsPanel);
        //References to the fmec specific labels and slot cards are kept,
        //they are just not 'hooked-up'.
    }

    protected Font getTextFont(int rowIndex)
    {
        // Same font for every row
        return TEXT_FONT;
    }

    protected void addPanels()
    {
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0; cons.gridy = 2;
        GridBagLayout gridBagLayout =
            (GridBagLayout)this.getLayout();
        gridBagLayout.setConstraints(slotsPanel, cons);
        this.add(slotsPanel);
        addFmecPanels();
    }

    private void createFmecLabels()
    {
        if (fmecLabelsPanel == null)
        {
            fmecLabelsPanel = new JPanel(new GridLayout(1, FMEC_SHELF_SLOT_COUNT, 0, 0));
            // FMEC labels are 37 pixels wide against 26 for regular ones, and the loop numbers
            // them 18 to 29.
            Dimension labelSize = new Dimension(37, 12);
            for(int i=SHELF_SLOT_COUNT; i<SHELF_SLOT_COUNT + FMEC_SHELF_SLOT_COUNT; ++i)
            {
                JLabel label = new JLabel("" + (i + 1));
                label.setFont(labelFont);
                label.setPreferredSize(labelSize);
                label.setMinimumSize(labelSize);
                label.setHorizontalAlignment(SwingConstants.CENTER);
                labels[i] = label;
                fmecLabelsPanel.add(label);
            }
        }
    }

    private void createFmecSlotsPanel()
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        fmecSlotsPanel = new JPanel(gridBagLayout);

        GridBagConstraints cons = new GridBagConstraints();
        cons.gridy = 0;
        cons.gridx = 0;
        cons.gridwidth = 1;

        for(int i=SHELF_SLOT_COUNT; i<SHELF_SLOT_COUNT + FMEC_SHELF_SLOT_COUNT; ++i)
        {
            IconImpl icon = new IconImpl(FmecBlankCard.SINGLE_SLOT_DIM);
            cards[i] = new CardPanel(icon, this);
            cards[i].addMouseListener(mouseListener);
            gridBagLayout.setConstraints(cards[i], cons);
            fmecSlotsPanel.add(cards[i]);
            // Each FMEC card takes the next column of row 0, from column 0 to column 11.
            cons.gridx++;
        }
    }

    private void addFmecLabels()
    {
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0;
        cons.gridy = 1;
        GridBagLayout gridBagLayout =
            (GridBagLayout)this.getLayout();
        gridBagLayout.setConstraints(fmecLabelsPanel, cons);
        this.add(fmecLabelsPanel);
    }

    private void addFmecPanels()
    {
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = 0; cons.gridy = 0;
        GridBagLayout gridBagLayout =
            (GridBagLayout)this.getLayout();

        gridBagLayout.setConstraints(fmecSlotsPanel, cons);
        this.add(fmecSlotsPanel);
    }

    /** Call to release resources.
     */
    public void destroy()
    {
        // FMEC cards are removed and the panel reference dropped before the base cleanup;
        // fmecLabelsPanel is left as it is.
        if (fmecSlotsPanel != null)
        {
            fmecSlotsPanel.removeAll();
            fmecSlotsPanel = null;
        }
        super.destroy();
    }
}
