package com.cisco.ctc454.ui.shelf;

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

/**
 * Renders a ONS-454 chassis.
 * Displays all the slot labels and Card graphic.
 */
public class ShelfLayout extends AbstractShelfLayout
{
    /**
     * Number of slot labels and the fixed length of the labels array; the labels panel's
     * GridLayout also hard-codes 17 columns, so both must change together.
     */
    private static final int SHELF_SLOT_COUNT = 17;

    /** The relation between font size, card width and zoom factor */
    private static final float FONT_TO_CARD_W_RATIO = 0.33333334f;

    ///////////////////////////////////////////////////////////////////////////
    // Ctors
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Constructs a ShelfLayout for the given chassis model and controller.
    */
    public ShelfLayout( IChassisModel shelfModel,
                        ShelfViewController shelfVC )
    {
        super( shelfModel, shelfVC );
    }

    ///////////////////////////////////////////////////////////////////////////
    // AbstractShelfLayout abstract methods
    ///////////////////////////////////////////////////////////////////////////
    /**
     * @return the shelf is 17 slots wide.
     */
    protected int getShelfSlotCount()
    { return SHELF_SLOT_COUNT; }

    ///////////////////////////////////////////////////////////////////////////
    // AbstractShelfLayout method overrides
    ///////////////////////////////////////////////////////////////////////////
    private static final Font TEXT_FONT =
                new Font( "Arial", Font.PLAIN, Math.round( 10 ) );

    /**
     * The font size is fixed at 10 points and does not scale with card width or zoom.
     */
    protected Font getTextFont()
    { return TEXT_FONT; }

    ///////////////////////////////////////////////////////////////////////////
    // Label creation
    ///////////////////////////////////////////////////////////////////////////
    private static final Font labelFont = new Font( "Arial", Font.PLAIN, 10 );

    /**
     * Creates the actual labels to display a slot ranking.
     */
    protected void createLabels()
    {
        // Labels are built only once; later calls keep the existing panel and labels array.
        if ( labelsPanel == null )
        {
            labelsPanel = new JPanel( new GridLayout( /*rows*/1, /*cols*/17,
                                                      /*hGap*/0, /*vGap*/0 ) );

            // Each label is 30 pixels wide, matching the 30-pixel card width in createSlotsPanel
            // so that slot numbers line up over their cards.
            Dimension labelSize = new Dimension( 30, 12 );

            labels = new JLabel[SHELF_SLOT_COUNT];
            for ( int i = 0; i < SHELF_SLOT_COUNT; ++i )
            {
                // Slot numbers are 1-based, so index 0 is labelled "1" and index 16 is labelled
                // "17".
                JLabel label = new JLabel( (i + 1) + "" );
                label.setFont( labelFont );
                label.setPreferredSize( labelSize );
                label.setMinimumSize( labelSize );
                label.setHorizontalAlignment( JLabel.CENTER );
                labels[i] = label;
                labelsPanel.add( label );
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Panel creation
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Create the actual panel holding all the card JPanels
     */
    protected void createSlotsPanel()
    {
        // Zero gaps and left alignment keep the cards side by side at 30-pixel steps, in step with
        // the label grid below them.
        slotsPanel = new JPanel( new FlowLayout(
        /*align*/FlowLayout.LEFT ,/*hGap*/ 0 , /*vGap*/0 ) );

        // Every slot starts with a 30 by 275 placeholder icon, so no card panel ever holds a null
        // graphic.
        Dimension cardSize = new Dimension( 30, Math.round( 275.0f ) );

        //Create card panels
        for ( int i = 0; i < this.cards.length; ++i )
        {
            //fill with non-null values, real values are set somewhere else
            IconImpl icon = new IconImpl( cardSize );
            // The number of card panels comes from the cards array, not from SHELF_SLOT_COUNT.
            cards[i] = new CardPanel( icon, this );
            cards[i].addMouseListener( mouseListener );
            slotsPanel.add( cards[i] );
        }
    }

    /**
     * Add the labels panel.
     * Implementor should use this.labelsPanel
     */
    protected void addLabels()
    {
        GridBagConstraints gridBagC = new GridBagConstraints();
        // Row 1 puts the labels directly below the slots panel, which addPanels places in row 0.
        gridBagC.gridx = 0;  gridBagC.gridy = 1;

        // Assumes the container already uses a GridBagLayout; any other layout throws
        // ClassCastException.
        GridBagLayout gridBagLayout = (GridBagLayout)getLayout();
        gridBagLayout.setConstraints( this.labelsPanel, gridBagC );
        add( this.labelsPanel );
    }

    /**
     * Remove the labels panel.
     * Implementor should use this.labelsPanel
     */
    protected void removeLabels()
    { this.remove( this.labelsPanel ); }

    /**
     * Add the card panels.
     * Implementor should use this.slotsPanel
     */
    protected void addPanels()
    {
        GridBagConstraints gridBagC = new GridBagConstraints();

        //add the slots Panel
        gridBagC.gridx = 0; gridBagC.gridy = 0;
        // Row 0 here puts the cards above the labels, which addLabels places in row 1.
        GridBagLayout gridBagLayout = (GridBagLayout)getLayout();
        gridBagLayout.setConstraints( this.slotsPanel, gridBagC );
        this.add( this.slotsPanel );
    }
}
