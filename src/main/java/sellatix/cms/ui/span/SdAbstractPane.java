/*
 * Base wizard page for the span upgrade dialog. The constructor builds one of two layouts: for the
 * subclass's first page, a top message, port rate and per-node equipment combo boxes, and a bottom
 * prompt; for every other step, a single multi-line description label. Subclasses supply the page
 * bounds, the top message and the text for each step, and refresh puts that text into the label
 * and updates the parent's Back, Finish and Cancel buttons. Shared helpers format endpoint slot
 * strings and group the endpoint sides that need new equipment into instruction text. All of these
 * read their data from the parent dialog.
 */
package sellatix.cms.ui.span;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.LinkModel;
import sellatix.cms.ui.WizardPane;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

abstract public class SdAbstractPane extends WizardPane implements ISpanUpgrade {
	protected SpanUpgradeDialog parent;
	protected JComboBox portRateCB;
	protected JComboBox srcEqTypeCB;
	protected JComboBox dstEqTypeCB;
	protected JLabel srcLabel;
	protected JLabel dstLabel;
	protected JLabel bigLabel;
	protected LinkModel linkModel;
	/**
	 * Wizard step shown by this page; it is compared with the first and last page numbers and is
	 * one less than the value getNextStepNum returns.
	 */
	protected int step;

	/**
	 * Values for the newOrOld argument of getEquipmentChangeString; only NEW_EQUIPMENT is tested
	 * for, so any other value selects the old equipment types.
	 */
	protected static int OLD_EQUIPMENT = 0;
	protected static int NEW_EQUIPMENT = 1;

	protected static final SDebug db = new SDebug("SdAbstractPane");

	public SdAbstractPane(String title, SpanUpgradeDialog parent, int step) {
		super(title, parent);

		this.parent = parent;
		this.step = step;
		linkModel = parent.getLinkModel();

		// The layout is fixed here: only the first page creates the combo boxes and only later
		// pages create bigLabel, so the other page's fields stay null.
		if (step == getFirstPageNum()) {
			setFirstPane();
		} else {
			setNextPane();
		}
	}

	protected abstract int getFirstPageNum();

	protected abstract int getLastPageNum();

	protected JPanel getSelectionPane() {
		// Table Selection pane
		JPanel selectionPane = new JPanel(new GridLayout(0, 2));

		selectionPane.add(new JLabel("Port Rate: "));
		// select from previous page (parent.getCommonPortRates())
		portRateCB = new JComboBox(parent.getCommonPortRates());
		selectionPane.add(portRateCB);

		JPanel eqPane = new JPanel(new GridLayout(0, 2));
		eqPane.setBorder(BorderFactory.createTitledBorder("New Equipment"));
		srcLabel = new JLabel(parent.srcInfo.getNodeName() + ": ");
		eqPane.add(srcLabel);
		srcEqTypeCB = new JComboBox();
		eqPane.add(srcEqTypeCB);
		dstLabel = new JLabel(parent.dstInfo.getNodeName() + ": ");
		eqPane.add(dstLabel);
		dstEqTypeCB = new JComboBox();
		eqPane.add(dstEqTypeCB);

		// The listener is attached after the combo box already holds its initial selection, so the
		// explicit call below loads the equipment lists for that first port rate.
		portRateCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				retrieveUpgradeEqTypes();
			}
		});
		retrieveUpgradeEqTypes();

		JPanel jp = new JPanel();
		jp.setLayout(new BoxLayout(jp, BoxLayout.Y_AXIS));
		jp.add(selectionPane);
		jp.add(eqPane);

		JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pane.add(jp);
		return pane;
	}

	// Retrieve Equipment types based on User selected port rates
	private void retrieveUpgradeEqTypes() {
		// The selected port rate's integer value picks the available equipment; the A list becomes
		// the source combo model and the B list the destination one, replacing any earlier
		// choices.
		Attribute att = (Attribute) (portRateCB.getSelectedItem());
		int portRate = att.getIntValue();
		Vector avaEqA = parent.getAvailEquipmentsA(portRate);
		Vector avaEqB = parent.getAvailEquipmentsB(portRate);
		srcEqTypeCB.setModel(new DefaultComboBoxModel(avaEqA));
		dstEqTypeCB.setModel(new DefaultComboBoxModel(avaEqB));
	}

	protected JPanel getTopPane() {
		JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		String msg = getTopMessage();
		JLabel label = new JLabel(msg);
		label.setUI(new MultiLineLabelUI());
		pane.add(label);
		return pane;
	}

	protected abstract String getTopMessage();

	protected String getSrcUpgradeEqTypeString() {
		String upgradeTypeString;
		// A PPM_2_PPM_UPGRADE is described as a port rate change; every other upgrade type is
		// described as a card change.
		if (parent.getSrcUpgradeType() == SpanUpgradeDialog.PPM_2_PPM_UPGRADE) {
			upgradeTypeString = "port rate";
		} else {
			upgradeTypeString = "card";
		}
		return upgradeTypeString;
	}

	protected String getDstUpgradeEqTypeString() {
		String upgradeTypeString;
		if (parent.getDstUpgradeType() == SpanUpgradeDialog.PPM_2_PPM_UPGRADE) {
			upgradeTypeString = "port rate";
		} else {
			upgradeTypeString = "card";
		}
		return upgradeTypeString;
	}

	private JPanel getBottomPane() {
		JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		String msg = "When you are ready, click the Next button.";
		JLabel label = new JLabel(msg);
		label.setUI(new MultiLineLabelUI());
		pane.add(label);
		return pane;
	}

	private void setFirstPane() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(getTopPane());
		add(getSelectionPane());
		add(getBottomPane());
	}

	private void setNextPane() {
		setLayout(new FlowLayout(FlowLayout.LEFT));
		add(getDescPane());
	}

	public JPanel getDescPane() {
		JPanel pane = new JPanel();
		bigLabel = new JLabel();
		bigLabel.setUI(new MultiLineLabelUI());
		pane.add(bigLabel);
		return pane;
	}

	protected abstract String getDesc();

	/**
	 * Registers this page with the parent, then enables Back only on step 2. The description is
	 * rebuilt on each refresh so it reflects the parent's current data. Only the last page changes
	 * Finish and Cancel, enabling the first and disabling the second; earlier pages leave both
	 * unchanged.
	 */
	public void refresh() {
		parent.setObserverPane(this);

		parent.setBackEnabled(step == 2);

		if (bigLabel != null) {
			bigLabel.setText(getDesc());
		}
		
		if (step == getLastPageNum()) {
			parent.setFinishEnabled(true);
			parent.setCancelEnabled(false);
		}
	}

	protected String getStatusText() {
		return parent.getStatusText();
	}

	protected String getWorkingSlotString(SdEndpointInfo info) {
		return getWorkingSlotString(info, "");
	}

	// Side 1 is the working side
	protected String getWorkingSlotString(SdEndpointInfo info, String indentStr) {
		return indentStr + info.getSlotString(1);
	}

	protected String getProtectSlotString(SdEndpointInfo info) {
		return getProtectSlotString(info, "");
	}

	// Side 2 is the protect side
	protected String getProtectSlotString(SdEndpointInfo info, String indentStr) {
		// Empty when the endpoint has no protect side, so callers can append the result
		// unconditionally.
		String s = "";
		if (info.existProtectSide())
			s = indentStr + info.getSlotString(2);
		return s;
	}

	protected String getSlotString(SdEndpointInfo info) {
		return getSlotString(info, "");
	}

	protected String getSlotString(SdEndpointInfo info, String indentStr) {
		// With indent "  " and a protect side, the result is the indented working slot, a newline,
		// then the indented protect slot; without one it is just the working slot.
		String s = getWorkingSlotString(info, indentStr);
		if (info.existProtectSide())
			s += "\n" + getProtectSlotString(info, indentStr);
		return s;
	}

	protected boolean bothNodesInitiated() {
		return parent.srcInfo.getNodeModel().isInited() && parent.dstInfo.getNodeModel().isInited();
	}

	protected void checkNodeInitiations() throws Exception {
		// Callers run this before sending provisioning changes; it throws unless the node models
		// of both source and destination report being initialised.
		if (!bothNodesInitiated()) {
			throw new Exception("A system or network condition is preventing Span Upgrade from continuing.\n"
					+ "If one or both node icons are gray, they are not reachable.  Wait a few minutes\n"
					+ "to see if they become reachable, then continue.  If the problem persists,\n"
					+ "click Cancel and then follow the manual span upgrade procedures to complete\n"
					+ "the upgrade or reverse the upgrade steps completed so far.\n");
		}
	}

	// Key: upgradeString, for example, "OC192"; Value: List of Strings.
	// Each String is an affectedSlotString.
	private Map getAffectedEquipmentMapInChange(boolean getNewEquipment, List endpointSideList) {

		// HashMap keeps no key order, so the groups of equipment can appear in any order in the
		// text built from this map.
		Map affectedEquipmentMap = new HashMap();

		for (Iterator iter = endpointSideList.iterator(); iter.hasNext();) {
			SdEndpointSide side = (SdEndpointSide) iter.next();

			if (db.on()) {
				db.fine("old=" + side.getOldEquipmentType());
				db.fine("forNewEquipment=" + getNewEquipment);
			}

			// The port rate comes from the new or the old equipment type of the side, depending on
			// the flag.
			String portRateString = EqTypeHelper.getPortRateString(parent.terms,
					getNewEquipment ? side.getNewEquipmentType() : side.getOldEquipmentType());
			String eqKeyString;
			// PPM sides share the key "PPM" for old equipment but become "<rate> supported PPM"
			// for new equipment, so new PPMs of different rates form separate groups, while other
			// sides are keyed by port rate alone. Example: two new PPM sides at rate X and one
			// card side at X give keys "X supported PPM" with two slots and "X" with one.
			if (side instanceof SdPpmEndpointSide) {
				eqKeyString = "PPM";
				if (getNewEquipment) {
					eqKeyString = portRateString + " supported " + eqKeyString;
				}
			} else {
				eqKeyString = portRateString;
			}

			if (db.on())
				db.fine("keyString=" + eqKeyString);

			// The list for a key is created on its first use; slot strings are appended in list
			// order and duplicates are kept.
			List affectedSlotList = (List) affectedEquipmentMap.get(eqKeyString);
			if (affectedSlotList == null) {
				affectedSlotList = new ArrayList();
				affectedEquipmentMap.put(eqKeyString, affectedSlotList);
			}
			affectedSlotList.add(side.getSlotString());
		}

		return affectedEquipmentMap;
	}

	protected String getEquipmentChangeString(int newOrOld, int upgradeType, String actionString, String nodeString) {
		// Restricts the grouping to sides whose upgrade matches the given upgrade type.
		return getEquipmentChangeString(getAffectedEquipmentMapInChange(newOrOld == NEW_EQUIPMENT,
				parent.getAllEndpointSidesNeedEqUpgrade(upgradeType)), actionString, nodeString);
	}

	protected String getEquipmentChangeString(int newOrOld, String actionString, String nodeString) {
		return getEquipmentChangeString(getAffectedEquipmentMapInChange(newOrOld == NEW_EQUIPMENT,
				parent.getAllEndpointSidesNeedEqUpgrade()), actionString, nodeString);
	}

	private String getEquipmentChangeString(Map affectedEquipmentMap, String actionString, String nodeString) {
		// Each group yields "<action> <equipment> <node> <slot word>:", a line with a single
		// space, then one slot per line. Example: "Remove the", key "OC192" with two slots and
		// "from the following" give "Remove the OC192 " + pluralise("card", 2) + " from the
		// following " + pluralise("slot", 2) + ":" followed by the two slots.
		StringBuffer neccessaryToDoString = new StringBuffer();
		for (Iterator iter = affectedEquipmentMap.keySet().iterator(); iter.hasNext();) {
			String eqKeyString = (String) iter.next();
			neccessaryToDoString.append(actionString);

			List affectedSlotList = (List) affectedEquipmentMap.get(eqKeyString);

			// PPM keys already name the equipment, so the key itself is pluralised; other keys are
			// a port rate followed by a pluralised "card".
			if (eqKeyString.indexOf("PPM") != -1) {
				neccessaryToDoString.append(" ");
				neccessaryToDoString.append(PluralisationUtil.pluralise(eqKeyString, affectedSlotList.size()));
				neccessaryToDoString.append(" ");
			} else {
				neccessaryToDoString.append(" ");
				neccessaryToDoString.append(eqKeyString).append(" ");
				neccessaryToDoString.append(PluralisationUtil.pluralise("card", affectedSlotList.size()));
				neccessaryToDoString.append(" ");
			}
			neccessaryToDoString.append(nodeString);
			neccessaryToDoString.append(" ");
			neccessaryToDoString.append(PluralisationUtil.pluralise("slot", affectedSlotList.size())).append(":\n \n");

			for (Iterator iter2 = affectedSlotList.iterator(); iter2.hasNext();) {
				neccessaryToDoString.append((String) iter2.next()).append("\n");

			}
			// The blank separator is added only between groups, so the text ends right after the
			// last slot line.
			if (iter.hasNext()) { // if there are more upgrade type
				neccessaryToDoString.append(" \n");
			}
		}
		return neccessaryToDoString.toString();
	}

	// Returns one prefixed line per affected slot, each ending with a newline, ex:
	// prefix 9-14-1
	// prefix 9-14-2...
	protected String getStringForAffectedSlots(String indentPrefix) {
		// Unlike getEquipmentChangeString with an upgrade type, this lists every side that needs
		// an equipment upgrade.
		List endpointSideList = parent.getAllEndpointSidesNeedEqUpgrade();
		StringBuffer info = new StringBuffer();
		for (Iterator iter = endpointSideList.iterator(); iter.hasNext();) {
			SdEndpointSide side = (SdEndpointSide) iter.next();
			info.append(indentPrefix).append(side.getSlotString()).append('\n');
		}
		return info.toString();
	}

	public int getNextStepNum() throws Exception {
		// Pages always advance by exactly one step.
		return step + 1;
	}

}
