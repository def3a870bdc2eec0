/*
 * A modal dialog that lets the user pick a free PPM slot on the current carrier and a pluggable
 * type for that slot, then provisions the type into the slot. The static factory finds the owning
 * frame, and initContentPane builds the inner PpmCreatePane and the OK/Cancel bar. OK forwards to
 * the pane's apply and closes the dialog afterwards. Choosing a different slot reloads the type
 * list from that slot. dispose detaches the inner pane from its parent pane before closing the
 * window.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.EqTypeListCellRenderer;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Dialog for provisioning a PPM
 */
public class PpmCreationDialog extends UDialog implements ActionListener {
	/** The title for this dialog */
	public static final String TITLE = "Create PPM";

	private JButton okButton, cancelButton;
	private PpmCreatePane createPane;

	public static PpmCreationDialog instance(Pane parentPane) {
		Frame frame = JOptionPane.getFrameForComponent(parentPane);

		return new PpmCreationDialog(frame, parentPane);
	}
	
	private PpmCreationDialog(Frame frame, Object parentPane) {
		// instance always passes a Pane here, so the cast of the Object parameter holds.
		super(frame, TITLE, true, (Pane)parentPane); // modal
	}

	protected void initContentPane(JPanel panel, Object parentPane) {
		panel.add(getCreatePanel((Pane)parentPane), BorderLayout.CENTER);
		panel.add(getButtonPanel(), BorderLayout.SOUTH);
	}

	public void dispose() {
		if (createPane != null) {
			createPane.destroy();
			createPane = null;
		}
		super.dispose();
	}

	/**
	 * Any exception from apply keeps the dialog open and shows its details. ProvisionError and
	 * ResourceInUse are caught and reported inside the pane instead, so the dialog still closes
	 * after those.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source == okButton) {
			try {
				apply();
				dispose();
			} catch (Exception ex) {
				// apply threw an error, tell the user
				ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, ex.toString());
			}
		} else if (source == cancelButton) {
			dispose();
		} else
			throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
	}

	/**
	 * This relies on createPane having been built by initContentPane, and it is null again after
	 * dispose.
	 */
	protected void apply() throws Exception {
		createPane.apply();
	}

	private JPanel getCreatePanel(Pane pane) {
		createPane = new PpmCreatePane(pane);
		return createPane;
	}

	private JPanel getButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		// Keeping the buttons in fields lets actionPerformed tell them apart by identity.
		panel.add(okButton = makeActionButton("OK"));
		panel.add(cancelButton = makeActionButton("Cancel"));

		return panel;
	}

	private JButton makeActionButton(String label) {
		JButton button = new JButton(label);
		button.addActionListener(this);
		return button;
	}

	/**
	 * Holds the slot and type combo boxes and writes the chosen pair to the slot model on apply.
	 */
	class PpmCreatePane extends JPanel implements ActionListener {
		protected JComboBox ppmNumCB, ppmTypeCB;
		protected Pane parent;

		public PpmCreatePane(Pane parent) {
			this.parent = parent;
			add(createAttrsPanel());
		}

		public void destroy() {
			parent = null;
		}

		private Component createAttrsPanel() {
			GridBagPanel mainPanel = new GridBagPanel();
			mainPanel.fillHorizontal();
			// If the parent's model is not a pluggable carrier, the slot list stays empty, so both
			// combos start empty.
			IModel uiModel = parent.getUiModel();
			List ppmSlotList = new ArrayList(); 
			if (uiModel instanceof PluggableCarrierModel)
				ppmSlotList = ((PluggableCarrierModel)uiModel).getAvailablePpmSlots();
			
			// A combo built from an array selects its first element, so the type list loaded below
			// belongs to the first available slot.
			ppmNumCB = new JComboBox(ppmSlotList.toArray(new PluggableSlotModel[0]));
			ppmNumCB.setRenderer(new PluggableSlotListCellRenderer());
			ppmNumCB.addActionListener(this);
			ppmTypeCB = new JComboBox();
			ppmTypeCB.setRenderer(new EqTypeListCellRenderer((NodeModelDelegate)uiModel.getNodeModel()));
			// This must run after ppmNumCB exists, because getPluggableTypeList reads its current
			// selection.
			ppmTypeCB.setModel(new DefaultComboBoxModel(getPluggableTypeList()));
			// Adds 10 pixels to each combo's natural width.
			UComboBox.setPreferredWidth(ppmNumCB, ppmNumCB.getPreferredSize().width + 10);
			UComboBox.setPreferredWidth(ppmTypeCB, ppmTypeCB.getPreferredSize().width + 10);

			mainPanel.add("PPM", 0, 0);
			mainPanel.add(ppmNumCB, 1, 0);
			mainPanel.add("PPM Type ", 0, 1);
			mainPanel.add(ppmTypeCB, 1, 1);

			return mainPanel;
		}

		/**
		 * A fresh DefaultComboBoxModel replaces the types, and it selects the first type of the
		 * newly chosen slot.
		 */
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == ppmNumCB) {
				ppmTypeCB.setModel(new DefaultComboBoxModel(getPluggableTypeList()));
			}
		}

		/**
		 * Returns an empty array when no slot is selected, which leaves the type combo empty.
		 */
		private eEqType[] getPluggableTypeList() {
			eEqType[] ppmTypeList = new eEqType[0];
			Object slotObj = ppmNumCB.getSelectedItem();
			if (slotObj instanceof PluggableSlotModel)
				ppmTypeList = ((PluggableSlotModel)slotObj).getPluggableTypeList();
			return ppmTypeList;
		}

		public void apply() {
			applyChangesToModel();
		}

		public void applyChangesToModel() {
			try {
				Object selectedSlot = ppmNumCB.getSelectedItem();
				Object selectedType = ppmTypeCB.getSelectedItem();
				// If either combo has no selection, nothing is provisioned and no error is shown.
				if (selectedSlot instanceof PluggableSlotModel && selectedType instanceof eEqType) {
					PluggableSlotModel ppmSlotModel = (PluggableSlotModel)selectedSlot;
					eEqType ppmType = (eEqType)selectedType;
					ppmSlotModel.provisionPluggable(ppmType);
				}
			} catch (ProvisionError ex) {
				// Both provisioning failures are shown to the user here and not rethrown, so the
				// caller sees a normal return.
				ErrorMsg.displayError(this, EMC.EID_FAIL_APPLY_CHANGES);
			} catch (ResourceInUse ex) {
				ErrorMsg.displayError(this, EMC.EID_FAIL_APPLY_CHANGES);
			}
		}
	}

	/**
	 * Renders each slot as its hierarchy numbers, formatted by PluggableHelper with '-' as the
	 * separator.
	 */
	class PluggableSlotListCellRenderer extends JLabel implements ListCellRenderer {

		public PluggableSlotListCellRenderer() {
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			// The same label is reused for every cell, so a non-slot value keeps whatever text was
			// set last.
			if (value instanceof PluggableSlotModel)
				setText(PluggableHelper.getHierarchyNumString(((PluggableSlotModel)value).getHierarchyNums(), '-'));
			
			setBackground(isSelected ? list.getSelectionBackground() : Color.white);
			setForeground(isSelected ? Color.white : Color.black);
			return this;
		}
	}
}
