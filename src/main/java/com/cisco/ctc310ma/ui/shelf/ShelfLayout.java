/*
 * Lays out a six-slot shelf as a row of card panels with a row of slot-number labels below it, and
 * gives the base class its slot count and text font. createSlotsPanel fills the inherited cards
 * array, and createLabels reads that same array to make one label per card. addPanels places the
 * slots in grid row 0 and addLabels places the labels in row 1, so the two rows line up in one
 * column of the base class's GridBagLayout. The label panel is built once and then reused, so
 * removeLabels and addLabels can hide and show it.
 */
package com.cisco.ctc310ma.ui.shelf;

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

public class ShelfLayout extends AbstractShelfLayout {

	private static final int SHELF_SLOT_COUNT = 6;

	/**
	 * Font size scales with the 60-pixel card width used below: 60 × 0.23529412 ≈ 14.12, which
	 * rounds to a 14-point font.
	 */
	private static final float FONT_TO_CARD_W_RATIO = 0.23529412f;
	private static final Font TEXT_FONT = new Font("Arial", Font.PLAIN, Math.round(60 * FONT_TO_CARD_W_RATIO));

	private static final Font labelFont = new Font("Arial", Font.PLAIN, 10);

	/**
	 * Creates the shelf layout.
	 * 
	 * @param uiModel
	 * @param parent
	 */
	public ShelfLayout(IChassisModel uiModel, ShelfViewController parent) {
		super(uiModel, parent);
	}
	
	protected int getShelfSlotCount() {
		return SHELF_SLOT_COUNT;
	}

	protected Font getTextFont() {
		return TEXT_FONT;
	}
	
	protected void createLabels() {
		// Only the first call builds the panel, so later calls keep the existing labels instead of
		// making duplicates.
		if (labelsPanel == null) {
			labelsPanel = new JPanel(new GridLayout(1, cards.length, 0, 0));

			Dimension cardLabelSize = new Dimension(60, 12);

			labels = new JLabel[SHELF_SLOT_COUNT];

			for (int i=0; i < cards.length; i++) {
				// Labels are 1-based, so the card at index 0 is labelled "1" and the one at index
				// 5 is labelled "6".
				JLabel thirdLabel = new JLabel(""+(i + 1));
				thirdLabel.setFont(labelFont);
				thirdLabel.setPreferredSize(cardLabelSize);
				thirdLabel.setMinimumSize(cardLabelSize);
				thirdLabel.setHorizontalAlignment(SwingConstants.CENTER);

				labels[i] = thirdLabel;

				labelsPanel.add(thirdLabel);
			}
		}
	}
	
	protected void createSlotsPanel() {
		// Gaps of zero and left alignment pack the cards edge to edge from the left.
		slotsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		
		// Add the cards
		Dimension cardSize = new Dimension(60, CardPainter.CARD_HEIGHT);
		
		for (int i=0; i < cards.length; i++) {
			IconImpl slotIcon = new IconImpl(cardSize);

			cards[i] = new CardPanel(slotIcon, this);
			// Every card shares the base class's listener, so clicks on any slot go to the same
			// handler.
			cards[i].addMouseListener(mouseListener);

			slotsPanel.add(cards[i]);
		}
	}

	protected void addLabels() {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		// Row 1 puts the labels directly under the slots, which addPanels places in row 0.
		constraints.gridy = 1;

		((GridBagLayout) getLayout()).setConstraints(labelsPanel, constraints);
		add(labelsPanel);
	}
	
	protected void removeLabels() {
		remove(labelsPanel);
	}

	protected void addPanels() {
		// top, default for slots
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;

		((GridBagLayout) getLayout()).setConstraints(slotsPanel, constraints);
		add(slotsPanel);
	}
}
