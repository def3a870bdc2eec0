/*
 * Lays out a shelf of 14 card slots. A row of CardPanel slots sits at grid row 0 of the base
 * GridBagLayout, and a one-row grid of slot number labels sits below it at row 1. Each slot and
 * each label is 34 pixels wide, so the labels line up under the cards. The fan panel hooks are
 * empty, so this shelf has no fan panel.
 */
package com.cisco.ctc600.ui.shelf;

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

/**
 * Shelf layout with a row of card slots above a row of slot number labels.
  */
public class ShelfLayout extends AbstractShelfLayout
{
    /** Creates a new instance of ShelfLayout */
    public ShelfLayout(IChassisModel nodeModel, ShelfViewController controller)
    {
        super(nodeModel, controller);
    }

    protected int getShelfSlotCount()
    {
        return SHELF_SLOT_COUNT;
    }
    
    protected Font getTextFont()
    {
        return textFont;
    }

    protected void createLabels()
    {
        if ( labelsPanel == null )
        {
            // The labels are built only once. The grid has one column per card, and labels are
            // indexed by card position, so cards.length must not exceed getShelfSlotCount().
            labelsPanel = new JPanel(new GridLayout(1, cards.length,0,0));

            JLabel lab = null;
            Dimension dim = new Dimension(34, 12);
            labels = new JLabel[getShelfSlotCount()];

            for ( int i = 0; i < cards.length; i++ )
            {
                // The numbers start at 1, so card index 0 is labelled "1".
                lab = new JLabel( i+1 + "" );
                lab.setFont( labelFont );
                lab.setPreferredSize( dim );
                lab.setMinimumSize( dim );
                lab.setHorizontalAlignment( SwingConstants.CENTER );
                labels[i] = lab;
                labelsPanel.add( lab );
            }
        }
    }
    
    protected void createSlotsPanel()
    {
        // Unlike the labels, the slots panel and its card panels are rebuilt on every call.
        slotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        for(int i = 0; i < cards.length; i++)
        {
          
           IconImpl icon = new IconImpl(new Dimension(34, 264));
           cards[i] = new CardPanel(icon, this);
           cards[i].addMouseListener(mouseListener);
           slotsPanel.add(cards[i]);
        }
    }
    
    protected void addLabels()
    {
        GridBagConstraints gbc = new GridBagConstraints();
        // Row 1 puts the labels under the slots panel placed at row 0 in addPanels. The cast needs
        // the base layout to be a GridBagLayout.
        gbc.gridx = 0;
        gbc.gridy = 1;
        ((GridBagLayout)getLayout()).setConstraints(labelsPanel, gbc);
        add(labelsPanel);
    }
   
    protected void removeLabels()
    {
        remove(labelsPanel);
    }


    protected void createFanPanel()
    {
    }
    
    protected void setFanPanelSize(int w) 
    {
    }
    
    protected Font getTextFont(int nodeId)
    {
        return textFont;
    }

    protected void addPanels()
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        ((GridBagLayout)getLayout()).setConstraints(slotsPanel, gbc);
        add(slotsPanel);
    }
   
    private static final int SHELF_SLOT_COUNT = 14; 
    
    private static final Font textFont = new Font("Arial", Font.PLAIN, 8);
    private static final Font labelFont = new Font("Arial", Font.PLAIN, 10);
}
