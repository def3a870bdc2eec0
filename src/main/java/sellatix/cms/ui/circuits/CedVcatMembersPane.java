/*
 * Shows the member circuits of a VCAT circuit in a table, with buttons to edit, add and delete
 * members. Rows come from a member data source wrapped in a table model. The data source is
 * switched on in enteringPage, off in leavingPage, and disposed in destroy. enteringPage sets the
 * shared vcgReconfigurable flag, which gates the add and delete buttons, and syncButtons
 * recomputes edit and delete from the selection each time it settles. Deletion runs
 * memberDeleteCheck, then an optional force-deletion warning, then destroyMemberCkts.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.VcatNotReconfigurable;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.model.circuits.VcatMemberCktDataSource;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetVcatTermination;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.ErrorMsg;
import sellatix.util.EventMaskUtil;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CedVcatMembersPane
	extends AbstractPane
	implements ActionListener, ListSelectionListener, MouseListener
{
  private CircuitEditTabbedView parent;

  private static final SDebug db = new SDebug("CedVcatMembersPane");

  private static final String EDIT_MEMBER = "Edit Member...";

  private static final String ADD_MEMBER = "Add Member...";

  private static final String DELETE_MEMBER = "Delete Member...";

  private VcatMemberCktDataSource memCktsDataSource;

  private CircuitsTableModel model;

  private ColumnRenderer[] columnRenderers = null;

  private INetCircuit ckt;

  private JButton editMemBn;

  private JButton addMemBtn;

  private JButton delMemBtn;

  /**
   * When more circuits than this are selected, editSelectedCircuits asks for confirmation before
   * opening one edit dialog per circuit.
   */
  private final static int MAX_RECOMMENDED_DIALOGS = 4;
	
  /**
   * Set in enteringPage. It is true only when the circuit is not open-ended and no VCAT
   * termination throws VcatNotReconfigurable; it gates both the add and delete buttons.
   */
  private boolean vcgReconfigurable = false;
  
	static final String DELETE_TITLE = "Delete Members";
	  
  /**
   * Passed with PREF_DELETE_DESCR to IgnorableDialog.infoDialog, which shows the size warning just
   * before members are destroyed.
   */
  static final String PREF_DELETE_VALUE =
	  "warnDeleteMembers";

  static final String PREF_DELETE_DESCR =
	  "VCAT: Deleting members changes the circuit size";
	
  static final String FULLY_DELETE_WARN_MSG =
	  "Deleting members changes the circuit size.";

  public CedVcatMembersPane(String name, CircuitEditTabbedView par)
  {
    super(name, par);
    parent = par;
    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    ckt = ((NetCircuitModel)par.getUiModel()).getNetCircuit();
    // The data source is bound to this circuit for the pane's lifetime and is toggled by the page
    // enter and leave calls.
    memCktsDataSource = new VcatMemberCktDataSource(ckt);
    columnRenderers = CircuitColumnRenderer.createTableRenderers(1);
    model = new CircuitsTableModel(memCktsDataSource, columnRenderers,
        INetCircuit.class
    );
    // table is the inherited field; double-clicks open the edit dialog and settled selection
    // changes re-sync the buttons.
    table = new CircuitsByNameTable(model);
    table.addMouseListener(this);
    table.getSelectionModel().addListSelectionListener(this);

    setLayout(new BorderLayout());
    add(new UScrollPane(table), BorderLayout.CENTER);
    editMemBn = new JButton(EDIT_MEMBER);
    editMemBn.addActionListener(this);
    // Edit and delete stay disabled until a row is selected; add goes through the inherited
    // enableComponent rather than setEnabled.
    editMemBn.setEnabled(false);

    addMemBtn = new JButton(ADD_MEMBER);
    addMemBtn.addActionListener(this);
    enableComponent(addMemBtn);
    
    delMemBtn = new JButton(DELETE_MEMBER);
    delMemBtn.addActionListener(this);
    delMemBtn.setEnabled(false);

    JPanel jp = new JPanel();
    jp.add(editMemBn);
    jp.add(addMemBtn);
    jp.add(delMemBtn);

    add(jp, BorderLayout.SOUTH);
  }

  public void refresh()
  {
    if (db.on)db.println("refresh");
  }

  public void leavingPage() throws Exception
  {
    // enteringPage turns the source back on when the tab is shown again.
    memCktsDataSource.setEnabled(false);
  }

  public void destroy()
  {
    if (memCktsDataSource != null)
      memCktsDataSource.dispose();
    super.destroy();
  }

  public void enteringPage() throws Exception
	{
	  memCktsDataSource.setEnabled(true);
	  // Both start disabled so that the early return for open-ended circuits leaves them off.
	  addMemBtn.setEnabled( false );
	  delMemBtn.setEnabled( false );
	  
	  NetVcatCircuit nvc = (NetVcatCircuit)this.ckt;
	  INetVcatTermination vcgTerm = null;
	  //open-ended circuits do not allow reconfiguration, leave add button disabled
	  if (!nvc.isOpenEndedVcatCircuit()) {
	  	vcgReconfigurable = true;
	  } else {
	  	vcgReconfigurable = false;
	  	return;
	  }
	  List vcgTerms = nvc.getAllVcatTerms();
	  // The loop condition stops at the first termination that throws. The returned count is
	  // ignored, only whether the call throws matters, and an empty list leaves the flag true.
	  for (Iterator it=vcgTerms.iterator(); it.hasNext() && vcgReconfigurable;) {
	  	//stop as soon as one vcg is not reconfigurable
	  	vcgTerm = (INetVcatTermination)it.next();
	  	  	
	  	try {
	  		vcgTerm.getNumOfNewMembersAllowed();
	  		vcgReconfigurable=true;
	  	} catch (VcatNotReconfigurable e) {
  			vcgReconfigurable = false;
	  		if (db.on()) SDebug.printStackTrace(e);
	  	}
	  }
	   	
	  if (vcgReconfigurable) {
	  	int ckt_state = nvc.getState();
		  List l = nvc.getAllMemberCircuits();
		  int memSize = l.size();
		  // Add is enabled only for circuit state 1 or 5, or when there are no members yet; state
		  // 3 with two members leaves it disabled.
		  if (ckt_state == 1 || ckt_state == 5 ||
		memSize == 0 )
				enableComponent(addMemBtn);
	  }
		// Edit and delete now follow the current selection and the reconfigurable flag.
		syncButtons();
	}

  public void actionPerformed(ActionEvent e)
  {
    // With nothing selected, getSelectedCircuits shows an error and returns an empty array, so no
    // dialog opens.
    if (e.getSource() == editMemBn)
      editSelectedCircuits(getSelectedCircuits());
    if (e.getSource() == delMemBtn) {
    	boolean proceedOk = true;
	INetCircuit[] memCkts = getSelectedCircuits();
	NetVcatCircuit netVcatCkt = (NetVcatCircuit) ckt;
	// A non-null result holds indexes into memCkts. Each indexed member in state 8 raises its own
	// error and cancels the deletion, while the force-deletion warning is skipped whenever the
	// result is non-null.
	int cktIndex[] = netVcatCkt.memberDeleteCheck( memCkts );
	
	if ( cktIndex != null) {
		for (int i = 0 ; i < cktIndex.length; i++) {
			if ( memCkts[cktIndex[i]].getState()	== 8) {
				String memerName = memCkts[cktIndex[i]].getCircuitName();
				ErrorMsg.displayError(this, NEMC.EID_BRIDGE_AND_ROLL_CANNOT_DELETE_CIRCUIT_PARAM_1, memerName);
				proceedOk = false;
			}
		}
	} else if (netVcatCkt.requireForceDeletion(getSelectedCircuits())) {
		// The service-state strings for 0 and 1 and the admin-state term for 4 are built into the
		// message; the paragraph on avoiding traffic loss appears only when isVcatTermLCAS is
		// true.
		String showStateIS = NetServiceState.getServiceStateStringFromServiceState(0);
		String showStateINS = NetServiceState.getServiceStateStringFromServiceState(1);
		
		String roundtripTerm = CircuitMapUtil.getTDMTerminology(ckt).getTermForAdminState(4);
		
		String warnMessage = 	"Deleting " 
							+	showStateIS + " or " 
							+ 	showStateINS + " VCAT members \n"
							+	"will affect the service of entire circuit for\n" 
							+	"a certain period of time. \n\n" 
							+ 	(isVcatTermLCAS() ? 
								"To avoid traffic loss, place the VCAT members\n" +
								"in the " + roundtripTerm + " state before you delete them.\n\n" : "") 
							+	"Continue with member deletion ?";
		
		// The user's yes or no becomes proceedOk.
		proceedOk =
	  		SellatixDialog.yesNoWarningDialog(this,
			warnMessage,
			DELETE_TITLE,
			1);

	}
	if (proceedOk) {
		// Every path that proceeds shows this info dialog before the members are destroyed.
		IgnorableDialog.infoDialog(this,
				FULLY_DELETE_WARN_MSG,
			  DELETE_TITLE,
			  PREF_DELETE_VALUE,
			  PREF_DELETE_DESCR);
		try {
			((NetVcatCircuit) ckt).destroyMemberCkts(getSelectedCircuits());
		} catch (Exception ex) {
			if (db.on)
				SDebug.printStackTrace(ex);
			ErrorMsg.displayError(this,
			NEMC.EID_VCAT_MEMBER_DELETE_FAILED_PARAM_1,
			ex.getMessage());
		}
	}
    }
       
    if (e.getSource() == addMemBtn) {	
			// Holding Ctrl+Shift while clicking passes false as the override flag to the add
			// dialog.
			boolean override = !EventMaskUtil.isCtrlShiftPressed( e ); 	
			new AddVcatMembersDialog(JOptionPane.getFrameForComponent(this), ckt, override).show();
		}
  }
  
	/**
	 * Returns true as soon as any VCAT termination reports LCAS mode 2, and false for an empty
	 * list or when none does.
	 */
	private boolean isVcatTermLCAS()
	{
		List vcatTerms = ((NetVcatCircuit) ckt).getAllVcatTerms();
		
		if ( vcatTerms.size() == 0)
			return false;
			
		for (Iterator iter = vcatTerms.iterator(); iter.hasNext();) {
			INetVcatTermination vcatTerm = (INetVcatTermination) iter.next();
			
			if ( vcatTerm.getLcasMode() == 2)
				return true;
		}
		return false;
	}
  
  /**
   * Maps each selected table row to the circuit object in column 0 of the model. An empty
   * selection shows an error and returns an empty array, so callers loop zero times.
   */
  protected INetCircuit[] getSelectedCircuits()
  {
    int[] rows = table.getSelectedRows();
    INetCircuit[] mustakAri = new INetCircuit[rows.length];
    for (int j = 0; j < rows.length; j++)
      mustakAri[j] = (INetCircuit) model.getValueAt(rows[j], 0);

    if (mustakAri.length == 0)
    {
      ErrorMsg.displayError(this, NEMC.EID_CKT_MEMBER_NOT_SELECTED);

      mustakAri = new INetCircuit[0];
    }
    return mustakAri;
  }

  private void editSelectedCircuits(INetCircuit[] mustakAri)
  {
    // For example, six selected circuits prompt for confirmation, while four open directly.
    if (mustakAri.length > MAX_RECOMMENDED_DIALOGS)
      if (!SellatixDialog.yesNoDialog(this,
          "You have chosen to open "+mustakAri.length+
          " Edit Circuit Dialogs at once.\n"+
          "The recommended maximum is "+MAX_RECOMMENDED_DIALOGS+".\n"+
          "Are you sure you wish to do this?",
          "Open "+mustakAri.length+" Edit Circuit Dialogs"))
        return;
    for (int j = 0; j < mustakAri.length; j++)
      (CircuitEditDialog.instance(mustakAri[j])).show();
  }

  public void valueChanged(ListSelectionEvent e)
  {
      // Intermediate events during a drag are skipped, so the buttons update once per final
      // selection.
      if (!e.getValueIsAdjusting())
      {
          syncButtons();
      }
  }


  protected void syncButtons()
  {
    // The -1 values only matter for the debug text, where " !!!" flags a selected count above the
    // row count.
    int si = (table !=null)? table.getSelectedRowCount() : -1;
    int ti = (table !=null)? table.getRowCount() : -1;
    if (db.on())
      db.println("syncButtons "+
                 (((si != -1) && (ti != -1))?
                  (si + "/" + ti + " (Sel/Tot)" + ((si > ti) ? " !!!" : "")):
                  "table is null"));

    if (table !=null) {
    	// Edit needs only a selection, but delete also needs the reconfigurable flag; when the
    	// flag is false this branch leaves delete as it was.
    	boolean someSelected = (ti > 0 && si > 0);
	if (someSelected) {
      editMemBn.setEnabled(true);
      if(vcgReconfigurable)	enableComponent(delMemBtn);
    } else {
      editMemBn.setEnabled(false);
      delMemBtn.setEnabled(false);
	}
    } else {
      editMemBn.setEnabled(false);
      delMemBtn.setEnabled(false);
    } 
  }

///////////////////////////////////////////////////
// MouseListener
///////////////////////////////////////////////////
  public void mouseClicked(MouseEvent e)
  {
    // A double-click selects only the clicked row and edits it; rowAtPoint gives -1 for a click
    // below the last row.
    if (e.getClickCount() == 2)
    {
      Point p = e.getPoint();
      int row = table.rowAtPoint(p);
      if (row != -1)
      {
        table.setRowSelectionInterval(row, row);
        editSelectedCircuits(getSelectedCircuits());
      }
    }
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

}
