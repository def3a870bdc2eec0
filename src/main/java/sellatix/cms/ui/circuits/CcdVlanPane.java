/*
 * Drives the wizard page where the user picks the VLANs a new circuit carries and whether Spanning
 * Tree is enabled. VLANs are moved between an available list and a circuit list whose contents
 * live in one DualListModel. revalidateData reloads the available VLANs from VlanSetManager for
 * the source node's network element and sets the Spanning Tree checkbox from the circuit type and
 * node features. While the page is entered, VlanSetManager notifications rerun that refresh on the
 * event thread. validatePage snapshots the circuit list into vlanSet and hands it, with the
 * Spanning Tree flag, to the circuit; the status text and handlePostValidate then read that
 * snapshot.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetVlanInfoCellRenderer;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.vlan.VlanCreationDialog;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.cms.vlan.NetVlanInfoComparator;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.gui.DualListModel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class CcdVlanPane extends WzCcdPane implements ItemListener, ListDataListener, Observer {
	private static final String CIRCUIT_VLAN = "Circuit VLANs";
	private static final String AVAILABLE_VLAN = "Available VLANs";
	private static final String NEW_VLAN = "New VLAN...";
	private static final String DEFAULT_VLAN = "Uses default VLAN if empty";
	private static final String VLAN_REUSE = "Enable Spanning Tree";
	/**
	 * Holds the last Spanning Tree checkbox state under PREF_PATH/PREF_STP, defaulting to true; it
	 * seeds the checkbox for capable nodes and is compared against in itemStateChanged.
	 */
	private Preferences prefs = Preferences.instance();
	static final String PREF_PATH = "ctc.circuit.creation";
	private static final String PREF_STP = "stp";
	private JList availList = new JList(); // vlans not in the circuit
	private JList cktList = new JList(); // vlans in use by target ckt only
	private JButton toCktPB = new JButton(">>");
	private JButton fromCktPB = new JButton("<<");
	/**
	 * The one model owns the content of both lists and is given both move buttons; its list data
	 * events drive the counts in the panel borders.
	 */
	private DualListModel listsModel = new DualListModel(availList, cktList, null, null, toCktPB, fromCktPB,
			0);
	private JButton newVlanPB = new JButton(NEW_VLAN);
	private JCheckBox enableStpCB = new JCheckBox(VLAN_REUSE);
	private JPanel fillerPanel = new JPanel();
	private NetVlanInfoCellRenderer vlanInfoCellRenderer;
	private static final int LIST_ROW_COUNT = 6;
	private JPanel srcPanel;
	private JPanel dstPanel;
	/**
	 * Snapshot of the circuit list taken in validatePage; until then it is an empty array, so
	 * status text and diagnostics show no VLANs.
	 */
	private NetVlanInfo[] vlanSet = new NetVlanInfo[0];

	public String getShortName() {
		return "Selected VLANs";
	}

	public CcdVlanPane(CircuitCreationDialog owner, WzDiagDebug db, String name) {
		super(owner, db, name);
	}

	public void initPane() {
		vlanInfoCellRenderer = new NetVlanInfoCellRenderer();
		vlanInfoCellRenderer.setHideTopoId(true);
		this.setLayout(new BorderLayout(5, 5));
		this.add(createAttrsPanel(), BorderLayout.CENTER);
		enableStpCB.addItemListener(this);
		fillerPanel.setLayout(new BorderLayout());
		fillerPanel.add(enableStpCB, BorderLayout.WEST);
		this.add(fillerPanel, BorderLayout.SOUTH);
		// Registering only after createAttrsPanel means every content change, including the clear
		// done by reset, refreshes the border counts.
		addListDataListener(this);
		reset();
	}

	public void enteringPane() {
		if (db.on())
			db.println("enteringPage: adding observer");
		// java.util.Observable ignores a second add of the same observer, so re-entering the page
		// does not double the notifications; back, post-validate and removeListeners each remove
		// it.
		VlanSetManager.instance().addObserver(this);
		super.enteringPane();
	}

	/**
	 * Remove the target destination and return to the previous page
	 * 
	 * @return true if previous page can be displayed
	 */
	public boolean handleBack() {
		try {
			// Going back undoes the destination picked on the earlier page; a failure is shown to
			// the user but does not stop the back navigation or the observer removal.
			getAbstractCktDlg().deleteDestination();
		} catch (Exception e) {
			db.printStackTrace(e);
			ErrorMsg.displayError(this, NEMC.EID_DELETE_DESTINATION_FAILED);
		}
		VlanSetManager.instance().deleteObserver(this);
		return super.handleBack();
	}

	protected String getNextPaneName() {
		return "Circuit Routing Preferences";
	}

	// //////////////////////////////////////////
	// Private
	private JPanel createAttrsPanel() {
		JPanel panel = createHorizontalPanel(null);
		JPanel p;
		// Add Source Stuff
		p = createVerticalPanel(AVAILABLE_VLAN);
		// Have references to the Panels so titles can be updated
		srcPanel = p;
		p.add(configureList(availList));
		p.add(newVlanPB);
		newVlanPB.addActionListener(this);
		panel.add(p);
		p = createVerticalPanel(null);
		p.add(Box.createVerticalGlue());
		p.add(toCktPB);
		p.add(Box.createVerticalGlue());
		p.add(fromCktPB);
		p.add(Box.createVerticalGlue());
		panel.add(p);
		// add Destination stuff
		p = createVerticalPanel(CIRCUIT_VLAN);
		// Have references to the Panels so titles can be updated
		dstPanel = p;
		p.add(configureList(cktList));
		JLabel label = new JLabel(DEFAULT_VLAN);
		p.add(label);
		panel.add(p);
		return panel;
	}
	
	private void setVlanCount() {
		// The panels exist only after createAttrsPanel; with 10 available and 2 chosen the titles
		// become "Available VLANs: 10" and "Circuit VLANs: 2".
		if(srcPanel!=null && dstPanel!=null) {
		  //update the source and destination vlan counts 
			String title = "Available VLANs: "+listsModel.getSrcContent().size();
			srcPanel.setBorder(BorderFactory.createTitledBorder(title));
			title = "Circuit VLANs: "+listsModel.getDstContent().size();
			dstPanel.setBorder(BorderFactory.createTitledBorder(title));
		}
	}

	private Component configureList(JList list) {
		list.setCellRenderer(vlanInfoCellRenderer);
		// A prototype value lets the list size its cells from one sample string instead of
		// measuring every entry.
		list.setPrototypeCellValue("Administration (42)");
		list.setVisibleRowCount(LIST_ROW_COUNT);
		return new UScrollPane(list);
	}

	// ////////////////////////////////////////////////////////////
	// Overridden from WzCcdPane
	public INetCircuit getCircuit() {
		return getAbstractCktDlg().getCircuit();
	}

	public void addListDataListener(ListDataListener listener) {
		listsModel.addListDataListener(listener);
	}

	public void removeListDataListener(ListDataListener listener) {
		listsModel.removeListDataListener(listener);
	}

	public void setEnabled(boolean enable) {
		newVlanPB.setEnabled(enable);
		listsModel.setEnabled(enable);
		super.setEnabled(enable);
	}

	void reset() {
		if (db.on)
			db.println("reset");
		listsModel.setContent(null, null);
	}

	// ////////////////////////////////////////////////////////////
	// Implements ActionListener

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == newVlanPB) {
			Network network = Network.instance();
			VlanCreationDialog.instance(this,
					network.getTopoHost(network.findNetElem(getCircuit().getSrcCircuitNode().getNetElement())
					.getTopoId()).getName()).show();
		}
	}

	// ////////////////////////////////////////////////////////////
	// Implements ItemListener

	public void itemStateChanged(ItemEvent e) {
		if (parent != null) {
			// Only an uncheck is vetted, and only while the saved preference is still true. If
			// both nodes provide BACKEND_STP the uncheck stands with a warning; otherwise an error
			// is shown and the box is rechecked, which fires a SELECTED event of its own.
			if (e.getStateChange() == ItemEvent.DESELECTED
					&& prefs.getBoolean(PREF_PATH, PREF_STP, true)) {
				NodeModel srcNodeModel = (NodeModel) getAbstractCktDlg().getSourceNode();
				NodeModel dstNodeModel = (NodeModel) getAbstractCktDlg().getDestNode();
				if (srcNodeModel.provides(Feature.BACKEND_STP)
						&& dstNodeModel.provides(Feature.BACKEND_STP))
					ErrorMsg.displayWarning(this, NEMC.WID_DISABLING_SPANNING_TREE_FOR_CKT);
				else {
					ErrorMsg.displayError(this, NEMC.EID_FEATURE_CANT_BE_USED_CKT);
					enableStpCB.setSelected(true);
				}
			}
			// Runs after any recheck above, so the stored preference always matches what the
			// checkbox finally shows.
			prefs.setBoolean(PREF_PATH, PREF_STP, enableStpCB.isSelected());
		}
	}

	// ////////////////////////////////////////////////////////////
	public void validatePage() throws Exception {
		// The fallback is the first entry of the available list, which setVlanSet sorted with
		// NetVlanInfoComparator.
		if (listsModel.getDstContent().size() == 0) {
			// defaults to this...
			listsModel.moveItem(availList, listsModel.getSrcContent().get(0));
		}
		List dstContent = listsModel.getDstContent();
		vlanSet = (NetVlanInfo[]) dstContent.toArray(new NetVlanInfo[dstContent.size()]);
		try {
			getCircuit().assignVlanSet(vlanSet);
			if (db.on)
				db.println("apply: getCircuit().assignVlanSet() succeeded ");
		} catch (Exception e) {
			// On failure the exception is rethrown with context and the Spanning Tree flag below
			// is not applied.
			throw new AnnotatedException("Unable to assign VLAN set", e);
		}
		getCircuit().createWithStpEnabled(enableStpCB.isSelected());
		if (db.on())
			db.println("stpEnabled set to " + enableStpCB.isSelected());
    }

  protected void handlePostValidate()
  {
        // Vlan update happened successfully so delete observer
        VlanSetManager.instance().deleteObserver(this);

        // Autorange info may be absent; when present it receives the same VLANs and flag just
        // committed.
        AutorangeInfo info = getAutorangeInfo();
        if(info!=null) {
          info.vlanSet = vlanSet;
          info.enableStp = enableStpCB.isSelected();
        }
  }
	// ////////////////////////////////////////////////////////////
	// Overridden from WzCcdPane

	protected JComponent getStatusComponent() {
		List list = new ArrayList();
		// The VLAN list comes back comma separated; each piece becomes one row with an empty
		// second column, so "10,20" gives two rows.
		String vlans = CircuitColumnRenderer.getVlanList(vlanSet,true);
		for(StringTokenizer st = new StringTokenizer(vlans,","); st.hasMoreTokens(); )
			list.add(new String[]{st.nextToken(),""});
		return getGridPanel(list);
	}

	protected String getStatusText() {
		return "\nVLANs: " + CircuitColumnRenderer.getVlanList(vlanSet,true) + "\n";
	}

	public void revalidateData() {
		if (db.on)
			db.println("revalidateData: entry");
		// Update the set
		if (listsModel != null)
			setVlanSet(listsModel.getDstContent());
		// For circuit type 0 the checkbox is forced on and locked, whatever the nodes support.
		if (getCircuit() != null && getCircuit().getCircuitType() == 0) {
			enableStpCB.setSelected(true);
			enableStpCB.setEnabled(false);
		} else {
			// Without a parent the checkbox is read-only and mirrors the circuit's stored flag.
			if (parent == null) {
				enableStpCB.setEnabled(false);
				if (getCircuit() == null) {
					if (db.on())
						db.println("Error: ckt is null on revalidateData");
				} else
					enableStpCB.setSelected(getCircuit().isStpEnabled());
			} else if (getCircuit() != null) {
				boolean mustDisableStp = false;
				NodeModel srcNodeModel = (NodeModel) getAbstractCktDlg().getSourceNode();
				NodeModel dstNodeModel = (NodeModel) getAbstractCktDlg().getDestNode();
				try {
					// If the circuit is in the wrong state to answer, mustDisableStp stays false.
					mustDisableStp = getCircuit().mustDisableStp();
				} catch (IncorrectCircuitState e) {
				}
				// Same node at both ends with the circuit requiring Spanning Tree off: forced off
				// and locked.
				if (srcNodeModel == dstNodeModel && mustDisableStp) {
					enableStpCB.setEnabled(false);
					enableStpCB.setSelected(false);
				} else if (srcNodeModel.provides(Feature.BACKEND_STP)
						&& dstNodeModel.provides(Feature.BACKEND_STP)) {
					enableStpCB.setEnabled(true);
					enableStpCB.setSelected(prefs.getBoolean(PREF_PATH, PREF_STP, true));
				} else {
					// Nodes lacking BACKEND_STP start checked; an uncheck is then refused by
					// itemStateChanged.
					enableStpCB.setEnabled(true);
					enableStpCB.setSelected(true);
				}
			}
		}
		if (parent != null) {
			boolean multiNode = getAbstractCktDlg().getSourceNode() != getAbstractCktDlg()
					.getDestNode();
			if (db.on)
				db.println("revalidateData: multiNode = " + multiNode);
			// Next is enabled unconditionally; multiNode is only logged.
			getAbstractCktDlg().setNextEnabled(true);
		}
	}

	// ////////////////////////////////////////////////////////////
	// Public
	public void setVlanSet(List vlanSet) {
		// TreeSets sort by NetVlanInfoComparator and drop entries it treats as equal.
		Set circVlanSet = new TreeSet(new NetVlanInfoComparator());
		Set avaVlanSet = new TreeSet(new NetVlanInfoComparator());
		// Before a source node is chosen the lists are left as they are.
		if (getCircuit().getSrcCircuitNode() == null)
			return;
		VlanSetManager vsm = VlanSetManager.instance();
		avaVlanSet.addAll(vsm.allVlansList(getCircuit().getSrcCircuitNode().getNetElement()));
		circVlanSet.addAll(vlanSet);
		if (db.on)
			db.println("setVlanSet: " + avaVlanSet.size() + " total, " + circVlanSet.size() + " in circuit");
		// by setting avaVlanSet first the order of circVlanSet is taken from
		// avaVlanSet
		List avaVlanList = new ArrayList(avaVlanSet);
		listsModel.setContentOrderReference(avaVlanList, avaVlanList);
		// With 5 VLANs on the element and 2 in the circuit, 3 remain available; circuit entries
		// not on the element still stay in the circuit list.
		avaVlanSet.removeAll(circVlanSet);
		if (db.on)
			db.println("setVlanSet: " + avaVlanSet.size() + " not in circuit");
		listsModel.setContent(new ArrayList(avaVlanSet), new ArrayList(circVlanSet));
		setVlanCount();
	}

	// ////////////////////////////////////////////////////////////
	// Implements Observer

	public void update(Observable observable, Object obj) {
		if (observable instanceof VlanSetManager) {
			// Notifications may arrive on any thread; invokeLater moves the Swing refresh onto the
			// event dispatch thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (db.on())
						db.println("received update... revalidateData()");
					revalidateData();
				}
			});
		}
	}

	// ////////////////////////////////////////////////////////////
	// Implements ListDataListener
	public void intervalAdded(ListDataEvent evt) {
		setVlanCount();
	}

	public void intervalRemoved(ListDataEvent evt) {
		setVlanCount();
	}

	public void contentsChanged(ListDataEvent evt) {
		setVlanCount();
	}

	// ////////////////////////////////////////////////////////////
  public CSHelpID getHelpID()
  {
         return NetCSHelpConst.CcdVlanPane;
  }
	public IVlanModel[] getDstVlans() {
		// Reads the live circuit list rather than vlanSet, so moves not yet validated are
		// included.
		List content = listsModel.getDstContent();
		IVlanModel[] vlans = new IVlanModel[content.size()];
		int ii = 0;
		for (Iterator it = content.iterator(); it.hasNext(); ) {
			NetVlanInfo info = (NetVlanInfo) it.next();
			vlans[ii++] = info.getVlan();
		}
		return vlans;
	}

	public void removeListeners() {
		VlanSetManager.instance().deleteObserver(this);
		// dispose nulls listsModel, so this may run after disposal without failing.
		if (listsModel != null)
			removeListDataListener(this);
		if (enableStpCB != null)
			enableStpCB.removeItemListener(this);
		if (newVlanPB != null)
			newVlanPB.removeActionListener(this);
		super.removeListeners();
	}

	public void dispose() {
		listsModel = null;
		super.dispose();
	}

	// ////////////////////////////////////////////////
	public String getDiagString() {
		StringBuffer sb = new StringBuffer(super.getDiagString());
		sb.append("Vlan Set: " + vlanSet);
		if (vlanSet != null) {
			sb.append("size= " + vlanSet.length);
			for (int ii = 0; ii < vlanSet.length; ++ii) {
				NetVlanInfo netVlanInfo = vlanSet[ii];
				IVlanModel vlanModel = netVlanInfo.getVlan();
				// Entries without a VLAN model are listed with a null name.
				String name = vlanModel != null ? vlanModel.getName() : null;
				sb.append("\tVlan #" + (ii + 1) + ": " + netVlanInfo + "\tName= " + name + "\n");
			}
		}
		return sb.toString();
	}
}
