/*
 * Builds and checks the attributes page for a circuit whose size and direction are fixed. The left
 * column stacks name, type, size, bidirectional and admin state, plus a port grouping checkbox
 * only for type 6 with port grouping. The right column holds UPSR and drop protection controls
 * only in that same case. revalidateData locks size and direction after the base class has filled
 * the fields. validatePage passes the port grouping choice on after base validation succeeds.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.SDHTDMTerminology;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CcdVttAttrsPane extends AbstractCcdAttrsPane {
	private PortGroupingAttr portGroupingAttr;

	public CcdVttAttrsPane(AbstractCircuitDialog owner, WzDiagDebug db, String name) {
		super(owner, db, name);
	}

	protected void initPane() {
		this.setLayout(new GridLayout(1, 2));
		this.add(getLeftPane());
		this.add(getRightPane());
	}

	// --------------------------------------------
	// Private
	private JPanel getLeftPane() {
		JPanel panel = createVerticalPanel(null);
		JPanel generalPane = createVerticalPanel("Circuit");
		circuitNameAttr = new CircuitNameAttr();
		generalPane.add(circuitNameAttr.getUI());
		generalPane.add(Box.createVerticalStrut(5));
		circuitTypeAttr = new CircuitTypeAttr(getCircuitType());
		generalPane.add(circuitTypeAttr.getUI());
		generalPane.add(Box.createVerticalStrut(5));
		circuitSizeAttr = new CircuitSizeAttr(getCircuitType());
		generalPane.add(circuitSizeAttr.getUI());
		generalPane.add(Box.createVerticalStrut(5));
		// VC3 circuit with port grouping
		if (getCircuitType() == 6 && getPortGrouping()) {
			portGroupingAttr = new PortGroupingAttr();
			generalPane.add(portGroupingAttr.getUI());
			generalPane.add(Box.createVerticalStrut(5));
		}
		biDirAttr = new BiDirAttr();
		generalPane.add(biDirAttr.getUI());
		generalPane.add(Box.createVerticalStrut(5));
    panel.add(generalPane);
		adminStateAttr = new AdminStateAttr();
    panel.add(adminStateAttr.getUI());
		panel.add(Box.createVerticalGlue());
		return panel;
	}

	private JPanel getRightPane() {
		JPanel panel = createVerticalPanel(null);
		// Outside this case the right column stays empty.
		if (getCircuitType() == 6 && getPortGrouping()) {
			upsrAttr = new UpsrAttr();
			panel.add(upsrAttr.getUI());
			dropProtAttr = new DropProtAttr();
			panel.add(dropProtAttr.getUI());
			panel.add(Box.createVerticalGlue());
		}
		return panel;
	}

	public void revalidateData() {
		super.revalidateData();
		if (circuitSizeAttr != null) {
			// Type 3 gets circuit size 1 and every other type size 12; the combo is then locked so
			// the user cannot change it.
			if (getCircuitType() == 3)
				circuitSizeAttr.sizeCB.setSelectedItem(CircuitSize.getCircuitSize(1));
			else
				circuitSizeAttr.sizeCB.setSelectedItem(CircuitSize.getCircuitSize(12));
			circuitSizeAttr.sizeCB.setEnabled(false);
		}
		if (biDirAttr != null) {
			// The circuit is always bidirectional here; the box is checked and locked.
			biDirAttr.bidirCB.setSelected(true);
			biDirAttr.bidirCB.setEnabled(false);
		}
		if (adminStateAttr != null) {
			// Apply-to-drop-ports is always off; without port grouping it is also marked not
			// applicable.
			adminStateAttr.adminStatePanel.setApplyDropPorts(false);
			if (!getPortGrouping())
				adminStateAttr.adminStatePanel.setApplyDropPortsApplicable(false);
		}
		if (getCircuitType() == 6 && upsrAttr != null)
			upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, true, false);
	}

  public void validatePage() throws Exception {
    super.validatePage();
		// The checkbox is created checked and disabled, so whenever this attribute exists it
		// passes true.
		if (portGroupingAttr != null)
			setPortGrouping(portGroupingAttr.pgCB.isSelected());
  }

	// --------------------------------------------
	// Private classes
	class PortGroupingAttr {
		protected JCheckBox pgCB;
		private JPanel p;
		{
			// Instance initializer: the panel and checkbox are built as each PortGroupingAttr is
			// constructed.
			p = WzPane.createHorizontalPanel(null);
			p.setAlignmentX(WzPane.LEFT_ALIGNMENT);
			p.add(pgCB = new JCheckBox("For VC3 Port Grouping Only", true));
			pgCB.setEnabled(false);
		}

		public JPanel getUI() {
			return p;
		}
	}

	// ////////////////////////////////////////////////////////////
	// Implements WzPane
  public CSHelpID getHelpID()
  {
         return NetCSHelpConst.CcdVttAttrsPane;
  }

	public void dispose() {
		portGroupingAttr = null;
		super.dispose();
	}

	public String getDiagString() {
		StringBuffer sb = new StringBuffer(super.getDiagString());
		sb.append("Port Grouping Attr: " + portGroupingAttr + "\n");
		return sb.toString();
	}
}
