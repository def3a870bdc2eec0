/*
 * Lays out an eight-slot shelf as a row of up to four columns: slot numbers on the left, two
 * columns of card panels, slot numbers on the right, and a fan graphic when the chassis has a fan
 * tray. The create methods build the pieces, and addLabels and addPanels then place them in the
 * outer grid bag at columns 0 to 3. The labels are built once, guarded by labelsPanel. The fan
 * graphic is optional, so every later use of fanLabel checks it for null first.
 */
package com.cisco.ctc327.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.ui.ShelfViewController;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardPanel;
import sellatix.util.gui.IconImpl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ShelfLayout extends AbstractShelfLayout {

   static final int SHELF_SLOT_COUNT = 8;
   static final Font TEXT_FONT = new Font("Arial", Font.PLAIN, 10);

   /**
    * Maps a zero-based slot index to its grid column and row in the slots panel. Slots 1 to 4 fill
    * column 0 from the bottom up, and slots 5 to 8 fill column 1 from the top down. For example,
    * i=0 goes to (0,3), i=3 to (0,0) and i=4 to (1,0).
    */
   static int[] slot2x = {0, 0, 0, 0, 1, 1, 1, 1};
   static int[] slot2y = {3, 2, 1, 0, 0, 1, 2, 3};

   protected FanGraphic fanLabel;
   /**
    * Static, so one field is shared by every ShelfLayout, unlike the inherited labelsPanel.
    */
   protected static JPanel rightLabelsPanel;

   public ShelfLayout(IChassisModel chassis, ShelfViewController svc) {
      super(chassis, svc);
   }

   protected int getShelfSlotCount() {
      return SHELF_SLOT_COUNT;
   }

   protected Font getTextFont() {
      return TEXT_FONT;
   }

   protected void createLabels() {
      // A non-null labelsPanel means the labels already exist, so repeated calls rebuild nothing.
      if (labelsPanel != null) {
         return;
      }
      // Slots 1-4 are labelled on the left panel, slots 5-8 on the right panel.
      labelsPanel = new JPanel(new GridLayout(4, 1, 0, 0));
      rightLabelsPanel = new JPanel(new GridLayout(4, 1, 0, 0));
      Dimension labelDims = new Dimension(10, 12);
      labels = new JLabel[SHELF_SLOT_COUNT];

      for (int i = 0; i < cards.length; i++) {
         JLabel l = new JLabel();

         l.setFont(TEXT_FONT);
         l.setPreferredSize(labelDims);
         l.setMinimumSize(labelDims);
         l.setHorizontalAlignment(SwingConstants.CENTER);
         // Left labels are added top to bottom as 4,3,2,1 to match rows 0 to 3 of column 0, but
         // they are stored by slot. For example, i=0 gets text "4" and is stored in labels[3], so
         // labels[k] always belongs to slot k+1.
         if (i < 4) {
            l.setText("" + (4 - i));
            labels[3 - i] = l;
            labelsPanel.add(l);
         } else {
            // Right labels read 5 to 8 top to bottom, matching column 1 rows 0 to 3, and are
            // stored at their own index.
            l.setText("" + (i + 1));
            labels[i] = l;
            rightLabelsPanel.add(l);
         }
      }
   }

   protected void createFanPanel() {
      MfgEntityModel fanEM = null;
      // 27 is the fan tray equipment type
      for (MfgEntityModel childEM : (List<MfgEntityModel>) chassis.getDescendantsOfEqType(eEqType._FAN_TRAY)) {
         if (childEM.getEqType() == eEqType._FAN_TRAY) {
            fanEM = childEM;
            break;
         }
      }
      // With no fan tray found, fanLabel stays null, and addPanels and destroy both skip it.
      if (fanEM != null) {
         fanLabel = new FanGraphic(fanEM, "FAN");
         fanLabel.setPreferredSize(FanGraphic.FAN_DIM);
         fanLabel.setFont(TEXT_FONT);
      }
   }

   protected void createSlotsPanel() {
      GridBagLayout gb = new GridBagLayout();
      slotsPanel = new JPanel(gb);
      Dimension slotsDim = new Dimension(450, 200);
      slotsPanel.setMinimumSize(slotsDim);

      for (int i = 0; i < SHELF_SLOT_COUNT; i++) {
         GridBagConstraints gc = new GridBagConstraints();

         gc.gridx = slot2x[i];
         gc.gridy = slot2y[i];

         // Each icon is sized for its slot, using the one-based slot number.
         IconImpl icon = new IconImpl(CardPainter.getSlotDim(i + 1));
         cards[i] = new CardPanel(icon, this);
         cards[i].setFont(TEXT_FONT);

         cards[i].addMouseListener(mouseListener);

         gb.setConstraints(cards[i], gc);
         slotsPanel.add(cards[i]);
      }
   }

   /**
    * Outer columns: 0 holds the left labels, 1 the slots (set in addPanels), 2 the right labels
    * and 3 the fan. The cast assumes this container uses a GridBagLayout.
    */
   protected void addLabels() {
      GridBagConstraints gc = new GridBagConstraints();
      gc.fill = GridBagConstraints.VERTICAL;
      gc.gridx = 0;
      gc.gridy = 0;
      ((GridBagLayout) getLayout()).setConstraints(labelsPanel, gc);
      add(labelsPanel);
      // add the identical panel to the right side
      gc.gridx = 2;
      gc.gridy = 0;
      ((GridBagLayout) getLayout()).setConstraints(rightLabelsPanel, gc);
      add(rightLabelsPanel);

   }

   protected void removeLabels() {
      remove(labelsPanel); // SLOT #'s
      remove(rightLabelsPanel);
   }

   protected void addPanels() {
      GridBagConstraints gc = new GridBagConstraints();
      gc.gridx = 1;
      gc.gridy = 0;
      ((GridBagLayout) getLayout()).setConstraints(slotsPanel, gc);
      add(slotsPanel);

      // Column 3 is to the right of the right-hand labels; VERTICAL fill stretches the fan to the
      // row height.
      gc.gridx = 3;
      gc.gridy = 0;
      gc.fill = GridBagConstraints.VERTICAL;
      if (fanLabel != null) {
         ((GridBagLayout) getLayout()).setConstraints(fanLabel, gc);
         add(fanLabel);
      }
   }

   public void destroy() {
      // fanLabel may be null when no fan tray was found; it is cleared before the superclass tears
      // down the rest.
      if (fanLabel != null) {
         fanLabel.destroy();
      }
      fanLabel = null;

      super.destroy();
   }

}
