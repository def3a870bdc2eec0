/*
 * Swing provisioning pane that shows one table row per FCMR line and lets the user edit line
 * number, port name, admin state, media type, GBIC rate, link recovery and soak time. The
 * constructor builds the table model from the line models, wraps it in a table whose media-type
 * editor changes per row, sets up column editors, then observes every line model. A CHANGED
 * notification from a line refreshes only that line's row. Edits set the pane's dirty flag through
 * tableChanged; applyChangesToModel asks for confirmation when states change, then pushes the rows
 * back to the models.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.CircuitExists;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.WrongInterfaceType;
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
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class FcmrPortProvPane extends NodeProvPane implements TableModelListener
{
    private FcmrPortTableModel dataModel;
    /**
     * Row i of the table and lineModels[i] describe the same line; refreshLine and getCellEditor
     * both rely on this index match.
     */
    private FcmrLineModel lineModels[];
    /**
     * Cached length of lineModels, 0 when the array is null, so the observer loops run zero times.
     */
    private int numLines;
    private static final SDebug db = new SDebug("FcmrPortProvPane");

    public CSHelpID getHelpID()
    {
        return CSHelpConst.FcmrPortProvPane;
    }

    public FcmrPortProvPane(String name, TabbedView view, FcmrLineModel[] models)
    {
        super(name, view);
        dataModel = null;
        lineModels = null;
        numLines = 0;
        lineModels = models;
        numLines = lineModels != null ? lineModels.length : 0;
        // Must run before the table is built, because the table constructor takes dataModel and
        // customizedProvPane reads dataModel.columnNames.
        setDataModel();
        table = new MutableEditorTable(dataModel);
        UScrollPane pane = new UScrollPane(table);
        customizedProvPane();
        // Registration comes last so that any update arriving already has a table and model to
        // refresh.
        registerWithModel();
        add(pane);
    }

    public void enteringPage()
        throws Exception
    {
        super.enteringPage();
        if(db.on)
            db.println("FcmrPortProvPane::enteringPage!");
        // Restores column layout saved under this class name; leavingPage and destroy save it
        // again.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void leavingPage()
        throws Exception
    {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        if(db.on)
            db.println("FcmrPortLineProvPane::leavingPage!");
        super.leavingPage();
    }

    protected void customizedProvPane()
    {
        // One row at a time.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Columns are looked up by header text, so every entry in columnNames must be distinct.
        TableColumn column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.LINENUMBER_INDEX]);
        column.setCellEditor(new DefaultCellEditor(new JTextField()));
        column.setPreferredWidth(90);
        column.setCellRenderer(PORT_CELL_RENDERER);
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.PORTNAME_INDEX]);
        column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
        column.setPreferredWidth(150);
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.ADMIN_STATE_INDEX]);
        // The admin-state choices depend on the node's framing type, ANSI or not.
        boolean isAnsi = AdminState.isANSI(getUiModel().getNodeModel().getFramingType());
        AdminState adminStates[] = AdminState.getDefaultAdminStates(isAnsi);
        JComboBox box = new JComboBox(adminStates);
        box.setEditable(false);
        column.setCellEditor(new DefaultCellEditor(box));
        column.sizeWidthToFit();
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.PORT_MEDIA_TYPE]);
        column.sizeWidthToFit();
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.MAX_GBIC_RATE_INDEX]);
        column.setPreferredWidth(125);
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.LINK_RECOVERY]);
        column.sizeWidthToFit();
        SoakTimeCellEditor editor = new SoakTimeCellEditor();
        column = table.getColumn(dataModel.columnNames[FcmrPortTableModel.SOAK_TIME_INDEX]);
        column.setCellEditor(editor);
        // Keeps the soak-time column 10 pixels wider than its editor so the editor is never
        // clipped.
        column.setMinWidth(editor.getPreferredWidth() + 10);
        // Subclass hook, empty here; it runs before the table sizes its columns and before saved
        // preferences are applied.
        prepareColumns();
        table.sizeColumnsToFit(-1);
        // Applied last so saved user widths override the defaults set above.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    protected void prepareColumns()
    {
    }

    protected void setDataModel()
    {
        // The cast requires the pane's UI model to be an FcmrModuleModel. Listening to the table
        // model is what drives tableChanged on every edit.
        dataModel = new FcmrPortTableModel(this, (FcmrModuleModel)getUiModel(), lineModels);
        dataModel.addTableModelListener(this);
    }

    /**
     * Non-editable so users can only pick one of the listed attributes, not type free text.
     */
    private UComboBox getComboBoxFor(Attribute attributes[])
    {
        UComboBox box = new UComboBox(attributes);
        box.setEditable(false);
        return box;
    }

    protected AttributeMaps getAttributeMap()
    {
        return ElementDefaults.getAttributeMap(uiModel);
    }

    protected Attribute[] getAttributeArray(String s)
    {
        return getAttributeMap().getAttributeArray(s);
    }

    protected void registerWithModel()
    {
        // The base registration runs first, then each line model is observed so per-line changes
        // reach update.
        super.registerWithModel();
        if(lineModels == null)
            return;
        for(int i = 0; i < numLines; i++)
            lineModels[i].addObserver(this);

    }

    protected void unRegisterWithModel()
    {
        if(lineModels == null)
            return;
        for(int i = 0; i < numLines; i++)
            lineModels[i].deleteObserver(this);

    }

    public void update(Observable observable, Object obj)
    {
        // Any argument that is not an Integer equal to CHANGED, including null, is ignored.
        if(!(obj instanceof Integer) || !((Integer)obj).equals(ModelUpdateType.CHANGED))
            return;
        if(db.on)
            db.println((new StringBuffer("Got an Update Message for ")).append(observable).toString());
        // The Runnable refreshes only the row of the line that changed, not the whole table.
        requestRefresh(observable, getRefreshThread(observable));

    }

    private Runnable getRefreshThread(final Observable ob)
    {
        return new Runnable() {
                   public void run()
                   {
                       refreshLine(ob);
                   }
               };
    }

    protected void refreshLine(Observable observable)
    {
        int length = lineModels.length;
        // indexOf uses equals and finds the first matching line; -1 means the observable is not
        // one of this pane's lines, which is only logged.
        int index = Arrays.asList(lineModels).indexOf(observable);
        if(index != -1)
        {
            if(db.on)
                db.println((new StringBuffer("Refreshing Line ")).append(index).toString());
            dataModel.refreshLineFromModel(index);
        } else
        if(db.on)
            db.println((new StringBuffer("In FcmrPortProvPane change Message cannot find Model ")).append(observable).toString());
    }

    public void destroy()
    {
        // Observers are removed first so no refresh can reach the table model after it is
        // destroyed.
        unRegisterWithModel();
        // The null check makes a second destroy skip the table-model teardown.
        if(dataModel != null)
        {
            dataModel.removeTableModelListener(this);
            dataModel.destroy();
            dataModel = null;
        }
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    public void tableChanged(TableModelEvent event)
    {
        // Dirty state is recomputed on every table event, so edits put back to their original
        // values clear the flag.
        if(dataModel.isDirty())
            setDirty();
        else
            resetDirty();
    }

    protected boolean queryRemainDirty()
    {
        return true;
    }

    public void applyChangesToModel()
        throws Exception
    {
        StringBuffer buffer = new StringBuffer();
        boolean changedToOos = false;
        // Any line moving into a form of out-of-service adds the base warning now and a severity
        // warning below.
        if(AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels))
        {
            buffer.append(AdminState.getBaseOosWarning(terms)).append('\n');
            changedToOos = true;
        }
        if(AdminState.needRemoveLoopback(dataModel, lineModels))
            buffer.append("Some lines will be removed from loopback since their new state does not allow loopback.").append('\n');
        // The user is asked only when there is something to warn about; answering no returns
        // without applying, so the pane stays dirty.
        if(buffer.length() != 0)
        {
            if(changedToOos)
                buffer.append(AdminState.getSevWarningMsg(dataModel, lineModels, false)).append('\n');
            if(!SellatixDialog.yesNoDialog(this, buffer.toString(), "Confirmation Dialog"))
                return;
        }
        try
        {
            dataModel.applyToModel();
            // Reached only when the apply succeeds; each catch below shows an error and leaves the
            // pane dirty. Specific failures are caught before the general Exception.
            resetDirty();
        }
        catch(CircuitExists circuitExists)
        {
            ErrorMsg.displayError(this, EMC.EID_PORT_RATE_PROV_ERROR);
            if(db.on)
                SDebug.printStackTrace(circuitExists);
        }
        catch(InvalidState invalidState)
        {
            // The message parameter is "not " followed by the disabled-state term for the node's
            // TDM terminology.
            ErrorMsg.displayError(this, EMC.EID_CURR_PORT_STATE_DISALLOWS_CHANGE_PARAM_1, (new StringBuffer("not ")).append(AdminState.getAdminTermDSBLD(getUiModel().getNodeModel().getTDMTerminology())).toString());
            if(db.on)
                SDebug.printStackTrace(invalidState);
        }
        catch(ProvisionError provisionError)
        {
            ErrorMsg.displayError(this, EMC.EID_UNDEFINED_MEDIA_DISALLOWS_CHANGE);
            if(db.on)
                SDebug.printStackTrace(provisionError);
        }
        catch(Exception exception)
        {
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, exception.getMessage());
            if(db.on)
                SDebug.printStackTrace(exception);
        }
    }

    public void refreshFromModel()
        throws Exception
    {
        // Reloads every row from the models, dropping unapplied edits, then clears the dirty flag.
        dataModel.refreshFromModel();
        resetDirty();
    }

    /**
     * Replaces column i's editor with a combo box of the attributes stored under key s.
     */
    protected void setAttrCellEditor(int i, String s)
    {
        TableColumn column = table.getColumn(dataModel.columnNames[i]);
        Attribute attributes[] = getAttributeArray(s);
        column.setCellEditor(new DefaultCellEditor(getComboBoxFor(attributes)));
        column.sizeWidthToFit();
    }

    /**
     * Takes the first line's module as the mode for every row; returns false when there are no
     * lines or the module cannot be found.
     */
    private boolean isDistExtensionMode()
    {
        if(lineModels == null || lineModels.length == 0)
            return false;
        ModuleModel moduleModel = null;
        try
        {
            moduleModel = lineModels[0].getModuleModel();
        }
        catch(AbstractCmsNoSuchEntityException e)
        {
            if(db.on)
                db.println("No Such Entity");
            return false;
        }
        if(moduleModel.getCardOperMode() == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN)
            return true;
        else
            return false;
    }

    /**
     * Same first-line lookup as isDistExtensionMode, but tests whether the module is an
     * FcmrModuleModel.
     */
    private boolean isFcmrCard()
    {
        if(lineModels == null || lineModels.length == 0)
            return false;
        ModuleModel moduleModel = null;
        try
        {
            moduleModel = lineModels[0].getModuleModel();
        }
        catch(AbstractCmsNoSuchEntityException e)
        {
            if(db.on)
                db.println("No Such Entity");
            return false;
        }
        if(moduleModel instanceof FcmrModuleModel)
            return true;
        else
            return false;
    }

    private class MutableEditorTable extends UTable
    {

        // The media type column uses a different editor depending on distance extension mode
        public TableCellEditor getCellEditor(int row, int column)
        {
            // Both flags start true; if a lookup throws one of the caught exceptions, any flag not
            // yet assigned keeps true.
            boolean distExtensionMode = true;
            boolean distExtensionEnabled = true;
            try
            {
                distExtensionMode = isDistExtensionMode();
                distExtensionEnabled = lineModels[row] != null && lineModels[row].isDistExtensionEnabled();
            }
            catch(NoSuchInterface noSuchInterface)
            {
                if(FcmrPortProvPane.db.on)
                    FcmrPortProvPane.db.println("No Such Interface");
            }
            catch(WrongInterfaceType wrongInterfaceType)
            {
                if(FcmrPortProvPane.db.on)
                    FcmrPortProvPane.db.println("Wrong Interface type");
            }
            // The view index is converted so the media-type editor still applies after the user
            // reorders columns.
            if(convertColumnIndexToModel(column) == 4)
            {
                // Both conditions are needed; for example, distance-extension mode with the line's
                // extension disabled gives the line-rate list.
                if(distExtensionMode && distExtensionEnabled)
                    return distExMediaTypeEditor;
                else
                    return lineRateMediaTypeEditor;
            } else
            {
                return super.getCellEditor(row, column);
            }
        }

        /**
         * Both editors are built once and shared by every row; only the choice between them varies
         * per row.
         */
        private DefaultCellEditor lineRateMediaTypeEditor;
        private DefaultCellEditor distExMediaTypeEditor;

        public MutableEditorTable(FcmrPortTableModel model)
        {
            super(model);
            Attribute distExAttributes[] = getAttributeArray(eFCMediaType.class.getName());
            // The line-rate list is stored under the media-type class name prefixed with
            // FCMR_NO_DIST_EXTN; the distance-extension list uses the plain class name.
            Attribute lineRateAttributes[] = getAttributeArray((new StringBuffer("FCMR_NO_DIST_EXTN")).append(eFCMediaType.class.getName()).toString());
            lineRateMediaTypeEditor = new DefaultCellEditor(getComboBoxFor(lineRateAttributes));
            distExMediaTypeEditor = new DefaultCellEditor(getComboBoxFor(distExAttributes));
        }
    }


}
