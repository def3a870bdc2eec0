/*
 * Shows BFDL far-end PM counts for one DS1 at a time, in a table whose first column stays fixed as
 * a row header while the other columns scroll. The constructor builds the DS3 and DS1 label lists,
 * then the control bar, then the table. Selecting a DS3 narrows the DS1 list to lines set to one
 * FDL mode. Refresh, and entering the page, turn the chosen DS3 position and DS1 label into one
 * flat line index. That index goes to the table model with the chosen request type, and then both
 * tables are repainted and the time is stamped. A line update swaps the line array and the DS3
 * list.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Ds123Media.mFdl;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ElementPmCellRenderer;
import sellatix.cms.ui.PmCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1BfdlPmTableModel;
import sellatix.util.SDebug;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This is the Bfdl PM Info Tabbed Pane, which will be used to display Bfdl PM information
 * for all DS1's in a Port.
 */
public class Ds3xm12BfdlPmPane extends AbstractPane
    implements ActionListener, PropertyChangeListener, TableModelListener {
    /**
     * Column model of the scrolling table; createTable moves column 0 out of it and into table2.
     */
    private TableColumnModel dataColumnModel;
    /**
     * Component count of controlBar taken just before the request combo and the later controls are
     * added.
     */
    protected int indexOfFirstCB;

    /**
     * Text measured to size the fixed first column, which gets this text's pixel width plus 20.
     */
    private static final String LONGEST_PARAM_NAME = "Transceiver Voltage (Unit)";

    // for sts48c:
    private static final int DS1_COUNT_FOR_STS48C = 672;

    public static final String REFRESH = "Refresh";

    protected JPanel controlBar;
    private JButton refreshPB;
    protected JLabel dateLB;
    private JComboBox ds1CB;
    private JComboBox ds3CB;

    /** PM request type selector. */
    private JComboBox pmReqTypeCB;

    private static final String autoRefreshPrefPath = "ctc";
    private static final String autoRefreshPrefKey = "PM-auto-refresh-rate";
    /**
     * The parameter-name column after it moves from the main table into table2; propertyChange
     * watches its width changes.
     */
    private TableColumn colZero = null;

    /**
     * Row-header table that shares the main table's model but shows only colZero.
     */
    protected JTable table2 = null;
    protected Ds1BfdlPmTableModel model;
    protected Ds123LineModel[] lineModels;
    protected Ds123ModuleModel eqpmtModel;
    protected int numLines;

    protected boolean isSts48c;

    /**
     * Labels for the PM request combo; refreshNow passes the selected position from 0 to 4, not
     * the text.
     */
    private String[] pmRequestType;

    /**
     * DS3 labels for the two layouts, 24 for STS48c and 18 for STS12c, both filled in the
     * constructor.
     */
    private String[] ds3Strings48c;
    private String[] ds3Strings12c;
    /**
     * DS1 labels 1 to 28; the ds3CB handler later replaces the combo's list with a filtered one.
     */
    private String[] ds1Strings;

    private int numDs3s = 0;
    private NodeModelDelegate nodeModel;

    public Ds3xm12BfdlPmPane(String label, TabbedView tv, Ds123LineModel[] lineModels) {
        super(label, tv);
        this.lineModels = lineModels;
        numLines = lineModels != null ? lineModels.length : 0;
        // For example, 672 lines select the 24-entry DS3 list; any other count, including 0 for a
        // null array, selects the 18-entry list.
        isSts48c = (numLines == DS1_COUNT_FOR_STS48C);
        pmRequestType = new String[] { "Enhanced ES One Day", "Enhanced UAS One Day", "Enhanced BES One Day",
                "Enhanced SES One Day", "Enhanced CSS/LOFC One Day",
        };

        ds3Strings12c = new String[18];
        ds3Strings48c = new String[24];

        int tmp = 0;
        // Trace: i from 0 to 12 gives labels 1 to 13, then even i from 14 to 34 gives 15, 17 and
        // so on up to 35, which is 24 labels. The i below 24 cut keeps 1 to 13 plus 15 to 23,
        // which is 18 labels, and since these come first, tmp fills the STS12c array in order.
        for (int i = 0; i < 36; i++) {
            // the first 13 ds3's are listed, then every other one; the sts12c
            // list stops at ds3 24.
            if ((i > 12) && (i % 2 == 1)) continue;
            ds3Strings48c[tmp] = Integer.toString(i + 1);
            if (i < 24) {
                ds3Strings12c[tmp] = Integer.toString(i + 1);
            }
            tmp++;
        }

        ds1Strings = new String[28];
        for (int i = 0; i < 28; i++) {
            ds1Strings[i] = Integer.toString(i + 1);
        }
        setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
        setLayout(new BorderLayout());

        // The model must exist before createTable, which builds both tables on it.
        model = getDataModel();

        // The button bar is built first because it creates ds3CB, which the selection below needs.
        add(createButtonBar(), BorderLayout.SOUTH);
        add(createTable(), BorderLayout.CENTER);

        JPanel buttonPanel = null;

        model.addTableModelListener(this);

        // JComboBox.setSelectedItem fires an action event even when the item does not change, so
        // this call runs actionPerformed and filters the DS1 list for the first DS3.
        ds3CB.setSelectedIndex(0);

        nodeModel = ((ModuleModel) getUiModel()).getNodeModelDelegate();

        registerWithModel();

    }

    /**
     * Builds the PM table model over the node model and the constructor's line array; subclasses
     * may override it.
     */
    protected Ds1BfdlPmTableModel getDataModel() {
        INodeModel nodeModel = uiModel.getNodeModel();
        return new Ds1BfdlPmTableModel(nodeModel, lineModels);
    }

    public void actionPerformed(ActionEvent ae) {
        setCursor(Cursor.WAIT_CURSOR);
        Object src = ae.getSource();

        if (src == refreshPB) {
            if (db.on()) db.println("class name = " + this.getClass().getName());
            refreshNow();

        } else if (src == ds3CB) {
            int ds3Index = ds3CB.getSelectedIndex();
            int offset = ds3Index * 28;
            // now update selectable ds1 strings:
            java.util.ArrayList tmpStrings = new java.util.ArrayList();
            // Only DS1s whose FDL mode mask equals the constant checked here are offered; a line
            // whose config lookup throws is left out.
            for (int i = 0; i < 28; i++) {
                try {
                    // is this ds1 set to the AT&T 54016 FDL mode?
                    if (lineModels != null
                            && lineModels[i + offset].getConfig().fdlModeMask == mFdl.FDL_ATT_54016.value()) {
                        tmpStrings.add(String.valueOf(i + 1));
                    }
                } catch (NoSuchInterface nsie) {
                    // lines without a usable config are skipped
                } catch (WrongInterfaceType wit) {
                    // lines without a usable config are skipped
                }
            }

            // With no matching line the DS1 combo keeps its old list but is disabled and
            // unselected, so refreshNow sends -1 as the line index.
            if (tmpStrings.isEmpty()) {
                // no lines configured -- disable control:
                ds1CB.setEnabled(false);
                ds1CB.setSelectedItem(null);
            } else {
                ds1CB.setEnabled(true);
                Object[] arr = tmpStrings.toArray();
                // A new DefaultComboBoxModel selects its first entry, which is the lowest matching
                // DS1.
                ds1CB.setModel(new DefaultComboBoxModel(arr));
            }
        }
        setCursor(Cursor.DEFAULT_CURSOR);
    }

    private JComponent createTable() {
        // Both tables share this.model, so one refresh updates the fixed column and the data
        // columns together.
        this.table = new UTable(this.model);
        table.getTableHeader().setUpdateTableInRealTime(true);
        // setup table2
        // first thing is to get the first column for row = 0, and add that to table2 automatically.

        // get cell renderer from child
        table.setDefaultRenderer(this.model.getColumnClass(1), getPmCellRenderer());

        UScrollPane scrollPane;

        scrollPane = new UScrollPane(this.table);
        table2 = new UTable(this.model);
        ((UTable) table2).setExportable(false);
        table2.getTableHeader().setUpdateTableInRealTime(false);
        // Column 0 is taken out of the main table's columns and put alone into a fresh column
        // model for table2, which sits in the row header and so scrolls only vertically.
        dataColumnModel = this.table.getColumnModel();
        TableColumnModel colModel = new DefaultTableColumnModel();
        colZero = dataColumnModel.getColumn(0);

        // note: in future, this may need to change to a non-hardcoded width.
        Font f = table.getTableHeader().getFont();
        // Example: if the label measures 160 pixels, the column gets 180 as both its preferred and
        // its minimum width.
        int fontWidth = table.getTableHeader().getFontMetrics(f).stringWidth(LONGEST_PARAM_NAME);
        fontWidth += 20;
        colZero.setPreferredWidth(fontWidth);
        colZero.setMinWidth(fontWidth);
        dataColumnModel.removeColumn(colZero);
        colModel.addColumn(colZero);
        table2.setColumnModel(colModel);
        // The row header viewport is made as wide as the fixed column plus its margin.
        table2.setPreferredScrollableViewportSize(new Dimension(colZero.getPreferredWidth()
                + table2.getColumnModel().getColumnMargin(), 0));
        table2.getTableHeader().setReorderingAllowed(false);
        scrollPane.setRowHeaderView(table2);
        // The corner shows table2's header, so the fixed column keeps its heading above the row
        // header.
        scrollPane.setCorner(UScrollPane.UPPER_LEFT_CORNER, table2.getTableHeader());
        // With auto-created columns off, a structure-change event cannot rebuild either column
        // model and put column 0 back into the main table.
        table.setAutoCreateColumnsFromModel(false);
        table2.setAutoCreateColumnsFromModel(false);
        // Width changes of the moved column resize the row header through propertyChange.
        colZero.addPropertyChangeListener(this);

        return scrollPane;
    }

    private JPanel createButtonBar() {
        if (db.on()) db.println("createButtonBar");
        JPanel mainPanel = createVerticalPanel(null);
        JPanel row2Panel = createHorizontalPanel(null);
        row2Panel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        controlBar = createHorizontalPanel(null);
        indexOfFirstCB = controlBar.getComponentCount();

        // pmRequestType needs to go here...
        pmReqTypeCB = new UComboBox(pmRequestType);

        controlBar.add(Box.createHorizontalGlue());
        controlBar.add(new JLabel("Request:"));
        controlBar.add(Box.createHorizontalStrut(4));
        controlBar.add(pmReqTypeCB);

        // DS3's:
        if (isSts48c)
            ds3CB = new UComboBox(ds3Strings48c);
        else
            ds3CB = new UComboBox(ds3Strings12c);
        // Only the DS3 combo has a listener; the request and DS1 choices are read when a refresh
        // runs.
        ds3CB.addActionListener(this);
        controlBar.add(Box.createHorizontalGlue());
        controlBar.add(new JLabel("DS3:"));
        controlBar.add(Box.createHorizontalStrut(4));
        controlBar.add(ds3CB);

        // DS1's:
        ds1CB = new UComboBox(ds1Strings);

        controlBar.add(Box.createHorizontalGlue());
        controlBar.add(new JLabel("DS1:"));
        controlBar.add(Box.createHorizontalStrut(4));
        controlBar.add(ds1CB);

        controlBar.add(Box.createHorizontalGlue());
        controlBar.add(new JLabel("  "));
        controlBar.add(Box.createHorizontalStrut(4));
        refreshPB = new JButton(REFRESH);
        refreshPB.addActionListener(this);
        refreshPB.setAlignmentY(JComponent.CENTER_ALIGNMENT);
        controlBar.add(Box.createHorizontalStrut(4));
        controlBar.add(refreshPB);
        controlBar.add(Box.createHorizontalGlue());
        controlBar.add(Box.createHorizontalStrut(4));

        // getHelpID in this class returns a constant; a null from an override leaves the help
        // button out.
        CSHelpID helpID = getHelpID();
        if (helpID != null) {
            CSHelpButton helpButton = new CSHelpButton(helpID);
            helpButton.setMinimumSize(new Dimension(75, helpButton.getPreferredSize().height));
            helpButton.setAlignmentY(JComponent.CENTER_ALIGNMENT);
            controlBar.add(helpButton);
            controlBar.add(Box.createHorizontalStrut(4));
        }
        // The label must exist before updateTimeLabel sets its text.
        dateLB = new JLabel("");
        updateTimeLabel();
        row2Panel.add(this.dateLB);

        mainPanel.add(controlBar);
        mainPanel.add(row2Panel);
        return mainPanel;
    }

    /**
     * Sends a whole-table change event straight to both tables so that they repaint after the
     * model has been refreshed.
     */
    public void reDraw() {
        if (db.on()) db.println("reDraw");
        TableModelEvent ev = new TableModelEvent(model);
        table.tableChanged(ev);
        if (null != table2) {
            table2.tableChanged(ev);
        }
    }

    /**
     * Stamps the client's current time in long date and time format, so it records when the pane
     * last refreshed, not a time read from the model.
     */
    protected void updateTimeLabel() {
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        java.util.Date today = new java.util.Date();
        String date = dateFormat.format(today);

        String dateMsg = "BFDL Far End Registers accessed: " + date;
        dateLB.setText(dateMsg);
    }

    protected PmCellRenderer getPmCellRenderer() {
        return new ElementPmCellRenderer();
    }

    /**
     * The finally block restores the cursor even when refreshNow throws; the exception still
     * reaches the caller.
     */
    public void enteringPage() throws Exception {
        try {
            if (uiToolkit != null) uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            refreshNow();
        } finally {
            if (uiToolkit != null) uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
        }
        updateTimeLabel();
    }

    public void dispose() {
    }

    public void update(Observable obs, Object obj) {
    }

    public void applyChangesToModel() {
    }

    public void tableChanged(TableModelEvent tme) {
    }

    /**
     * Cancels any open cell edit, so a half-typed value is dropped instead of stored.
     */
    public void leavingPage() {
        if (null != table && table.isEditing()) {
            table.editingCanceled(new ChangeEvent(table));
        }
    }

    /**
     * An exception from leavingPage is logged at finer level and does not stop the rest of the
     * teardown.
     */
    public void destroy() {
        try {
            leavingPage();
        } catch (Exception e) {
            db.finer("Exception in destroy(): " + e);
        }

        if (null != table2) {
            table2 = null;
        }
        if (model != null) {
        }

        super.destroy();
    }

    /**
     * Delegates to the table model without reading the combos, unlike refreshNow.
     */
    public void refreshFromModel() {
        if (db.on()) db.println("refreshing ");
        model.refreshFromModel();
    }

    /**
     * Builds a flat line index as the DS1 label minus 1 plus 28 times the DS3 position: position 1
     * with DS1 5 gives 4 + 28 = 32. With no DS1 selected it sends -1.
     */
    protected void refreshNow() {
        int selectedDs1Index = -1;
        if (ds1CB.getSelectedItem() != null) {
            int selectedDs3Index = ds3CB.getSelectedIndex();
            // Every DS1 item is a numeric label, from ds1Strings or the filtered list, so this
            // parse gets digits.
            selectedDs1Index = Integer.valueOf((String) ds1CB.getSelectedItem()).intValue() - 1
                    + (selectedDs3Index * 28);
        }
        int selectedPmType = pmReqTypeCB.getSelectedIndex();
        model.refreshModel(selectedDs1Index, selectedPmType);
        reDraw();

        updateTimeLabel();
    }

    public void refresh() {

    }

    static private final SDebug db = new SDebug("Ds3xmBfdlPmPane");

    /**
     * @return  CSHelpID
     */
    public CSHelpID getHelpID() {
        getParentView();
        return CSHelpConst.Ds3xm12BfdlPmPane;
    }

    /**
     * Runs for every property change on colZero, not only width changes, and sizes the row header
     * viewport to the column's current width. table2 is set before this listener is added.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        //  adjust horizontal scrollbar of table2 if necessary based
        //  on new width of column 0 in table1

        table2.setPreferredScrollableViewportSize(new Dimension(colZero.getWidth()
                + table2.getColumnModel().getColumnMargin(), 0));
    }

    /**
     * Only a Ds3xmLineUpdate is acted on. The new line count picks the DS3 list by the same 672
     * rule as the constructor, and the new combo model starts on its first entry.
     */
    protected void refreshMyLines(Object supportingInfo) {
        if (supportingInfo instanceof Ds3xmLineUpdate) {
            if (db.on()) db.info("Received Ds3xmLineUpdate..");
            Ds3xmLineUpdate lineUpdate = (Ds3xmLineUpdate) supportingInfo;
            lineModels = lineUpdate.getDs1s();
            if (lineModels.length == DS1_COUNT_FOR_STS48C) {
                ds3CB.setModel(new DefaultComboBoxModel(ds3Strings48c));
            } else {
                ds3CB.setModel(new DefaultComboBoxModel(ds3Strings12c));
            }

        }
    }

}
