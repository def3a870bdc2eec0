/*
 * Shows current optics statistics as a table with one column per monitored port, with the first
 * column split off into a fixed row header. localInit builds two tables over the same data model.
 * setupColumnHeader moves column 0 into the row-header table and labels the other columns with
 * PortModel headers. The inherited button bar supplies refresh and auto-refresh controls but no
 * port selector or clear button. enteringPage restores column and auto-refresh preferences and
 * refreshes at once, and leavingPage saves them and stops the timer.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.sTime;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IOpticsPmModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LookAndFeel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class OpticsPmStatPane extends OpticsPmPane
{
    /**
     * Row-header table sharing dataModel with table; it shows only the first column, so that
     * column stays visible while the rest scroll.
     */
    private JTable table2;

    /**
     * Clicking a header cell adds that column to the table's column selection; a click outside any
     * column (index -1) is ignored.
     */
    private MouseListener headerListener = new MouseAdapter()
    {
        public void mouseClicked(MouseEvent ev)
        {
            JTableHeader header = (JTableHeader) ev.getComponent();
            JTable table = header.getTable();
            if (table != null)
            {
                Point p = ev.getPoint();
                int col = table.getTableHeader().columnAtPoint(p);
                if (col != -1)
                {
                    table.addColumnSelectionInterval(col, col);
                }
            }
        }
    };

    public OpticsPmStatPane (String key, TabbedView parent, IOpticsPmModel[] models)
    {
        super(key, parent, models);
    }

    /**
     * Called from localInit and again from refreshMyLines. Once column 0 is removed, index i names
     * the column for opticsModels[i], so the table model needs at least opticsModels.length
     * columns after the first.
     */
    protected void setupColumnHeader()
    {
        JTableHeader th = table.getTableHeader();
        th.setUpdateTableInRealTime(true);


        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        JTableHeader th2 = table2.getTableHeader();
        th2.setUpdateTableInRealTime(false);
        ((UTable) table2).setExportable(false);
        table2.setColumnSelectionAllowed(false);
        table2.setRowSelectionAllowed(false);

        TableColumnModel columnModel = table.getColumnModel();
        TableColumnModel columnModel2 = new DefaultTableColumnModel();

        FontMetrics fm = table.getFontMetrics(table.getFont());
        // Every port column gets this sample text's pixel width in the table's font, the same for
        // all.
        int w = fm.stringWidth(" TX Optical Pwr (Max,dBm) ");

        // The first column moves to table2 at a fixed colZeroWidth (150 pixels) and cannot be
        // resized.
        TableColumn tc = columnModel.getColumn(0);
        columnModel.removeColumn(tc);
        tc.setPreferredWidth(colZeroWidth);
        tc.setResizable(false);
        tc.setMinWidth(colZeroWidth);
        tc.setMaxWidth(colZeroWidth);

        columnModel2.addColumn(tc);

        for (int i = 0; i < opticsModels.length; i++)
        {
            TableColumn tc2 = columnModel.getColumn(i);
            tc2.setHeaderRenderer(new OpticsPortTableHeaderRenderer());
            // If the port lookup fails, the header value stays null and the renderer shows the
            // placeholder.
            PortModel pm = null;
            try
            {
                pm = (PortModel) ((InterfaceModel) opticsModels[i]).getPortModel();
            }
            catch (Exception ex)
            {
                db.printStackTrace(ex);
            }

            columnModel.getColumn(i).setHeaderValue(pm);
            columnModel.getColumn(i).setPreferredWidth(w);
        }

        table2.setColumnModel(columnModel2);
        // The row header is sized to the moved column's width plus the column margin.
        table2.setPreferredScrollableViewportSize(new Dimension(tc.getPreferredWidth()+
                                                                table2.getColumnModel().getColumnMargin(), 0));

        table2.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);

        table.getTableHeader().addMouseListener(headerListener);
    }


    /**
     * Both tables must exist before setupColumnHeader runs; table2 then becomes the row header,
     * and its header fills the upper-left corner so the fixed column's title lines up with the
     * others.
     */
    protected void localInit()
    {
        setLayout(new BorderLayout());

        table = new UTable(dataModel);
        UScrollPane scrollTable = new UScrollPane(table);

        table2 = new UTable(dataModel);

        setupColumnHeader();

        scrollTable.setRowHeaderView(table2);
        scrollTable.setCorner(JScrollPane.UPPER_LEFT_CORNER, table2.getTableHeader());
        scrollTable.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel jp = createVerticalPanel(null);
        jp.add(scrollTable);

        add(jp, BorderLayout.CENTER);
        // Passing false leaves out the port selector and clear button, so portCB and clearPB stay
        // null in this pane.
        add(createButtonBar(false), BorderLayout.SOUTH);
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());  

        // The interval buttons are disabled here; refreshNow does not read them.
        minuteRB.setEnabled(false);
        dayRB.setEnabled(false);
    }

    /**
     * Only refreshPB triggers work; other sources are just logged.
     */
    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getSource() == refreshPB)
        {
            refreshNow();
        }
        else
        {
            if (db.on()) db.println("actionPerformed by unknown component");
        }
    }

    /**
     * Shows the wait cursor, updates the time label, then reloads through the cast
     * OpticsPmStatTableModel; any exception is only logged, and the finally block restores the
     * normal cursor in every case.
     */
    protected void refreshNow()
    {
        try
        {
            setCursor(Cursor.WAIT_CURSOR);
            if (dataModel == null)
            {
                db.println("dataModel in OpticsPmStatPane is null!");
            }
            else
            {
                updateTimeLabel();
                OpticsPmStatTableModel model = (OpticsPmStatTableModel) dataModel;
                model.refreshData();
            }
        }
        catch (Exception e)
        {
            if (db.on()) db.println("Caught exception in OpticsPmStatPane.refreshNow: " + e);
            if (db.on()) db.printStackTrace(e);
        }
        finally
        {
            setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * super.enteringPage runs init on first entry, so the table exists before column preferences
     * are applied. A saved rate of 30000 selects index 2; a missing preference reads as 0, matches
     * no entry and selects None.
     */
    public void enteringPage() throws Exception
    {
        super.enteringPage();

        TablePropertyMgr.getColumnPrefs(table, getClass().getName());  

        int rate = Preferences.instance().getInt(autoRefreshPrefPath, autoRefreshPrefKey, 0);
        if (null != refreshComboBox)
        {
            int index = getIndexForMillis(rate);
            refreshComboBox.setSelectedIndex(index);

            // An existing timer is brought in line with the restored index: stopped for None, or
            // restarted if leavingPage stopped it.
            if (null != refreshTimer)
            {
                if (0 == index)
                {
                    if (db.on()) db.println("Stopping auto-refresh timer.A");
                    refreshTimer.stop();
                }
                else if (!refreshTimer.isRunning())
                {
                    if (db.on()) db.println("Starting auto-refresh timer.B delay = "+refreshTimer.getDelay());
                    refreshTimer.start();
                }
                else
                {
                    if (db.on()) db.println("refreshTimer was already running with delay = "+refreshTimer.getDelay());
                }
            }  
        }

        // Refreshes at once rather than waiting for the first timer tick.
        refreshNow();
    }

    /**
     * Saves column layout and refresh rate and stops the timer so no refresh runs while hidden,
     * then lets the base class detach its observers.
     */
    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());

        if (null != refreshComboBox)
        {
            saveAutoRefreshPref();
        }
        if (null != refreshTimer)
        {
            if (db.on()) db.println("Stopping auto-refresh timer.B");
            refreshTimer.stop();
        }

        super.leavingPage();
    }

    /**
     * Saves the column layout before the base class tears the pane down.
     */
    public void destroy()
    {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());

        super.destroy();
    }

    public void dispose()
    {
        // Checked for null because table is only created by localInit.
        if (table != null && table.getTableHeader() != null)
            table.getTableHeader().removeMouseListener(headerListener);
        super.dispose();
    }

    public class OpticsPortTableHeaderRenderer extends JLabel implements TableCellRenderer
    {
        public OpticsPortTableHeaderRenderer()
        {
            super();
        }

        /**
         * Reapplies the look-and-feel's table header colours, font and border whenever the UI is
         * updated, keeping these headers like standard ones.
         */
        public void updateUI()
        {
            super.updateUI();
            LookAndFeel.installColorsAndFont(this, "TableHeader.background",
                                             "TableHeader.foreground",
                                             "TableHeader.font");
            LookAndFeel.installBorder(this, "TableHeader.cellBorder");
            setHorizontalAlignment(JLabel.CENTER);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column)
        {

            // Null and non-port values show the placeholder; ports show "Port " plus their port
            // string, which is also the tooltip.
            if (value == null || !(value instanceof PortModel))
            {
                setText("?????");
            }
            else
            {
                try
                {
                    final PortModel port = (PortModel) value;

                    EntityCellRenderer ecr = new EntityCellRenderer();
                    setText("Port " + ecr.getPortString(port, false));
                    this.setToolTipText("Port " + ecr.getPortString(port, false));
                }
                catch (Exception e)
                {
                    setText("?????");
                    if (db.on()) db.printStackTrace(e);
                }
            }
            return this;
        }
    }

    /**
     * Reads the node's clock and formats it with long date and time styles in the default locale;
     * if the node cannot be read, the fallback time is shown.
     */
    protected void updateTimeLabel()
    {
        sTime sCurTime;
        try
        {
            sCurTime = nmd.getTime();
        }
        catch (AbstractCmsIOException e)
        {
            // unable to get accurate time?  How about 1 Jan 1970?
            sCurTime = new sTime((short)0, (short)0, (short)0,
                                 (short)1, (short)1, (short)1970, false);
        }
        
        GregorianCalendar cal = new GregorianCalendar(sCurTime.year, sCurTime.month - 1, // month is zero-based
                                                      sCurTime.day, sCurTime.hour, sCurTime.minute, sCurTime.second);

        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        dateLB.setText("Current statistics at " + df.format(cal.getTime()));
    }

    /**
     * Hides the inherited db field: code written in this class logs under this name, while
     * inherited methods keep the base pane's logger.
     */
    private static final SDebug db = new SDebug("Pane.OpticsPmStatPane");

    public CSHelpID getHelpID()
    {
        return CSHelpConst.OpticsPmStatPane;
    }

    /**
     * Called once by init; refreshNow relies on this returning an OpticsPmStatTableModel.
     */
    protected OpticsPmTableModel createDataModel()
    {
        return new OpticsPmStatTableModel(opticsModels, nmd);
    }
}
