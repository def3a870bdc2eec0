/*
 * Shows the Ethernet ports of an ML2 module as an editable table and writes the user's edits back
 * to the port and line models. The constructor pairs the module's port and line models row by row
 * in an ML2MapGigEPortTableModel, wraps it in a UTable, and sets an editor and width for each
 * column. Table model events keep the pane's dirty flag in step with the model. On apply, a
 * confirmation step runs first, then each row is validated and applied, and the ports of any
 * rejected rows are collected into one error. Column layout is saved under the class name when
 * leaving or destroying the page and restored when entering it.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.AdminState;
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

/** display EtherPort stuff that were not included in the ML2 forms
*/
public class ML2MapGigEPortProvPane extends NodeProvPane implements PropertyChangeListener, TableModelListener {

    //
    // member variables
    //
    protected ML2MapGigEPortTableModel dataModel = null;

    // equipment model
    protected ML2ModuleModel eqpmtModel = null;

    //associated line models
    protected ML2EtherLineModel []lineModels = null;

    //associated port models
    protected ML2EtherPortModel []portModels = null;

    //
    // public interface
    //

    public ML2MapGigEPortProvPane(String title, TabbedView tabbedView, ML2ModuleModel eqpmtModel) {
        super(title, tabbedView);

        if(eqpmtModel != null) {
            portModels = eqpmtModel.getEtherPortModels();
        }

        if(eqpmtModel != null) {
            lineModels = eqpmtModel.getEtherLineModels();
        }

        // Row i of the table pairs portModels[i] with lineModels[i], so both arrays must exist and
        // have the same length; otherwise the constructor returns early with no data model, table
        // or scroll pane added.
        if ( eqpmtModel == null || portModels == null || lineModels == null ||  portModels.length != lineModels.length) {
            if(db.on()) {
                db.println("Error during initialization");
                db.println("eqpmtModel="+eqpmtModel+" portModels="+portModels+" lineModels="+lineModels);
            }
            return;
        }

        this.dataModel = new ML2MapGigEPortTableModel(eqpmtModel, portModels, lineModels);

        // Registering before the table is built means every later edit reaches tableChanged, which
        // drives the pane's dirty flag.
        this.dataModel.addTableModelListener(this);
        this.table = new UTable(this.dataModel);

        UScrollPane sp = new UScrollPane(this.table);

        // This must follow the table's creation, because customizedProvPane looks up its columns
        // through this.table.
        customizedProvPane();

        this.add(sp);
    }


    // callback for shell
    public void enteringPage() throws Exception {
        super.enteringPage();
        if (db.on()) db.println("calling enteringPage");
        // Restores column widths and order saved under this class name; leavingPage and destroy
        // save them under the same key.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    // callback for shell
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        if (db.on()) db.println("calling leavingPage");
        super.leavingPage();
    }

    protected void customizedProvPane() {
        DefaultCellEditor cellEditor = null;
        JTextField textField = null;
        // Only one row can be selected at a time.
        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        TableColumn portColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.LINENUMBER_INDEX) );
        textField = new JTextField();
        cellEditor = new DefaultCellEditor(textField);
        portColumn.setCellEditor(cellEditor);
        portColumn.setPreferredWidth(50);

        TableColumn labelColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.PORTNAME_INDEX) );
        // The port name editor is a FixedLengthField built with a length of 32.
        FixedLengthField fixedLengthField = new FixedLengthField(32);
        cellEditor = new DefaultCellEditor(fixedLengthField);
        labelColumn.setCellEditor(cellEditor);
        labelColumn.setPreferredWidth(200);

        TableColumn adminStateColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.ADMIN_STATE_INDEX) );
        // Admin state is chosen from a fixed, non-editable list supplied by the data model, so no
        // free text can be typed.
        cellEditor = new DefaultCellEditor( getComboBoxFor(this.dataModel.getAdminStateAttrs()) );
        adminStateColumn.setCellEditor(cellEditor);
        adminStateColumn.setPreferredWidth(75);

        TableColumn serviceStateColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.SERVICE_STATE_INDEX) );
        serviceStateColumn.setPreferredWidth(120);

        // soak-time column
        SoakTimeCellEditor spinnerStrategy = new SoakTimeCellEditor(this);
        TableColumn soakTimeColumn = this.table.getColumn(ML2MapGigEPortTableModel.columnNames[ML2MapGigEPortTableModel.SOAK_TIME_INDEX]);
        soakTimeColumn.setCellEditor(spinnerStrategy);
        // The minimum width is the soak-time editor's preferred width plus 10, so the spinner is
        // never clipped.
        soakTimeColumn.setMinWidth(spinnerStrategy.getPreferredWidth()+10);

        TableColumn flowCtrlColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.FLOW_CTRL_INDEX) );    // flow control port column
        cellEditor = new DefaultCellEditor( getComboBoxFor(this.dataModel.getFlowControlAttrs() ) );
        flowCtrlColumn.setCellEditor(cellEditor);
        flowCtrlColumn.setPreferredWidth(100);

        TableColumn sameFlowCtrlColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.FLOW_CTRL_INDEX) );
        sameFlowCtrlColumn.setPreferredWidth(125);

        TableColumn flowCtrlStatusColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.FLOW_CTRL_STATUS_INDEX) );
        flowCtrlStatusColumn.setPreferredWidth(125);

        TableColumn mtuColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.MTU_INDEX) );  // maxframe size port column
        cellEditor = new DefaultCellEditor( getComboBoxFor(this.dataModel.getMaxSizeAttrs()) );
        mtuColumn.setCellEditor(cellEditor);
        mtuColumn.setPreferredWidth(100);

        TableColumn waterMarksColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.WATER_MARKS_INDEX) );
        cellEditor = new DefaultCellEditor( getComboBoxFor(this.dataModel.getWaterMarksAttrs()) );
        waterMarksColumn.setCellEditor(cellEditor);
        waterMarksColumn.setPreferredWidth(100);

        TableColumn flowCtrlLoColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.FLOW_CTRL_LO_INDEX) );
        cellEditor = new DefaultCellEditor( new JTextField());
        flowCtrlLoColumn.setCellEditor(cellEditor);
        flowCtrlLoColumn.setPreferredWidth(100);

        TableColumn flowCtrlHiColumn = this.table.getColumn( this.dataModel.getColumnName(ML2MapGigEPortTableModel.FLOW_CTRL_HI_INDEX) );
        cellEditor = new DefaultCellEditor( new JTextField());
        flowCtrlHiColumn.setCellEditor(cellEditor);
        flowCtrlHiColumn.setPreferredWidth(100);

        // With -1, JTable treats no column as the one being resized and spreads the available
        // width across all columns.
        this.table.sizeColumnsToFit(-1);
    }

    /**
     * The array and Vector overloads build the same kind of combo box; turning editing off limits
     * input to the listed values.
     */
    private JComboBox getComboBoxFor(Object[] objs) {
        JComboBox comboField = new JComboBox(objs);

        // set even if it is set in the array of strings
        comboField.setEditable(false);

        return comboField;
    }

    private JComboBox getComboBoxFor(Vector objs) {
        JComboBox comboField = new JComboBox(objs);

        // set even if it is set in the array of strings
        comboField.setEditable(false);

        return comboField;
    }

    // when navigating away from page
    public void destroy() {
        // dataModel is null when the constructor returned early, so the listener removal and
        // dispose run only if it was created.
        if(this.dataModel != null) {
            this.dataModel.removeTableModelListener(this); // remember to remove listener
            this.dataModel.dispose(); // tell our table model that we're gone forever
        }
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    // table contents listener  function - called whenever contents change
    public void tableChanged(TableModelEvent tableModelEvent) {
        // The pane's dirty state follows the table model's, so undoing an edit in the table can
        // clear it again.
        if (this.dataModel.isDirty())
            setDirty();
        else
            resetDirty();
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    /**
     * Builds one confirmation message from up to two warnings and asks yes or no; with neither
     * warning it returns true without showing a dialog. If only the loopback warning applies, the
     * text is that sentence followed by getApplyString(). If the out-of-service warning applies,
     * the text is the base OOS warning, the loopback sentence when needed, the severity warning, a
     * blank line and getApplyString(false).
     */
    private boolean preApply() throws Exception {
        StringBuffer confirmation = new StringBuffer();
        boolean loopbackMes = false;
        boolean oosMess = false;

        if ( AdminState.adminStateChangedToFormOfOOS(this.dataModel, this.lineModels) )
        {
            confirmation.append( AdminState.getBaseOosWarning(this.terms) ).append('\n');
            oosMess = true;
        }

        if ( AdminState.needRemoveLoopback(this.dataModel, this.lineModels) )
        {
            confirmation.append("Some lines will be removed from loopback since their new state does not allow loopback.").append('\n');
            loopbackMes = true;
        }

        if (loopbackMes==false && oosMess==false)
            return true;

        if ( oosMess ) {
            confirmation.append( AdminState.getSevWarningMsg(this.dataModel, this.lineModels, loopbackMes, true) ).append("\n\n").append(getApplyString(false));
        }
        else {
            confirmation.append( getApplyString()) ;
        }

        return SellatixDialog.yesNoDialog(this, confirmation.toString(), "Confirmation Dialog");
    }

    //property change listener
    public void propertyChange(PropertyChangeEvent evt) {
        // Any property change from a registered source marks the pane dirty, whatever property
        // changed.
        setDirty();
    }


    public void applyChangesToModel() throws Exception {
        // If the user declines the confirmation, no row is applied and the dirty flag is left as
        // it was.
        if ( !preApply() )
            return;

        // apply changes back to model
        int i=0;
        Vector portServDisallowedErr = new Vector();

        // Each row is checked and applied on its own, so valid rows are written even when other
        // rows fail. The index serves both arrays, whose equal length the constructor checked.
        for (i = 0; i < this.lineModels.length;  i++)
        {   if (this.dataModel.validateChanges(i) == true)
            {
                this.dataModel.applyToModel(i);
            }
            else
            {
                //collect port ids, display warning
                portServDisallowedErr.add(new Integer ( (this.portModels[i]).getPort()) );

            }
        }

        if (portServDisallowedErr.size() > 0)
        {
            // Builds the port list for the message. For ports 3 and 5 it yields "s 3, 5 ": "s "
            // first, a comma after each port except the last, and a space after the last. For the
            // single port 4 it yields " 4".
            StringBuffer plurals = new StringBuffer();
            if (portServDisallowedErr.size() > 1)
            {
                plurals.append("s ");
                for (i=0; i<portServDisallowedErr.size(); i++)
                {
                    plurals.append( ((Integer)portServDisallowedErr.get(i)).intValue());
                    if( i<(portServDisallowedErr.size()-1) )
                    {
                        plurals.append(", ");
                    }
                    else
                    {
                        plurals.append(" ");
                    }
                }
            }
            else
            {
                plurals.append(" ").append( ((Integer)portServDisallowedErr.get(0)).intValue());
            }

            // The port list and the term for admin state 0 are passed as the two parameters of the
            // message.
            ErrorMsg.displayError(this, EMC.EID_ML2_PORT_CHANGE_DISALLOWED_PARAM_2, plurals,
                           this.terms.getTermForAdminState(0));
        }
        else
        {
            // The dirty flag is cleared only when every row passed validation, so rejected edits
            // still count as unapplied changes.
            resetDirty();
        }

        return;
    } // applyChangesToModel


    public void refreshFromModel() throws Exception {
        // Rereads the table's values from the underlying port and line models, replacing any edits
        // not yet applied.
        this.dataModel.refreshFromModel();
    }

    public boolean onValidate() {
        // An invalid watermark value stops validation with an error dialog and a false result.
        if (!this.dataModel.isWaterMarkValid()) {
            ErrorMsg.displayError(this,EMC.EID_INVALID_WATERMARK_VALUE);
            return false;
        }
        return true; // overide when we want our pane to know when to enable Apply button  
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.ML2MapGigEPortProvPane;
    }

    /**
     * Debug output from this class, written only when db.on() is true.
     */
    private  static final SDebug db = new SDebug("ML2MapGigEPortProvPane");
}
