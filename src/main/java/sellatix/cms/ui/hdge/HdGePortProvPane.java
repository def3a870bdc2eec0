/*
 * Shows each Ethernet line of an HdGe card as one row of an editable table backed by
 * HdGePortTableModel, with column editors for name, admin state, frame size, transponder, soak,
 * water mark and payload settings. While the page is visible, the pane observes each line model
 * and refreshes only the row whose model reported a change. Table edits set the pane's dirty flag
 * to match the data model. Edits reach the line models only through applyChangesToModel, which may
 * first ask the user to confirm out-of-service changes. onValidate checks the transponder,
 * autonegotiation and water mark rules on their own.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.InvalidEtherTransponderProvisioning;
import sellatix.cms.model.InvalidMaxFrameSize;
import sellatix.cms.model.InvalidWaterMarkValue;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.TransponderInvalidWithCircuits;
import sellatix.cms.model.Uni2PortAutonegProvError;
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

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class HdGePortProvPane extends NodeProvPane
        implements PropertyChangeListener, TableModelListener {

    public HdGePortProvPane(String name, TabbedView tabbedView,
            EtherLineModel[] lineModels) {
        super(name, tabbedView);

        this.lineModels = lineModels;
        // A null array gives numLines 0; the observer loops also return early on null.
        if (lineModels == null)
            this.numLines = 0;
        else
            this.numLines = lineModels.length;

        // Order matters: the data model must exist before the UTable is built on it, and the table
        // must exist before customizedProvPane looks up its columns.
        setDataModel();
        table = new UTable(dataModel);
        UScrollPane pane = new UScrollPane(table);
        customizedProvPane(); // this is where all the table prov stuff occurs
        add(pane);
    }

    public void enteringPage() throws Exception {
        // Observation starts before the superclass entry work, and the stored column preferences
        // are reloaded on every entry, not only at construction.
        registerWithModel();
        super.enteringPage();
        if (db.on())
            db.println("HdGePortProvPane::enteringPage!");
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    public void leavingPage() throws Exception {
        // Observers are dropped and the column preferences are saved before the superclass leaves
        // the page, so updates that arrive while the pane is hidden no longer queue row refreshes.
        unRegisterWithModel();
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        if (db.on())
            db.println("HdGePortLineProvPane::leavingPage!");
        super.leavingPage();
    }

    protected void customizedProvPane() {
        Object comp = null;
        TableColumn col = null;

        table.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);

        //port number column
        col = table.getColumn(dataModel.columnNames[0]);
        comp = new JTextField();
        DefaultCellEditor editor = new DefaultCellEditor((JTextField) comp);
        col.setCellEditor(editor);
        col.setPreferredWidth(DEFAULT_PORT_WIDTH);
        col.setCellRenderer(PORT_CELL_RENDERER);

        //port name column
        col = table.getColumn(dataModel.columnNames[1]);
        comp = new FixedLengthField(32);
        editor = new DefaultCellEditor((FixedLengthField) comp);
        col.setCellEditor(editor);
        col.setPreferredWidth(DEFAULT_USER_LABEL_WIDTH);

        //admin state column
        col = table.getColumn(dataModel.columnNames[2]);
        // Which admin state choices are offered depends on whether the node's framing type is
        // ANSI.
        AdminState[] adminStates = AdminState
                .getDefaultAdminStates(AdminState
                        .isANSI(getUiModel().getNodeModel()
                                .getFramingType()));
        comp = new JComboBox(adminStates);
        ((JComboBox) comp).setEditable(false);
        col.setCellEditor(new DefaultCellEditor((JComboBox) comp));
        col.sizeWidthToFit();

        //max frame size column
        col = table.getColumn(dataModel.columnNames[9]);
        Attribute[] attributeLineCode = getAttributeArray("G1000 Port Max Size");
        comp = getComboBoxFor(attributeLineCode);
        editor = new DefaultCellEditor((JComboBox) comp);
        col.setCellEditor(editor);
        col.sizeWidthToFit();

        /*
         *  The following columns are not displayed on the 327 version of the node.
         */

        if (!pci.is327()) {
            //Transponder Port Number column
            col = table.getColumn(dataModel.columnNames[11]);
            // Transponder port choices are cut down to this card's port count by
            // getTxpPortComboBox.
            Attribute[] attributeTrans = getAttributeArray("G1000 Transponder Port");
            comp = getTxpPortComboBox(attributeTrans);
            editor = new DefaultCellEditor((JComboBox) comp);
            col.setCellEditor(editor);
            col.sizeWidthToFit();

            //Transponder Mode column
            col = table.getColumn(dataModel.columnNames[12]);
            Attribute[] attributeTransMode = getAttributeArray("G1000 Transponder Mode");
            comp = getComboBoxFor(attributeTransMode);
            editor = new DefaultCellEditor((JComboBox) comp);
            col.setCellEditor(editor);
            col.sizeWidthToFit();
        }
        else {
            // On a 327 node, columns 11 and 12 are removed from the view only; removeColumn leaves
            // their data in the table model, and none of the later lookups touch them.
            TableColumn tmp = table.getColumn(dataModel.columnNames[11]);
            table.removeColumn(tmp);
            tmp = table.getColumn(dataModel.columnNames[12]);
            table.removeColumn(tmp);
        }

        //soak timer column
        SoakTimeCellEditor soak = new SoakTimeCellEditor(this);
        // The soak editor receives this pane. The column's minimum width is the editor's preferred
        // width plus 10, so an editor that prefers 120 pixels gives a minimum of 130.
        col = table.getColumn(dataModel.columnNames[4]);
        col.setCellEditor(soak);
        col.setMinWidth(soak.getPreferredWidth() + 10);

        // water marks
        col = table.getColumn(dataModel.columnNames[13]);
        Attribute[] attributeWaterMarks = getAttributeArray("G1000 Water Marks Setting");
        comp = getComboBoxFor(attributeWaterMarks);
        editor = new DefaultCellEditor((JComboBox) comp);
        col.setCellEditor(editor);
        col.sizeWidthToFit();

        // lower water mark
        col = table.getColumn(dataModel.columnNames[14]);
        // The lower and upper water mark columns take free text; their values are checked later by
        // isWaterMarkValid in onValidate and can also fail at apply time with
        // InvalidWaterMarkValue.
        comp = new JTextField();
        editor = new DefaultCellEditor((JTextField) comp);
        col.setCellEditor(editor);
        col.sizeWidthToFit();

        // higher water mark
        col = table.getColumn(dataModel.columnNames[15]);
        comp = new JTextField();
        editor = new DefaultCellEditor((JTextField) comp);
        col.setCellEditor(editor);
        col.sizeWidthToFit();

        //payload type column
        col = table
                .getColumn(dataModel.columnNames[10]);
        Attribute[] attributeG1000PayloadTyp = getAttributeArray("G1000 Payload Type");
        comp = getComboBoxFor(attributeG1000PayloadTyp);
        editor = new DefaultCellEditor((JComboBox) comp);
        col.setCellEditor(editor);
        col.sizeWidthToFit();

        //Size columns so they fit on screen properly
        this.table.sizeColumnsToFit(-1);

        //Apply the persisted column prefs
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /**
     * Return a ComboBox for the Transponder Port attribute, holding the
     * first (number of this card's ports + 1) entries of the given array
     */
    private UComboBox getTxpPortComboBox(Attribute[] portAttribArray) {
        // The result holds the port count plus one entries, copied from the front of the attribute
        // array; a card with 4 port models gets entries 0 to 4. If the attribute array is shorter
        // than that, System.arraycopy throws IndexOutOfBoundsException.
        Attribute[] denseArray = new Attribute[1
                + ((ModuleModel) getUiModel()).getPortModels().length];
        System.arraycopy(portAttribArray, 0, denseArray, 0, denseArray.length);
        return new UComboBox(denseArray);
    }

    protected void setDataModel() {
        // The cast requires the UI model to be an HdGeModuleModel; registering this pane as
        // listener routes every table change to tableChanged.
        dataModel = new HdGePortTableModel((HdGeModuleModel) getUiModel(), lineModels);
        dataModel.addTableModelListener(this);
    }

    /** Set up the combo box for the provided attribute array */
    private UComboBox getComboBoxFor(Attribute[] array) {
        // These combos are not editable, so a cell can only take one of the supplied attributes.
        UComboBox combo = new UComboBox(array);
        combo.setEditable(false);
        return combo;
    }

    protected AttributeMaps getAttributeMap() {
        // Attribute lists come from the element defaults for this pane's UI model and are looked
        // up by string key.
        return ElementDefaults.getAttributeMap(uiModel);
    }

    protected Attribute[] getAttributeArray(String str) {
        return getAttributeMap().getAttributeArray(str);
    }

    /**
     * Register with models for updates.
     */
    protected void registerWithModel() {
        if (lineModels == null)
            return;

        for (int i = 0; i < numLines; i++)
            lineModels[i].addObserver(this);
    }

    /**
     * Un-register with the models.
     */
    protected void unRegisterWithModel() {
        if (lineModels == null)
            return;

        for (int i = 0; i < numLines; i++)
            lineModels[i].deleteObserver(this);
    }

    /**
     * Update the table when a line's information is changed.
     * 
     * @param model
     * @param arg
     */
    public void update(Observable model, Object arg) {
        // received a member changed event, update that line
        if (arg instanceof Integer) {
            // Only an Integer argument equal to ModelUpdateType.CHANGED triggers work, and any
            // other notification is ignored; the row refresh is handed to requestRefresh as a
            // Runnable instead of running here.
            if (((Integer) arg).equals(ModelUpdateType.CHANGED)) {
                if (db.on())
                    db.println("Got an Update Message for " + model);
                requestRefresh(model, getRefreshThread(model));
            }
        }
    }

    private Runnable getRefreshThread(final Observable model) {
        return new Runnable() {
            public void run() {
                refreshLine(model);
            }
        };
    }

    protected void refreshLine(Observable model) {
        // find the line index we received an update from
        int lineIndex = Arrays.asList(lineModels).indexOf(model);
        if (lineIndex != -1) {
            if (db.on())
                db.println("Refreshing Line " + lineIndex);
            dataModel.refreshLineFromModel(lineIndex);
        }
        else {
            if (db.on())
                db.println("In HdGePortProvPane change Message cannot find Model " + model);
        }
    }

    public void destroy() {
        // un-register from model
        unRegisterWithModel();
        // The listener is detached before the model is destroyed and the field cleared, so events
        // from that model no longer reach this pane. Column preferences are saved even when the
        // data model was already gone.
        if (dataModel != null) {
            this.dataModel.removeTableModelListener(this);
            dataModel.destroy();
            dataModel = null;
        }
        TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.destroy();
    }

    public void tableChanged(TableModelEvent e) {
        // get the dirty flag
        if (dataModel.isDirty())
            setDirty();
        else
            resetDirty();
    }

    protected boolean queryRemainDirty() {
        return true;
    }

    /**
     * Ask user about changes that may affect traffic, Apply changes to model
     *  
     */
    public void applyChangesToModel() throws Exception {
        // Warnings are collected first: a change to an out-of-service form and a forced loopback
        // removal each add a line of text and set a flag.
        StringBuffer warnMsg = new StringBuffer();
        boolean oosCausedRemoval = false;
        boolean wentOOS = false;

        // figure out if any of the changes to the port admin state will
        // change the line admin state
        if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels)) {
            warnMsg.append(AdminState.getBaseOosWarning(terms)).append('\n');
            wentOOS = true;
        }

        // look for loopback removal
        if (AdminState.needRemoveLoopback(dataModel, lineModels)) {
            warnMsg.append("Some lines will be removed from loopback"
                    + " since their new state does not allow loopback.")
                    .append('\n');
            oosCausedRemoval = true;
        }

        // Only show the warning dialog if any of our warnings were triggered
        if (oosCausedRemoval || wentOOS) {
            if (wentOOS)
                warnMsg.append(AdminState.getSevWarningMsg(dataModel,
                        lineModels, oosCausedRemoval, true)).append("\n\n")
                        .append(getApplyString(false));
            else
                warnMsg.append(getApplyString());

            if (!SellatixDialog.yesNoDialog(
                    HdGePortProvPane.this, warnMsg.toString(),
                    "Confirmation Dialog"))
                return;
        }

        // now apply all changes to model
        try {
            // resetDirty runs only when applyToModel completes. Each listed provisioning exception
            // shows its own error ID and leaves the pane dirty, and any other exception propagates
            // to the caller.
            dataModel.applyToModel();
            resetDirty();
        }
        catch (InvalidMaxFrameSize ex) {
            ErrorMsg.displayError(HdGePortProvPane.this, EMC.EID_INVALID_MAX_FRAME_SIZE);
        }
        catch (Uni2PortAutonegProvError ex) {
            ErrorMsg.displayError(HdGePortProvPane.this,
                    EMC.EID_UNIDIR_2PORT_AUTONEG);
        }
        catch (TransponderInvalidWithCircuits ex) {
            ErrorMsg.displayError(HdGePortProvPane.this,
                    EMC.EID_TRANS_WITH_CKTS);
        }
        catch (InvalidEtherTransponderProvisioning ex) {
            ErrorMsg.displayError(HdGePortProvPane.this,
                    EMC.EID_INVALID_TRANS);
        }
        catch (InvalidWaterMarkValue ex) {
            ErrorMsg.displayError(HdGePortProvPane.this,
                    EMC.EID_INVALID_WATERMARK);
        }
        catch (EMCProvisionError er) {
            // The general provisioning error supplies its own error ID and parameters for the
            // message.
            ErrorMsg.displayError(HdGePortProvPane.this,
                    er.getEID(), er.getEIDParams());
        }
    }

    /**
     * Validates the table contents:
     * <ul>
     * <li> Transponder ports cannot have other Ethernet ports in normal operation. </li>
     * <li> Transponder ports cannot have autonegotiation enabled. </li>
     * <li> Water mark values must be valid. </li>
     * </ul>
     * 
     * @return true if all ports are valid, false if not.
     */
    public boolean onValidate() {
        StringBuffer errMsg = new StringBuffer();
        boolean failed = false;

        // The heading is always written but is shown only if the transponder or autonegotiation
        // check fails; when both fail, the message lists two dash lines.
        errMsg.append("Ports cannot be provisioned in transponder mode "
                + "when:\n");
        if (!dataModel.isTransponderValid()) {
            errMsg.append("- other ports are provisioned in normal mode ")
                    .append("(i.e., have circuits)" + "\n");
            failed = true;
        }
        if (!dataModel.isAutonegotiationValid()) {
            errMsg.append("- autonegotiation is enabled (unidirectional ")
                    .append("transponding only)" + "\n");
            failed = true;
        }

        if (failed) {
            ErrorMsg.displayDetailed(this, EMC.EID_FAIL_APPLY_CHANGES, errMsg
                    .toString());
            return false;
        }

        // The water mark check runs only after the transponder checks pass, so at most one error
        // dialog appears per call.
        if (!dataModel.isWaterMarkValid()) {
            ErrorMsg.displayError(this, EMC.EID_INVALID_WATERMARK_VALUE);
            return false;
        }

        return true;
    }

    public void refreshFromModel() throws Exception {
        // Reloads the table from the models, then clears the pane's dirty flag to match.
        dataModel.refreshFromModel();
        resetDirty();
    }
    
    protected void setAttrCellEditor(int col, String attribName) {
        // Builds the same kind of non-editable combo editor as customizedProvPane for any column
        // index and attribute key.
        TableColumn tc = table.getColumn(dataModel.columnNames[col]);
        Attribute[] attrArr = getAttributeArray(attribName);
        JComboBox comp = getComboBoxFor(attrArr);
        DefaultCellEditor editor = new DefaultCellEditor(comp);
        tc.setCellEditor(editor);
        tc.sizeWidthToFit();        
    }

    private static final int DEFAULT_PORT_WIDTH = 90;
    private static final int DEFAULT_USER_LABEL_WIDTH = 150;

    /**
     * Set to null by destroy; the other methods read it without a null check.
     */
    protected HdGePortTableModel dataModel = null;

    protected EtherLineModel[] lineModels = null;

    /**
     * Number of rows observed, fixed at construction.
     */
    protected int numLines;

    public void propertyChange(PropertyChangeEvent evt) {
        // Any property change marks the pane dirty without consulting the data model, unlike
        // tableChanged.
        setDirty();
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.HdGePortProvPane;
    }

    private static final SDebug db = new SDebug("HdGePortProvPane");
}
