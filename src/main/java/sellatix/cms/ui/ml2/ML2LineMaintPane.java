/*
 * Maintenance table for an ML2 card's Ethernet lines, pairing each port model with its line model
 * in an ML2LineMaintTableModel shown in a UTable. Edits mark the pane dirty through tableChanged.
 * Applying asks for confirmation when lines are moved to an out-of-service state or into loopback,
 * then writes the table to the model. Column preferences are loaded on entering the page and saved
 * on leaving it and on destroy.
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
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class ML2LineMaintPane extends NodeProvPane implements TableModelListener
{
    private ML2LineMaintTableModel dataModel = null;

    private ML2EtherLineModel[] lineModels = null;


    public ML2LineMaintPane( String tabName, TabbedView tabView, ML2ModuleModel eqpmtModel )
    {
        super( tabName, tabView );

        this.lineModels = eqpmtModel.getEtherLineModels();
        ML2EtherPortModel[] portModels = eqpmtModel.getEtherPortModels();

        // The port and line arrays must both exist and be the same length, since the table pairs
        // them by index; otherwise no table model or table is added.
        if ( eqpmtModel == null
        ||   portModels == null
        ||   lineModels == null
        ||   (portModels.length != lineModels.length) ) {
            if ( db.on() ) {
                db.println( "Error during initialization" );
                db.println( "eqpmtModel=" + eqpmtModel + " portModels=" + portModels
                            + " lineModels=" + lineModels );
            }
            return;
        }

        this.dataModel = new ML2LineMaintTableModel( eqpmtModel, portModels, lineModels );
        dataModel.addTableModelListener( this );
        table = new UTable( dataModel );

        UScrollPane tableSp = new UScrollPane( table );
        customizedProvPane();
        add( tableSp );
    }


    private void customizedProvPane()
    {
        TableColumn column = null;

        // Column 0 is edited as free text, columns 1 and 3 through non-editable combo boxes of the
        // admin state and loopback attributes, and column 2 gets no editor here.
        table.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        column = table.getColumn( dataModel.getColumnName(0) );
        column.setCellEditor( new DefaultCellEditor(new JTextField()) );
        column.setPreferredWidth( 150 );

        column = table.getColumn( dataModel.getColumnName(1) );
        column.setCellEditor( new DefaultCellEditor(getComboBoxFor(dataModel.getAdminStateAttrs())) );
        column.setPreferredWidth( 100 );

        column = table.getColumn( dataModel.getColumnName(2) );
        column.setPreferredWidth( 120 ); // read-only

        column = table.getColumn( dataModel.getColumnName(3) );
        Attribute[] loopbackAttrs = dataModel.getLoopbackAttrs();
        column.setCellEditor( new DefaultCellEditor(getComboBoxFor(loopbackAttrs)) );
        column.setPreferredWidth( 200 ); // want wide enough for CONTINUOUS LOOP_HW

        table.sizeColumnsToFit( -1 );
    }

    private JComboBox getComboBoxFor( Object items[] )
    {
        JComboBox comboBox = new JComboBox( items );
        comboBox.setEditable( false );

        return comboBox;
    }


    public void destroy()
    {
        if ( dataModel != null ) {
            dataModel.removeTableModelListener( this );
            dataModel.dispose();
        }

        // Column preferences are saved under this class's name, the same key that enteringPage and
        // leavingPage use.
        TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() );

        super.destroy();
    }


    public void tableChanged( TableModelEvent tableModelEvent )
    {
        // The pane's dirty flag follows the table model's flag on every table change.
        if ( dataModel.isDirty() ) {
            setDirty();
        }
        else {
            resetDirty();
        }
    }

    protected boolean queryRemainDirty()
    {
        return true;
    }

    public void applyChangesToModel() throws Exception
    {
        // The model is written and the dirty flag cleared only when preApply allows it; if the
        // dialog is declined, the edits stay pending.
        if ( preApply() ) {
            dataModel.applyToModel();
            resetDirty();
        }
    }

    public void refreshFromModel() throws Exception
    {
        dataModel.refreshFromModel();
    }

    public void enteringPage() throws Exception
    {
        super.enteringPage();

        // Column preferences are restored after the base page handling; leavingPage saves them
        // before its base handling.
        TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() );
    }

    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() );

        super.leavingPage();
    }

    /**
     * Builds a single confirmation message from the checks below. With neither an out-of-service
     * admin change nor a loopback change it returns true without a dialog; otherwise it returns
     * the user's yes/no answer.
     */
    private boolean preApply() throws Exception
    {
        StringBuffer message = new StringBuffer();

        boolean adminStateChangedOos = false;

        if ( AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels) ) {
            adminStateChangedOos = true;

            //--- show change to an OOS state warning
            message.append( AdminState.getBaseOosWarning(terms) ).append( '\n' );
        }

        boolean loopbackChangedOos = false;

        if ( dataModel.changedToFormOfLoopback() ) {
            loopbackChangedOos = true;

            //--- we do not show a special Base OOS warning here, since there is
            //    already a concise statement about lines being placed in Loopback

            message.append( "Some lines are being placed in Loopback." ).append( '\n' );
        }

        //--- nothing that needs confirmation
        if ( !adminStateChangedOos && !loopbackChangedOos ) {
            return true;
        }

        // An out-of-service admin change adds a severity warning that also takes any loopback
        // change into account, then the prompt from getApplyString(false). A change to loopback
        // alone uses getApplyString() instead.
        if ( adminStateChangedOos ) {
            //--- we add some additional text explaining
            message.append( AdminState.getSevWarningMsg(
                                   dataModel, lineModels, loopbackChangedOos, true) );

            message.append( "\n\n" ).append( getApplyString(false) );
        }
        else {
            message.append( getApplyString() );
        }

        return SellatixDialog.yesNoDialog( this, message.toString(),
                                      "Confirmation Dialog" );
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.ML2LineMaintPane;
    }

    private static final SDebug db = new SDebug( "ML2LineMaintPane" );
}
