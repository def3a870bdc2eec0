/*
 * Edits alarm severity profiles as columns of a Swing table: model column 0 holds the alarmable
 * names ("AlarmType::Condition"), model column 1 is treated as the reference profile, and later
 * columns are profiles created, cloned, or loaded from a node or a .pfl file. Buttons and popup
 * items carry their function index as action command; actionPerformed parses it and dispatches to
 * the matching do*Action method. Each action first changes the ProvAlarmsTableModel
 * (setupNewProfile, rawSetValueAt, applyToColumn, removeProfile) and then adds or removes a
 * TableColumn by hand through appendProfileToTable or removeProfileFromTable, because init turns
 * off automatic column creation. enteringPage must run before anything else: it builds column 0
 * and calls init, which builds the bottom panel, the buttons and the popup. From then on a
 * column-selection listener and this pane's TableColumnModelListener keep the buttons' enabled
 * states in step with the selection.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.IAlarmModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISetSeverity;
import sellatix.cms.model.IStringTag;
import sellatix.cms.model.InvalidUpperBound;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FilePropertyEditor;
import sellatix.util.gui.FixedLengthDocument;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.ProvAlarmsReader;
import sellatix.util.gui.ProvAlarmsWriter;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.MenuElement;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Listens to its own buttons and popup items (ActionListener), to mouse releases on the table and
 * its header (MouseListener), and to additions and removals in the table's column model
 * (TableColumnModelListener).
 */
public class ProvAlarmsPane extends AbstractProvTablePane implements ActionListener,
    MouseListener, TableColumnModelListener {

    /**
     * The three checkboxes are created in createBottomPanel and stay null until init runs, which
     * is why triggerToggleCheckBox checks toggleCheckBox for null.
     */
    protected JCheckBox toggleCheckBox;
    protected JCheckBox hideRowsCheckBox;
    protected JCheckBox showSACheckBox;

    /**
     * Rewritten by TableSelectionListener on every column-selection change; it counts view
     * columns, not model columns.
     */
    protected int numColumnsSelected = 0;

    /**
     * Must equal the length of buttonStrings in createButtonPanel and one more than the largest
     * function index below, because both arrays are indexed by those indices.
     */
    protected int numButtons = 12;
    /**
     * Every slot stays null until createButtonPanel runs, so any code that can run earlier, such
     * as selectivelyEnableStoreButton, has to check for null.
     */
    protected JButton[] buttons = new JButton[numButtons];

    /**
     * Each function index serves three purposes: it is the slot in buttons, the position of the
     * label in buttonStrings, and the action-command string that actionPerformed parses back to an
     * int. Renumbering one of them means changing all three together.
     */
    protected int LOAD_FUNCTION = 0;
    protected int STORE_FUNCTION = 1;
    protected int DELETEPROFILE_FUNCTION = 2;
    protected int CLONEPROFILE_FUNCTION = 3;
    protected int RENAMEPROFILE_FUNCTION = 4;
    protected int REMOVEPROFILE_FUNCTION = 5;
    protected int RESET_FUNCTION = 6;
    protected int COMPAREPROFILE_FUNCTION = 7;
    protected int AVAILABLEPROFILE_FUNCTION = 8;
    protected int USAGEPROFILE_FUNCTION = 9;
    protected int TEST_FUNCTION = 10;
    protected int NEWPROFILE_FUNCTION = 11;

    private static final SDebug db = new SDebug("ProvAlarmsPane");

    /**
     * Preferred size of each of the two selection lists in the delete dialog.
     */
    static Dimension SELECTIONBOX_DIM = new Dimension(200, 150);
    /**
     * Fixed preferred, minimum and maximum size given to every button in createButtonPanel.
     */
    static Dimension BUTTON0_DIM = new Dimension(75, 25);
    static Dimension BUTTON1_DIM = new Dimension(125, 25);

    /**
     * Preferred width of view column 0, set in init; PROFILE_WIDTH below is the preferred width of
     * each appended profile column.
     */
    static int ALARMTEXT_WIDTH = 250;
    static int PROFILE_WIDTH = 100;

    /**
     * Default checkbox label, restored by triggerToggleCheckBox whenever there is no profile
     * beyond the reference column to compare.
     */
    private static final String HIDE_STRING = "Hide reference values";

    /**
     * The item order is Store, Rename, Clone, Reset, Remove. mouseReleased enables and disables
     * items by position 0 to 4, so a change in init's add order has to be matched there.
     */
    JPopupMenu popup;
    
    /**
     * Preference key and description passed to IgnorableDialog.warningDialog in leavingPage.
     */
    String PREF_SCOPE_VALUE = "warnAlarmProfileScope";
    String PREF_SCOPE_DESCR = "Scope Change Will Lose Alarm Profile Editor Contents";
    /**
     * isThisGuestPane is set from the constructor argument. displayedIgnorableInThisInstance
     * limits the leavingPage warning to one showing per pane instance.
     */
    boolean isThisGuestPane = false;
    boolean displayedIgnorableInThisInstance = false;

    // utility to append a new column to table once data is available
    protected void appendProfileToTable(int col, String profName, String profDesc) {
        // A TableColumn built with a model index reads that model column, so the model must
        // already contain it (setupNewProfile runs first in every caller).
        TableColumn newCol = new TableColumn(col);
        ProvAlarmsTableCellRenderer renderer = new ProvAlarmsTableCellRenderer();
        newCol.setCellRenderer(renderer);
        // The new renderer copies the current checkbox states, so the new column hides and filters
        // values the same way as the columns that already exist.
        renderer.setInvisibility(toggleCheckBox.isSelected());
        renderer.setShowSA(showSACheckBox.isSelected());
        // Installs the severity combo box as the column's editor.
        setAlarmCellRenderer(newCol);
        newCol.setHeaderValue(profName);
        
        // Because init turned off autoCreateColumnsFromModel, the structure-changed event below
        // does not rebuild the column model, and this hand-added column survives it.
        table.getColumnModel().addColumn(newCol);
        newCol.setPreferredWidth(PROFILE_WIDTH);
        dataModel.fireTableStructureChanged();
        triggerToggleCheckBox(); // "hide reference values" text may change to the reference profile name
    
    }

    // utility to remove column from table once data is available
    protected void removeProfileFromTable(String profName) {
        // JTable.getColumn looks the column up by its identifier, which falls back to the header
        // value; a name with no column throws IllegalArgumentException.
        TableColumn column = table.getColumn(profName);
        table.removeColumn(column);
        // Clears any selection of view column 0 left after the removal.
        table.removeColumnSelectionInterval(0, 0);

        // remap the remaining columns to their model offsets
        Enumeration e = table.getColumnModel().getColumns();
        // Removing a model column can shift the model indices of later profiles, so each remaining
        // view column finds its new index again by header name. For example, if "B" at model index
        // 3 is removed, a header "C" that was at 4 gets whatever index the model now reports for
        // "C", such as 3.
        while (e.hasMoreElements()) {
            TableColumn tc = (TableColumn)e.nextElement();

            String headerVal = (String)tc.getHeaderValue();
            int newIndex = ((ProvAlarmsTableModel)dataModel).columnNameIndex(headerVal);

            if (db.on()) {
                db.println("Header val: " + headerVal + " -> (model offset) " + newIndex);
            }
            tc.setModelIndex(newIndex);
        }

        // rehide if need
        if (hideRowsCheckBox.isSelected()) {
            ((ProvAlarmsTableModel)dataModel).hideIdenticalRows();
        }

        // The reference name or the enabled state of the toggle may have changed now that there is
        // one column fewer.
        triggerToggleCheckBox();
    }

    // see if "inName" exists; if so add " (Copy #)" to it. Returns null if we
    // cannot make a unique name in 9 tries.
    String profileExists(String inName, boolean warnUser) {
        // Returns inName unchanged when no model column has that name. Otherwise it returns the
        // first free name among " (Copy 0)" to " (Copy 8)". Returns null after showing an error
        // when all nine are taken.
        String newName;

        // Example: if "P" and "P (Copy 0)" both exist, the loop rejects Copy 0 and returns "P
        // (Copy 1)".
        if (((ProvAlarmsTableModel)dataModel).columnNameExists(inName)) {

            // make column name + " (Copy 0)", " (Copy 1)", ...
            for (int i = 0; i < 9; i++) {
                newName = inName + " (Copy " + i + ")";
                if (!((ProvAlarmsTableModel)dataModel).columnNameExists(newName)) {
                    String msg = "Profile \"" + inName + 
                        "\" exists in the editor.  Renaming this " +
                        " profile to \"" + newName + "\"";

                    // warnUser decides between a user dialog and a debug log line for the rename
                    // notice. The returned name is the same either way.
                    if (warnUser) {
                        SellatixDialog.infoDialog(this, msg, "Loading " + newName);
                    } else {
                        db.println(msg);
                    }

                    return newName;
                } 
            }

            // if here, cannot create a name
            ErrorMsg.displayError(this, NEMC.EID_CANT_IMPORT_PROFILE_PARAM_1, inName);

            // Every caller treats null as "abort this import or creation".
            return null;
        }

        // if here, profile name does not exist.
        newName = inName;

        return newName;
    }

    // takes an OptionPane and makes the "ok button" respond to a carriage return
    // in the textField
    public void OptionPaneTextFieldFocus(JOptionPane op, final JTextField text, String okCaption) {
        // Walks the option pane's direct children and their components to find the button whose
        // text equals okCaption, then makes Enter in the text field click it. The option pane must
        // already be constructed so that its buttons exist.
        Component[] comp = op.getComponents();
        for (int i = 0; i < comp.length; i++) {
            Component[] comps = ((JPanel)comp[i]).getComponents();
            for (int j = 0; j < comps.length; j++) {
                if (comps[j] instanceof JButton) {
                    if (((JButton)comps[j]).getText().equals(okCaption)) {
                        final JButton b = (JButton)comps[j];
                        text.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent ae) {
                                // Enter on an empty or blank field does nothing, so the dialog
                                // cannot close with an empty name through the keyboard.
                                if (text.getText().trim().length() > 0) {
                                    b.doClick();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Recomputes the pane's dirty flag from the model: it clears the flag, then sets it again at
     * the first dirty model column found. With no dirty columns the pane ends clean.
     */
    protected void syncDirty() {
        setDirty(false);

        for (int i = 0; i < dataModel.getColumnCount(); i++) {
            if (((ProvAlarmsTableModel)dataModel).columnIsDirty(i)) {
                setDirty(true);
                break;
            }
        }
    }

    /**
     * True only when at least one column is selected and none of the selected view columns has a
     * name in the permanent profile set. An empty selection gives false.
     */
    protected boolean containsOnlyStorableProfiles() {
        int[] selCol = table.getSelectedColumns();

        if (selCol.length < 1) {
            return false;
        }

        for (int idx = 0; idx < selCol.length; idx++) {
            String colName = table.getColumnName(selCol[idx]);
            if (ProvAlarmsTableModel.permProfileSet.contains(colName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the permanent names from the caller's collection in place; it does not make a copy.
     */
    protected void removePermanentProfiles(AbstractCollection list) {
        list.removeAll(ProvAlarmsTableModel.permProfileSet);
    }

    // cause a profile to be dirty, so we can store to 'em
    protected void forceColumnApply(int col) throws Exception {
        ((ProvAlarmsTableModel)dataModel).forceDirty(col);
        ((ProvAlarmsTableModel)dataModel).applyToColumn(col);
    }

    /*
     * This is the method which implements storing to nodes.
     */
    private void doStoreNode(Object[] nodes, int[] selCol) {

        // ok to store in the node
        if (db.on()) {
            // Walks every node and then every selected view column, so a store of two profiles to
            // three nodes makes six mapping and apply calls.
            db.println("doStoreNode: ");
        }

        // Refreshes this model's idea of the node's profiles before adding mappings, so the
        // mappings are built on current usage.
        for (int i = 0; i < nodes.length; i++) {
            // make sure we're operating with latest profile usage information from node level
            ((ProvAlarmsTableModel)dataModel).verifyProfilesMatchNode((String)nodes[i]);

            if (db.on()) {
                db.println("\t" + (String)nodes[i]);
            }

            // now store!
            for (int j = 0; j < selCol.length; j++) {

                // selCol holds view indices; the model index, not the view position, is used to
                // get the profile name.
                TableColumn col = table.getColumnModel().getColumn(selCol[j]);
                int index = col.getModelIndex();
                String colName = dataModel.getColumnName(index);

                // protect against reserved profile names
                if (ProvAlarmsTableModel.permProfileSet.contains(colName) ||
                    colName.startsWith("&")) {

                    // Reserved names (permanent ones or names beginning with "&") are refused for
                    // each node in turn, so with several nodes the same error appears once per
                    // node.
                    ErrorMsg.displayError(this, NEMC.EID_RESERVED_PROFILE_NAME_PARAM_1,
                                          "" + colName + " is a Reserved Profile Name." +
                                          " Not Storing.");
                    continue;
                }

                if (db.on()) {
                    db.println("\t\t" + table.getColumnName(selCol[j]));
                }

                ((ProvAlarmsTableModel)dataModel).addNodeProfileMapping(this,(String)nodes[i],dataModel.getColumnName(index));
                // The mapping is added before the column is applied. An apply failure is only
                // logged, and the loop goes on to the next column and node.
                try {
                    ((ProvAlarmsTableModel)dataModel).applyToColumn(index);
                } catch (Exception e) {
                    SDebug.printStackTrace(e);
                }
            } //for j

        } //for i

    }

    //save the profile to a file
    private void doStoreFile(String profileName, int selCol) {
        // Writes one profile column to a file: it maps the view index to the model index and hands
        // that column to ProvAlarmsWriter.
        boolean status;

        TableColumn col = table.getColumnModel().getColumn(selCol);
        int index = col.getModelIndex();

        // A null name means no file was chosen in the editor, and nothing is written.
        if (profileName == null) {
            return;
        }
        try {
            // writeFile reports failure through its boolean result rather than an exception;
            // applyToColumn below runs whichever way it returned.
            status = new ProvAlarmsWriter(dataModel, index).writeFile(profileName);
            if (status != true) {
                ErrorMsg.displayError(null, NEMC.EID_WRITE_FILE_ERROR_PARAM_1, profileName);
            }
            ((ProvAlarmsTableModel)dataModel).applyToColumn(index);

        } catch (Exception e) {
            SDebug.printStackTrace(e);
        }

    }

    /**
     * Asks for a name in a modal option dialog, makes the name unique with profileExists, creates
     * the model column, sets every alarm to transparent, applies the column, and appends the view
     * column.
     */
    protected void doNewProfile() {
        // Ask the user for the new profile name
        JTextField profileNameField;
        profileNameField = new JTextField();
        profileNameField.setDocument(new FixedLengthDocument(64));

        Object[] msg = { "New Profile Name", profileNameField };

        String OKstring = new String("OK");
        Object[] options = { OKstring, "Cancel" };

        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options,
                options[0]);

        // make parent-dialog have +fields -- so we can find 'em and mod settings
        ArrayList args = new ArrayList();
        // The dialog factory gets the option pane, the text field and this pane in one list; the
        // order in which they are added is the order it receives them.
        args.add(op);
        args.add(profileNameField);
        args.add(this);

        ProfileRenameDialog dialog =
            ProfileRenameDialog.instance(this,
                true,
                "New Profile",
                args);

        // Wires Enter to OK before the dialog is shown.
        OptionPaneTextFieldFocus(op, profileNameField, OKstring);

        try {
            // The result is read from op right after show returns.
            dialog.show();

            // A null value (no button pressed) and Cancel both end without creating anything.
            if ((op.getValue() == null) || (!op.getValue().equals(OKstring))) {
                return;
            }

            // get name

            String profileName;
            // Name conflicts are settled here, so the name may come back with a " (Copy n)"
            // suffix, or as null, which aborts.
            if ((profileName = profileExists(profileNameField.getText(), true)) == null) {
                return;
            }

            ((ProvAlarmsTableModel)dataModel).setupNewProfile(profileName, "new profile ", 1);

            // every alarm of the new profile starts out transparent
            int newIndex= ((ProvAlarmsTableModel)dataModel).columnNameIndex(profileName);
            // Writes SET_TRANSPARENT directly into every alarm row of the new model column, one
            // rawSetValueAt per row.
            for (int i2 = 0; i2 < ((ProvAlarmsTableModel)dataModel).getNumAlarms(); i2++) {
                ((ProvAlarmsTableModel)dataModel).rawSetValueAt(ISetSeverity.SET_TRANSPARENT, i2, newIndex);
            }

            // force the change to hang around
            forceColumnApply(newIndex);

            // The view column is added only after the model column has its values and has been
            // applied.
            appendProfileToTable(newIndex,profileName,"new profile: ");

        } //try
        catch (Exception e) {
            // Any failure while the dialog is up or while the column is filled is only logged; the
            // rehide and resize below still run.
            SDebug.printStackTrace(e);
        }

        // rehide if need. We re-hide after all processing is done
        if (hideRowsCheckBox.isSelected()) {
            ((ProvAlarmsTableModel)dataModel).hideIdenticalRows();
        }

        // handle any size changes to reflect size of profile name added/dropped
        table.sizeColumnsToFit(-1);
    }

    /*
     * This is the method which implements the LOAD function.
     */
    protected void doImportNode(String nodeName, Object[] profNames) {
        // Rejects a null node name or an empty profile list with a generic error before any column
        // is created.
        if ((nodeName == null) || (profNames.length < 1) || (profNames == null)) {
            ErrorMsg.displayError(null, NEMC.EID_DO_IMPORT_NODE_ERROR);
            return;
        }

        // Each requested profile gets its own model and view column. A name conflict skips only
        // that profile.
        for (int i = 0; i < profNames.length; i++) {
            String curProfName = (String)profNames[i];
            String newProfileName;

            // On a name clash the column is created under the suffixed name, but the severities
            // are still read from the node under the original name.
            if ((newProfileName = profileExists(curProfName, true)) == null) {
                continue;
            }

            ((ProvAlarmsTableModel)dataModel).setupNewProfile(newProfileName, "loaded from node: " + nodeName, 1);

            // Looks the new column up by name because setupNewProfile returns no index.
            int dstColIndex = ((ProvAlarmsTableModel)dataModel).columnNameIndex(newProfileName);

            // With a node model, severities come from the node; without one, test values are
            // filled in further down.
            INodeModel mdl = ((ProvAlarmsTableModel)dataModel).returnNodeInfo(nodeName).getNodeModel();

            // The alarmable list and the severity string are matched by position: character j of
            // sev is the severity of alarmable j. For example, alarmable 2 gets
            // charToSeverity(sev.charAt(2)).
            if (mdl != null) {
                try {

                    // Get the alarmmodel
                    IAlarmModel alarmModel = mdl.getAlarmModel();

                    // tm is the same model object as dataModel, already cast.
                    ProvAlarmsTableModel tm = (ProvAlarmsTableModel)dataModel;

                    // get the alarmables list from the node
                    IStringTag[] alarmables = alarmModel.getAlarmableList();

                    // get its severities
                    String sev = alarmModel.getAlarmSeveritiesFromProfile(curProfName);

                    if (db.on()) {
                        for (int k = 0; k < alarmables.length; k++) {
                            db.println("Alarmable #" + k + "\t" +	alarmables[k].getFirst() + "\t" + 
                                       alarmables[k].getSecond());
                        }
                    }

                    // load 'em into the table PER row in the node
                    for (int j = 0; j < alarmables.length; j++) {
                        // The first half of the tag is filtered as a condition (mode 0) and the
                        // second as a type (mode 1). ProvAlarmable joins them into the row key
                        // used by setRowValue.
                        String cond = ProvAlarmsTableModel.filterAlarmable(alarmables[j].getFirst(), 0);
                        String type = ProvAlarmsTableModel.filterAlarmable(alarmables[j].getSecond(), 1);
                        ProvAlarmable alm = new ProvAlarmable(cond, type);
                        // A severity string shorter than the alarmable list throws here, which
                        // ends in the catch below.
                        Integer s = ProvAlarmsTableModel.charToSeverity(sev.charAt(j));

                        // An unmapped severity character leaves that row with the value
                        // setupNewProfile gave it.
                        if (s == null) {
                            // no severity for this alarmable; leave the row as it is
                            if (db.on()) {
                                db.println("No default alarmable val:" + alm.getKey());
                            }
                        } else {
                            // Sets the value by row key rather than by row index, so the table's
                            // row order does not have to match the node's list order.
                            tm.setRowValue(s, alm.getKey(), dstColIndex);
                        }
                    }
                } catch (Exception e) {
                    // if we got here, we have an invalid profile, nuke it and return
                    ((ProvAlarmsTableModel)dataModel).removeProfile(newProfileName);

                    // make sure we don't think we're using this profile on any node...
                    ((ProvAlarmsTableModel)dataModel).verifyProfilesMatchNode(nodeName);

                    // Any failure removes the half-built profile, resyncs the node's usage and
                    // leaves the whole method. Later names in profNames are not loaded, and the
                    // rehide and resize steps are skipped.
                    return;
                } //catch
            } else {
                // unloaded: help test by initializing some values...
                if (db.on()) {
                    // With no node model every row gets a rotating test value.
                    db.println("No node; bsing the profile data...");
                }

                for (int kk = 0; kk < ((ProvAlarmsTableModel)dataModel).getNumAlarms(); kk++) {
                    try {
                        // (kk + i) % 5 cycles 0 to 4 and is shifted by the profile's position in
                        // the request; for example, profile 1, row 3 gets 4.
                        Integer val = new Integer((kk + i) % 5);
                        ((ProvAlarmsTableModel)dataModel).rawSetValueAt(val, kk, dstColIndex); 

                    } catch (Exception e) {
                        SDebug.printStackTrace(e);
                    }
                }
            }

            // force the change to hang around
            try {
                // Marks the column dirty and applies it, so the loaded values are kept; a failure
                // is only logged and the column is still appended.
                forceColumnApply(dstColIndex);
            } catch (Exception e) {
                SDebug.printStackTrace(e);
            }

            // add profile as a new column
            appendProfileToTable(dstColIndex,newProfileName,"loaded from node: " + nodeName);
        }

        // rehide if need
        if (hideRowsCheckBox.isSelected()) {
            ((ProvAlarmsTableModel)dataModel).hideIdenticalRows();
        }

        // handle any size changes to reflect size of profile name added/dropped
        table.sizeColumnsToFit(-1);
    }

    // loads file, opens and adds a new column
    public void doImportFile(String fName) {
        // Reads a profile file: element 0 of the vector the reader returns is the profile name,
        // and every later element is one import line naming an alarm and its severity.
        int numErrs = 0;
        final int MAX_ERRS = 15;

        StringBuffer warnBuf = new StringBuffer();

        // Starts with an empty vector; it is replaced by the reader's result.
        Vector v = new Vector(dataModel.getRowCount()+1);

        if (fName != null) {
            try {
                // The reader is sized for one name line plus one line per table row. A null result
                // is reported as file-not-found or I/O and stops the import.
                v = new ProvAlarmsReader(dataModel.getRowCount()+1).readFile(fName);
                if (v == null) {
                    ErrorMsg.displayError(null, NEMC.EID_FILE_NOT_FOUND_OR_IO_EX_PARAM_1, fName);
                    return;
                }
            } catch(FileNotFoundException e) {
                // Each exception type maps to its own message id: missing file, undecodable
                // charset, malformed input, other I/O. An unexpected exception is only logged.
                ErrorMsg.displayError(null, NEMC.EID_FILE_NOT_FOUND_OR_IO_EX_PARAM_1, e.getMessage(), fName);
            } catch(UnmappableCharacterException e) {
                ErrorMsg.displayError(null, NEMC.EID_PROFILE_DECODE, e.getMessage(), fName);
            } catch(MalformedInputException e) {
                ErrorMsg.displayError(null, NEMC.EID_PROFILE_FORMAT, e.getMessage(), fName);
            } catch(IOException e) {
                ErrorMsg.displayError(null, NEMC.EID_PROFILE_READ, e.getMessage(), fName);
            } catch(Exception e) {
                SDebug.printStackTrace(e);
            }

            // import profile name from file
            String newProfileName;
            // The name stored in the file goes through profileExists like every other new name, so
            // it may get a " (Copy n)" suffix.
            if ((newProfileName = profileExists((String)v.elementAt(0),true)) == null) {
                return;
            }

            ((ProvAlarmsTableModel)dataModel).setupNewProfile(newProfileName, "loaded from file: " + fName, 1);
            // Looks the column up by name because setupNewProfile returns no index.
            int dstColIndex = ((ProvAlarmsTableModel)dataModel).columnNameIndex(newProfileName);

            // Lines start at index 1 because index 0 is the profile name. A line that fails to
            // parse is skipped and, when debug is on, logged with its vector index.
            for (int i3 = 1; i3 < v.size(); i3++) {
                String v3s = (String) v.elementAt(i3);
                ProvAlarmsTableModel.ParsedImportString parsedImportString;
                try {
                    parsedImportString = ProvAlarmsTableModel.parseAlarmFromImportString(v3s);
                } catch(Exception ex) {
                    if(db.on()) {
                        db.println("Error on line " + i3 + ": " + ex.getMessage());
                    }
                    continue;
                }
                
                String lKey = parsedImportString.getFullAlarmName();
                int newVal = parsedImportString.getSeverity();

                // wishing to avoid blowing up the gui, search thru
                // loop to make sure we don't have minor errors
                for (int i = 0; i < ((ProvAlarmsTableModel)dataModel).getNumAlarms(); i++) {
                    // Compares each table row's column-0 key with the parsed name, so every row
                    // whose key matches gets the severity. The cost is one full row scan per file
                    // line.
                    String tabledKey = (String)((ProvAlarmsTableModel)dataModel).rawGetValueAt(i, 0);

                    try {
                        if (tabledKey.equals(lKey)) {
                            ((ProvAlarmsTableModel)dataModel).rawSetValueAt(new Integer(newVal), i, dstColIndex);
                        }
                    } catch (Exception e) {
                        SDebug.printStackTrace(e);
                    }
                }
            } //for i3

            // Applies the filled column to the model; unlike the node and new-profile paths,
            // forceColumnApply is not used here.
            try {
                ((ProvAlarmsTableModel)dataModel).applyToColumn(dstColIndex);
            } catch (Exception e) {
                SDebug.printStackTrace(e);
            }

            // add profile as a new column
            appendProfileToTable(dstColIndex, newProfileName, "loaded from file: " + fName);

	    // handle any size changes to reflect size of profile name added/dropped
            table.sizeColumnsToFit(-1);

            if (numErrs >= MAX_ERRS) {
                warnBuf.append("* plus more errors, total= "+numErrs + "\n");
            }

            // Warn user if any rows have been set to UNSET
            int unsetColNum= ((ProvAlarmsTableModel)dataModel).columnNameIndex(newProfileName);
            // The unset warning is added only when the new column can be found and the model
            // reports at least one unset cell in it.
            if (unsetColNum >= 0) {
                if (((ProvAlarmsTableModel)dataModel).columnContainsUnset(unsetColNum)) {
                    warnBuf.append("\nWarning: At least one row has been set to \"" +
                        ProvAlarmsTableCellRenderer.UNSET_TERM + "\".\n" +
                        "This may be because of possible errors " +
                        "listed above or the file\nmay not contain a " +
                        "definition for an alarm in this table.\n" +
                        "Please verify the \"" +
                        ProvAlarmsTableCellRenderer.UNSET_TERM +
                        "\" values in this loaded profile.");
                }
            }

            // One combined warning dialog is shown, and only when something was added to the
            // buffer.
            if (warnBuf.length() > 0) {
                ErrorMsg.displayWarning(this, NEMC.WID_LOAD_WARNINGS_PARAM_2, fName, warnBuf.toString());
            }

            v = null;
        }

    }

    // invoked from delete
    public void doDeleteProfiles(String nodeName, ArrayList list) {
        // Removes each named profile from one node after confirmation. A profile the node is
        // actively using first has every entity that uses it moved to another profile name.
        ArrayList usageL;

        // In each usage entry, element 2 is the profile name and element 3 the entity model; only
        // the names are gathered here.
        HashSet activeProfsOnNode = new HashSet();

        // get node's stuff
        INodeModel mdl = ((ProvAlarmsTableModel)dataModel).returnNodeInfo(nodeName).getNodeModel();

        // map profiles used to create a hashset...
        usageL = getUsageArray(mdl);
        // Entries that are null or have no profile name are skipped.
        for (int i = 0; i < usageL.size(); i++) {
            Object[] val = (Object[])usageL.get(i);
            if ((val != null) && (val[2] != null)) {
                activeProfsOnNode.add((String)val[2]);
            }
        }

        for (int i2 = 0; i2 < list.size(); i2++) {
            String profName = (String)list.get(i2);

            // An active profile needs a different confirmation and a reassignment pass; an
            // inactive one only needs a yes/no.
            if (activeProfsOnNode.contains(profName)) {
                if (!SellatixDialog.yesNoDialog(this,
                    profName + " is being actively used on "+
                    nodeName + ".  Entities on this node using\n" +
                    profName + " will use " + "Inherited" + " instead.\n" +
                    "Are you sure you want to remove " + profName + "?"
                    , "Confirm Profile Removal")) {
                    // Declining skips only this profile; the loop goes on with the rest of the
                    // list.
                    continue;
                }

                // Usage is read again here because reassigning an earlier profile in this loop can
                // change what the node reports.
                usageL = getUsageArray(mdl);

                for (int j = 0; j < usageL.size(); j++) {
                    Object[] val = (Object[])usageL.get(j);

                    // An entry is reassigned only if it names this profile and carries an entity
                    // model.
                    if ((val != null) && (val[2] != null) && (val[3] != null)) {
                        if (val[2].equals(profName)) {

                            IEntityModel em = (IEntityModel)val[3];

                            // the node itself can't inherit, so it falls back to Default;
                            // everything else inherits

                            try {
                                // An entity with no parent is sent to "Default", and every other
                                // entity to "Inherited". Failures are logged and the next entry is
                                // tried.
                                if (em.getParent() == null) {
                                    if (db.on()) {
                                        db.println("node profile was using deleted profile; force to Default."); 
                                    }
                                    em.setAlarmProfileName("Default");
                                } else {	
                                    em.setAlarmProfileName("Inherited");
                                }
                            } catch (InvalidUpperBound e) {
                                SDebug.printStackTrace(e);
                            } catch (Exception e) {
                                SDebug.printStackTrace(e);
                            }
                        } //if column matches
                    } //if column val avail
                } //for j

            } else {
                // profile not active, just confirm the delete

                if (!SellatixDialog.yesNoDialog(this,
                    "Really delete \"" +
                    profName + "\" from " + nodeName + "?", " Delete Alarm Profile")) {
                    continue;
                }
            }

            // Only a result of zero or less counts as failure, and it is reported per profile
            // without stopping the loop.
            if (((ProvAlarmsTableModel)dataModel).removeNodeProfileMapping(nodeName, profName) <= 0) {
                ErrorMsg.displayError(this, NEMC.EID_FAILED_TO_DELETE_PROFILE_PARAM_1,
                                      "Failed to delete profile " + list.get(i2) +
                                      " from node " + nodeName);
            }
        }
    }

    // entry point for deleting a profile from a node
    protected void doDeleteAction() {
        // Offers every node visible at provisioning level together with the sorted union of their
        // non-permanent profiles. It then deletes each selected profile only from the selected
        // nodes that actually have it.
        ArrayList listMatches = getNodeInfoList(SecurityLevel.PROVISIONING); // provisioning allows delete

        ArrayList profileList = new ArrayList();
        ArrayList nodeList = new ArrayList();
        ArrayList profList = null;

        // construct unique profilename list of profiles on the nodes
        for (int i = 0; i < listMatches.size(); i++) {
            // Each node's profile list is resynced before it is read, so the dialog shows current
            // data.
            ProvNodeProfile pnp = (ProvNodeProfile)listMatches.get(i);

            // verify the profiles we think we have match what's on the node
            ((ProvAlarmsTableModel)dataModel).verifyProfilesMatchNode(pnp.getNodeName());

            // The contains check keeps each name once in the union, however many nodes have it.
            profList = pnp.getProfileList();
            for (int j = 0; j < profList.size(); j++) {
                String profName = (String)profList.get(j);

                // add the profile only if it's not there
                if (!profileList.contains(profName)) {
                    profileList.add(profName);
                }
            }

            // add node to list
            nodeList.add(pnp.getNodeName());
        }

        // remove the permanent profiles
        removePermanentProfiles(profileList);

        // Sorts the union alphabetically after the permanent names are taken out.
        Collections.sort(profileList);

        // setup the dialog
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        JPanel nspanel = new JPanel();
        nspanel.setLayout(gridbag);

        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        // The label spans the whole row; gridwidth is set back to 1 so the two lists sit side by
        // side in columns 0 and 1.
        c.gridwidth = GridBagConstraints.REMAINDER;
        JLabel lab1 = new JLabel("Select Node+Profile combinations to delete:");
        gridbag.setConstraints(lab1, c);
        nspanel.add(lab1);

        c.gridwidth = 1;

        // make JLists from ArrayLists
        JList nodeJList = new JList(nodeList.toArray());
        JList profJList = new JList(profileList.toArray());

        nodeJList.setBorder(BorderFactory.createLoweredBevelBorder());
        profJList.setBorder(BorderFactory.createLoweredBevelBorder());

        UScrollPane nodeListScrollPane = new UScrollPane();
        UScrollPane profListScrollPane = new UScrollPane();

        nodeListScrollPane.getViewport().setView(nodeJList);
        profListScrollPane.getViewport().setView(profJList);

        nodeListScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Node Names"));
        profListScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Profile Names"));
        nodeListScrollPane.setPreferredSize(SELECTIONBOX_DIM);
        profListScrollPane.setPreferredSize(SELECTIONBOX_DIM);

        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(nodeListScrollPane, c);
        nspanel.add(nodeListScrollPane);

        c.gridx = 1;
        c.gridy = 1;
        gridbag.setConstraints(profListScrollPane, c);
        nspanel.add(profListScrollPane);

        Object[] msg = { "", nspanel };

        String OKstring = new String("OK");
        Object[] options = { OKstring, "Cancel" };

        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options,
                options[0]);
        ArrayList args = new ArrayList();
        args.add(op);
        args.add(nodeJList);
        args.add(profJList);

        // The deletion dialog gets the option pane and both lists.
        NodeProfileDeletionDialog pad = NodeProfileDeletionDialog.instance(this, true, "Select Node/Profile Combinations for Delete", args);

        pad.setResizable(false);

        try {
            pad.show();

            // Deletes only on OK.
            if (op.getValue().equals(OKstring)) {
                boolean someComboWasInvalid = false;

                // figure out what to delete from what node
                Object[] nlm = nodeJList.getSelectedValues();
                // Every selected profile is paired with every selected node and then filtered per
                // node below.
                Object[] plm = profJList.getSelectedValues();

                // Each selected node is resynced before its profile list is looked up.
                for (int i = 0; i < nlm.length; i++) {
                    String fromNode = (String)nlm[i];

                    // verify node profile stuff has same as we think it does (sync our info)
                    ((ProvAlarmsTableModel)dataModel).verifyProfilesMatchNode(fromNode);

                    // figure out which of selected profiles we can delete on this node
                    ArrayList onNode = null;
                    ProvNodeProfile pnp;
                    // Finds this node's profile list in the list gathered before the dialog; if
                    // several entries share the name, the last one wins.
                    for (int i2 = 0; i2 < listMatches.size(); i2++) {
                        pnp = (ProvNodeProfile)listMatches.get(i2);

                        if (pnp.getNodeName().equals(fromNode)) {
                            profList = pnp.getProfileList();
                            onNode = profList;
                        }
                    }

                    ArrayList customProfileList = new ArrayList();

                    // Keeps only the selected profiles that this node has; with no matching node
                    // entry nothing is kept.
                    for (int i3 = 0; i3 < plm.length; i3++) {
                        if (onNode != null) {
                            if (onNode.contains(plm[i3])) {
                                customProfileList.add(plm[i3]);
                            }
                        }
                    }

                    // A node that has none of the selected profiles sets a flag; one warning
                    // covers all such nodes after the loop.
                    if (customProfileList.size() > 0) {
                        if (db.on()) {
                            db.println("Remove from " + fromNode + ":");

                            for (int i4 = 0; i4 < customProfileList.size(); i4++) {
                                db.println(customProfileList.get(i4).toString());
                            }
                        }

                        doDeleteProfiles(fromNode, customProfileList);
                    } else {
                        // none of the selected profiles exist on this node
                        someComboWasInvalid = true;
                    }
                }

                if (someComboWasInvalid) {
                    ErrorMsg.displayWarning(this, NEMC.WID_INVALID_NODE_PROFILE_COMBINATION);
                }
            }
        } catch (Exception e) {
            // Exceptions from the dialog or the deletion are only written to the debug log at
            // finest level.
            db.finest("Exception in doDeleteAction() - silent catch " + e);
        }
    }

    // entry point for loading a profile, from node or file
    protected void doLoadAction() {
        // Lists the nodes that allow retrieve-level access and lets the user pick either node
        // profiles or a .pfl file as the source.
        ArrayList mdls = getNodeInfoList(SecurityLevel.RETRIEVE);

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        JPanel nspanel = new JPanel();
        nspanel.setLayout(gridbag);

        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        JLabel lab1 = new JLabel("Select where to load profile from:");
        gridbag.setConstraints(lab1, c);
        nspanel.add(lab1);

        c.gridwidth = 1;

        JRadioButton fromNode = new JRadioButton("From Node ");
        JRadioButton fromFile = new JRadioButton("From File    ");

        // The button group makes the two source buttons mutually exclusive.
        ButtonGroup rbg = new ButtonGroup(); // so this is exclusive

        rbg.add(fromNode);
        rbg.add(fromFile);

        c.anchor = GridBagConstraints.NORTHWEST;

        // get whatever we need to load from this node
        final ProvNodeProfileSelector npsc = new ProvNodeProfileSelector(mdls, this, (ProvAlarmsTableModel)dataModel, fromNode);

        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(npsc.getPanel(), c);
        nspanel.add(npsc.getPanel());

        // The file editor is tied to the "From File" button and filtered to *.pfl files.
        final FilePropertyEditor ffpe = new FilePropertyEditor(fromFile);
        ffpe.setFilter("Provisionable Alarms Files (*.pfl)", "pfl");

        c.gridx = 0;
        c.gridy = 2;
        gridbag.setConstraints(ffpe, c);
        nspanel.add(ffpe);

        // Enables the chosen source's widgets and disables the other's.
        final ActionListener fl =
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Set enable/disable according to which one was selected:

                    if (ae.getSource() == fromNode) {
                        npsc.setEnabled(true);
                        ffpe.setEnabled(false);
                    } else {
                        npsc.setEnabled(false);
                        ffpe.setEnabled(true);
                    }
                }
            };

        fromNode.addActionListener(fl);
        fromFile.addActionListener(fl);
        // Selects "From Node" by default and, because the listener is already attached, disables
        // the file editor at the same time; this call must come after both addActionListener
        // calls.
        fromNode.doClick();

        Object[] msg = { "", nspanel };

        String OKstring = new String("OK");
        // The third option is the help button caption.
        Object[] options = { OKstring, "Cancel", CSHelpButton.getCaption() };

        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null,
                options, options[0]);
        ArrayList args = new ArrayList();
        args.add(op);
        args.add(npsc);
        args.add(fromNode);
        args.add(ffpe);

        ProfileLoadDialog dialog = ProfileLoadDialog.instance(this, true, "Load Profile(s)", args);

        dialog.setResizable(false);

        try {
            dialog.show();

            // Only OK imports; the selected radio button decides which import runs.
            if (op.getValue().equals(OKstring)) {

                // ok to import (from node/file)
                if (fromNode.isSelected()) {
                    // The node is a single choice, while several of its profiles may be selected
                    // and are all passed on.
                    String node = (String)npsc.getNodeList().getSelectedValue();
                    Object[] sel = npsc.getAvailableProfiles().getSelectedValues(); // selected profiles
                    for (int i = 0; i < sel.length; i++) {
                        if (db.on()) {
                            db.println(i + (String)npsc.getNodeList().getSelectedValue() + " -> " + sel[i]);
                        }
                    }

                    doImportNode(node, sel);
                } else {
                    // The file path is taken from the editor's value; doImportFile does nothing if
                    // it is null.
                    String fn = (String)ffpe.getValue();

                    doImportFile(fn);
                }
            }

        } catch (Exception e) {
            db.finest("Exception in doLoadAction() - silent catch " + e);
        }

        // The listeners are removed after the dialog closes, so the radio buttons do not keep
        // references to the per-call widgets.
        fromNode.removeActionListener(fl);
        fromFile.removeActionListener(fl);
    }

    // store to node or file
    protected void doStoreAction() {
        // Stores the selected profile columns to nodes or to one file. With nothing selected it
        // first selects the first editable view column, or reports an error when none exists.
        boolean autoSelected = false;

        // have anything?

        if (table.getSelectedColumns().length == 0) {
            // Example: if view columns 0 and 1 report not editable and column 2 does, column 2 is
            // selected and the store goes on marked "(autoselected)".
            TableColumnModel tcm = table.getColumnModel();
            TableColumn col;
            int dataModelCol;

            // find first column that is editable and select it

            for (int i = 0; i < table.getColumnCount(); i++) {
                col = tcm.getColumn(i);
                dataModelCol = col.getModelIndex();
                if (!((ProvAlarmsTableModel)dataModel).isColumnEditable(dataModelCol)) {
                    continue;
                }
                table.setColumnSelectionInterval(i, i);
                autoSelected = true;
                break;
            }

            // if nothing found, kick error and return
            if (table.getSelectedColumns().length == 0) {
                // Reached when no view column is editable, so there is nothing that can be stored.
                ErrorMsg.displayError(this, NEMC.EID_CANT_AUTOSELECT_PROFILE);
                return;
            }
        }

        if (db.on()) {
            db.println("doStoreAction");
        }

        // get whatever we need to store to some node, if any
        ArrayList listMatches = getNodeInfoList(SecurityLevel.PROVISIONING); // provisioning to write profiles
        // Every provisionable node is resynced before the dialog so the node selector shows
        // current profile usage.
        for (int i = 0; i < listMatches.size(); i++) {
            ProvNodeProfile pnp = (ProvNodeProfile)listMatches.get(i);

            // make sure all profiles are there
            ((ProvAlarmsTableModel) dataModel).verifyProfilesMatchNode(pnp.getNodeName());
        }

        ArrayList selectedColumnNameList = new ArrayList();

        StringBuffer selectedColumnNameString = new StringBuffer();
        // Read again after the possible auto-selection; these are view indices.
        int[] selCol = table.getSelectedColumns();

		// collect the selected profile names and check them for unset values
        for (int i = 0; i < selCol.length; i++) {
            // Builds the name list for the selector and a display string with the names on
            // separate lines.
            int col = selCol[i];
            selectedColumnNameList.add(table.getColumnName(col));
			// append it to the string
			selectedColumnNameString.append(table.getColumnName(col));
			// Adds a newline after every name except the last.
			if (i < (selCol.length - 1)) {
				selectedColumnNameString.append("\n");
			}
			
			// check for unset rows
            TableColumnModel tcm = table.getColumnModel();
            TableColumn tc = tcm.getColumn(col);
            int sdmCol = tc.getModelIndex();
			// A column with unset values asks for confirmation; declining cancels the whole store,
			// not only that profile.
			if(((ProvAlarmsTableModel) dataModel).columnContainsUnset(sdmCol)) {
				if (!SellatixDialog.yesNoDialog(this, 
					"There is at least one \"" + 
					ProvAlarmsTableCellRenderer.UNSET_TERM + 
					"\" value in profile '" + table.getColumnName(col) + 
					"'.\n" +
					"Are you sure you wish to store this profile anyway?", 
					"At least one \"" + 
					ProvAlarmsTableCellRenderer.UNSET_TERM + 
					"\" value in profile.")) {
					return;
				}
			}
        }
		
        JPanel nspanel = new JPanel();

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        nspanel.setLayout(gridbag);

        JRadioButton toNode = new JRadioButton("To Node(s) ");
        JRadioButton toFile = new JRadioButton("To File     ");

        ButtonGroup rbg = new ButtonGroup(); // so this is exclusive

        rbg.add(toNode);
        rbg.add(toFile);

        // A file holds one profile (doStoreFile writes only the first selected column), so storing
        // to a file is disabled when several profiles are selected.
        if (selectedColumnNameList.size() > 1) {
            toFile.setEnabled(false);
        }

        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;

        JPanel panel = new JPanel();

        panel.setLayout(new BorderLayout());

        JLabel lab1 = new JLabel("Select where to store the following profiles:");

        panel.add(lab1, BorderLayout.NORTH);

        // Marks the name as auto-selected.
        if (autoSelected) {
            selectedColumnNameString.append(" (autoselected)");
        }

        // A read-only, wrapping text area lists the names; its colours are made to match the label
        // here and the option pane further down.
        JTextArea textArea = new JTextArea(selectedColumnNameString.toString());

        textArea.setForeground(lab1.getForeground());

        textArea.setColumns(60);
        textArea.setLineWrap(true);
        textArea.setEditable(false);

        UScrollPane listScroller = new UScrollPane(textArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        listScroller.setPreferredSize(new Dimension(300, 40));
        panel.add(listScroller);

        gridbag.setConstraints(panel, c);

        nspanel.add(panel);

        c.gridwidth = 1;


        // The node selector receives the provisionable nodes, the selected names and the "To
        // Node(s)" button it is tied to.
        final ProvNodeSelector nsc = new ProvNodeSelector(listMatches, selectedColumnNameList, toNode);
        JPanel panel2 = nsc.getPanel();

        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(panel2, c);
        nspanel.add(panel2);

        if (db.on()) {
            db.print("List to store is: ");

            for (Iterator iter = listMatches.iterator(); iter.hasNext(); ) {
                db.print(((ProvNodeProfile)iter.next()) + " ");
            }

            db.println("");
        }

        // The file chooser is filtered to *.pfl and its approve button reads "Select".
        final FilePropertyEditor ffpe = new FilePropertyEditor(toFile);
        ffpe.setFilter("Provisionable Alarms Files (*.pfl)", "pfl");
        ffpe.setApproveButtonText("Select");
        ffpe.setAppendFilter(true);

        c.gridx = 0;
        c.gridy = 2;
        gridbag.setConstraints(ffpe, c);
        nspanel.add(ffpe);


        final ActionListener tl =
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Set enable/disable according to which one was selected:

                    if (ae.getSource() == toNode) {
                        nsc.setEnabled(true);
                        ffpe.setEnabled(false);
                    } else {
                        nsc.setEnabled(false);
                        ffpe.setEnabled(true);
                    }
                }
            };

        toNode.addActionListener(tl);
        toFile.addActionListener(tl);
        // Defaults to storing on nodes, and because the listener is attached, disables the file
        // editor.
        toNode.doClick();

        Object[] msg = { "", nspanel };

        String OKstring = new String("OK");
        Object[] options = { OKstring, "Cancel", CSHelpButton.getCaption() };

        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options,
                options[0]);

        // Matches the text area background to the option pane now that the pane exists.
        textArea.setBackground(op.getBackground());
        ArrayList args = new ArrayList();
        args.add(op);
        args.add(nsc);
        args.add(toNode);

        ProfileStoreDialog dialog = ProfileStoreDialog.instance(this, true, "Store Profile(s)", args);

        dialog.setResizable(false);

        try {
            dialog.show();

            // Only OK stores.
            if (op.getValue().equals(OKstring)) {
                // ok to store (to node/file)

                if (toNode.isSelected()) {
                    // Passes the selected nodes and the view indices captured before the dialog
                    // opened.
                    doStoreNode(nsc.getNodeList().getSelectedValues(), selCol);
                } else {
                    // Only the first selected column is written, which matches the file option
                    // being disabled for multiple selections.
                    doStoreFile((String)ffpe.getValue(), selCol[0]);
                }
            }
        }

        catch (Exception e) {
            db.finest("Exception in doStoreAction() - silent catch " + e);
        }

        toNode.removeActionListener(tl);
        toFile.removeActionListener(tl);
    }

    //
    // Clone pressed
    //
    protected void doCloneAction() {
        // Creates a new profile whose values are copied, by name, from the one selected profile
        // column, then applies it and appends it to the view.
        int i;

        // The source name is read from the first selected view column; the count check below then
        // requires exactly one selected column.
        i = table.getSelectedColumns()[0];
        String oldProfileName = table.getColumnName(i);

        if (table.getSelectedColumnCount() != 1) {
            ErrorMsg.displayError(this, NEMC.EID_COLUMN_HIGHLIGHTED);
            return;
        }

        // Ask the user for the new profile name in a modal dialog

        JTextField profileName;
        profileName = new JTextField();
        profileName.setDocument(new FixedLengthDocument(64));

        Object[] msg = { "New Profile Name", profileName };

        String OKstring = new String("OK");

        Object[] options = { OKstring, "Cancel" };
        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options,
                options[0]);

        // make parent-dialog have +fields -- so we can find 'em and mod settings
        ArrayList args = new ArrayList();
        args.add(op);
        args.add(profileName);
        args.add(this);

        ProfileRenameDialog dialog =
            ProfileRenameDialog.instance(this,
                true,
                "Clone Profile \"" + oldProfileName + "\"",
                args
            );

        OptionPaneTextFieldFocus(op, profileName, OKstring);

        String newName;

        try {
            dialog.show();

            // No button pressed, or Cancel, ends the clone.
            if ((op.getValue() == null) || (!op.getValue().equals(OKstring))) {
                return;
            }

            // get name
            if ((newName = profileExists(profileName.getText(), true)) == null) {
                return;
            }
        } catch (Exception e) {
            // Any exception during the dialog ends the clone without creating anything.
            return;
        }

        // clone is same as new, just need to copy source into dest!
        ((ProvAlarmsTableModel)dataModel).setupNewProfile(newName, "cloned from profile: " + oldProfileName, 0);
        // The destination index is looked up by the final, possibly suffixed, name.
        int dstColIndex = ((ProvAlarmsTableModel)dataModel).columnNameIndex(newName);

        // copy in the "old" column to the "new"
        ((ProvAlarmsTableModel)dataModel).copyAllSeverities(oldProfileName, newName);

        // force the change to stick in the data model
        try {
            // Forces the copied column dirty and applies it so the copy is kept; a failure is only
            // logged.
            forceColumnApply(dstColIndex);
        } catch (Exception e) {
            SDebug.printStackTrace(e);
        }

        // create GUI column
        appendProfileToTable(dstColIndex,newName,"cloned from profile: " + oldProfileName);

        // handle any size changes to reflect size of profile name added/dropped
        table.sizeColumnsToFit(-1);
    }

    //
    // Remove pressed
    //
    protected void doRemoveAction() {
        // Removes the one selected profile from the editor only: it asks first if the profile is
        // modified, refuses permanent profiles, then removes it from the model, then from the
        // view.
        int col;
        String profName;

        if (table.getSelectedColumnCount() != 1) {
            ErrorMsg.displayError(this, NEMC.EID_PROFILE_HIGHLIGHTED);
            return;
        }

        int[] selCol = table.getSelectedColumns();
        col = selCol[0];

        TableColumn tcol = table.getColumnModel().getColumn(col);
        int index = tcol.getModelIndex();
        // The dirty check comes before the permanence check, so a modified permanent column is
        // first confirmed and then refused.
        if (((ProvAlarmsTableModel)dataModel).columnIsDirty(index)) {
            if (!SellatixDialog.yesNoDialog(this,
                                          "This profile has been modified.  Are you sure you want to remove it?"
                                          , "Confirm Profile Removal")) {
                return;
            }
        }

        if (((ProvAlarmsTableModel)dataModel).isColumnPermanent(index)) {
            ErrorMsg.displayError(this, NEMC.EID_PERMANENT_COLUMN);
            return;
        }

        // The name is captured before the model removes the column.
        profName = dataModel.getColumnName(index);

        ((ProvAlarmsTableModel)dataModel).removeProfile(profName);


        // Must follow the model removal, because the view remapping looks up each header's new
        // model index in the updated model.
        removeProfileFromTable(profName);

        // The removed column may have been the only dirty one, so the pane flag is recomputed.
        syncDirty();

        // handle any size changes to reflect size of profile name removed
        table.sizeColumnsToFit(-1);
    }

    //
    // Reset pressed
    //
    protected void doResetAction() {
        // Reloads each selected profile column from its stored state through refreshFromColumn.
        TableColumn col;
        int i;

        int[] selCol = table.getSelectedColumns();

        if (selCol.length < 1) {
            ErrorMsg.displayError(null, NEMC.EID_SELECT_PROFILES);
            return;
        }

        for (int j = 0; j < selCol.length; j++) {

            col = table.getColumnModel().getColumn(selCol[j]);
            i = col.getModelIndex();

            // A non-editable column ends the whole reset; columns earlier in the selection that
            // were already reset stay reset.
            if (!((ProvAlarmsTableModel)dataModel).isColumnEditable(i)) {
                ErrorMsg.displayError(this, NEMC.EID_RESET_COLUMN, "Non-editable Column");
                return;
            }

            if (((ProvAlarmsTableModel)dataModel).columnIsDirty(i)) {
                if (!SellatixDialog.yesNoDialog(this,
                                              "Profile " + ((ProvAlarmsTableModel)dataModel).getColumnName(i) +
                                              " has been modified.  " +
                                              "Are you sure you want to reset this profile?"
                                              , "Confirm Profile Reset")) {
                    // Declining the confirmation skips only this column.
                    continue;
                }
            }

            try {
                // Discards any open combo editor first, so a pending edit is not written back over
                // the refreshed values.
                table.removeEditor();
                ((ProvAlarmsTableModel)dataModel).refreshFromColumn(i);
                // rehide if need
                if (hideRowsCheckBox.isSelected()) {
                    ((ProvAlarmsTableModel)dataModel).hideIdenticalRows();
                }
                // Recomputed after each column, because a reset can clear that column's dirty
                // state.
                syncDirty();
            } //try each col
            catch (Exception e) {
                // A failure is reported for this column and the loop moves on to the next.
                ErrorMsg.displayError(this, NEMC.EID_FAIL_REFRESH_PANE);
                SDebug.printStackTrace(e);
            }
        } //for j
    }

    //
    // Rename pressed
    //
    protected void doRenameAction() {
        // Renames the one selected, non-permanent profile in the header and in the model, then
        // forces the column dirty and applies it.
        TableColumn col;
        int i;

        if (table.getSelectedColumnCount() != 1) {
            ErrorMsg.displayError(this, NEMC.EID_PROFILE_HIGHLIGHTED);
            return;
        }

        int[] selCol = table.getSelectedColumns();

        col = table.getColumnModel().getColumn(selCol[0]);

        i = col.getModelIndex();

        if (((ProvAlarmsTableModel)dataModel).isColumnPermanent(i)) {
            ErrorMsg.displayError(this, NEMC.EID_RENAME_COLUMN);
            return;
        }

        // Ask the user for the new profile name in a modal dialog

        JTextField profileName;
        // The field is 30 columns wide; the fixed-length document limits what can be typed.
        profileName = new JTextField(30);
        profileName.setDocument(new FixedLengthDocument(64));

        Object[] msg = { "New Profile Name", profileName };

        String OKstring = new String("OK");

        Object[] options = { OKstring, "Cancel" };
        JOptionPane op =
            new JOptionPane(msg, JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options,
                options[0]);

        // make parent-dialog have +fields -- so we can find 'em and mod settings
        ArrayList args = new ArrayList();
        args.add(op);
        args.add(profileName);
        args.add(this);

        ProfileRenameDialog dialog =
            ProfileRenameDialog.instance(this,
                true,
                "Rename Profile (" + table.getColumnName(selCol[0]) + ")"
                , args);

        OptionPaneTextFieldFocus(op, profileName, OKstring);

        try {

            dialog.show();
            // Any button other than OK cancels.
            if (!op.getValue().equals(OKstring)) {
                return;
            }

            // get name
            String newName;
            // The new name goes through profileExists, so renaming to an existing name gives a
            // suffixed name or aborts.
            if ((newName = profileExists(profileName.getText(), true)) == null) {
                return;
            }

            // Both the header and the model name change, so later lookups by name in the view
            // (getColumn) and in the model (columnNameIndex) agree.
            col.setHeaderValue(newName);
            ((ProvAlarmsTableModel)dataModel).setColumnName(i, newName);

            // Forces the renamed column dirty and applies it.
            forceColumnApply(i);

            // handle any size changes to reflect size of profile name added/dropped
            table.sizeColumnsToFit(-1);

            // Resizes and repaints the header so the new title shows at once.
            table.getTableHeader().resizeAndRepaint();
        } catch (Exception e) {
            db.finest("Exception in doRenameAction() - silent catch " + e);
        }
    }

    // shows the profiles available on each node
    protected void doAvailableAction() {
        // Resyncs every node with retrieve-level access, then opens the usage pane in mode 0.
        ArrayList listNodes = getNodeInfoList(SecurityLevel.RETRIEVE);
        for (int i = 0; i < listNodes.size(); i++) {
            ProvNodeProfile pnp = (ProvNodeProfile)listNodes.get(i);
            ((ProvAlarmsTableModel) dataModel).verifyProfilesMatchNode(pnp.getNodeName());
        }

        ProvAlarmsUsagePane ppanel =
            ProvAlarmsUsagePane.instance("Available Profiles on Each Node", this, 0);

        ppanel.display();

    }

    //
    // Compare pressed
    //

    protected void doCompareAction() {
        // Compares two or more profiles, passing their model indices and current view widths to
        // ProvAlarmsComparePane.
        if (table.getSelectedColumnCount() < 2) {
            ErrorMsg.displayError(this, NEMC.EID_NEED_TWO_COLS_HIGHLIGHTED);
            return;
        } else {
            int[] selCol = table.getSelectedColumns();

            TableColumn col;

            int cols[] = new int[selCol.length];
            int prof_wid[] = new int[selCol.length];
            for (int k = 0; k < selCol.length; k++) {
                col = table.getColumnModel().getColumn(selCol[k]);
                prof_wid[k] = col.getWidth();
                int index = col.getModelIndex();
                cols[k] = index;
            }

            try {

                // The compare pane signals identical profiles by throwing, and that case is shown
                // as an information dialog instead.
                new ProvAlarmsComparePane(this, dataModel, cols, prof_wid).display();

            } catch (ProvAlarmsComparePane.IdenticalProfilesException e) {
                SellatixDialog.infoDialog(this, "The profiles are identical.", "No Differences");
            }

        } //else
    }

    //
    // Usage pressed
    //
    protected boolean doUsageAction() {
        // Opens the same usage pane in mode 1; unlike the available action it does not resync
        // nodes first, and it always returns true.
        ProvAlarmsUsagePane ppanel =
            ProvAlarmsUsagePane.instance(
            "Usage of Profiles on Each Node",
            this,
            1);
        ppanel.display();
        return true;
    }

    /**
     * Concatenates the usage entries of every node model at retrieve level into one list, in node
     * order.
     */
    ArrayList getProfileUsage() {

        ArrayList usage = new ArrayList();
        ArrayList profsUsage;

        INodeModel[] models = ((ProvAlarmsTableModel)dataModel).returnNodeModels(SecurityLevel.RETRIEVE);

        for (int i = 0; i < models.length; i++) {
            if (db.on()) {
                db.println("" + i + " getting usage of " + models[i].getName());
            }

            profsUsage = getUsageArray(models[i]);

            usage.addAll(profsUsage);
        }

        return usage;
    }

    // static for rest of world, helper function
    public static ArrayList getUsageArray(INodeModel tmpMdl) {
        // Static so callers without a pane instance can read a node's usage list.
        ArrayList result = tmpMdl.getAlarmProfileUsage();
        return result;
    }

    /*
     * This is the ActionListener. It dispatches the button and
     * popup menu commands by their function number.
     */
    public void actionPerformed(ActionEvent ae) {
        // The action command must be a decimal function index; createButtonPanel and init set it
        // with String.valueOf. Any other command text throws NumberFormatException.
        int ind = Integer.parseInt(ae.getActionCommand());

        if (ind == LOAD_FUNCTION) {
            doLoadAction();
        } else if (ind == STORE_FUNCTION) {
            doStoreAction();
        } else if (ind == DELETEPROFILE_FUNCTION) {
            doDeleteAction();
        } else if (ind == CLONEPROFILE_FUNCTION) {
            doCloneAction();
        } else if (ind == RENAMEPROFILE_FUNCTION) {
            doRenameAction();
        } else if (ind == REMOVEPROFILE_FUNCTION) {
            doRemoveAction();
        } else if (ind == RESET_FUNCTION) {
            doResetAction();
        } else if (ind == COMPAREPROFILE_FUNCTION) {
            doCompareAction();
        } else if (ind == AVAILABLEPROFILE_FUNCTION) {
            doAvailableAction();
        } else if (ind == USAGEPROFILE_FUNCTION) {
            doUsageAction();
        } else if (ind == TEST_FUNCTION) {
            doTestAction();
        } else if (ind == NEWPROFILE_FUNCTION) {
            doNewProfile();
        } else {
            if (db.on()) {
                db.println("ProvAlarmsPane: no ActionPerformed command!");
            }
        }
    }

    /**
     * Enables the hide-matching toggle only when there are more than two view columns, that is, at
     * least one profile besides column 0 and the reference. The label then names model column 1.
     */
    protected void triggerToggleCheckBox() {
        boolean haveProfiles = (table.getColumnCount() > 2);
        if (toggleCheckBox != null) {
            toggleCheckBox.setEnabled(haveProfiles);

            if (haveProfiles == false) {
                // Unselecting here fires the toggle's item listener, which turns hiding off in
                // every renderer.
                toggleCheckBox.setSelected(false);
                toggleCheckBox.setText(HIDE_STRING);

            } else {
                String name = ((ProvAlarmsTableModel)dataModel).getColumnName(1);
                toggleCheckBox.setText("Hide values matching profile " + name);
            }
        }
    }

    // custom cell renderer for the severity values in the profile column combo boxes
    class ProvSeverityListCellRenderer extends DefaultListCellRenderer {
        /**
         * Returns a shared label from the renderer's static labels array, indexed by the severity
         * Integer. The value must therefore be a non-null Integer within the array's bounds.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if ((value == null) && db.on()) {
                db.println("LIST CELL VALUE WAS NULL?");
            }

            Integer selInt = (Integer)value;
            
            JLabel pcl = ProvAlarmsTableCellRenderer.labels[selInt.intValue()];

            // The label is shared, so its colours are set again on every call for the selected or
            // unselected state.
            if (isSelected) {
                pcl.setBackground(list.getSelectionBackground());
                ProvAlarmsTableCellRenderer.labels[selInt.intValue()].setForeground(Color.white);
            } else {
                pcl.setBackground(list.getBackground());
                ProvAlarmsTableCellRenderer.labels[selInt.intValue()].setForeground(Color.black);
            }
            return pcl;
        }
    }

    // install a severity combo box as the cell editor of the column
    protected void setAlarmCellRenderer(TableColumn col) {
        // Builds a severity combo box and installs it as the column's cell editor.
        JComboBox comboBox = new JComboBox() {
            public void contentsChanged(ListDataEvent e) {
                // Clearing the remembered selection makes the combo box process the new value even
                // when the same severity is chosen again.
                selectedItemReminder = null;  // force processing of this value, even if already set!

                super.contentsChanged(e); // set itself to this changed value
            }

            protected void fireActionEvent() {
                // Closes the popup before the action event, so choosing a value leaves no open
                // list behind.
                hidePopup();
                super.fireActionEvent();
            }
        };

        // Seven severities in a fixed order; the list renderer draws each one from the labels
        // array by its integer value.
        comboBox.addItem(ISetSeverity.SET_NOT_REPORTED);
        comboBox.addItem(ISetSeverity.SET_NOT_ALARMED);
        comboBox.addItem(ISetSeverity.SET_MINOR);
        comboBox.addItem(ISetSeverity.SET_MAJOR);
        comboBox.addItem(ISetSeverity.SET_CRITICAL);
        comboBox.addItem(ISetSeverity.SET_UNSET);
        comboBox.addItem(ISetSeverity.SET_TRANSPARENT);

        comboBox.setRenderer(new ProvSeverityListCellRenderer());

        DefaultCellEditor dce = new DefaultCellEditor(comboBox);

        col.setCellEditor(dce);
    }


    /**
     * Gives every view column except the alarmable column (model 0) a new severity renderer. Every
     * column except the reference (model 1) also gets the combo editor, so the reference column
     * cannot be edited.
     */
    protected void forceTableCellRender() {
        for (int i = 0; i < table.getColumnCount(); i++) {
            ProvAlarmsTableCellRenderer pcl = new ProvAlarmsTableCellRenderer();
            TableColumn col = table.getColumnModel().getColumn(i);

            // the alarmable column keeps its default renderer
            int modelIndex = col.getModelIndex();
            if (modelIndex == 0) {
                continue;
            }

            col.setCellRenderer(pcl);

            // the reference column gets no editor
            if (modelIndex != 1) {
                setAlarmCellRenderer(col);
            }
        }
    }

    // Turn off the store button unless the user selects a non-reference profile
    protected void selectivelyEnableStoreButton() {
        // Column events arrive before createButtonPanel has run (enteringPage adds column 0
        // first), so a missing button means there is nothing to update.
        if (buttons[STORE_FUNCTION] == null) {
            return;
        }

        boolean foundorOnly = false;

        // With only the alarmable and one profile column, enable store if an editable column exists
        if (table.getColumnCount() == 2) {
            // With two view columns, Store is enabled when any column maps by header name to an
            // editable model column.
            Enumeration e = table.getColumnModel().getColumns();

            while (e.hasMoreElements()) {
                TableColumn tc = (TableColumn)e.nextElement();

                String headerVal = (String)tc.getHeaderValue();
                int newIndex = ((ProvAlarmsTableModel)dataModel).columnNameIndex(headerVal);

                // can't find the datamodel column
                if (newIndex < 0) {
                    // A header the model does not know disables Store.
                    buttons[STORE_FUNCTION].setEnabled(foundorOnly);
                    return;
                }

                if (((ProvAlarmsTableModel)dataModel).isColumnEditable(newIndex)) {
                    foundorOnly = true;
                    break;
                }
            }

            // Store is enabled only if an editable column was found in the loop.
            buttons[STORE_FUNCTION].setEnabled(foundorOnly);

        } else {
            // if more than two columns, only enable store if all
            // selected names are storable profiles

            buttons[STORE_FUNCTION].setEnabled(containsOnlyStorableProfiles());
        }
    }

////***
////*** TableColumnModelListener methods
////***

    public void columnAdded(TableColumnModelEvent e) {
        // Adding or removing a view column can change whether Store applies, so both events
        // recompute it.
        selectivelyEnableStoreButton();
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
        selectivelyEnableStoreButton();
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }



////***
////*** Class TableSelectionListener
////***


class TableSelectionListener implements ListSelectionListener {
    /**
     * Updates the status bar and the button states on every column-selection change.
     */
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();

        numColumnsSelected = table.getSelectedColumns().length;

        TableColumn col;
        boolean selectedCol0 = false;

        // we do not allow the user to store,
        // rename, delete, clone, etc. the alarmable column
        for (int i1 = 0; i1 < table.getSelectedColumns().length; i1++) {
            // Checks whether model column 0 (the alarmable names) is among the selected view
            // columns; if so, profile actions are blocked.
            col = table.getColumnModel().getColumn(table.getSelectedColumns()[i1]);

            if (col.getModelIndex() == 0) {
                selectedCol0 = true;
                break;
            }
        }

        // update status bar
        if (numColumnsSelected == 1) {
            // With exactly one column selected, the status bar shows its profile name, its
            // description if it has one, and a reference tag for model column 1.
            TableColumn tc = table.getColumnModel().getColumn(table.getSelectedColumns()[0]);
            int modelColumn = tc.getModelIndex();

            String profName = ((ProvAlarmsTableModel)dataModel).getColumnName(modelColumn);
            String profDes = ((ProvAlarmsTableModel)dataModel).getColumnDesc(modelColumn);

            String prefix = "Alarm Profile ";
            String suffix = " ";

            if (modelColumn == 1) {
                suffix = " [REFERENCE COLUMN] ";
            }

            if ((profDes == null) || (profDes.length() == 0)) {
                uiToolkit.setSBText(prefix + "\"" + profName + "\"" + suffix);
            } else {
                uiToolkit.setSBText(prefix + "\"" + profName + "\"" + " (" + profDes + ")" + suffix);
            }
        } else {
            // empty the status bar
            uiToolkit.setSBText("");
        }

        boolean profilesExist = table.getColumnCount() > 1;
        // Exactly two view columns means the alarmable column plus a single profile.
        boolean oneValidProfile = table.getColumnCount() == 2;

        // Delete, Available and Usage work on node data rather than on the selection, so they stay
        // enabled.
        buttons[DELETEPROFILE_FUNCTION].setEnabled(true);

        buttons[AVAILABLEPROFILE_FUNCTION].setEnabled(true);
        buttons[USAGEPROFILE_FUNCTION].setEnabled(true);

        // With nothing selected, Store can be enabled only in the two-column case, where
        // doStoreAction can auto-select; the selection-based actions are disabled.
        if (lsm.isSelectionEmpty()) {
            buttons[CLONEPROFILE_FUNCTION].setEnabled(true);

            if (oneValidProfile) {
                selectivelyEnableStoreButton();
            } else {
                buttons[STORE_FUNCTION].setEnabled(false); // must have a selection

            }

            buttons[COMPAREPROFILE_FUNCTION].setEnabled(false);
            buttons[RENAMEPROFILE_FUNCTION].setEnabled(false);
            buttons[CLONEPROFILE_FUNCTION].setEnabled(false);
            buttons[REMOVEPROFILE_FUNCTION].setEnabled(false);
            buttons[RESET_FUNCTION].setEnabled(false);
        } else {
            // Selecting the alarmable column disables Store and Reset; otherwise Store follows
            // selectivelyEnableStoreButton.
            if (selectedCol0) {
                buttons[STORE_FUNCTION].setEnabled(false);
                buttons[RESET_FUNCTION].setEnabled(false);
            } else {
                selectivelyEnableStoreButton();
            }

            // Compare needs at least two selected profile columns and no alarmable column.
            if (numColumnsSelected > 1 && !selectedCol0) {
                buttons[COMPAREPROFILE_FUNCTION].setEnabled(true);
            } else {
                buttons[COMPAREPROFILE_FUNCTION].setEnabled(false);
            }

            // Clone, Rename and Remove need exactly one selected profile column.
            if (numColumnsSelected == 1 && !selectedCol0) {
                buttons[CLONEPROFILE_FUNCTION].setEnabled(true);
                buttons[RENAMEPROFILE_FUNCTION].setEnabled(true);
                buttons[REMOVEPROFILE_FUNCTION].setEnabled(true);

            } else {
                buttons[CLONEPROFILE_FUNCTION].setEnabled(false);
                buttons[RENAMEPROFILE_FUNCTION].setEnabled(false);
                buttons[REMOVEPROFILE_FUNCTION].setEnabled(false);
            }
        }
    }
}


////****
////**** createButtonPanel
////****
protected JComponent createButtonPanel() {
    //Create the buttons.
    String[] buttonStrings = { "Load...", "Store...", "Delete...", "Clone...",
        "Rename...", "Remove", "Reset", "Compare", "Available", "Usage",
        "***Test***", "New..." };

    // Narrow margins keep the labels inside the fixed button size.
    Insets margins = new Insets(2, 1, 2, 1);

    // Creates all twelve buttons, each with its index as action command and its label from
    // buttonStrings at the same position.
    for (int i = 0; i < numButtons; i++) {
        buttons[i] = new JButton();
        buttons[i].setActionCommand(String.valueOf(i));
        buttons[i].setText(buttonStrings[i]);

        buttons[i].setPreferredSize(BUTTON0_DIM);
        buttons[i].setMinimumSize(BUTTON0_DIM);
        buttons[i].setMaximumSize(BUTTON0_DIM);

        buttons[i].setMargin(margins);

        // Only Load, Available, Usage, Delete, Test and New start enabled; the selection listener
        // enables the others later.
        if (i != LOAD_FUNCTION
            && i != AVAILABLEPROFILE_FUNCTION
            && i != USAGEPROFILE_FUNCTION
            && i != DELETEPROFILE_FUNCTION
            && i != TEST_FUNCTION
            && i != NEWPROFILE_FUNCTION) {
            buttons[i].setEnabled(false);
        }
    }

    // Every button reports to actionPerformed on this pane.
    buttons[STORE_FUNCTION].addActionListener(this);
    buttons[LOAD_FUNCTION].addActionListener(this);

    buttons[DELETEPROFILE_FUNCTION].addActionListener(this);
    buttons[CLONEPROFILE_FUNCTION].addActionListener(this);
    buttons[RENAMEPROFILE_FUNCTION].addActionListener(this);
    buttons[REMOVEPROFILE_FUNCTION].addActionListener(this);
    buttons[RESET_FUNCTION].addActionListener(this);
    buttons[COMPAREPROFILE_FUNCTION].addActionListener(this);
    buttons[AVAILABLEPROFILE_FUNCTION].addActionListener(this);
    buttons[USAGEPROFILE_FUNCTION].addActionListener(this);
    buttons[TEST_FUNCTION].addActionListener(this);
    buttons[NEWPROFILE_FUNCTION].addActionListener(this);

    // Only these seven buttons are placed in the pane; Rename, Clone, Reset and Remove are reached
    // through the popup menu built in init.
    CSHelpButtonPane buttonPane = new CSHelpButtonPane(NetCSHelpConst.ProvAlarmsPane);

    buttonPane.addLeft(buttons[NEWPROFILE_FUNCTION]);
    buttonPane.addLeft(buttons[LOAD_FUNCTION]);
    buttonPane.addLeft(buttons[STORE_FUNCTION]);
    buttonPane.addLeft(buttons[DELETEPROFILE_FUNCTION]);
    buttonPane.addLeft(buttons[COMPAREPROFILE_FUNCTION]);
    buttonPane.addLeft(buttons[AVAILABLEPROFILE_FUNCTION]);
    buttonPane.addLeft(buttons[USAGEPROFILE_FUNCTION]);

    return buttonPane;
}


////****
////**** Bottom Panel
////****
protected JComponent createBottomPanel() {
    // Builds the option checkboxes and their item listeners, then puts them above the button pane.
    JPanel bottomPanel = new JPanel();
    JPanel optionsPanel = new JPanel();

    // leave toggleCB disabled if profile has only one (default) column
    toggleCheckBox = new JCheckBox(HIDE_STRING, false);
    // The toggle starts disabled; triggerToggleCheckBox enables it once a profile exists besides
    // the reference.
    toggleCheckBox.setEnabled(false);

    hideRowsCheckBox = new JCheckBox("Hide identical rows", false);

    showSACheckBox = new JCheckBox("Only show service-affecting severities", false);

    optionsPanel.setLayout(new GridLayout(1, 3));

    class SABoxListener implements ItemListener {
        /**
         * Holds the checkbox's latest state, which is pushed into every renderer on each change.
         */
        boolean showSA = false;

        /*
         * Toggle display of only the service-affecting severities
         */
        public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                showSA = false;
            } else {
                showSA = true;
            }

            // Clears the selection and closes any combo editor before the renderers change, then
            // fires a data-changed event so every cell is drawn again.
            table.clearSelection();
            table.removeEditor(); // remove any active ComboBox

            // reset each column's cell renderer
            for (int i = 0; i < dataModel.getColumnCount(); i++) {
                TableColumn tmpCol;
                tmpCol = table.getColumnModel().getColumn(i);
                // Only columns using ProvAlarmsTableCellRenderer are changed; the alarmable column
                // keeps its default renderer.
                if (tmpCol.getCellRenderer() instanceof ProvAlarmsTableCellRenderer) {
                    ((ProvAlarmsTableCellRenderer)tmpCol.getCellRenderer()).setShowSA(showSA);
                }
            }
            dataModel.fireTableDataChanged();
        }
    }

    showSACheckBox.addItemListener(new SABoxListener());
    JPanel checkBoxPanel = new JPanel();

    checkBoxPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

    checkBoxPanel.add(showSACheckBox);
    optionsPanel.add(checkBoxPanel);

    class ToggleBoxListener implements ItemListener {
        /**
         * Same pattern as the SA listener, but it sets the renderers' invisibility, which hides
         * values that match the reference profile.
         */
        boolean invisibility = false;

        /*
         * Toggle hiding of values that match the reference profile
         */
        public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                invisibility = false;
            } else {
                invisibility = true;
            }

            table.clearSelection();
            table.removeEditor(); // remove any active ComboBox

            // reset each column's cell renderer
            for (int i = 0; i < dataModel.getColumnCount(); i++) {
                TableColumn tmpCol;
                tmpCol = table.getColumnModel().getColumn(i);
                if (tmpCol.getCellRenderer() instanceof ProvAlarmsTableCellRenderer) {
                    ((ProvAlarmsTableCellRenderer)tmpCol.getCellRenderer()).setInvisibility(invisibility);
                }
            }
            dataModel.fireTableDataChanged();
        }
    }

    toggleCheckBox.addItemListener(new ToggleBoxListener());

    checkBoxPanel.add(toggleCheckBox);

    class HideRowsBoxListener implements ItemListener {
        /*
         * Hide all rows that all columns display the same value for
         */
        public void itemStateChanged(ItemEvent e) {
            // Unchecking restores all row mappings; checking asks the model to hide rows on which
            // every column shows the same value.
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                ((ProvAlarmsTableModel)dataModel).resetRowMappings();
            } else {
                ((ProvAlarmsTableModel)dataModel).hideIdenticalRows();
            }
        }
    }

    hideRowsCheckBox.addItemListener(new HideRowsBoxListener());

    checkBoxPanel.add(hideRowsCheckBox);

    optionsPanel.add(checkBoxPanel);

    // createButtonPanel runs here, so the buttons array is filled only once init builds the bottom
    // panel.
    JComponent button = createButtonPanel();
    bottomPanel.setLayout(new BorderLayout());

    bottomPanel.add(optionsPanel, BorderLayout.NORTH);
    bottomPanel.add(button, BorderLayout.SOUTH);
    return bottomPanel;
}

////****
////**** init()
////****
protected void init() {
    // Lays out the table and the bottom panel, sets column-only selection, and installs the
    // selection listener, the popup and the mouse listeners. enteringPage calls it after column 0
    // exists.
    BorderLayout bl = new BorderLayout();
    bl.setHgap(5);
    bl.setVgap(5);

    setLayout(bl);
    // Clears any earlier children, so a repeated call does not stack a second copy of the
    // components.
    removeAll();
    add(scrollPane, BorderLayout.CENTER);

    // With automatic column creation off, structure-changed events keep the hand-built columns;
    // every profile column is added and removed by this class.
    table.setAutoCreateColumnsFromModel(false);

    // Selection works by whole columns only, because every action here works on profile columns.
    table.setColumnSelectionAllowed(true);

    table.setRowSelectionAllowed(false);

    // Column 0 must already exist; enteringPage adds it before calling init.
    table.getColumnModel().getColumn(0).setPreferredWidth(ALARMTEXT_WIDTH);
    forceTableCellRender(); // enable combo boxes

    add(createBottomPanel(), BorderLayout.SOUTH);

    // Listens on the column model's selection model, since rows cannot be selected.
    TableSelectionListener TSL = new TableSelectionListener();
    ListSelectionModel m_ColSelect = table.getColumnModel().getSelectionModel();
    m_ColSelect.addListSelectionListener(TSL);

    // context sensitive pop-up
    popup = new JPopupMenu();
    // The popup's item order must match the positions mouseReleased uses.
    JMenuItem menuItem;

    menuItem = new JMenuItem("Store...");
    menuItem.addActionListener(this);
    menuItem.setActionCommand(String.valueOf(STORE_FUNCTION));
    popup.add(menuItem);
    menuItem = new JMenuItem("Rename...");
    menuItem.addActionListener(this);
    menuItem.setActionCommand(String.valueOf(RENAMEPROFILE_FUNCTION));
    popup.add(menuItem);
    menuItem = new JMenuItem("Clone...");
    menuItem.addActionListener(this);
    menuItem.setActionCommand(String.valueOf(CLONEPROFILE_FUNCTION));
    popup.add(menuItem);
    menuItem = new JMenuItem("Reset");
    menuItem.addActionListener(this);
    menuItem.setActionCommand(String.valueOf(RESET_FUNCTION));
    popup.add(menuItem);
    menuItem = new JMenuItem("Remove");
    menuItem.addActionListener(this);
    menuItem.setActionCommand(String.valueOf(REMOVEPROFILE_FUNCTION));
    popup.add(menuItem);
    //Add listener to the table and its header so the popup menu can come up.
    table.addMouseListener(this);
    // The header needs its own listener so header clicks can select columns and open the popup.
    table.getTableHeader().addMouseListener(this);
}

public ProvAlarmsPane(String title, TabbedView tv, INodeModel[] mdls, boolean flagThisGuest) {
    // The pane owns a new ProvAlarmsTableModel built from the given node models.
    super(title, tv, new ProvAlarmsTableModel(true, mdls), true);

    table =  getTable();
    dataModel = dataModel;

    // Registers for column-model events; these start firing in enteringPage before any button
    // exists.
    table.getColumnModel().addColumnModelListener(this);

    //before we enter the page...
    displayedIgnorableInThisInstance = false;
    // Marks a guest pane, which controls the leavingPage warning.
    isThisGuestPane = flagThisGuest;
}

/**
 * Writes node-to-profile usage, the view-to-model column mapping and a model dump to the debug
 * log; it does nothing when debug is off.
 */
protected void doTestAction() {
    ArrayList listMatches = getNodeInfoList(SecurityLevel.PROVISIONING);

    if (db.on()) {
        db.println("*-- Node/Profile usage, start");

        for (int i = 0; i < listMatches.size(); i++) {
            ProvNodeProfile pnp = (ProvNodeProfile)listMatches.get(i);

            db.print(pnp.getNodeName());

            ArrayList list = pnp.getProfileList();
            for (int j = 0; j < list.size(); j++) {
                db.print("\t" + list.get(j));
            }

            db.println("");
        }
        db.println("*-- Node/Profile usage, end");
        
        TableColumn col;

        for (int i2 = 0; i2 < dataModel.getColumnCount(); i2++) {
            col = table.getColumnModel().getColumn(i2);

            db.print("" + i2);
            db.print("" + col.getHeaderValue());
            db.print(" --MODEL--> " + col.getModelIndex());
            db.print("/" + dataModel.getColumnName(col.getModelIndex()));
            db.print("/" + ((ProvAlarmsTableModel)dataModel).getColumnDesc(col.getModelIndex()));
            db.println("");
        }

        ((ProvAlarmsTableModel)dataModel).dumpAll();
    }
}

////****
////**** AbstractProvTablePane overrides
////****

protected Attribute[] getAttributes(String entity) {
    // Attribute lists come from NetworkDefaults' shared attribute map, keyed by entity.
    return NetworkDefaults.getAttributeMap().getAttributeArray(entity);
}

/**
 * Delegates to the model, which filters nodes by the given security level.
 */
protected ArrayList getNodeInfoList(SecurityLevel sl) {
    return ((ProvAlarmsTableModel)dataModel).getNodeInfoList(sl);
}

public void mouseClicked(MouseEvent e) {
}
public void mouseEntered(MouseEvent e) {
}
public void mouseExited(MouseEvent e) {
}
public void mousePressed(MouseEvent e) {
}
/**
 * Handles the mouse release for both the table and its header: an alarmable cell shows its users
 * in the status bar, a header click changes the column selection, and a meta click on a profile
 * column opens the popup.
 */
public void mouseReleased(MouseEvent e) {
    Object ob = e.getSource();

    if (db.on()) {
        db.println("A " + ob.getClass() + " was clicked.");
    }

    // columnAtPoint returns -1 outside any column, and converting -1 to a model index gives -1
    // back.
    int tableCol = table.columnAtPoint(e.getPoint());
    int dataModelCol = table.convertColumnIndexToModel(tableCol);

    // Clicking a cell in the alarmable column puts the model's tooltip text (the alarmable's
    // users) in the status bar.
    if (dataModelCol == 0) { // col 0
        int row = table.rowAtPoint(e.getPoint());
        Object val =  table.getValueAt(row, tableCol);
        String s = new String("Alarmable \"" + val + "\" used by: " +
            ((ProvAlarmsTableModel)dataModel).getTooltip(val));
        uiToolkit.setSBText(s);
    }

    if (tableCol < 0) {
        return; // clicking on nothing
    }

    // A plain header click selects only that column; with Shift or Ctrl the click adds the column
    // to the selection, or removes it if it was already selected.
    if (ob instanceof JTableHeader) {
        // header click selects the column
        // Permit SHIFT and CONTROL key selection (ctrl on a selected column deselects it)
        if (!e.isShiftDown() && !e.isControlDown()) {
            table.setColumnSelectionInterval(tableCol, tableCol);
        } else {
            if (!table.isColumnSelected(tableCol)) {
                table.addColumnSelectionInterval(tableCol, tableCol);
            } else {
                table.removeColumnSelectionInterval(tableCol, tableCol);
            }
        }
    }

    // Swing sets the meta flag for right-button clicks, so this opens the context menu.
    if (e.isMetaDown()) {
        int modelColumn = table.convertColumnIndexToModel(tableCol); // map the view column to the data model column

        if (db.on()) {
            db.println("highlight tableCol " + tableCol + " which is model col " + modelColumn);
        }

        // The popup never opens on the alarmable column. The clicked column is selected first so
        // the menu actions apply to it.
        if (modelColumn != 0) {
            table.setColumnSelectionInterval(tableCol, tableCol);

            // Items by position: 0 Store, 1 Rename, 2 Clone, 3 Reset, 4 Remove. Reset is enabled
            // only for a dirty column, and Store only for a name outside the permanent set.
            MenuElement[] me = popup.getSubElements();

            // gray out the menus as appropriate
            if (((ProvAlarmsTableModel)dataModel).columnIsDirty(modelColumn)) {
                ((JMenuItem)me[3]).setEnabled(true);
            } else {
                ((JMenuItem)me[3]).setEnabled(false);
            }

            String profName = ((ProvAlarmsTableModel)dataModel).getColumnName(modelColumn);

            ((JMenuItem)me[0]).setEnabled(!ProvAlarmsTableModel.permProfileSet.contains(profName));

            ((JMenuItem)me[1]).setEnabled(modelColumn != 0); // rename
            ((JMenuItem)me[4]).setEnabled(modelColumn != 0); // remove

            // Shown at the mouse position inside the clicked component.
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}

////****
////**** enter/leave
////****
/*
 * Build the alarmable column on first entry, then fill in the pane.
 */
public void enteringPage() throws Exception {
    // With no view columns yet, this is the first entry: the alarmable column is built and init
    // runs, and later entries skip this block.
    if (table.getColumnCount() < 1) {

        if (db.on()) {
                    db.println("enteringPage for first time, calling init");
        }

        try {
        	
        	if (uiToolkit != null) {
        		uiToolkit.setCursor(3);
        		uiToolkit.setSBText("Loading Alarmables..."); 
        	}
        	
            // make sure we've pulled "alarmables" from a node, etc.
            ((ProvAlarmsTableModel)dataModel).initAlarmColumn("AlarmType::Condition","");
            // If the model got no columns the alarmables could not be loaded; the method shows an
            // error and returns before init, though the finally block still resets the status bar.
            if (dataModel.getColumnCount() > 0) {
            	TableColumn col = new TableColumn(0);
            	col.setHeaderValue("AlarmType::Condition");
                table.getColumnModel().addColumn(col);
                dataModel.fireTableStructureChanged();
                
                if (db.on()) {
                    db.println("enteringPage(), created first column");
                }
            } else {
            	ErrorMsg.displayError(this, NEMC.EID_CANNOT_LOAD_ALARMABLES); 
                if (db.on()) {
                    db.println("enteringPage(), can't create column #0!");
                }
                return;
            }
        } catch (Exception e) {
        	// Other failures are only logged, and setup goes on to init.
        	SDebug.printStackTrace(e);
        }
        finally {
        	if (uiToolkit != null) {
        		uiToolkit.setCursor(0);
        		uiToolkit.setSBText("");
        	}
        }

        // Column preferences are applied once before init and once more after super.enteringPage.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());

        init();

        // Disables function indices Store through Test (1 to 10), leaving only Load and New
        // enabled on first entry, including buttons that createButtonPanel had enabled.
        for (int i = STORE_FUNCTION; i <= TEST_FUNCTION; i++) {
            buttons[i].setEnabled(false);
        }
    }

    // The superclass entry logic runs on every entry, the first one included.
    super.enteringPage();

    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
}

/**
 * Maps the user's answer to a leaving option: yes gives 1, no gives 2.
 */
protected int getLeavingPageOption() {
    if (SellatixDialog.yesNoDialog(this,
                                 "Some profiles have been changed but not stored.\n" +
                                 "Leaving this tab will discard these changes.\n" +
                                 "OK to continue?"
                                 , "Changed Profiles Not Stored")) {
         return 1;
    } else {
         return 2;
    }
}

/*
 * exiting the page
 */
public void leavingPage() throws Exception {
    // Saves column preferences on every exit. A guest pane with more than one column and no
    // unsaved changes warns once per instance through the ignorable dialog.
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());

    if (!((ProvAlarmsTableModel)dataModel).isDirty() &&
            isThisGuestPane && !displayedIgnorableInThisInstance &&
            table.getColumnCount() > 1) {
            
        IgnorableDialog.warningDialog(ErrorMsg.getString(NEMC.WID_UNSAVED_ALARM_PROFILE), PREF_SCOPE_VALUE, PREF_SCOPE_DESCR);
        displayedIgnorableInThisInstance = true;
    }
    
	// Resets the cursor and clears the status bar before the superclass leave logic runs.
	if (uiToolkit != null) {
		uiToolkit.setCursor(0);
		uiToolkit.setSBText("");
	}
	
    super.leavingPage();
}

/*
 * destroy function for the pane
 */
public void destroy() {
    //save information about the current column widths, etc.
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    ((ProvAlarmsTableModel)dataModel).destroy();
    // Column preferences are saved and the model destroyed before the superclass destroy runs.
    super.destroy();
}

}
