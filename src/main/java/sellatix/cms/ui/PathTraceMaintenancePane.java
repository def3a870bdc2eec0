/*
 * Shows a sortable table of path trace rows (PathTraceInfo) for a module's interface models. A
 * Retrieve button reloads the rows, and a View Hex button opens a dialog with the selected row's
 * expected and received strings. The constructor builds a PathTraceTable; populateTableData copies
 * its row list into tableData and shows the VCAT member column only when the table reports VCAT
 * circuits. Every column renderer extends BaseColumnRenderer, which both draws and compares cells
 * through getStringValue, so what is shown and how it sorts always match. refreshMyLines passes
 * module updates that the updater accepts on to the PathTraceTable.
 */
package sellatix.cms.ui;

import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.PathTraceInfo;
import sellatix.cms.model.PathTraceTable;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.shelf.AbstractShelfTablePane;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A gui pane showing path trace information for a module's interface models,
 * with the option to view the expected/received strings in hex.
 */

public class PathTraceMaintenancePane extends AbstractShelfTablePane implements ActionListener {

    private static final SDebug db = new SDebug("PathTraceMaintenancePane");

    /**
     * Model column indexes: they index the renderer array built in initModels and select the case
     * in getStringValue, so the model column order is fixed by these numbers, with MEMNUM (6)
     * last.
     */
    private static final int PORT    = 0;
    private static final int HOLO_NAME  = 1;
    private static final int EXPECTED  = 2;
    private static final int RECEIVED  = 3;
    private static final int MODE   = 4;
    private static final int C2    = 5;
    private static final int MEMNUM  = 6;

    /**
     * The same header text is returned by MemberColumnRenderer.getName and used by toggleMemCol to
     * find the column, so the two must stay equal.
     */
    private static final String MemColName = "VCAT Member #";
    private ViewHexDialog viewHexDialog = null;
    private ILineModelUpdater updater;

    /**
     * Starts true in the constructor because the table is first built with all seven columns;
     * localInit then calls toggleMemCol(false), which detaches the column and keeps it in
     * membersCol so it can be put back later.
     */
    private boolean memColPresent;
    private TableColumn membersCol;

    JButton refreshButton = new JButton("Retrieve");
    JButton viewHexButton = new JButton("View Hex");
    JLabel refreshLabel = new JLabel("");

    protected PathTraceTable pathTraceTable = null;

    /**
     * View Hex starts disabled and is only enabled by valueChanged once a row is selected and the
     * user is authorized.
     */
    protected void initButtonPanel() {
    viewHexButton.setEnabled(false);
    JPanel buttonPanel = new JPanel(new BorderLayout());
    JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    JPanel footerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

    headerPanel.add(viewHexButton);
    headerPanel.add(refreshButton);
    footerPanel.add(refreshLabel);
    footerPanel.add(new CSHelpButton(CSHelpConst.PathTraceMaintenancePane));

    buttonPanel.add(headerPanel, BorderLayout.CENTER);
    buttonPanel.add(footerPanel, BorderLayout.EAST);
    add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * The label gets the time of this request before the table is reloaded.
     */
    private void refreshPathTrace() {
        refreshLabel.setText(getTimeStampString());
        repopulateTable();
    }

    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == refreshButton) {
            refreshPathTrace();
            return;
        }

        if (source == viewHexButton) {  // View Hex Dialog
            // Guards against a click that arrives before the table exists.
            if (table == null) {
                return;
            }
            // The selected row must be within the model's current row count; otherwise the click
            // is only logged and ignored.
            int row = table.getSelectedRow();
            if (row < 0 || row >= model.getRowCount()) {
                if (db.on()) {
                    db.println("clicked view hex but no selected row!");
                }
                return;
            }
            // The code relies on each cell value being the whole PathTraceInfo for its row, so
            // column 0 yields the row object.
            PathTraceInfo pti = (PathTraceInfo) model.getValueAt(row, 0);
            // The dialog passes mode 1 to getStringValue, while the table cells pass mode 0, so
            // bytesToString can give the dialog a different rendering of the same trace bytes;
            // port and high/low text do not depend on the mode.
            String portString = "Port " + getStringValue(pti, PORT, 1) + ", "
                    + getHoLoString(pti);
            String expectedString = getStringValue(pti, EXPECTED, 1);
            String receivedString = getStringValue(pti, RECEIVED, 1);
            viewHexDialog = ViewHexDialog.instance(true, this, portString);
            viewHexDialog.setExpectedReceived(expectedString, receivedString);
            viewHexDialog.show();
        }
    }

    /**
     * Constructor
     */
    public PathTraceMaintenancePane(
            String title,
            TabbedView parent,
            ModuleModel uiModel,
            InterfaceModel[] lineModels,
            ILineModelUpdater updater) {
        super(title, parent);
        this.updater = updater;
        // Sets the entry type label that the shelf table superclass uses for this pane's entries.
        ENTRY_TYPE = "Path Trace";
        // The table starts with all seven columns, member column included, which is the state this
        // flag records.
        memColPresent = true;
        pathTraceTable = new PathTraceTable(uiModel, lineModels);
        registerWithModel();
        if (db.on()) {
            db.println(
                    "<init> There are "
                            + lineModels.length
                            + " lineModels for path trace");
            db.println("lineModels = " + lineModels);
        }
    }

    /**
     * Initialize the gui.
     */
    protected void localInit() {
        setLayout(new BorderLayout());
        add(new UScrollPane(table), BorderLayout.CENTER);
        initButtonPanel();

        refreshButton.addActionListener(this);
        viewHexButton.addActionListener(this);
        // Hides the member column until populateTableData learns whether any VCAT circuits exist;
        // this needs table to be built already.
        toggleMemCol(false);
    }

    protected void initModels() {
        // Each renderer is stored at its column constant, so the model column index equals the
        // constant used in getStringValue.
        ColumnRenderer[] renderers = new ColumnRenderer[7];
        renderers[PORT]  = new PortColumnRenderer();
        renderers[HOLO_NAME] = new HoLoColumnRenderer();
        renderers[EXPECTED] = new ExpectedColumnRenderer();
        renderers[RECEIVED] = new ReceivedColumnRenderer();
        renderers[MODE]  = new ModeColumnRenderer();
        renderers[C2]  = new C2ColumnRenderer();
        renderers[MEMNUM] = new MemberColumnRenderer();
        PathTraceRowSource source = new PathTraceRowSource();
        model = new SortableRowTableModel(source, renderers);
        registerWithModel();
    }


    /**
     * Update the table data.
     * This method is called by the superclasses' repopulateTable method.
     */
    protected void populateTableData() {
        // Any exception is only logged: tableData keeps its previous contents and the member
        // column keeps its previous visibility.
        try {
            tableData = pathTraceTable.getJ1PathTraceInfoList();
            toggleMemCol(pathTraceTable.containsVcatCkts());
        } catch (Exception ex) {
            if (db.on()) {
                db.println("Caught Exception in populateTableData: " + ex);
            }
        }
    }

    /**
     * Changes the column only when the requested visibility differs from memColPresent, so
     * repeated calls with the same value do nothing.
     */
    private synchronized void toggleMemCol(boolean visible) {
        if (!memColPresent && visible) { // add col
            TableColumnModel columnModel = table.getColumnModel();
            // addColumn appends at the last view position, and moveColumn then places it at view
            // index 1, just after Port; with six visible columns it moves from index 6 to 1.
            columnModel.addColumn(membersCol);
            columnModel.moveColumn(columnModel.getColumnIndex(MemColName), 1);
            memColPresent = true;
        } else if (memColPresent && !visible) {
            // The removed column is kept in membersCol because it is the only reference used to
            // add it back.
            membersCol = table.getColumn(MemColName);
            table.removeColumn(membersCol);
            memColPresent = false;
        }
    }

    /**
     * Returns the display string for the given column of a path trace row;
     * mode selects how the trace bytes are turned into a string.
     */

    protected String getStringValue(PathTraceInfo pti, int col, int mode) {

        // "???" is returned for a null row or for a column number outside 0 to 6.
        String strValue = "???";
        if (pti != null) {
            switch (col) {
                case PORT:
                    IPortModel port = pti.getPort();
                    strValue =
                            PortHelper.getPortNumAndTypeString(port, false, false);
                    break;
                case HOLO_NAME:
                    strValue = getHoLoString(pti);
                    // Marks rows whose PathTraceInfo reports a BLSR switch, e.g. "<term> #3
                    // (switched)".
                    if (pti.isBlsrSwitched()) {

                        strValue += " (switched)";
                    }
                    break;
                case EXPECTED:
                    strValue =
                            PathTraceUtil.bytesToString(pti.getExpectedString(), mode);
                    break;
                case RECEIVED:
                    strValue =
                            PathTraceUtil.bytesToString(pti.getReceivedString(), mode);
                    break;
                case MODE:
                    strValue = getPathTraceModeString(pti.getPathTraceMode());
                    break;
                case C2:
                    // The C2 byte is shown with a "0x" prefix in front of the text from
                    // hexFromByte.
                    strValue =
                            "0x" + String.valueOf(PathTraceUtil.hexFromByte(pti.getC2Byte()));
                    break;
                case MEMNUM:
                    // A member number of 0 is shown as "N/A"; any other value is shown as its
                    // decimal text.
                    strValue = pti.getVcatMemberNum() == 0
                            ? "N/A"
                            : String.valueOf(pti.getVcatMemberNum());
                    break;

                default:
                    break;
            }
        }
        return strValue;
    }

    /** returns a string matching the passed in path trace mode */
    public static String getPathTraceModeString(int mode) {
        // Modes 0 to 4 get names; any other value, including negative ones, yields "Unknown".
        String modeStr = "Unknown";
        switch (mode) {
            case 0:
                modeStr = "Off";
                break;
            case 1:
                modeStr = "Auto";
                break;
            case 2:
                modeStr = "Manual";
                break;
            case 3:
                modeStr = "Auto, No AIS";
                break;
            case 4:
                modeStr = "Manual, NO AIS";
                break;
            default:
                modeStr = "Unknown";
        }

        return modeStr;
    }

    /**
     * remove used resources prior to leaving this pane
     */
    @Override
    public void destroy() {
        // The sortable model is released before the superclass tears down the rest of the pane.
        if (model != null) {
            ((SortableRowTableModel) model).release();
        }

        super.destroy();
    }

    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        // Both a non-empty selection and an authorized user are needed to enable View Hex.
        viewHexButton.setEnabled(!lsm.isSelectionEmpty() && isUserAuthorized());
    } // End valueChanged

    /**
     * Returns the header of the high/low order column: "Circuit Type" for
     * ML2/L2SC/FCMR modules, otherwise the node's general term for it.
     */
    private String getHoLoColumnName() {
        IModel model = getUiModel();
        if (model instanceof L2scModuleModel ||
                model instanceof ML2ModuleModel ||
                model instanceof FcmrModuleModel) {

            return "Circuit Type";
        }
        // For other modules the header is general term 0 of the node's TDM terminology.
        return getUiModel().getNodeModel().getTDMTerminology().getGeneralTerms(
                0);
    }

    /**
     * Builds text such as "<term> #n": general term 0 for circuit type category 0, term 1 for any
     * other category, and " #n" only when the module is not L2SC, ML2 or FCMR and the starting
     * number is not -1; with category 0, starting number 3 and another module type the result is
     * term 0 followed by " #3".
     */
    private String getHoLoString(PathTraceInfo pti) {
        IModel model = getUiModel();
        INodeModel node = model.getNodeModel();
        StringBuffer buf = new StringBuffer();
        if (pti.getCircuitTypeCategory() == 0) {
            buf.append(node.getTDMTerminology().getGeneralTerms(0));
        } else {
            buf.append(node.getTDMTerminology().getGeneralTerms(1));
        }

        int stNum = pti.getStartingNum();
        boolean ageModule = model instanceof L2scModuleModel
                || model instanceof ML2ModuleModel
                || model instanceof FcmrModuleModel;
        if (!ageModule && stNum != -1) {
            buf.append(" #" + stNum);
        }

        return buf.toString();
    }

    protected void refreshMyLines(Object updObj) {

        ModuleModelUpdate update = null;
        // Updates of any other type are ignored.
        if (updObj instanceof ModuleModelUpdate) {
            update = (ModuleModelUpdate) updObj;
        } else {
            return;
        }

        // Only updates that the updater accepts for this pane reach the PathTraceTable; their
        // models are passed as an InterfaceModel array.
        if (updater.updateIsForMe(update)) {
            if (db.on()) {
                db.println("Calling refreshMyLines on PathTraceTable");
            }
            pathTraceTable.refreshMyLines((InterfaceModel[]) update.getModels());
        }
    }

    /**
     * Serves table rows from tableData; each access locks the list object that tableData holds at
     * that moment, and getAllObjects returns that list itself rather than a copy.
     */
    class PathTraceRowSource extends AbstractRowDataSource {
        public Object getObjectAtRow(int row) {
            Object res = null;
            synchronized (tableData) {
                res = tableData.get(row);
            }
            return res;
        }

        public int getRowCount() {
            int res = -1;
            synchronized (tableData) {
                res = tableData.size();
            }
            return res;
        }

        public Collection getAllObjects() {
            Collection res = null;
            synchronized (tableData) {
                res = tableData;
            }
            return res;
        }

        public Class getRowObjectClass() {
            return PathTraceInfo.class;
        }

    }

    // Column renderers --------------------------------------------------------------------------------
    // (port/OC, High order/low order, Expected, Received, Mode, C2, Member num)

    abstract class BaseColumnRenderer implements ColumnRenderer {

        /**
         * Default width for columns whose renderer does not override it.
         */
        public int getWidth() {
            return 150;
        }

        public boolean isResizable() {
            return true;
        }

        public int getAlignment() {
            return JLabel.LEFT;
        }

        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            // Each cell is drawn from the row's PathTraceInfo, fetched through column PORT,
            // instead of the value passed in.
            PathTraceInfo pti = (PathTraceInfo) table
                    .getValueAt(row, PORT);

            // The view column index is converted to the model index, which matches the constants
            // whatever the view order of the columns.
            String valStr = getStringValue(pti, table.convertColumnIndexToModel(column), 0);

            // A new opaque label is made for each cell, with the table's selection background and
            // white text for selected rows and the table background with black text otherwise.
            JLabel comp = new JLabel(valStr);
            comp.setOpaque(true);
            comp.setForeground(Color.black);

            if (isSelected) {
                comp.setBackground(table.getSelectionBackground());
                comp.setForeground(Color.white);
            } else {
                comp.setBackground(table.getBackground());
                comp.setForeground(Color.black);
            }
            return comp;
        }

        /**
         * Compares the display strings as text, so numbers sort by characters: member "10" comes
         * before "2", and "N/A" comes after any number.
         */
        public int compareColumn(Object oA, Object oB, int column) {
            PathTraceInfo pA = (PathTraceInfo) oA;
            PathTraceInfo pB = (PathTraceInfo) oB;
            String vA = getStringValue(pA, column, 0);
            String vB = getStringValue(pB, column, 0);
            int result = vA.compareTo(vB);
            return result;
        }
    }

    class PortColumnRenderer extends BaseColumnRenderer {

        @Override
        public int getWidth() {
            // Narrower than the 150 default set in BaseColumnRenderer.
            return 30;
        }

        @Override

        public String getName() {
            return "Port";
        }
    }

    class ExpectedColumnRenderer extends BaseColumnRenderer {

        @Override

        public String getName() {
            return "Expected String";
        }
    }

    class ReceivedColumnRenderer extends BaseColumnRenderer {

        @Override
        public String getName() {
            return "Received String";
        }
    }

    class ModeColumnRenderer extends BaseColumnRenderer {

        @Override
        public int getWidth() {
            return 50;
        }

        @Override

        public String getName() {
            return "Mode";
        }
    }

    class C2ColumnRenderer extends BaseColumnRenderer {

        @Override
        public int getWidth() {
            return 50;
        }

        @Override

        public String getName() {
            return "C2";
        }
    }

    class MemberColumnRenderer extends BaseColumnRenderer {

        @Override
        public int getWidth() {
            return 100;
        }

        @Override

        public String getName() {
            return MemColName;
        }
    }

    class HoLoColumnRenderer extends BaseColumnRenderer {

        @Override
        public int getWidth() {
            return 100;
        }

        @Override

        public String getName() {
            // The header is worked out on each call, from the module type of this pane's model.
            return getHoLoColumnName();
        }
    }
}
