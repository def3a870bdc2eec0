/*
 * Shows a module's Ethernet ports as an editable provisioning table and writes the edits back to
 * the port and line models. Row i of the table lines up with index i of the module's port and line
 * arrays. The constructor builds the table model from those arrays, then sets up the column
 * editors and widths. The pane listens to the table model, so its dirty flag follows the model's.
 * Applying first asks for confirmation when there are admin-state or loopback consequences, then
 * validates and applies each row on its own and reports the ports whose rows were rejected. Column
 * layout preferences are loaded on entering the page and saved on leaving it or on destruction.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2EtherPortModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Class for ML2MapEtherPortProvPane.
 */
public class ML2MapEtherPortProvPane extends NodeProvPane
                    implements PropertyChangeListener, TableModelListener
{
    /**
     * The table model that every column lookup, dirty check and apply goes through. It stays null
     * when the constructor rejects its inputs, and destroy is the only method that checks it for
     * null.
     */
    protected ML2MapEtherPortTableModel dataModel = null;
    protected ML2ModuleModel      eqpmtModel = null;
    /**
     * Parallel with portModels: index i in both arrays, and row i of the table, describe the same
     * port.
     */
    protected ML2EtherLineModel[] lineModels = null;
    protected ML2EtherPortModel[] portModels = null;

    /** Builds the provisioning table for the module's Ethernet ports. */
    public ML2MapEtherPortProvPane(String label, TabbedView tv, ML2ModuleModel mdl)
    {
        super(label, tv);

        // Both arrays are read before the check below, which then rejects a missing array or a
        // length mismatch between them.
        portModels = mdl.getEtherPortModels();
        lineModels = mdl.getEtherLineModels();

        if (mdl == null || portModels == null || lineModels == null || 
            portModels.length != lineModels.length)
        {
            // On bad input only a debug trace is written; no table model, table or scroll pane is
            // created, so the pane shows nothing.
            if (db.on())
            {
                db.println("Error during initialization");
                db.println("eqpmtModel="+mdl+
                           " portModels="+portModels+
                           " lineModels="+lineModels);
            }
        }
        else
        {
            dataModel = new ML2MapEtherPortTableModel(mdl, portModels, lineModels);
            // Registering here lets tableChanged copy the model's dirty state onto the pane after
            // each cell edit.
            dataModel.addTableModelListener(this);

            table = new UTable(dataModel);
            UScrollPane scrollPane = new UScrollPane(table);

            // The column setup needs the table to exist, so it runs after the table is built and
            // before the scroll pane is added.
            customizedProvPane();

            add(scrollPane);
        }
    }

    /** Make sure we know if we're showing up. */
    public void enteringPage() throws Exception
    {
        super.enteringPage();
        if (db.on()) db.println("calling enteringPage");
        // Restores the saved column layout, keyed by this class's name, so every instance of this
        // pane shares one set of preferences.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    /** Make sure we know if we're going away. */
    public void leavingPage() throws Exception
    {
        // Saves before the superclass is told the page is leaving, the reverse of enteringPage,
        // which loads after the superclass call.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        if (db.on()) db.println("calling leavingPage");
        super.leavingPage();
    }
    
    // Sets up the editors and widths of the provisioning table columns
    protected void customizedProvPane() 
    {
        Attribute[] attrs = null;
        
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Columns are found by their header text, so getColumnName must return the same names the
        // table model gives the table.
        TableColumn portColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.LINENUMBER_INDEX));
        portColumn.setCellEditor(new DefaultCellEditor(new JTextField()));
        portColumn.setPreferredWidth(50);
	    
        TableColumn portNameColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.PORTNAME_INDEX));
        portNameColumn.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
        portNameColumn.setPreferredWidth(200);

        TableColumn adminStateColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.ADMIN_STATE_INDEX));
        // The combo lists exactly the admin-state attributes the model supplies.
        JComboBox adminCombo = getComboBoxFor(dataModel.getAdminStateAttrs());
        adminStateColumn.setCellEditor(new DefaultCellEditor(adminCombo));
        adminStateColumn.setPreferredWidth(75);
	    
	    // The service state column gets a width but no editor.
	    TableColumn serviceStateColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.SERVICE_STATE_INDEX));
        serviceStateColumn.setPreferredWidth(120);
        
        // Soak time column
        SoakTimeCellEditor soakTimeCellEdit = new SoakTimeCellEditor(this);
        
        // Unlike the other columns, this header comes from the static columnNames array rather
        // than getColumnName, and the two must agree for the lookup to succeed. The editor's
        // preferred width plus 10 becomes the minimum width, so the column cannot shrink below the
        // editor.
        TableColumn soaktmCol = table.getColumn(ML2MapEtherPortTableModel.columnNames[ML2MapEtherPortTableModel.SOAK_TIME_INDEX]);
        soaktmCol.setCellEditor(soakTimeCellEdit);
        soaktmCol.setMinWidth(soakTimeCellEdit.getPreferredWidth() + 10);
        
        TableColumn expectedSpeedColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.EXPECTED_SPEED_INDEX));
        attrs = dataModel.getEtherSpeedAttrs();
        DefaultCellEditor cellEditor = new DefaultCellEditor(getComboBoxFor(attrs));
        expectedSpeedColumn.setCellEditor(cellEditor);
        expectedSpeedColumn.setPreferredWidth(105);

        // Operating speed, operating duplex and both flow-control columns get widths only; whether
        // they can be edited is left to the table model.
        TableColumn operatingSpeedColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.OPERATING_SPEED_INDEX));
        operatingSpeedColumn.setPreferredWidth(105);

        TableColumn expectedDuplexColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.EXPECTED_DUPLEX_INDEX));
        attrs = dataModel.getEtherDuplexAttrs();
        cellEditor = new DefaultCellEditor(getComboBoxFor(attrs));
        expectedDuplexColumn.setCellEditor(cellEditor);
        expectedDuplexColumn.setPreferredWidth(105);

        TableColumn operatingDuplexColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.OPERATING_DUPLEX_INDEX));
        operatingDuplexColumn.setPreferredWidth(105);

        TableColumn enableFlowCtrlColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.ENABLE_FLOW_CTRL_INDEX));
        enableFlowCtrlColumn.setPreferredWidth(125);
        
        TableColumn flowCtrlColumn = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.FLOW_CTRL_INDEX));
        flowCtrlColumn.setPreferredWidth(100);
        
        // CoS - COLUMN 
        TableColumn vlanCos = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.VLAN_COS_INDEX));
        // The CoS and TOS choices come as Vectors, so they use the Vector overload of
        // getComboBoxFor.
        Vector vlanCosValues = dataModel.getAvailableVlanCosValues();
        cellEditor = new DefaultCellEditor(getComboBoxFor(vlanCosValues));
        vlanCos.setCellEditor(cellEditor);
        vlanCos.setPreferredWidth(110);
        
        // TOS -- COLUMN
        TableColumn ipTos = table.getColumn(dataModel.getColumnName(ML2MapEtherPortTableModel.IP_TOS_INDEX));
        Vector ipTosValues = dataModel.getAvailableIpTosValues();
        cellEditor = new DefaultCellEditor(getComboBoxFor(ipTosValues));
        ipTos.setCellEditor(cellEditor);
        ipTos.setPreferredWidth(55);

        // Runs after every preferred and minimum width is set, so the final fit starts from them.
        table.sizeColumnsToFit(-1);
    }
    
    /**
     * Both overloads build a non-editable combo box, so a cell can only take one of the listed
     * values; they differ only in the JComboBox constructor they call.
     */
    private JComboBox getComboBoxFor(Object[] vals)
    {
        JComboBox combo = new JComboBox(vals);
        combo.setEditable(false);
        return combo;
    }

    private JComboBox getComboBoxFor(Vector vals)
    {
        JComboBox combo = new JComboBox(vals);
        combo.setEditable(false);
        return combo;
    }
    /**
     * Detaches from and disposes the table model when one exists, saves the column preferences as
     * leavingPage does, then lets the superclass finish.
     */
    public void destroy()
    {
        if (dataModel != null)
        {
            dataModel.removeTableModelListener(this);
            dataModel.dispose();
        }
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }
    
    /**
     * Copies the model's own dirty flag instead of only setting dirty, so whenever the model
     * reports clean after a change, the pane is reset to clean as well.
     */
    public void tableChanged(TableModelEvent e)
    {
        if (dataModel.isDirty())
        {
            setDirty();
        }
        else
        {
            resetDirty();
        }
    }

    /**
     * Answers true whatever the pane's state.
     */
    protected boolean queryRemainDirty()
    {
        return true;
    }

    /**
     * With no admin-state change to a form of OOS and no loopback removal, this returns true
     * without asking. Otherwise it joins the matching warnings, one per line, adds the closing
     * text and returns the user's yes/no answer.
     */
    private boolean preApply() throws Exception
    { 
        StringBuffer buf = new StringBuffer();
        boolean needLBRemovalWarning = false;
        boolean oosTransition = false;

        // Check Admin State Change to OOS form conditions
        if (AdminState.adminStateChangedToFormOfOOS(dataModel,lineModels))
        {
            buf.append(AdminState.getBaseOosWarning(terms)).append('\n');
            oosTransition = true;
        }

        // Check Loopback removal condition
        if (AdminState.needRemoveLoopback(dataModel,lineModels))
        {
            buf.append(
              "Some lines will be removed from loopback since their new state does not allow loopback.").append('\n');
            needLBRemovalWarning = true;
        }

        // If we have any messages, put up the warning
        if (needLBRemovalWarning || oosTransition)
        {
            // The OOS case adds the SEV message, tells it whether the loopback warning was also
            // given, and puts a blank line before getApplyString(false); otherwise
            // getApplyString() follows directly.
            if (oosTransition)
            // Append the SEV message
                buf.append(AdminState.getSevWarningMsg(dataModel,lineModels,needLBRemovalWarning,true))
                    .append("\n\n").append(getApplyString(false));
            else
                buf.append(getApplyString());
            
            // Show the dialog
            return SellatixDialog.yesNoDialog(this, buf.toString(), "Confirmation Dialog");
        }
        else
            return true;  // Nothing all ok
    }
    
    /**
     * Any property change event marks the pane dirty, whatever the property or value.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        setDirty();
    }

    /**
     * Nothing reaches the models if preApply is refused. Each row is validated and applied
     * independently, so valid rows are written even when others fail. Failing rows are recorded by
     * their port number, not their row index.
     */
    public void applyChangesToModel() throws Exception
    {
        // Get confirmation first
        if (!preApply()) return;
        
        // Validate each row before applying it; collect the ports that failed
        int x = 0;
        Vector invalidIndexes = new Vector();   

        for(int i = 0;i < lineModels.length; i++) 
        {
         if (dataModel.validateChanges(i))
            dataModel.applyToModel(i);
         else
            invalidIndexes.add(new Integer(portModels[i].getPort()));
        }
        
        // Builds the port list for the error text. Ports 3 and 5 give "s 3, 5 " and port 4 alone
        // gives " 4", so the text starts with "s" only when several ports failed.
        if (invalidIndexes.size() > 0) {
            StringBuffer buf = new StringBuffer();
            
            if (invalidIndexes.size() > 1) {
                buf.append("s ");
                
                for (x = 0; x < invalidIndexes.size(); x++) {
                    Integer index = (Integer)invalidIndexes.get(x);
                    buf.append(index.intValue());
                    
                    if (x < invalidIndexes.size() - 1)
                        buf.append(", ");
                    else
                        buf.append(" ");
                }
            } else {
                Integer index = (Integer)invalidIndexes.get(0);
                buf.append(" ").append(index.intValue());
            }
            
            ErrorMsg.displayError(this, EMC.EID_ML2_PORT_CHANGE_DISALLOWED_PARAM_2, 
                                  buf, terms.getTermForAdminState(0));
        } else {
         // Dirty is cleared only when every row passed, so after a partial failure the rejected
         // edits still count as unsaved.
         resetDirty();
        }
    }

    public void refreshFromModel() throws Exception
    {
        // Hands the refresh to the table model.
        dataModel.refreshFromModel();
    }

    /** Return the help ID for this panel. */
    public CSHelpID getHelpID()
    {
        return CSHelpConst.ML2MapEtherPortProvPane;
    }

    /**
     * Shared by all instances; the constructor error and the page enter/leave calls are traced
     * only when it is switched on.
     */
    private static final SDebug db = new SDebug("ML2MapEtherPortProvPane");

}
