/*
 * Shows historical optics performance statistics for one selected port in a table whose
 * parameter-name column stays fixed as a scroll-pane row header while the interval columns scroll.
 * Button, radio and combo events set the interval type on the OpticsPmHistTableModel and call
 * refreshNow, which hands the selected port's model to the table model's background retrieval. The
 * model reports progress and completion through asyncUpdate on its worker thread. That method
 * stores the status in fields and posts run to the event thread, which rewrites the date label.
 * enteringPage and leavingPage load and save column preferences and start or stop the auto-refresh
 * timer from the saved preference.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sTime;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ElementPmCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IAsyncObserver;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.GregorianCalendar;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class OpticsPmHistPane extends OpticsPmPane implements IAsyncObserver, Runnable {

    public OpticsPmHistPane(String title, TabbedView pages, IOpticsPmModel[] lineModels) {
        super(title, pages, lineModels);
    }

    /**
     * Builds the stats table with a fixed parameter-name column, plus the button bar.
     */
    protected void localInit() {

        // Main Pane
        setLayout(new BorderLayout());

        // Create Table
        table = new UTable(dataModel);

        // One renderer instance serves both Long and String columns; the history model reports
        // String.class for every column, so the String registration is the one that applies.
        pmCellRenderer = new ElementPmCellRenderer();

        table.getTableHeader().setUpdateTableInRealTime(true);

        table.setDefaultRenderer(Long.class, pmCellRenderer);
        table.setDefaultRenderer(String.class, pmCellRenderer);

        // Create scrollpane to hold table.
        UScrollPane scrollPane = new UScrollPane(table);

        // Create small table for fixed columns
        UTable fixedTable = new UTable(dataModel);
        fixedTable.setExportable(false);
        fixedTable.getTableHeader().setUpdateTableInRealTime(false);

        // Now work on column widths
        TableColumnModel originalTCM = table.getColumnModel();
        TableColumnModel leftTCM = new DefaultTableColumnModel();

        // Each pass takes column 0, because removing a column shifts the next one down to index 0.
        // With FIXED_COLUMNS = 1 only the parameter-name column moves into leftTCM, locked to
        // widths[0] so it cannot be resized.
        for (int col = 0; col < OpticsPmHistTableModel.FIXED_COLUMNS; col++) {
            TableColumn column = originalTCM.getColumn(0);
            originalTCM.removeColumn(column);
            column.setPreferredWidth(widths[col]);
            column.setResizable(false);
            column.setMinWidth(widths[col]);
            column.setMaxWidth(widths[col]);
            leftTCM.addColumn(column);
        }

        // The main table keeps only the columns left after the removal, which are the interval
        // columns.
        table.setColumnModel(originalTCM);
        fixedTable.setColumnModel(leftTCM);

        // Sizing the viewport to the fixed table's preferred size makes the row header exactly as
        // wide as the fixed column.
        fixedTable.setPreferredScrollableViewportSize(fixedTable.getPreferredSize());
        // Reordering is disabled so the fixed column cannot be dragged out of place.
        fixedTable.getTableHeader().setReorderingAllowed(false);

        // Stop remaining columns from being created
        fixedTable.setAutoCreateColumnsFromModel(false);

        // Get rid of selection features.
        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(false);

        fixedTable.setCellSelectionEnabled(false);
        fixedTable.setRowSelectionAllowed(false);

        // Add fixed table in as row header
        scrollPane.setRowHeaderView(fixedTable);
        // Putting the fixed table's header in the upper-left corner lines it up with the scrolling
        // column headers.
        scrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, fixedTable.getTableHeader());

        // Stick everything in main pane
        JPanel dataPanel = createVerticalPanel(null);
        scrollPane.setAlignmentX(Box.LEFT_ALIGNMENT); // MUST ALIGN LEFT
        dataPanel.add(scrollPane);

        // Put the data panel in the center panel
        add(dataPanel, BorderLayout.CENTER);

        // Put buttons in panel at south
        add(createButtonBar(true /*includeClearBt*/), BorderLayout.SOUTH);

        // Restores saved column settings keyed by the class name; leavingPage and destroy save
        // them under the same key.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());

    }

    protected OpticsPmTableModel createDataModel() {
        // The rest of the pane depends on this concrete type, because actionPerformed, refreshNow
        // and dispose all cast dataModel to OpticsPmHistTableModel.
        return new OpticsPmHistTableModel(this, nmd);
    }

    private ElementPmCellRenderer pmCellRenderer;
    /** retains the stringified name of the current interval type */
    private String intervalStr = "15-minute";

    /**
     * Called by the table model's refreshCols after a structure change rebuilds the main table's
     * columns from the model. Removing the first FIXED_COLUMNS again keeps the parameter-name
     * column only in the row header.
     */
    public void fixedUpColumn() {

        TableColumnModel originalTCM = table.getColumnModel();

        // Remove fixed columns from main table
        for (int col = 0; col < OpticsPmHistTableModel.FIXED_COLUMNS; col++)
            originalTCM.removeColumn(originalTCM.getColumn(0));

        table.repaint();
    }

    /**
     * Each interval radio button sets both the model's interval type and intervalStr before
     * refreshing, so the label wording matches the fetched series. A port change just fetches
     * again. Clear asks the model to zero the selected port's registers, and any exception it
     * raises becomes the clear-stats error dialog.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj == refreshPB) {
            refreshNow();
        } else if (obj == clearPB) {
            try {
                setCursor(Cursor.WAIT_CURSOR);
                int sourceIndex = portCB.getSelectedIndex();
                ((OpticsPmHistTableModel) dataModel).clear(opticsModels[sourceIndex], this);
            } catch (Exception ex) {
                ErrorMsg.displayError(this, EMC.EID_FAIL_CLEAR_STATS);
            } finally {
                setCursor(Cursor.DEFAULT_CURSOR);
            }
        } else if (obj == minuteRB) {
            OpticsPmHistTableModel hist_model = ((OpticsPmHistTableModel) dataModel);
            hist_model.setIntervalType(eIntervalType.INTERVAL_15_MIN);
            intervalStr = "15-minute";
            refreshNow();
        } else if (obj == dayRB) {
            OpticsPmHistTableModel hist_model = ((OpticsPmHistTableModel) dataModel);
            hist_model.setIntervalType(eIntervalType.INTERVAL_DAY);
            intervalStr = "1-day";
            refreshNow();
        } else if (obj == portCB) {
            refreshNow();
        } else {
            if (db.on())
                db.println("actionPerformed by unknown component");
        }
    }

    /**
     * The stored auto-refresh interval in milliseconds (default 0) is mapped to a combo index.
     * Index 0 stops the timer; any other index starts it unless it is already running. An
     * immediate refresh follows in every case.
     */
    public void enteringPage() throws Exception {

        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());

        int refreshInterval = Preferences.instance().getInt(autoRefreshPrefPath, autoRefreshPrefKey, 0);
        if (refreshComboBox != null) {
            int refIndex = getIndexForMillis(refreshInterval);
            refreshComboBox.setSelectedIndex(refIndex);
            if (refreshTimer != null) {
                if (0 == refIndex) {
                    if (db.on()) {
                        db.println("Stopping auto-refresh timer.A");
                    }
                    refreshTimer.stop();
                } else if (!refreshTimer.isRunning()) {
                    if (db.on()) {
                        db.println("Starting auto-refresh timer.B delay = "
                                + refreshTimer.getDelay());
                    }
                    refreshTimer.start();
                } else {
                    if (db.on()) {
                        db.println("refreshTimer was already running with delay = "
                                + refreshTimer.getDelay());
                    }
                }
            }
        }

        refreshNow();
    }

    /**
     * Saves the column layout and the auto-refresh choice and stops the timer, so no timed refresh
     * fires while the page is hidden.
     */
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        if (refreshComboBox != null) {
            saveAutoRefreshPref();
        }
        if (refreshTimer != null) {
            if (db.on()) {
                db.println("Stopping auto-refresh timer.B");
            }
            refreshTimer.stop();
        }
        super.leavingPage();
    }

    /**
     * The model's refresh only starts a worker thread and returns, so the wait cursor covers the
     * start-up and not the retrieval. The label set here is later rewritten by run after
     * asyncUpdate. With no port selected, the model is refreshed with null and the label is
     * cleared. Exceptions are logged only when debugging is on.
     */
    protected void refreshNow() {
        try {
            setCursor(Cursor.WAIT_CURSOR);
            if (portCB.getSelectedIndex() != -1) {
                int sourceIndex = portCB.getSelectedIndex();
                ((OpticsPmHistTableModel) dataModel).refresh(opticsModels[sourceIndex], this);
                updateTimeLabel(sourceIndex);
            } else {
                // no port is selected
                ((OpticsPmHistTableModel) dataModel).refresh(null, this);
                dateLB.setText("");
            }
        } catch (InternalCommError ice) {
            if (db.on()) {
                db.println("Caught InternalCommError in refreshNow!");
                SDebug.printStackTrace(ice);
            }
        } catch (NoSuchInterface nsi) {
            if (db.on()) {
                db.println("Caught NoSuchInterface in refreshNow!");
                SDebug.printStackTrace(nsi);
            }
        } catch (Exception ex) {
            if (db.on()) {
                db.println("Caught " + ex + " in OpticsPmHistPane.refreshNow");
                SDebug.printStackTrace(ex);
            }
        } finally {
            setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    protected void updateTimeLabel() {
        updateTimeLabel(portCB.getSelectedIndex());
    }

    /**
     * Builds the label from the node clock returned by nmd.getTime, falling back to a fixed sTime
     * value when that call fails. Ports are shown 1-based: index 0 gives "15-minute, near-end
     * registers for port #1 at " followed by the long date and time.
     */
    protected void updateTimeLabel(int sourceIndex) {
        sTime sTime;
        try {
            sTime = nmd.getTime();
        } catch (AbstractCmsIOException e) {
            sTime = new sTime((short) 0, (short) 0, (short) 0, (short) 1, (short) 1, (short) 1970, false);
        }
        // sTime months are 1-based while GregorianCalendar months are 0-based, hence the minus
        // one.
        GregorianCalendar cal = new GregorianCalendar(sTime.year, sTime.month - 1, sTime.day, sTime.hour, sTime.minute, sTime.second);
        dateLB.setText(intervalStr + ", near-end registers for port #" + (sourceIndex + 1) + " at "
                + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(cal.getTime()));
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.OpticsPmHistPane;
    }

    /**
     * Saves column preferences here as well as in leavingPage, so the layout is kept even if the
     * pane is destroyed while shown.
     */
    public void destroy() {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    /**
     * Lets the model reset its busy flag before the superclass tears down the pane.
     */
    public void dispose() {
        if (dataModel != null)
            ((OpticsPmHistTableModel) dataModel).dispose();
        super.dispose();
    }

    private String statusString;
    private JobStatus jobStatus;

    public void asyncUpdate(Object updateObj, JobStatus status) {
        // This method is called asynchronously when the OpticsPmTableModel needs
        // to inform us of its status.  The update happens in a worker thread,
        // and a GUI component must be updated in the event thread, so the
        // status is saved here and the label update is posted to the event thread.
        statusString = (String) updateObj;
        // Both fields are overwritten on each call, so if several updates arrive before the event
        // thread runs, run sees only the latest one.
        jobStatus = status;
        SwingUtilities.invokeLater(this);
    }

    /**
     * Completion rewrites the time label for the selected port, and a progress string shows
     * "Retrieving ...". The null status and null string sent when a refresh is turned away leave
     * the label as it is.
     */
    public void run() {
        if (jobStatus == JobStatus.JOB_COMPLETE) {
            if (portCB.getSelectedIndex() != -1)
                updateTimeLabel(portCB.getSelectedIndex());
        } else if (statusString != null) {
            dateLB.setText("Retrieving " + statusString + "...");
        }
    }

    private static final SDebug db = new SDebug("OpticsPmHistPane");

}
