/*
 * Shows which copy is preferred and which is currently used, for data and for clock/sync. It also
 * lets the preferred data copy be set from a combo. The inner data-source control connects the
 * pane to PreferredCopyModel. refreshFromModel fills the read-only fields and rebuilds the combo
 * from the candidate copies, observing each candidate's cross-connect model. applyToModel writes
 * the chosen candidate and turns every failure exception into an error dialog. The UI is built on
 * the first enteringPage. Choosing a combo entry marks the pane dirty, and Refresh calls the
 * inherited reset.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Node.sCopyInfo;
import sellatix.cms.model.AlreadyLocked;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplexLocked;
import sellatix.cms.model.DuplexUnlocked;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ProtectActive;
import sellatix.cms.model.ProtectFailedOrMissing;
import sellatix.cms.model.ProtectLocked;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WorkingFailedOrMissing;
import sellatix.cms.model.WorkingLocked;
import sellatix.cms.ui.AbstractDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.CustomComboBoxModel;
import sellatix.util.gui.UScrollPane;

import com.cisco.ctc600.model.PlatformNodeModel;
import com.cisco.ctc600.model.PreferredCopyModel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SmpPreferredCopyPane extends ObserverProvPane implements ActionListener {
	
	private static final SDebug db = new SDebug(ShelfMaintenancePane.db, "SmpPreferredCopyPane");

	private static final String preferred = "Preferred: ";
	private static final String selected = "Currently Used: ";
	/**
	 * The index is the value() of a copy-info field, so value 1 shows "Copy B". A value outside
	 * 0..3 would throw ArrayIndexOutOfBoundsException in refreshFromModel.
	 */
	private static final String[] printableStrings =
		{
			"Copy A",
			"Copy B",
			"Both Copies",
			"Copy Unavailable" };

	/**
	 * Null until init runs; enteringPage uses that to decide whether to build the UI.
	 */
	protected PlatformNodeModel nodeModel;
   
	private CustomComboBoxModel preferredComboModel = new CustomComboBoxModel();
	private static final int TEXT_FIELD_LENGTH = 17;

	/**
	 * Created in the constructor before the data-source control that returns it. updateComboModel
	 * replaces its observables on every refresh.
	 */
	private ObservableManager observableManager;
	private PreferredCopyDataSourceControl pcdsControl;
	private PreferredCopyModel copyModel;

	/**
	 * The combo shares preferredComboModel, so updateComboModel changes its items directly.
	 */
	private JComboBox preferredCombo = new JComboBox(preferredComboModel);
	private JTextField txtClockSyncCopy = new JTextField(TEXT_FIELD_LENGTH);
	private JTextField txtDataCopy = new JTextField(TEXT_FIELD_LENGTH);
	private JTextField txtPreferredClockSyncCopy = new JTextField(TEXT_FIELD_LENGTH);
	private JTextField txtPreferredDataCopy = new JTextField(TEXT_FIELD_LENGTH);
	private JButton updatePreferredCopyButton = new JButton("Refresh");
	private JLabel updatePreferredCopyLabel = new JLabel("");

	class PreferredCopyDataSourceControl extends AbstractDataSourceControl {

		/* (non-Javadoc)
		 * @see sellatix.cms.ui.IDataSourceControl#applyToModel()
		 */
		public void applyToModel() {
			// if an item is selected in the combo
			if (preferredCombo.getSelectedIndex() >= 0) {
				// The cast holds because the combo's elements come from
				// getPreferredCopyCandidates, a String array.
				try {
					copyModel.setPreferredCopy((String)preferredCombo.getSelectedItem());
					
				} catch (ProvisionError pe) {
					// Provision errors and failed or missing cards map to the failure id. All lock
					// cases, duplex locked and unlocked included, map to the locked id.
					// ProtectActive, Busy and InvalidState each have their own id.
					handleError(EMC.EID_XC_FAILURE);
				} catch (ProtectFailedOrMissing pfom) {
					handleError(EMC.EID_XC_FAILURE);

				} catch (WorkingFailedOrMissing wfom) {
					handleError(EMC.EID_XC_FAILURE);

				} catch (AlreadyLocked al) {
					handleError(EMC.EID_XC_LOCKED);

				} catch (ProtectLocked pl) {
					handleError(EMC.EID_XC_LOCKED);

				} catch (WorkingLocked wl) {
					handleError(EMC.EID_XC_LOCKED);

				} catch (ProtectActive pa) {
					handleError(EMC.EID_XC_PROT_ACTIVE);

				} catch (Busy b ) {
					handleError(EMC.EID_XC_BUSY);

				} catch (InvalidState s) {
					handleError(EMC.EID_XC_INVALID_STATE);

				} catch (DuplexLocked dl) {
					handleError(EMC.EID_XC_LOCKED);

				} catch (DuplexUnlocked du) {
					handleError(EMC.EID_XC_LOCKED);

				}

			}
		}
		/**
		 * @param eid id
		 */
		private void handleError(EID eid) {
			// Every failure shows the same detail text, and only the error id differs.
			ErrorMsg.displayDetailed(SmpPreferredCopyPane.this,
									 eid,
									 "Unable to set preferred data copy.");
		}

		/* (non-Javadoc)
		 * @see sellatix.cms.ui.IDataSourceControl#refreshFromModel()
		 */
		public void refreshFromModel() {
			
			// The timestamp is set before the fetch, so it changes even when no copy info comes
			// back.
			updatePreferredCopyLabel.setText("Preferred Copy last refreshed at " + new Date().toString());
			sCopyInfo copyInfo = null;
			
			copyInfo = copyModel.getCopyInfo();
			
			// A null result leaves the fields and the combo as they were.
			if (copyInfo != null) {
                txtPreferredClockSyncCopy.setText(
                                printableStrings[copyInfo.preferredClock.value()]);
                txtPreferredDataCopy.setText(
                                printableStrings[copyInfo.preferredData.value()]);
				
                txtClockSyncCopy.setText(
                                printableStrings[copyInfo.selectedClock.value()]);
                txtDataCopy.setText(
                                printableStrings[copyInfo.selectedData.value()]);
				
				// The combo is rebuilt on every refresh, so any unapplied selection is replaced by
				// the model's candidates.
				updateComboModel();
			}
		}

		/* (non-Javadoc)
		 * @see sellatix.cms.ui.IDataSourceControl#disposeDataSource()
		 */
		public void disposeDataSource() {

		}

		/* (non-Javadoc)
		 * @see sellatix.cms.ui.IDataSourceControl#getObservableManager()
		 */
		public IObservableManager getObservableManager() {
			
			if (db.on()) {
				db.println("getObservableManager: state = " + observableManager.getBlockingModeControllerState());
			}
			
			return observableManager;
		}

	}

	public SmpPreferredCopyPane(String headerText, TabbedView tv) {
		super(headerText, tv);
		// Created before the control so that getObservableManager never returns null once the pane
		// is built.
		observableManager = new ObservableManager(this, true);
		pcdsControl = new PreferredCopyDataSourceControl();
		setDataSourceControl(pcdsControl);
		// Users below maintenance level lose the inherited button panel.
		if (!isUserAuthorized(SecurityLevel.MAINTENANCE)) {
			removeButtonPanel();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see sellatix.cms.ui.CSHelpPane#getHelpID()
	 */
	public CSHelpID getHelpID() {
		return CSHelpConst.SmpPreferredCopyPane;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Refresh goes through the inherited reset rather than calling the model directly.
		if (e.getSource() == updatePreferredCopyButton) {
				reset();
		} else if (e.getSource() == preferredCombo) {
			updatePreferredCombo();
		}
	}

	public void destroy() {
		// Drops the widget references, so the pane must not be entered or refreshed after this.
		updatePreferredCopyButton = null;
		updatePreferredCopyLabel = null;
		txtPreferredClockSyncCopy = null;
		txtPreferredDataCopy = null;
		txtClockSyncCopy = null;
		txtDataCopy = null;
		preferredComboModel = null;
		preferredCombo = null;
		pcdsControl = null;
		super.destroy();
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.ui.ObserverPane#enteringPage()
	 */
	public void enteringPage() throws Exception {
		// init is what sets nodeModel, so a null value means the UI has not been built yet.
		if (nodeModel == null) {
			init();
		}
		super.enteringPage();
	}

	/**
	 * @return the clock/sync copy box
	 */
	private JPanel createClockSyncCopyBox() {
		JPanel panel = new JPanel(null);
		GridBagLayout gbLayout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		panel.setLayout(gbLayout);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(0, 5, 0, 5);

		panel.setBorder(BorderFactory.createTitledBorder("Clock and Sync Copy"));

		// The columns run 0 for the label, 1 to 3 for the field, 5 for the second label and 6 to 8
		// for the second field. Only the fields have weight, so they take the extra width.
		panel.add(new JLabel(preferred), c);

		txtPreferredClockSyncCopy.setEditable(false);
		c.gridx = c.gridx + 1;
		c.gridwidth = 3;
		c.weightx = .25;
		panel.add(txtPreferredClockSyncCopy , c);

		// Adding 4 steps past the field's three-column span. The jump goes from column 1 to 5,
		// leaving column 4 empty.
		c.gridx = c.gridx + 4;
		c.gridwidth = 1;
		c.weightx = 0;
		panel.add(new JLabel(selected), c);

		txtClockSyncCopy.setEditable(false);
		c.gridx = c.gridx + 1;
		c.gridwidth = 3;
		c.weightx = .25;
		panel.add(txtClockSyncCopy, c);
		return panel;
	}
	
	/**
	 * @return the data copy box
	 */
	private JPanel createDataCopyBox() {
		JPanel panel = new JPanel(null);
		GridBagLayout gbLayout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		panel.setLayout(gbLayout);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(0, 5, 0, 5);

		panel.setBorder(BorderFactory.createTitledBorder("Data Copy"));

		panel.add(new JLabel(preferred), c);
		txtPreferredDataCopy.setEditable(false);		
		c.gridx = c.gridx + 1;
		c.gridwidth = 3;
		c.weightx = .25;
		panel.add(txtPreferredDataCopy, c);

		c.gridx = c.gridx + 4;
		c.gridwidth = 1;
		c.weightx = 0;
		panel.add(new JLabel(selected), c);
		txtDataCopy.setEditable(false);
		c.gridx = c.gridx + 1;
		c.gridwidth = 3;
		c.weightx = .25;
		panel.add(txtDataCopy, c);

		// The second row puts the "Set Preferred" label and the combo under the preferred data
		// field.
		c.gridx = 0;
		c.gridy = c.gridy + 1;
		c.gridwidth = 1;
		c.weightx = 0;
		panel.add(new JLabel("Set Preferred: "), c);
		c.gridx = c.gridx + 1;
		c.gridwidth = 3;
		c.weightx = .25;
		panel.add(preferredCombo, c);
		return panel;
	}

	/**
	 * @return the refresh button box
	 */
	private JPanel createRefreshButtonBox() {
		JPanel panel = new JPanel();
		panel.add(updatePreferredCopyButton);
		panel.add(updatePreferredCopyLabel);
		return panel;
	}
	/**
	 * initialize ui
	 */
	private void init() {
		if (db.on()) {
			db.println("init: start");
		}		
		nodeModel = (PlatformNodeModel) getUiModel().getNodeModel();
		copyModel = nodeModel.getPreferredCopyModel();
		initPanel();
		// Listeners are attached only after the panel is built, once per init.
		updatePreferredCopyButton.addActionListener(this);
		preferredCombo.addActionListener(this);
	}

	/**
	 * initialize panel ui
	 */
	private void initPanel() {
		JPanel panel = createVerticalPanel(null);
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		UScrollPane uScrollPane = new UScrollPane(panel);
		uScrollPane.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
		add(uScrollPane, BorderLayout.CENTER);


		panel.add(createDataCopyBox());
		panel.add(createClockSyncCopyBox());
		panel.add(createRefreshButtonBox());
	}

	private void updateComboModel() {
		preferredComboModel.removeAllElements();
		// Stops observing the previous candidates' models before the current ones are added.
		observableManager.setObservable(null);
		
		String[] candidates = copyModel.getPreferredCopyCandidates();
		for (int i = 0; i < candidates.length; i++) {
			observableManager.addObservable(copyModel.getXcModel(candidates[i]));
		}
		preferredComboModel.setElements(candidates);
		// The combo is disabled when there are no candidates.
		preferredCombo.setEnabled(preferredComboModel.getSize() > 0);
		// Clearing the dirty state keeps the rebuild itself from counting as a user change.
		resetDirty();
	}

	private void updatePreferredCombo() {
		// A change is recorded only when there are at least two candidates and one is selected.
		// With one candidate, such as just "Copy A", selecting it marks nothing. Both the control
		// and the pane are marked dirty.
		if (preferredComboModel.getSize() > 1) {
			if (preferredCombo.getSelectedIndex() >= 0) {
				pcdsControl.setDirty();
				setDirty();
			}
		}
	}
}
