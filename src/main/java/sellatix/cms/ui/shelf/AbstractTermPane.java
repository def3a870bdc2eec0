/*
 * Shows the overhead terminations of one connection model in a sortable Swing table and lets the
 * user create, edit and delete them. populateTableData copies the connection model's term models
 * into tableData, sorts them and registers them with the observable manager, and TermRowDataSource
 * serves that same list to the table model built in initModels. Deleting collects the selected
 * rows, asks for confirmation, deletes each term on its own, and gathers per-port failure lines
 * that handleFailures turns into one summary dialog. The edit dialog borrows the LAPD and subnet
 * panes from a creation dialog and keeps dirty flags, so OK writes back only the settings the user
 * changed. Subclasses supply the term type, the creation dialog and the data source control, and
 * every access to tableData is synchronized on that list.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.NoLanAccess;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.InetUtil;
import sellatix.util.IpSubnet;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Base pane for one kind of overhead termination; a subclass chooses the kind through
 * getOhTermType, with GCC and OSC getting their own column rendering and edit rules.
 */
public abstract class AbstractTermPane extends AbstractShelfEditTablePane
{
	/**
	 * The renderer type follows the term type: GCC_TERM gives GCC, OSC_TERM gives OSC, and any
	 * other string gives NORMAL.
	 */
	protected void initModels()
	{
		TermColumnRenderer.eTCRendererType eRendererType = getOhTermType().equals(GCC_TERM) ? TermColumnRenderer.eTCRendererType.GCC : (getOhTermType().equals(OSC_TERM) ? TermColumnRenderer.eTCRendererType.OSC : TermColumnRenderer.eTCRendererType.NORMAL);
		model = new SortableRowTableModel(new TermRowDataSource(), TermColumnRenderer.createColumnRenderers(tdmTerm, eRendererType));
	}

	/**
	 * getOhTermType is called here during construction, before any subclass field initializers
	 * run, so implementations should return a constant; for "GCC" the border reads "GCC
	 * Terminations".
	 */
	protected AbstractTermPane(String tabTitle, AbstractTermConnectionModel connModel, TabbedView view, SDebug db)
	{
		super(tabTitle, connModel, view);

		this.db = db;
		connTableModel = connModel;
		ohTermType = getOhTermType();
		tdmTerm = connTableModel.getNodeModel().getTDMTerminology();
		setBorder(BorderFactory.createTitledBorder(ohTermType + " Terminations"));
	}

	/**
	 * Multiple selection is needed because deleteSelectedTableEntry removes every selected row,
	 * while setEditDeleteEnabled still limits editing to a single row.
	 */
	protected void localInit()
	{
		super.localInit();
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * currentDialog refers to the dialog only while show() is running, which is the window in
	 * which enableEditOkButton can reach it.
	 */
	protected void createTableEntry()
	{
		currentDialog = getOhTermCreationDialog();
		currentDialog.show();
		currentDialog = null;
	}

	/**
	 * Column 0 of each row yields the TermRowObject itself, whose model field holds the
	 * OhTermModel to edit.
	 */
	protected void editSelectedTableEntry(int row)
	{
		TermRowObject rowObj = (TermRowObject)model.getValueAt(row, 0);
		currentDialog = new OhTermEditDialog(this, JOptionPane.getFrameForComponent(this), (OhTermModel)rowObj.model);
		currentDialog.show();
		currentDialog = null;
	}

	/**
	 * The row argument is not used; the whole current selection is read instead, so one call can
	 * delete several terminations.
	 */
	protected void deleteSelectedTableEntry(int row)
	{
		int sel[] = table.getSelectedRows();
		OhTermModel delItems[] = new OhTermModel[sel.length];
		for(int i = 0; i < sel.length; i++)
		{
			int selOffset = sel[i];
			// A null row object leaves that slot of delItems unset.
			TermRowObject rowObj = (TermRowObject)model.getValueAt(selOffset, 0);
			if(rowObj != null)
				delItems[i] = (OhTermModel)rowObj.model;
		}

		//So now we have an array of items to delete
		OhTermConfirmDialog lDialog = new OhTermConfirmDialog(delItems);
		lDialog.show();

		// isOk is true only when the user answered yes in the confirmation dialog.
		if(lDialog.isOk())
		{
			deleteTerms(delItems);
		}

	}

	protected abstract String getOhTermType();

	protected abstract AbstractTermCreationDialog getOhTermCreationDialog();


	/**
	 * The manager stays inactive while the list is rebuilt and re-registered; registerWithModels
	 * switches it back on at the end.
	 */
	protected void populateTableData()
	{
		// Turn the observable manager off while loading data and registering.
		getObservableManager().setActive(false);

		//Add the current items to the model
		IConnectionModel opModels[] = connTableModel.getTermModels();
		// The lock is shared with TermRowDataSource and the other list users, so the table never
		// reads a half-cleared or unsorted list.
		synchronized (tableData)
		{
			tableData.clear();
			for(int i=0; i<opModels.length; i++)
			{
				tableData.add(new TermRowObject(opModels[i]));
			}

			// Sort data
			Collections.sort(tableData);
		}

		//Register with models
		registerWithModels();		
	}

	// Register for observations on all objects as listed in TableModel.
	protected void registerWithModels()
	{
		// Registration starts from an empty set: the pane's own connection model first, then each
		// row's term and the models it depends on.
		IObservableManager pMgr = getDataSourceControl().getObservableManager();

		// First remove all observables.
		pMgr.reset();
		// Add the model for which this pane is for.
		pMgr.addObservable(connTableModel);

		synchronized (tableData)
		{
			for (int i = 0; i < tableData.size(); i++)
			{
				TermRowObject row = (TermRowObject)tableData.get(i);
				registerWithModel((OhTermModel)row.model, pMgr);
			}
		}

		// Reactivate the observable manager.
		pMgr.setActive(true);
	}

	// Register for changes in model.
	protected void registerWithModel(OhTermModel model, IObservableManager pMgr)
	{
		// A null model is skipped; otherwise the term, the node's subnet and LAPD models, and the
		// interfaces of the working port and of any protect port are all observed.
		if(model != null)
		{
			pMgr.addObservable(model);
			pMgr.addObservable(model.getNodeModelDelegate().getSubnetModel());
			pMgr.addObservable(model.getNodeModelDelegate().getLapdModel());

			PortModel port = (PortModel)model.getOpticalPortModel();
			if(port != null)
			{
				InterfaceModel intf = (InterfaceModel)port.getInterfaceModel();
				if(intf != null)
				{
					pMgr.addObservable(intf);
				}
				// The protect port is found through getProtectPort, so only TDM 1+1 and DWDM
				// Y-cable ports add a second interface.
				PortModel protPort = getProtectPort(port, db);
				if(protPort != null)
				{
					InterfaceModel protIntf = (InterfaceModel)protPort.getInterfaceModel();
					if(protIntf != null)
					{
						pMgr.addObservable(protIntf);
					}
				}
			}
		}
	}

	// Deregister from changes in model.
	protected void deregisterWithModel(OhTermModel model, IObservableManager pMgr)
	{
		// Removes the term model and the working and protect interface observables that
		// registerWithModel added for it.
		if(model != null)
		{
			pMgr.removeObservable(model);
			pMgr.addObservable(model.getNodeModelDelegate().getSubnetModel());
			pMgr.addObservable(model.getNodeModelDelegate().getLapdModel());
			PortModel port = (PortModel)model.getOpticalPortModel();
			if(port != null)
			{
				InterfaceModel intf = (InterfaceModel)port.getInterfaceModel();
				if(intf != null)
				{
					pMgr.removeObservable(intf);
				}

				PortModel protPort = getProtectPort(port, db);
				if(protPort != null)
				{
					InterfaceModel protIntf = (InterfaceModel)protPort.getInterfaceModel();
					if(protIntf != null)
					{
						pMgr.removeObservable(protIntf);
					}
				}
			}
		}
	}

	protected void setDataSourceControl()
	{
		setDataSourceControl(getDataSourceControl());
	}

	/**
	 * The control is created on first use and then reused, so register, localDelete and dispose
	 * all work on the same observable manager.
	 */
	private AbstractRoDataSourceControl getDataSourceControl()
	{
		if(dsc == null)
			dsc = createDataSourceControl();
		return dsc;
	}

	protected abstract AbstractRoDataSourceControl createDataSourceControl();

	/**
	 * Disabling clears the selection; enabling is replaced by the user's authorization. For
	 * example, an authorized user with 3 rows selected and no duplicated DCC gets delete on and
	 * edit off.
	 */
	public void setEditDeleteEnabled(boolean state)
	{
		super.setEditDeleteEnabled(state);

		if(!state)
		{
			clearTableSelection();
		}
		else
		{
			state = isUserAuthorized();
		}

		int rowsSelected = table.getSelectedRowCount();

		// When a selected port carries both kinds of DCC termination, edit is always off and
		// delete is allowed only for a single selected row, and the warning is shown on every
		// call.
		if(hasDuplicatedDcc())
		{
			WindowHelper.setEnabled(editButton, false);

			// The two labels in the warning come from the node's terminology rather than fixed
			// text.
			String sTdmLdccName = tdmTerm.getGeneralTerms(8);
			String sTdmSdccName = tdmTerm.getGeneralTerms(10);

			if(rowsSelected == 1)
			{
				WindowHelper.setEnabled(deleteButton, state);
				ErrorMsg.displayWarning(this, EMC.WID_LDCC_SDCC_ON_SAME_PORT_PARAM_3, sTdmLdccName, sTdmSdccName, "Please remove one before edit.");
			}
			else
			{
				WindowHelper.setEnabled(deleteButton, false);
				ErrorMsg.displayWarning(this, EMC.WID_LDCC_SDCC_ON_SAME_PORT_PARAM_3, sTdmLdccName, sTdmSdccName, "Please edit or remove one at a time.");
			}
		}
		else
		{
			// Delete needs at least one selected row and edit needs exactly one; both also need
			// authorization.
			WindowHelper.setEnabled(deleteButton, (state && rowsSelected > 0));
			WindowHelper.setEnabled(editButton, (state && rowsSelected == 1));
		}
	}

	protected void enableEditOkButton()
	{
		// Does nothing when no dialog is open or when the open dialog is a creation dialog.
		if(currentDialog != null && currentDialog instanceof OhTermEditDialog)
			((OhTermEditDialog)currentDialog).enableOk();
	}

	protected void localDelete(OhTermModel model)
	{
		synchronized (tableData)
		{
			// If no match is found the list is left unchanged, but deregistration still runs for
			// the model.
			int i = tableData.indexOf(model);
			if(-1 != i)
				tableData.remove(i);
			deregisterWithModel(model, getDataSourceControl().getObservableManager());
		}
	}

	public void dispose()
	{
		// Resetting the shared manager drops every observable this pane registered.
		getDataSourceControl().getObservableManager().reset();
	}

	/**
	 * Returns true as soon as a selected row's optical port is found in both the DCC and LDCC
	 * termination models. A selected index at or past the end of tableData makes it return false
	 * immediately.
	 */
	private boolean hasDuplicatedDcc()
	{
		EntityModel pm = null;
		int[] rows = table.getSelectedRows();
		boolean rtn = false;

		synchronized (tableData)
		{
			for(int i = 0; i < rows.length; i++)
			{
				int rIdx = rows[i];
				if(rIdx >= tableData.size())
					return false;

				TermRowObject rowObj = (TermRowObject)tableData.get(rIdx);
				OhTermModel ohTermModel = (OhTermModel)rowObj.model;
				pm = (EntityModel)ohTermModel.getOpticalPortModel();
				if(hasSdcc(pm) && hasLdcc(pm))
				{
					rtn = true;
					break;
				}
			}
		}
    return rtn;
	}
  
	private boolean hasSdcc(EntityModel em)
	{
    return em.getNodeModelDelegate().getDccTermConnectionModel().entityExistsInTerminations(em);
	}

	private boolean hasLdcc(EntityModel em)
	{
    return em.getNodeModelDelegate().getLdccTermConnectionModel().entityExistsInTerminations(em);
	}

	/**
	 * An idx of -1 does nothing. Otherwise the working port and then the protect port, if one
	 * exists, are set; the loop stops at the first null entry.
	 */
	protected static void maybeSetAdminState(PortModel portModel, int idx, java.util.ArrayList failList, EntityCellRenderer ecr, SDebug debug)
	{
		if(-1 != idx)
		{
			// do the work on the working and protect ports if appropriate
			PortModel[] portsToSet = new PortModel[2];
			portsToSet[0] = portModel;
			portsToSet[1] = AbstractTermPane.getProtectPort(portModel, debug);

			for(int i = 0; i < portsToSet.length; ++i)
			{
				if(null == portsToSet[i])
					break;

				try
				{
					// A false result records the failure against the port being set, while the
					// exceptions below record it against the working port.
					if(!portsToSet[i].maybeSetAdminState(idx, 1, 0))
						addFailureReason(EMC.WID_CANNOT_TRANSITION_STATE_INDIRECTLY, portsToSet[i], ecr, failList);
				}
				catch(NoSuchInterface noSuchInt)
				{
					addFailureReason(EMC.EID_NO_SUCHINTERFACE, portModel, ecr, failList);
				}
				catch(UnsupportedOperation uOp)
				{
					addFailureReason(EMC.EID_UNSUPPORTED_OPERATION, portModel, ecr, failList);
				}
				catch(LoopbackActive lActv)
				{
					addFailureReason(EMC.EID_CANNOT_TRANSITION_STATE_WITH_LOOPBACK, portModel, ecr, failList);
				}
				catch(SyncProvError syncProv)
				{
					addFailureReason(EMC.EID_CANNOT_TRANSITION_STATE_WITH_SYNC, portModel, ecr, failList);
				}
				catch(InvalidState iState)
				{
					addFailureReason(EMC.EID_CHANGE_ADMIN_STATE_NOTALLOWED, portModel, ecr, failList);
				}
			}
		}
	}

	/**
	 * Each term is deleted on its own, so one failure does not stop the rest; an empty or null
	 * array only shows an error.
	 */
	protected void deleteTerms(OhTermModel[] delItems)
	{
		if(delItems != null && delItems.length != 0)
		{
			db.info(new StringBuffer().append("Deleting ").append(delItems.length).append(" terms").toString());
			ArrayList succList = new ArrayList();
			ArrayList errList = new ArrayList();
			EntityCellRenderer ecr = null;
			// The renderer prefix follows the node type, "shelf " on multishelf nodes and "slot "
			// otherwise, and the same prefix is reused in the failure lines and the success list.
			if(connTableModel.getNodeModel().isMultishelf())
				ecr = new EntityCellRenderer("shelf ");
			else
				ecr = new EntityCellRenderer("slot ");

			boolean hasError = false;
			for(int i = 0; i < delItems.length; i++)
			{
				OhTermModel ohModel = delItems[i];
				PortModel overPort = (PortModel)ohModel.getOpticalPortModel();

				try
				{
					connTableModel.deleteTermination(ohModel);
					// Ports rather than term models are kept, because handleFailures renders each
					// success as an EntityModel.
					succList.add(overPort);
				}
				catch(Busy busy)
				{
					addFailureReason(EMC.EID_TERM_TYPE_IN_USE_PARAM_1, ohTermType, overPort, ecr, errList);
					hasError = true;
				}
				catch(NoLanAccess noAccess)
				{
					addFailureReason(EMC.EID_FAIL_DELETE_LAST_DCC_PARAM_1, ohTermType, overPort, ecr, errList);
					hasError = true;
				}
				catch(CmsObjectNotExistException notExist)
				{
					addFailureReason(EMC.EID_TERM_TYPE_DELETE_FAIL_PARAM_2, ohTermType, "Attempted to delete an overhead termination that no longer exists", overPort, ecr, errList);
					hasError = true;
				}
				catch(Exception e)
				{
					addFailureReason(EMC.EID_TERM_TYPE_DELETE_FAIL_PARAM_2, ohTermType, AnnotatedException.getString(e), overPort, ecr, errList);
					hasError = true;
				}
			}

			if(hasError)
			{
				// refresh runs only when at least one deletion failed.
				refresh();
			}

			//handle all of the success/failures
			db.info(new StringBuffer().append("Handling ").append(errList.size()).append(" term deletion failures (").append(succList.size()).append(" successes)").toString());
			// No port state list is passed, so a dialog appears only when errList is not empty.
			handleFailures(this, ohTermType, "delete", succList, errList, null, ecr);
		}
		else
		{
			ErrorMsg.displayError(this, EMC.EID_NO_TERM_TYPE_SELECTED_PARAM_1, ohTermType);
		}
	}

	private sIpAddr asIp(String ipText)
	{
		// Text is parsed by InetUtil and then wrapped in the IDL address type by IpAddrFactory.
		return IpAddrFactory.getIpAddr(InetUtil.makeIpAddr(ipText));
	}

	/**
	 * Modal editor for one termination; it edits LAPD and subnet data through the borrowed
	 * creation dialog and sets OSPF and far-end settings on the term model itself.
	 */
	private static class OhTermEditDialog extends UDialog implements ActionListener
	{
		private AbstractTermPane _atp;
		private AbstractTermCreationDialog atcd;
		private OhTermModel ohTerm;
		private PortModel ohPort;
		/**
		 * Set only by user actions and cleared after the initial values are loaded, so ok() writes
		 * back only fields that changed.
		 */
		private boolean ospfDirty;
		private boolean farEndForeignDirty;
		private boolean farEndIpAddrDirty;
		private JButton okButton;
		private JButton cancelButton;
		private JComboBox gccRateComboBox;
		private JCheckBox donotAdvertiseOspfButton;
		private JCheckBox farEndForeign;
		private JTextField farEndIpAddr;
		private JLabel farEndIpLb;
		private JLabel layer2Protocol;
		private JCheckBox osiCB;
		private JCheckBox ipCB;

		/**
		 * The form is built only when the content pane is a JPanel, and pack() sizes the dialog to
		 * it.
		 */
		protected OhTermEditDialog(AbstractTermPane atp, Frame f, OhTermModel ohModel)
		{
			super(f,"",true);
			_atp = atp;
			// A creation dialog is taken from the pane so its LAPD and subnet panes and edit
			// helpers can be reused here.
			atcd = atp.getOhTermCreationDialog();
			ohTerm = ohModel;
			ospfDirty = false;
			farEndForeignDirty = false;
			farEndIpAddrDirty = false;

			ohPort = (PortModel)ohModel.getOpticalPortModel();

			Container contentPane = getContentPane();
			if(contentPane instanceof JPanel)
			{
				initContentPane((JPanel)contentPane);
				pack();
			}
		}

		protected void initContentPane(JPanel contentPane, Object inObj){}

		protected void initContentPane(JPanel contentPane)
		{
			setSize(new Dimension(300,300));
			if(ohPort.getNodeModel().isMultishelf())
				setTitle(TermColumnRenderer.ecr.getString(ohPort, "shelf ") + " - Edit " + _atp.ohTermType + " Termination");
			else
				setTitle(TermColumnRenderer.ecr.getString(ohPort, "slot ") + " - Edit " + _atp.ohTermType + " Termination");

			// With a protect port, its description is shown above the form, since edits affect
			// both ports.
			PortModel protectPort = getProtectPort(ohPort, _atp.db);
			if(protectPort != null)
			{
				String protectIdLabelText = null;
				if(protectPort.getNodeModel().isMultishelf())
					protectIdLabelText = "Protect Port: " + TermColumnRenderer.ecr.getString(protectPort, "shelf ");
				else
					protectIdLabelText = "Protect Port: " + TermColumnRenderer.ecr.getString(protectPort, "slot ");
				contentPane.add(new JLabel(protectIdLabelText), BorderLayout.NORTH);
			}

			//shelf overhead term Tab pane
			JPanel ohTermTab = new JPanel();
			ohTermTab.setLayout(new BoxLayout(ohTermTab, BoxLayout.Y_AXIS));
			ohTermTab.setBorder(BorderFactory.createTitledBorder(_atp.ohTermType));

			JPanel tabs = new JPanel();
			tabs.setLayout(new BoxLayout(tabs, BoxLayout.Y_AXIS));

			JPanel lapd = atcd.getLapdPane(_atp);
			lapd.setBorder(BorderFactory.createTitledBorder("LAPD"));
			JPanel subnet = atcd.getSubnetPane(_atp);
			subnet.setBorder(BorderFactory.createTitledBorder("Subnet"));

			// The GCC rate combo appears only for GCC terms and stays disabled, so it only shows
			// the current rate.
			if(_atp.getOhTermType().equals(GCC_TERM))
			{
				//add Gcc rate pane
				JPanel gccRatePane = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5));
				gccRatePane.add(new JLabel("  GCC Rate:"));
				gccRatePane.add(gccRateComboBox = new JComboBox(getGccRateAttributes()));
				gccRateComboBox.setEnabled(false);
				ohTermTab.add(gccRatePane);
			}

			JPanel donotAdvertiseOspf = new JPanel(new FlowLayout(FlowLayout.LEFT,5,0));
			donotAdvertiseOspf.add(donotAdvertiseOspfButton = new JCheckBox("Disable OSPF on Link"));
			donotAdvertiseOspfButton.addActionListener(this);
			ohTermTab.add(donotAdvertiseOspf);

			JPanel farEndForeignPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,0));
			farEndForeignPanel.add(farEndForeign = new JCheckBox("Far End is Foreign"));
			farEndForeign.addActionListener(this);
			// OSPF and far end settings are not editable on OSC.
			if(_atp.getOhTermType().equals(OSC_TERM))
			{
				donotAdvertiseOspfButton.setEnabled(false);
				farEndForeign.setEnabled(false);
			}
			farEndIpLb = new JLabel("Far End IP:");
			farEndForeignPanel.add(farEndIpLb);
			farEndIpAddr = new JTextField(16);
			farEndForeignPanel.add(farEndIpAddr);
			// Every text change marks the address dirty and enables OK, including changes made by
			// setText.
			farEndIpAddr.getDocument().addDocumentListener
				(new DocumentListener()
				{
					public void changedUpdate(DocumentEvent e)
					{
						farEndIpAddrDirty = true;
						okButton.setEnabled(true);
					}
					public void insertUpdate(DocumentEvent e)
					{
						farEndIpAddrDirty = true;
						okButton.setEnabled(true);
					}
					public void removeUpdate(DocumentEvent e)
					{
						farEndIpAddrDirty = true;
						okButton.setEnabled(true);
					}
				}
				);
			ohTermTab.add(farEndForeignPanel);

			JPanel layerPanel = new JPanel(new GridLayout(0,2));
			JPanel layer2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			JPanel layer3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			layer2Protocol = new JLabel(atcd.PROT_PPP);
			osiCB = new JCheckBox("OSI");
			osiCB.addActionListener(this);
			ipCB = new JCheckBox("IP");
			ipCB.addActionListener(this);

			sSubnet sub = null;
			sLapdTerm lapdTerm = null;
			// Both lookups use the optical port's entity index; their results choose the layer 2
			// and layer 3 state below.
			lapdTerm = _atp.connTableModel.getNodeModelDelegate().getLapdModel().getLapdByIndex(ohPort.getEntityIndex()); 
			if(lapdTerm == null)
			{
				_atp.db.info("No Lapd term for: " + ohPort.getEntityIndex());
			}
			try
			{
				sub = _atp.connTableModel.getNodeModelDelegate().getSubnetModel().getSubnetByIndex(ohPort.getEntityIndex()); 
			}
			catch(Exception e)
			{
				_atp.db.info("Unexpected error when getting Subnet: " + e);
			}

			// With neither a LAPD term nor a subnet the link is IP over PPP; with only a subnet it
			// is IP and OSI over PPP; with a LAPD term it is OSI over LAPD, and OSPF and far-end
			// settings are locked.
			if(sub == null && lapdTerm == null)
			{
				ipCB.setSelected(true);
				ipCB.setEnabled(false);
				osiCB.setSelected(false);
				layer2Protocol.setText(atcd.PROT_PPP);
				atcd.setEnableLapdPane(false);
			}
			else if(lapdTerm == null)
			{
				ipCB.setSelected(true);
				ipCB.setEnabled(false);
				layer2Protocol.setText(atcd.PROT_PPP);
				osiCB.setSelected(true);
				atcd.setEnableLapdPane(false);
				atcd.fillSubnetPane(sub);
			}
			else
			{
				atcd.fillLapdPane(lapdTerm);
				atcd.fillSubnetPane(sub);
				ipCB.setSelected(false);
				ipCB.setEnabled(false);

				donotAdvertiseOspfButton.setSelected(true);
				donotAdvertiseOspfButton.setEnabled(false);
				farEndForeign.setEnabled(false);
				farEndIpLb.setEnabled(false);
				farEndIpAddr.setEnabled(false);
				layer2Protocol.setText(atcd.PROT_LAPD);
				osiCB.setSelected(true);
				osiCB.setEnabled(false);
			}
			// The IP box ends up disabled in all three cases.
			ipCB.setEnabled(false);
			// The subnet pane is enabled exactly when OSI is selected.
			atcd.setEnableSubnetPane(osiCB.isSelected(), ohPort.getEntityIndex());
			layer3Panel.add(osiCB);
			layer3Panel.add(ipCB);
			layer3Panel.setBorder(BorderFactory.createTitledBorder("Layer 3"));
			layer2Panel.add(layer2Protocol);
			layer2Panel.setBorder(BorderFactory.createTitledBorder("Layer 2"));
			layerPanel.add(layer3Panel);
			layerPanel.add(layer2Panel);

			JPanel subLapdPanel = new JPanel(new GridLayout(0,2));
			subLapdPanel.add(subnet);
			subLapdPanel.add(lapd);

			tabs.add(ohTermTab);
			tabs.add(layerPanel);
			tabs.add(subLapdPanel);
			contentPane.add(tabs,BorderLayout.CENTER);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER,5,5));
			buttons.add(okButton = makeActionButton("OK"));
			buttons.add(cancelButton = makeActionButton("Cancel"));
			contentPane.add(buttons,BorderLayout.SOUTH);

			okButton.setEnabled(false);

			try
			{
				// The check box is the inverse of the model's OSPF setting; if the read fails it
				// keeps its default.
				donotAdvertiseOspfButton.setSelected(!ohTerm.isOspfEnable());
			}
			catch(Exception ex)
			{
				_atp.db.fine("ohTerm.isOspfEnable() failed" + ex);
			}
			try
			{
				farEndForeign.setSelected(ohTerm.isFarEndForeign());
				// Loading the model's value must not count as a user change.
				farEndForeignDirty = false;
			}
			catch(Exception ex)
			{
				_atp.db.fine("ohTerm.isFarEndForeign() failed " + ex);
			}
			farEndIpAddr.setEnabled(farEndForeign.isSelected());
			farEndIpAddr.setText(farEndIpAddr(ohTerm));
			farEndIpLb.setEnabled(farEndIpAddr.isEnabled());
			// setText above fires the document listener, so the flag is cleared here and the
			// loaded address is not written back unless the user edits it.
			farEndIpAddrDirty = false;

			if(gccRateComboBox != null)
			{
				try
				{
					// Channel type 4 selects the second rate attribute, and any other value
					// selects the first.
					if(ohTerm.getChannelType() == 4)
					{
						gccRateComboBox.setSelectedItem(getGccRateAttributes()[1]);
					}
					else
					{
						gccRateComboBox.setSelectedItem(getGccRateAttributes()[0]);
					}
				}
				catch(Exception ex)
				{
					_atp.db.fine("ohPort.getChannelType() failed" + ex);
				}
			}

		}

		private String farEndIpAddr(OhTermModel ohTerm)
		{
			String r = "";
			if (farEndForeign.isSelected()) {
				r = TermColumnRenderer.getFarEndIpAddress(ohTerm);
				if (r.equals(""))
					r = "0.0.0.0"; // default remote IP addr.
			} 
			return r;
		}

		public void dispose()
		{
			// References are dropped so the dialog no longer holds the pane or the models after
			// closing.
			ohTerm = null;
			ohPort = null;
			_atp = null;
			atcd = null;
			super.dispose();
		}

		protected JButton makeActionButton(String caption)
		{
			JButton result = new JButton(caption);
			result.addActionListener(this);
			return result;
		}

		public void enableOk()
		{
			okButton.setEnabled(true);
		}

		/**
		 * Each change enables OK; Cancel closes the dialog without writing anything.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			Object source = evt.getSource();
			if (source == this.donotAdvertiseOspfButton)
			{
				ospfDirty = true;
				okButton.setEnabled(true);
			}
			else if (source == this.farEndForeign)
			{
				farEndForeignDirty = true;
				farEndIpAddr.setEnabled(farEndForeign.isSelected());
				farEndIpAddr.setText(farEndIpAddr(ohTerm));
				farEndIpLb.setEnabled(farEndIpAddr.isEnabled());
				okButton.setEnabled(true);
			}
			else if(source == ipCB || source == osiCB)
			{
				// Unchecking one layer 3 box checks the other, so at least one of OSI and IP stays
				// selected.
				if(source == ipCB && !ipCB.isSelected())
				{
					osiCB.setSelected(true);
				}
				if(source == osiCB  && !osiCB.isSelected())
				{
					ipCB.setSelected(true);
				}
				okButton.setEnabled(true);
				// The OSPF box is enabled only while IP is selected; switching IP off also selects
				// "Disable OSPF", and switching it on clears it.
				if (donotAdvertiseOspfButton.isEnabled() != ipCB.isSelected())
					donotAdvertiseOspfButton.setSelected(!ipCB.isSelected());
				donotAdvertiseOspfButton.setEnabled(ipCB.isSelected());
				// LAPD is editable only for OSI without IP, and the subnet pane follows OSI.
				atcd.setEnableLapdPane(osiCB.isSelected() && !ipCB.isSelected());
				atcd.setEnableSubnetPane(osiCB.isSelected(), ohPort.getEntityIndex());
			}
			else if (source == this.okButton)
			{
				ok();
			}
			else if (source == this.cancelButton)
			{
				dispose();
			}
		}

		/**
		 * Builds a suffix listing the platform's internal subnets, for two subnets A and B giving
		 * " (A, B)"; no subnets or any exception gives an empty string.
		 */
		private String formatInternalSubnets()
		{
			String outStr = "";
			try
			{
				StringBuffer buf = new StringBuffer();
				NodeModelDelegate nmd = _atp.connTableModel.getNodeModelDelegate();
				// Get array of internal subnets from platform plugin
				IpSubnet[] iSubArray = nmd.getPlatform().getInternalSubnets( nmd );
				if (iSubArray != null && iSubArray.length > 0)
				{
					buf.append(" (");
					buf.append(iSubArray[0]);
					for (int i=1; i<iSubArray.length; i++) 
					{
						buf.append(", ");
						buf.append(iSubArray[i]);
					}
					buf.append(")");
				}
				outStr = buf.toString();
			}
			catch (Exception ex)
			{
				;
			}
			return outStr;
		}

		/**
		 * Two stages: LAPD and subnet edits first, then the term settings. A failure in the first
		 * stage is reported, but the second still runs, and the dialog closes only if the second
		 * succeeds.
		 */
		protected void ok()
		{
			try
			{
				// The idle timeout is 0 unless the GCC rate combo exists, in which case it is the
				// selected attribute's value.
				Integer idleTimeout = new Integer(0);
				if(gccRateComboBox != null)
				{
					idleTimeout = ((Attribute)gccRateComboBox.getSelectedItem()).getValue();			  
				}
				Object[] lapdData = {new Integer(0), new Integer(0), idleTimeout} ;
				// LAPD is edited as active when IP is not selected, and the subnet as active when
				// OSI is selected; both get the same data array.
				atcd.editLapdInfo(!ipCB.isSelected(), ohPort.getEntityIndex(), lapdData);
				atcd.editSubnetInfo(osiCB.isSelected(), ohPort.getEntityIndex(), lapdData);
			}
			catch(Exception ex)
			{
				String data = AnnotatedException.getString(ex);
				if(ex instanceof CTCUserException)
					data = ((CTCUserException)ex).getPrettyMessage();
				ErrorMsg.displayDetailed(this, EMC.EID_TERM_TYPE_EDIT_FAIL_PARAM_1, _atp.ohTermType, data);

				SDebug.printStackTrace(ex);
			}

			try
			{
				if(ospfDirty)
					ohTerm.setOspfEnable(!donotAdvertiseOspfButton.isSelected());
				if (farEndForeignDirty)
					ohTerm.setFarEndIsForeign(farEndForeign.isSelected());
				// The far-end address is written only if it was edited and the far end is still
				// marked foreign.
				if (farEndIpAddrDirty && farEndForeign.isSelected())
					ohTerm.setFarEndIpAddress(_atp.asIp(farEndIpAddr.getText()));

				dispose();
			}
			catch (ConfigError e)
			{
				ErrorMsg.displayError(this,
												EMC.EID_TERM_FAR_END_IP_FAIL_PARAM_2,
												_atp.ohTermType,
												formatInternalSubnets());

				SDebug.printStackTrace(e);
			}
			catch (Exception ex)
			{
				String data = AnnotatedException.getString(ex);
				if(ex instanceof CTCUserException)
					data = ((CTCUserException)ex).getPrettyMessage();
				ErrorMsg.displayDetailed(this, EMC.EID_TERM_TYPE_EDIT_FAIL_PARAM_1, _atp.ohTermType, data);

				SDebug.printStackTrace(ex);
			}
		}

		private Attribute[] getGccRateAttributes()
		{
			// The choices come from the element defaults for this term under the "declDwdmGccRate"
			// key.
			return ElementDefaults.getAttributeMap(ohTerm).getAttributeArray("declDwdmGccRate");
		}
	}

	/**
	 * Wraps a yes/no prompt; ok stays false unless the user answers yes.
	 */
	protected class OhTermConfirmDialog
	{
		protected boolean ok = false;
		protected Object[] termsToDelete;


		public OhTermConfirmDialog(Object[] _termsToDelete)
		{
			termsToDelete = _termsToDelete;
		}


		public boolean isOk()
		{
			return ok;
		}

		public void show()
		{
			// The word "Termination" is passed through PluralisationUtil with the number of
			// selected terms, in both the prompt and the title.
			String prompt = "Really delete selected " + ohTermType
			+ " " + PluralisationUtil.s("Termination",termsToDelete.length)
			+ "?";
			if( SellatixDialog.yesNoDialog(
				AbstractTermPane.this,
				prompt,
				"Delete " + ohTermType + " "
					+ PluralisationUtil.s("Termination",termsToDelete.length)))
			{
				ok = true;
			}
		}
	}

	/**
	 * Adds one line of the form "port description: message"; a null list is ignored. The overloads
	 * below differ only in how many parameters fill the message.
	 */
	protected static void addFailureReason(EID reason, IEntityModel model, EntityCellRenderer ecr, ArrayList failureList)
	{
		if(failureList != null)
		{
			String portDesc = null;
			if(model.getNodeModel().isMultishelf())
				portDesc = ecr.getString(model, "shelf ");
			else
				portDesc = ecr.getString(model, "slot ");
			failureList.add(portDesc + ": " + ErrorMsg.getString(reason));
		}
	}

	protected static void addFailureReason(EID reason, String param1, IEntityModel model, EntityCellRenderer ecr, ArrayList failureList)
	{
		if(failureList != null)
		{
			String portDesc = null;
			if(model.getNodeModel().isMultishelf())
				portDesc = ecr.getString(model, "shelf ");
			else
				portDesc = ecr.getString(model, "slot ");
			failureList.add(portDesc + ": " + ErrorMsg.getString(reason, param1));
		}
	}

	protected static void addFailureReason(EID reason, String param1, String param2, IEntityModel model, EntityCellRenderer ecr, ArrayList failureList)
	{
		if(failureList != null)
		{
			String portDesc = null;
			if(model.getNodeModel().isMultishelf())
				portDesc = ecr.getString(model, "shelf ");
			else
				portDesc = ecr.getString(model, "slot ");
			failureList.add(portDesc + ": " + ErrorMsg.getString(reason, param1, param2));
		}
	}

	/**
	 * A dialog is shown only when failList or portStateFailList has entries. Term failures pick
	 * the fatal icon, otherwise the warning icon is used. For action "delete", 2 failures and 3
	 * successes give a "not deleted" section with 2 lines, then a "deleted" section listing 3
	 * ports, since action plus "d" forms the past tense.
	 */
	protected static void handleFailures(Component pane, String component, String action, ArrayList succList, ArrayList failList, ArrayList portStateFailList, EntityCellRenderer renderer)
	{
		if((failList.size() > 0) || (portStateFailList != null && portStateFailList.size() > 0))
		{
			ImageIcon icon = SellatixDialog.WARNING_ICON;
			//is major or minor error
			String title = "";

			//determine error message
			String message = "";
			if(failList.size() > 0)
			{
				int errCount = failList.size();

				icon = SellatixDialog.FATAL_ICON;
				message = message + errCount + " " + component + " " + PluralisationUtil.s("termination", errCount) + " " + PluralisationUtil.s("was",errCount) + " not " + action + "d, as follows:\n";

				for(int i = 0; i < failList.size(); i++)
				{
					message = message + (String)failList.get(i) + "\n";
				}
			}
			else
			{
				message = message + "All " + component + " terminations were " + action + "d successfully\n";
			}
			message = message + "\n";

			//add in port state error messages
			if(portStateFailList != null)
			{
				if(portStateFailList.size() > 0)
				{
					title = title + "Some port states were not able to be changed.\n";
					int errCount = portStateFailList.size();
					message = message + errCount + " port " + PluralisationUtil.s("state", errCount) + " " + PluralisationUtil.s("was",errCount) + " not set, as follows:\n";

					for(int i = 0; i < portStateFailList.size(); i++)
					{
						message = message + (String)portStateFailList.get(i) + "\n";
					}
					message = message + "\n";
				}
				else
				{
					// A non-null but empty port state list adds this line to the title instead of
					// a section.
					title = title + "All port states were not able to be changed for the new " + component + "s.\n";
				}
			}

			//summary of successes
			if((failList.size() > 0) && (succList.size() > 0))
			{
				int succCount = succList.size();
				message = message + succCount + " " + component + " " + PluralisationUtil.s("termination",succCount) + " " + PluralisationUtil.s("was",succCount) + " " + action + "d as follows:\n";

				for(int i = 0; i < succList.size(); i++)
				{
					EntityModel em = (EntityModel)succList.get(i);
					String portDesc = null;
					if(em.getNodeModel().isMultishelf())
						portDesc = renderer.getString(em, "shelf ");
					else
						portDesc = renderer.getString(em, "slot ");
					message = message + portDesc + "\n";
				}
			}

			//display success/failures
			DetailedDialog dialog =
			DetailedDialog.instance(
				JOptionPane.getFrameForComponent(pane),
				"Error Processing " + component + " Termination");

			// The error header is used when terminations failed, and the warning header when only
			// port states failed.
			if(failList.size() > 0)
			{
				dialog.setText(ErrorMsg.getString(EMC.EID_TERM_PROCESS, component, action, title), icon);
			}
			else
			{
				dialog.setText(ErrorMsg.getString(EMC.WID_TERM_PROCESS, component, action, title), icon);
			}
			dialog.append(message);

			// Width is fixed at 500 and the current height is kept.
			dialog.setSize(500, dialog.getHeight());
			dialog.show();
		}

	}
	/**
	 * TDM ports use their 1+1 protect index and DWDM ports their Y-cable index; other ports have
	 * none. An index that is 0, negative, or equal to the port's own index gives null, and a
	 * failed lookup is logged and also gives null.
	 */
	protected static PortModel getProtectPort(PortModel portModel, SDebug db)
	{
		int protectEntityIndex = -1;
		PortModel protectModel = null;

		if(portModel instanceof TdmPortModel)
		{
			TdmPortModel pm = (TdmPortModel)portModel;
			protectEntityIndex = pm.getOnePlusOneProtectEntityIndex();
		}
		else if(portModel instanceof DwdmPortModel)
		{
			DwdmPortModel pm = (DwdmPortModel)portModel;
			protectEntityIndex = pm.getYCableProtectEntityIndex();
		}

		if(protectEntityIndex > 0& protectEntityIndex != portModel.getEntityIndex())
		{
			db.info("Protect entity " + Integer.toHexString(protectEntityIndex) + " exists");
			try
			{
				protectModel = (PortModel)portModel.getNodeModelDelegate().getEntityTableModel().getEntityModelByIndex(protectEntityIndex);
			}
			catch(AbstractCmsNoSuchEntityException noSuchEntity)
			{
				db.severe("Failed to get protectPort " + Integer.toHexString(protectEntityIndex));
			}
		}

		return protectModel;
	}
	protected static final String GCC_TERM = "GCC";
	protected static final String OSC_TERM = "OSC";
	protected AbstractTermConnectionModel connTableModel;
	private final String ohTermType;
	/**
	 * Set only while a dialog's show() is running, so enableEditOkButton can reach the open edit
	 * dialog.
	 */
	private JDialog currentDialog = null;
	/**
	 * Created on first use by getDataSourceControl.
	 */
	private AbstractRoDataSourceControl dsc;
	protected final SDebug db;
	/**
	 * Terminology of the connection's node; it supplies the column renderers and the DCC labels in
	 * the warnings.
	 */
	protected TDMTerminology tdmTerm;
	/**
	 * Read-only view of tableData for the table model; every read takes the same lock the pane
	 * uses when changing the list.
	 */
	class TermRowDataSource extends AbstractRowDataSource
	{
		/** Returns the object for the given row.
		 * @param row offset of row for which the object is desired.
		 * @return the object for the given row. */
		public Object getObjectAtRow(int row)
		{
			Object rowObject = null;
			synchronized (tableData)
			{
				rowObject = tableData.get(row);
			}
			return rowObject;
		}

		public int getRowCount()
		{
			int rowCount = -1;
			synchronized (tableData)
			{
				rowCount = tableData.size();
			}
			return rowCount;
		}

		public Collection getAllObjects()
		{
			Collection coll = null;
			synchronized (tableData)
			{
				// The same list object that the pane fills and sorts is handed out.
				coll = tableData; 
			}
			return coll;
		}

		public Class getRowObjectClass()
		{
			return TermRowObject.class;
		}
	}

}
