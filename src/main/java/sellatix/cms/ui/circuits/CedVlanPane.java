/*
 * Edits the VLAN set of an existing circuit by embedding the creation wizard's VLAN pane. It uses
 * a subclass whose getCircuit returns this tab's circuit instead of one from a creation dialog.
 * List data events from the embedded pane mark the tab dirty, and applyChangesToModel runs the
 * embedded page validation. refreshFromModel reloads the circuit's VLANs into the pane. VLAN and
 * spanning tree sanity failures get a dialog that can open the VLAN/STP table.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.VlanStpSanityCheckFailed;
import sellatix.cms.ui.NetworkProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.vlan.VlanStpDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Edit VLAN Panel.
 */
public class CedVlanPane extends NetworkProvPane implements ListDataListener
{

	private CcdVlanPane2 vlanPane;
	private INetCircuit ckt;
	private Frame frame;
	
	/**
	 * This subclass is built with a null creation dialog, so its circuit is supplied by the owning
	 * edit pane.
	 */
	class CcdVlanPane2 extends CcdVlanPane {
		private CedVlanPane editPane = null;
		
		public CcdVlanPane2(CircuitCreationDialog ad, CedVlanPane ed, WzDiagDebug db, String nm) {
			super(ad, db, nm);
			this.editPane = ed;
		}
		
		public INetCircuit getCircuit() {
			return this.editPane.getCircuit();
		}
	}
	
	public CedVlanPane(String name, TabbedView par, Frame frame)
	{
		super(name, par);
		setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
		ckt = ((NetCircuitModel)(par.getUiModel())).getNetCircuit();
		// The tab registers itself as an observer of the circuit, and destroy removes it.
		ckt.addObserver(this);
		WzDiagDebug db = new WzDiagDebug("FromCedVlanPane");
		vlanPane = new CcdVlanPane2(null, this, db, name);
		vlanPane.revalidateData();
		vlanPane.addListDataListener(this);
		// Editing is allowed only if the user is authorized when the tab is built.
		vlanPane.setEnabled(isUserAuthorized());
		JPanel jp = new JPanel();
		jp.setLayout(new GridLayout(1,1));
		jp.add(vlanPane);
		add(jp);
		this.frame = frame;
	}

	INetCircuit getCircuit() {
		return this.ckt;
	}
	
	/**
	 * Any add, remove or change in the embedded list marks the tab dirty, and the same holds for
	 * the two handlers below.
	 */
	public void intervalAdded(ListDataEvent evt)
	{
		setDirty();
	}

	public void intervalRemoved(ListDataEvent evt)
	{
		setDirty();
	}

	public void contentsChanged(ListDataEvent evt)
	{
		setDirty();
	}

	public void applyChangesToModel() throws Exception
	{
		if (db.on) db.println("applyChangesToModel: start");
		// Validation failures propagate to the caller as exceptions.
		vlanPane.validatePage();
		if (db.on) db.println("applyChangesToModel: finish");
	}

	protected void displayErrorDialog(Pane sourcePane, Exception ex, String parameter)
	{
		// An AnnotatedException that wraps a VlanStpSanityCheckFailed is handled as that child;
		// any other wrapped kind falls to the generic error.
		if (ex instanceof AnnotatedException) {
			AnnotatedException aec = (AnnotatedException) ex;
			if (aec.getChild() instanceof VlanStpSanityCheckFailed) {
				ex = aec.getChild();
			}
		}
			
		if (ex instanceof VlanStpSanityCheckFailed) {
			String[] sopts={"View Table","Close"};
			// A result of 0 means "View Table" was chosen, which opens the VLAN/STP dialog for the
			// exception's node model and the pane's destination VLANs.
			if (SellatixDialog.errorDialog(this,
					ErrorMsg.getString(NEMC.EID_CKT_VLANSTP_ERROR),
					"VLAN/Spanning Tree Violation",
					sopts,
					sopts[0]
				) == 0) {
				VlanStpSanityCheckFailed vspe = (VlanStpSanityCheckFailed) ex;
				
				IVlanModel[] models = vlanPane.getDstVlans();
			
				new VlanStpDialog(this.frame, vspe.getNodeModel(), models).show();
			}
		}
			
		else {
			SDebug.printStackTrace(ex);
			ErrorMsg.displayError(sourcePane, NEMC.EID_ERROR_PROVISIONING_VLAN);
		}
	}
	
	public void refreshFromModel() throws Exception
	{
		if (db.on) db.println("refreshFromModel: start");
		// ckt is null after destroy, so a late refresh does nothing.
		if (ckt == null) return;
		vlanPane.setVlanSet(Arrays.asList(ckt.getNetVlans()));
		if (db.on) db.println("refreshFromModel: finish");
	}

	public void destroy()
	{
		if (db.on) db.println("destroy:");
		if (vlanPane != null) {
			vlanPane.dispose();
			vlanPane = null;
		}
		if (ckt != null) {
			ckt.deleteObserver(this);
			ckt = null;
		}
		super.destroy();		
	}

	public void enteringPage() throws Exception
	{
		if (db.on) db.println("enteringPage");
		vlanPane.enteringPane();
		super.enteringPage();
	}
	
	public void leavingPage() throws Exception
	{
		if (db.on) db.println("leavingPage");
		// The returned pane name is discarded.
		vlanPane.getNextPaneName();
		super.leavingPage();
	}

}
