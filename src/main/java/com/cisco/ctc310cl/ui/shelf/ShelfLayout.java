/*
 * Lays out a two-slot shelf: the two card panels sit side by side in the middle column of this
 * container's GridBagLayout, with label 1 in a panel to the left and label 2 in one to the right.
 * createSlotsPanel sizes each CardPanel with CardPainter.getSlotDim, so slot 1 is 240 by 80 and
 * slot 2 is 360 by 80. labelsPanel, labels, cards, slotsPanel and mouseListener are inherited
 * fields.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardPanel;
import sellatix.util.gui.IconImpl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ShelfLayout extends AbstractShelfLayout{

  static final int SHELF_SLOT_COUNT = 2;

  static final Font TEXT_FONT = new Font("Arial", Font.PLAIN, 10);

  /**
   * Grid cell of slot index i in slotsPanel: both slots are in row 0, slot 0 in column 0 and slot
   * 1 in column 1.
   */
  static int[] slot2x = {0,1};
  static int[] slot2y = {0,0};

  /**
   * Static, so one right-hand panel is shared by every ShelfLayout instance.
   */
  protected static JPanel rightLabelsPanel;

  public ShelfLayout(IChassisModel shelf, ShelfViewController owner) {
    super(shelf, owner);
  }

  protected int getShelfSlotCount(){
    return SHELF_SLOT_COUNT;
  }

  protected Font getTextFont(){
    return TEXT_FONT;
  }

  protected void createLabels(){
    if (labelsPanel == null) {
      labelsPanel = new JPanel(new GridLayout(1, 1, 0, 0));
      rightLabelsPanel = new JPanel(new GridLayout(1, 1, 0, 0));
      JLabel label;
      Dimension dim = new Dimension(10, 12);
      // labels holds two entries while the loop runs over cards.length, so cards must already
      // exist and have at most two elements.
      labels = new JLabel[2];
      for (int i = 0; i < cards.length; i++) {
        label = new JLabel();
        label.setFont(TEXT_FONT);
        label.setPreferredSize(dim);
        label.setMinimumSize(dim);
        label.setHorizontalAlignment(SwingConstants.CENTER);

        if(i == 0){
            label.setText("" + (i + 1));
            labels[i] = label;
            labelsPanel.add(label);
        }else{
            label.setText("" + (i + 1));
            labels[i] = label;
            rightLabelsPanel.add(label);
        }
      }
    }
  }

  protected void createFanPanel(){
  }

  protected void createSlotsPanel(){
    IconImpl icon;
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc;
    slotsPanel = new JPanel(gb);

    // 600 by 80: the 240-pixel and 360-pixel cards side by side.
    Dimension dim = new Dimension(CardPainter.CARD_2_5THS_HT + CardPainter.CARD_3_5THS_HT, 80);
    slotsPanel.setMinimumSize(dim);

    for (int i = 0; i < SHELF_SLOT_COUNT; i++) {
      gbc = new GridBagConstraints();
      gbc.gridx = slot2x[i];
      gbc.gridy = slot2y[i];

      // getSlotDim is 1-based: index 0 asks for slot 1 and index 1 for slot 2.
      icon = new IconImpl(CardPainter.getSlotDim(i+1));
      cards[i] = new CardPanel(icon, this);
      cards[i].setFont(TEXT_FONT);
      cards[i].addMouseListener(mouseListener);

      gb.setConstraints(cards[i], gbc);
      slotsPanel.add(cards[i]);
    }
  }

  protected void addLabels(){
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.gridx = 0;
    gbc.gridy = 0;
    ( (GridBagLayout) getLayout()).setConstraints(labelsPanel, gbc);
    add(labelsPanel);
    // right anchor
    gbc.gridx = 2;
    // The same constraints object is reused, so the right panel keeps the vertical fill.
    gbc.gridy = 0;
    ( (GridBagLayout) getLayout()).setConstraints(rightLabelsPanel, gbc);
    add(rightLabelsPanel);
  }

  protected void removeLabels(){
    remove(labelsPanel);
    remove(rightLabelsPanel);
  }

  protected void addPanels(){
    GridBagConstraints gbc ;
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    ( (GridBagLayout) getLayout()).setConstraints(slotsPanel, gbc);
    add(slotsPanel);
  }

  protected Dimension getSlotDim(int slot){
        return CardPainter.getSlotDim(slot);
  }

  public void destroy(){
    super.destroy();
  }
}
