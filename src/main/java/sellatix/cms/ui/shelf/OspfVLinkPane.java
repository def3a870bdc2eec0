/*
 * Table view of the node's single OSPF virtual link, with create, edit and delete buttons. The
 * inner data-source control registers the pane with the node's OspfLanConfigModel on its first
 * refresh and repopulates the table on every refresh. Edit and delete first pass an
 * authentication-key check, then open OspfVLinkEditDialog or confirm and delete through the model.
 * Create opens OspfVLinkCreateDialog seeded with the model's current link. The nested table model
 * renders rows as read-only strings and can rebuild an OspfVLink from a row.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IOspfVLink;
import sellatix.cms.model.OspfLanConfig;
import sellatix.cms.model.OspfLanConfigModel;
import sellatix.cms.model.OspfVLink;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.table.AbstractTableModel;

public class OspfVLinkPane extends AbstractShelfEditTablePane {

	public OspfVLinkPane(String name, TabbedView tabbedView)
	{
		super(name, tabbedView);
		setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
	}

	protected void initModels() {
		model = new OspfVLinkTableModel();
	}

	protected void populateTableData() {
		if (ospfLanConfigModel == null) return;
		OspfVLink ovLink = (OspfVLink)ospfLanConfigModel.getOspfVLink();
		String neighbor = InetUtil.makeDottedString(ovLink.getNeighbor());
		// The config model holds one link, so the table has at most one row. A link with an empty
		// neighbor is left out, which makes an empty table mean no link is configured.
		if (!ovLink.hasEmptyNeighbor()) tableData.add(ovLink);
	}

	public void destroy() {
		if(ospfLanConfigModel != null) {

			// The pane stops observing the config model before super.destroy runs; nodeModel is
			// cleared only afterwards.
			ospfLanConfigModel.deleteObserver(this);
			ospfLanConfigModel = null;
		}
		super.destroy();
		this.nodeModel = null;
	}

	public void setEditDeleteEnabled(boolean state) {
		if (disableAllButtons) {
			createButton.setEnabled(false);
			deleteButton.setEnabled(false);
			editButton.setEnabled(false);
			return;
		}
		// lanIfEnabled stays false when the config model or its LAN config is missing.
		boolean lanIfEnabled = false;
		if (ospfLanConfigModel != null) {
			OspfLanConfig ospfLanConfig = ospfLanConfigModel.getLanOspfConf();
			if (ospfLanConfig != null) lanIfEnabled = ospfLanConfig.getIfAdminStat();
		}
		// Create is enabled only while the table is empty, since one link is allowed. Create and
		// edit also need the LAN interface admin status, but delete does not. Example: admin
		// status off, authorized user, one row selected: only delete is enabled.
		createButton.setEnabled(lanIfEnabled && isUserAuthorized() && tableData.isEmpty());
		editButton.setEnabled(lanIfEnabled && isUserAuthorized() && !tableData.isEmpty() && state);
		deleteButton.setEnabled(isUserAuthorized() && !tableData.isEmpty() && state);
	}

	protected void createTableEntry() {
		// Nothing happens unless the node is inited and connected. The dialog is modal, so dispose
		// runs once it closes.
		if (nodeModel.isInited() && nodeModel.getConnectionState()) {
			IOspfVLink vlink = ospfLanConfigModel.getOspfVLink();
			OspfVLinkCreateDialog dlg = OspfVLinkCreateDialog.instance(this);
			dlg.setVLink(vlink);
			dlg.show();
			dlg.dispose();
		}
	}

	/**
	 * Encapsulates the mechanics of verifying an AuthKey.
	 * Displays error dialogs as required.
	 * Determines whether authentication is required and displays a key input dialog if so.
	 */
	protected boolean authCheckSucceeded(IOspfVLink ospfVLink)
	{
		// The check passes without a prompt for superusers, for auth type 0, or when the stored
		// key is empty. Otherwise the typed key must equal the stored key exactly. Example: stored
		// "abc", typed "abd" shows EID_AUTH_KEYS_DIFFER and returns false. Cancel also returns
		// false. Any exception shows EID_AUTH_ERROR and returns false.
		boolean retVal = false;

		// allow superusers all privileges
		if (isUserAuthorized(SecurityLevel.SUPERUSER)) return true;

		// no auth check if auth type is none
		if (ospfVLink.getAuthType() == 0) return true;

		// no auth check if auth key is not set
		String origAuthKey = ospfVLink.getAuthKey();
		if (origAuthKey.equals("")) return true;

		// get key from user
		JPasswordField pf = new JPasswordField();
		Object[] mlo = {"Enter Authentication Key", pf};
		String okString = "OK";
		Object[] options = {okString, "Cancel"};
		JOptionPane optionPane = new JOptionPane(
				mlo, JOptionPane.PLAIN_MESSAGE,
				JOptionPane.YES_NO_OPTION, null, options, options[0]);
		// AuthKeyDialog receives the option pane and password field in this list. After show, the
		// option pane's value tells which button was chosen.
		java.util.ArrayList alo = new java.util.ArrayList();
		alo.add(optionPane);
		alo.add(pf);

		AuthKeyDialog dlg = AuthKeyDialog.instance(this, true, "Authentication Key Entry", alo);
		try {
			dlg.show();
			Object val = optionPane.getValue();
			if (val.equals(okString)) {
				if (new String(pf.getPassword()).equals(origAuthKey)) {
					retVal = true;
				} else {
					// keys did not match
					ErrorMsg.displayError(this, EMC.EID_AUTH_KEYS_DIFFER);
				}
			}
		} catch (Exception ex) {
			db.printStackTrace(ex);
			ErrorMsg.displayError(this, EMC.EID_AUTH_ERROR);
		}
		return retVal;
	}

	protected void deleteSelectedTableEntry(int idx) {

		// The link is rebuilt from the row's displayed values, with the key taken from the stored
		// link.
		IOspfVLink vlink = ((OspfVLinkTableModel)model).getVLink(idx);
		if (authCheckSucceeded(vlink)) {
			String delErrMsg = "Are you sure you want to delete this Virtual Link?";
			String delErrTitle = "Confirmation Dialog";
			if (SellatixDialog.yesNoDialog(this, delErrMsg, delErrTitle)) {
				// With the row still in the table, passing false turns off all three buttons
				// before the model delete.
				setEditDeleteEnabled(false);
				if(ospfLanConfigModel != null) {
					// No index is passed because the model holds only one virtual link.
					ospfLanConfigModel.deleteOspfVLink();
				} else {
					if(db.on()) db.println("deleteSelectedVLink: ospfLanConfigModel is null");
				}
			}
		} else {
			if(db.on()) db.println("deleteSelectedVLink: failed auth check");
		}
	}

	protected void editSelectedTableEntry(int idx) {

		IOspfVLink vlink = ((OspfVLinkTableModel)model).getVLink(idx);
		if (authCheckSucceeded(vlink)) {
			OspfVLinkEditDialog dlg = OspfVLinkEditDialog.instance(this);

			// getVLink returns null for a row past the data. In that case the dialog opens without
			// a link loaded.
			if(vlink != null) {
				dlg.setVLink(vlink);
			}
			dlg.show();
			dlg.dispose();
		} else {
			if(db.on()) db.println("editSelectedVLink: failed auth check");
		}
	}

	protected void registerWithModels()
	{
		// Kept for populateTableData, the button logic and destroy. When it is null the table
		// stays empty, and create and edit stay disabled.
		ospfLanConfigModel = (OspfLanConfigModel) nodeModel.getOspfLanConfigModel();
		if (ospfLanConfigModel != null) {
			getObservableManager().addObservable(ospfLanConfigModel);
		} else db.println("could not register model; ospfLanConfigModel is null");
	}//registerWithModels method

        protected void setDataSourceControl()
        {
		setDataSourceControl(new InnerDsc());
        }

	/**
	 * Data-source control for this pane. The first refresh resets the observable manager,
	 * registers with the models and activates the manager. Every refresh, including the first,
	 * repopulates the table.
	 */
	public class InnerDsc extends AbstractRoDataSourceControl {

		/** are observable managers inited yet? */
		boolean initedOM = false;

		/** register with the models and activate the observable manager */
		private void initObservableManager() {
			OspfVLinkPane.this.resetObservableManager();
			OspfVLinkPane.this.registerWithModels();
			OspfVLinkPane.this.setObservableManagerActive();
			// Set only after registration succeeds, so later refreshes skip re-registering.
			initedOM = true;
			if(db.on()) db.println("initObservabledManager() done");
		}// initObservableManager() method

		public void refreshFromModel() throws Exception {
			if(db.on()) db.println("InnerDsc::refreshFromModel()");
			if (!initedOM) {
				initObservableManager();
			} else if(db.on()) db.println("did not call initObservableManager()");
	
			OspfVLinkPane.this.repopulateTable();
		}

	        public IObservableManager getObservableManager() {
        	        // Created on first request and reused afterwards, bound to the enclosing pane.
        	        if(dscObservableManager == null) {
	                        dscObservableManager = new ObservableManager(OspfVLinkPane.this, true);
        	        }
        	        return dscObservableManager;
        	}
	}

	private OspfLanConfigModel ospfLanConfigModel;

	/**
	 * Column indexes; they must match the order of columnNames.
	 */
	public static final int NEIGHBOR = 0;
	public static final int TRANSIT_DELAY = 1;
	public static final int RETRANSIT_INTERVAL = 2;
	public static final int HELLO_INTERVAL = 3;
	public static final int DEAD_INTERVAL = 4;
	public static final int AUTHTYPE = 5;
	public static final int AUTHKEY = 6;

	class OspfVLinkTableModel extends AbstractTableModel {
		public OspfVLinkTableModel() {
			super();
		}

		public Class getColumnClass(int column) {
			return super.getColumnClass(column);
		}

		final String[] columnNames = {"Neighbor", "Transmit Delay (sec)", "Retransmit Int (sec)", "Hello Int (sec)", "Dead Int (sec)", "Auth Type", "Auth Key" };

		public int getColumnCount()
		{
			return columnNames.length;
		}

		public int getRowCount()
		{
			tableData.size();
			return tableData.size();
		}

		public String getColumnName(int col)
		{
			return columnNames[col];
		}

		/**
		 * Builds a new OspfVLink from the row's display strings. The auth key is the exception: it
		 * is read from the stored link because the display is masked. Example: hello text "10"
		 * becomes short 10, and auth type text is matched against OspfPane.authChoices. A row
		 * index past the data returns null.
		 */
		public IOspfVLink getVLink(int iSelectedRow) {
			OspfVLink vl = null;
			if (iSelectedRow < tableData.size()) {
				String neighbor = (String)getValueAt(iSelectedRow, NEIGHBOR);
				String transitDelay = (String)getValueAt(iSelectedRow, TRANSIT_DELAY);
				String retransitInterval = (String)getValueAt(iSelectedRow, RETRANSIT_INTERVAL);
				String helloInterval = (String)getValueAt(iSelectedRow, HELLO_INTERVAL);
				String deadInterval = (String)getValueAt(iSelectedRow, DEAD_INTERVAL);
				String authType = (String)getValueAt(iSelectedRow, AUTHTYPE);
				IOspfVLink templateVLink = (IOspfVLink)(tableData.get(iSelectedRow));
				String authKey = templateVLink.getAuthKey();
				IIpAddr nbr = InetUtil.makeIpAddr(neighbor);
				// Three timer values are narrowed to short; the dead interval stays an int.
				short transDelay = new Integer(transitDelay).shortValue();
				short retransInt = new Integer(retransitInterval).shortValue();
				short hlloInterval = new Integer(helloInterval).shortValue();
				int dedInterval = new Integer(deadInterval);

				// Stays -1 if the text matches no choice, such as the "ERROR! Type = n" text from
				// getValueAt.
				int ati = -1;
				for (int ii = 0; ii < OspfPane.authChoices.length; ii++) {
					if (authType.equals(OspfPane.authChoices[ii])) {
						ati = ii;
						break;
					}
				}
				vl = new OspfVLink(nbr, transDelay, retransInt, hlloInterval, dedInterval, ati, authKey);
			}
			return vl;
		}

		public Object getValueAt(int row, int col)
		{
			String value = "Test";
			if (row < tableData.size()) {
				IOspfVLink vl = (IOspfVLink) tableData.get(row);
				switch(col)
				{
					case NEIGHBOR:
						value = InetUtil.makeDottedString(vl.getNeighbor());
						break;
					case TRANSIT_DELAY:
						value = new Integer(vl.getTransitDelay()).toString();
						break;
					case RETRANSIT_INTERVAL:
						value = new Integer(vl.getRetransitInterval()).toString();
						break;
					case HELLO_INTERVAL:
						value = new Integer(vl.getHelloInterval()).toString();
						break;
					case DEAD_INTERVAL:
						value = new Integer(vl.getDeadInterval()).toString();
						break;
					case AUTHTYPE:
						int authEnum = vl.getAuthType();
						// An auth type past the end of authChoices is shown as error text instead
						// of indexing the array.
						if (authEnum >= OspfPane.authChoices.length) {
							value = "ERROR! Type = " + authEnum;
						} else {
							value = OspfPane.authChoices[authEnum];
						}
						break;
					case AUTHKEY:
						// the key is shown masked
						String origAuthKey = vl.getAuthKey();
						// One asterisk per key character, so "secret" shows as "******".
						StringBuffer scratch = new StringBuffer(origAuthKey.length());
						for (int ii = 0; ii < origAuthKey.length(); ii++)
							scratch.append("*");
						value = scratch.toString();
						break;
					}
			}
			return value;
		}

		public boolean isCellEditable(int row, int col)
		{
			// All cells are read-only; changes go through the create and edit dialogs.
			return false;
		}
	}
	private static final SDebug db = new SDebug(SppNetworkPane.db, "OspfVLinkPane");
}
