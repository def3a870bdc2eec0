/*
 * Shows Ethernet performance statistics for one chassis in a table whose leading columns stay
 * fixed while the rest scrolls sideways. Two tables share one EtherStatsTableModel. init moves the
 * first three columns of the main table into a second table that serves as the scroll pane's row
 * header, and propertyChange keeps that header's width in step when its last column is resized.
 * The pane is built lazily on first entry; the user picks an interval series in a combo box, and
 * Refresh loads it into the model. Column preferences are loaded on entry and saved on leaving and
 * on destroy.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EtherBridgeModel;
import sellatix.cms.model.EtherPmStatsSeries;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ether.EtherStatsTableModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.TransmitReceive;
import sellatix.util.gui.TransmitReceivePercentCellRenderer;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * EtherBridge -> Stats
 *
 *
 */
public class SmpEtherStatsPane extends AbstractPane
                       implements ActionListener, PropertyChangeListener
{
    /**
     * Preferred and minimum widths of the columns moved into the row header; its length sets how
     * many are moved (three here), giving a header 100 + 50 + 120 = 270 pixels wide at first.
     */
    private int[] widths;

    private JButton retrieveButton;

    private JLabel retrievalTime;

    /**
     * Its indices line up with etherPmStatsSeriesList, because its items are built from that array
     * in the same order.
     */
    private UComboBox seriesCB;

    private EtherStatsTableModel dataModel;

    private EtherPmStatsSeries[] etherPmStatsSeriesList;

    private IChassisModel chassis;

    /**
     * Row header table holding the frozen leading columns; it shares dataModel with the main
     * table.
     */
    private JTable table2;

    /**
     * Viewport that holds table2, kept so that its preferred width can be matched to table2 after
     * a column resize.
     */
    private JViewport rowHeader;

    private static final SDebug db
        = new SDebug(AbstractShelfMaintenancePane.db, "SmpEtherStatsPane");

    public SmpEtherStatsPane(String n, TabbedView subTabs, IChassisModel imodel)
    {
        super(n, subTabs);

        widths = new int[] {100, 50, 120};
        this.chassis = imodel;

        etherPmStatsSeriesList = new EtherPmStatsSeries[0];

        // Get the column prefs based on the class name
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    }

    /**
     * Called once from enteringPage while dataModel is still null; dataModel must exist before
     * makeControlPanel runs at the end.
     */
    private void init()
    {
        if (db.on())
            db.println("init: start");

        setLayout(new BorderLayout());

        dataModel = new EtherStatsTableModel(this, chassis);
        table = new UTable(dataModel);
        table.getTableHeader().setUpdateTableInRealTime(true);
        // Both tables share one renderer key class.
        table.setDefaultRenderer(TransmitReceive.class, 
                new TransmitReceivePercentCellRenderer());
        UScrollPane scroll = new UScrollPane(table);

        table2 = new UTable(dataModel);
        ((UTable)table2).setExportable(false);
        table2.getTableHeader().setUpdateTableInRealTime(false);
        table2.setDefaultRenderer(TransmitReceive.class, 
                new TransmitReceivePercentCellRenderer());

        TableColumnModel tableCol = table.getColumnModel();
        TableColumnModel tableCol2 = new DefaultTableColumnModel();
        //Make the row height two lines of text.
        table.setRowHeight(new JTextArea().getPreferredSize().height * 2 + 1);
        table2.setRowHeight(new JTextArea().getPreferredSize().height * 2 + 1);


        // Move the leading columns into the row header table
        for (int i=0; i<widths.length; i++)
        {
            // Always taking index 0 works because each removal shifts the next column to the
            // front, so pass i moves column i of the original order and gives it widths[i].
            TableColumn col = tableCol.getColumn(0);
            tableCol.removeColumn(col);
            col.setPreferredWidth(widths[i]);
            col.setResizable(true);
            col.setMinWidth(widths[i]);
            // Only the last header column is watched for width changes.
            if( i == 2)
            {
            	col.addPropertyChangeListener(this);
            }
            tableCol2.addColumn(col);
        }
        table.setColumnModel(tableCol);
        table2.setColumnModel(tableCol2);

        table2.setPreferredScrollableViewportSize(table2.getPreferredSize());
        table2.getTableHeader().setReorderingAllowed(false);

        // Stops table2 from rebuilding its columns from the shared model when the model structure
        // changes, which would bring every column back into the header.
        table2.setAutoCreateColumnsFromModel(false);

        //Disable cell and row selection in both tables.
        table.setCellSelectionEnabled(false);
        table.setRowSelectionAllowed(false);
        table2.setCellSelectionEnabled(false);
        table2.setRowSelectionAllowed(false);

        // The header table becomes the row header view and its column header fills the upper-left
        // corner, so the frozen columns line up with the main table's header row.
        scroll.setRowHeaderView(table2);
        rowHeader = scroll.getRowHeader();
        scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER,
                         table2.getTableHeader());
        JPanel panel = createVerticalPanel(null);
        scroll.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(scroll);

        add(panel, BorderLayout.CENTER);
        add(makeControlPanel(), BorderLayout.SOUTH);
    }

    public void propertyChange(PropertyChangeEvent pce)
    {     	 
        //A row header column has resized.  The preferred size of the
        //row header should be updated so the row header table and its
        //viewport match in width.
        Dimension tablePrefSize = table2.getPreferredSize();
        table2.setPreferredScrollableViewportSize(tablePrefSize);

        // Only the width is taken from the table; the viewport keeps its current height.
        int tableWidth = (int)(tablePrefSize.getWidth());
        Dimension rowHeaderPrefSize = rowHeader.getPreferredSize();
        Dimension rowHeaderNewPrefSize = new Dimension(tableWidth, 
        	(int)(rowHeaderPrefSize.getHeight()));
        rowHeader.setPreferredSize(rowHeaderNewPrefSize);
    }



    /**
     * Removes as many leading columns from the main table as init moved into the row header, for
     * use when the main table shows them again at the front; called at any other time, it would
     * remove data columns.
     */
    public void fixedUpColumn()
    {
        TableColumnModel tableCol = table.getColumnModel();
        for (int i=0; i<widths.length; i++)
          tableCol.removeColumn(tableCol.getColumn(0));

        table.repaint();
    }

    private JPanel makeControlPanel()
    {
        // Needs an EtherBridgeModel on the chassis; SmpEtherPane builds this pane only when
        // getEtherBridgeModel is non-null.
        etherPmStatsSeriesList = ((EtherBridgeModel)chassis.getEtherBridgeModel()).getEtherPmModel().getEtherPmStatsSeries();
        seriesCB = new UComboBox(statsSeriesToVector(etherPmStatsSeriesList));
        
        // With no series the combo box stays empty and no columns are set up, and Refresh does
        // nothing because the selected index is -1.
        if(etherPmStatsSeriesList.length > 0)
        {
            //Select the first series
            seriesCB.setSelectedIndex(0);
            dataModel.refreshCols(etherPmStatsSeriesList[seriesCB.getSelectedIndex()]);
        }
        
        retrieveButton = new JButton("Refresh");
        retrieveButton.addActionListener(this);

        CSHelpButtonPane pane = new CSHelpButtonPane(CSHelpConst.SmpEtherStatsPane);

        pane.addLeft(new JLabel("Interval:"));
        pane.addLeft(seriesCB);
        pane.addLeft(retrieveButton);

        JPanel rt = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        retrievalTime = new JLabel("Refreshed (never)");
        rt.add(retrievalTime);

        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.add(pane, BorderLayout.CENTER);
        leftPanel.add(rt, BorderLayout.SOUTH);

        return leftPanel;
    }

    /**
     * Returns the series descriptions in array order; a null array gives an empty vector.
     */
    private Vector statsSeriesToVector(EtherPmStatsSeries[] series)
    {
        Vector rv = new Vector();
        if(series != null)
        {
            for(int i = 0; i < series.length; i++)
                rv.add(series[i].getSeriesDescription());
        }
        return rv;
    }

    /**
     * Loads the selected series into the model. The status label changes only when the model
     * reports a non-empty timestamp; otherwise it keeps its previous text. Any exception shows a
     * refresh failure dialog, and the finally block restores the cursor on both paths.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == retrieveButton)
        {
            try
            {
                setCursor(Cursor.WAIT_CURSOR);
                if(seriesCB.getSelectedIndex() != -1)
                {
                    EtherPmStatsSeries selectedSeries = etherPmStatsSeriesList[seriesCB.getSelectedIndex()];
                    dataModel.refresh(selectedSeries);
                    String lastIntervalStamp = dataModel.getLastIntervalTimeStamp();
                    if(lastIntervalStamp.length() > 0)
                    {
                        retrievalTime.setText("The " + selectedSeries.getSeriesDescription() +
                            " interval labeled \"PREV\" ended " +  lastIntervalStamp);
                    }
                }
            }
            catch (Exception ex)
            {
                db.println("Caught exception in SmpEtherStatsPane.actionPerformed: " + ex);
                db.printStackTrace(ex);
                ErrorMsg.displayError(this,
                  EMC.EID_FAIL_REFRESH_STATS);
            }
            finally
            {
                setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
    }

    public void enteringPage()
    {
		try
		{
			if (uiToolkit!=null) uiToolkit.setCursor(Cursor.WAIT_CURSOR);
			// dataModel is null only before the first init, so the pane is built once, while
			// column preferences are applied on every entry.
			if (dataModel == null)
			{
				init();
			}
			
			// Get the column prefs based on the class name
			TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
		}
		finally
		{
			if (uiToolkit!=null) uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
		}
    }

    /**
     * Saves the column preferences under the class name so that enteringPage can restore them.
     */
    public void leavingPage()
    {
		// Set the column prefs based on the class name
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    }

    /**
     * The refresh method does nothing in the SmpEtherStatsPane.
     */
    public void refresh()
    {

    }

    /**
     * Saves the column preferences before the superclass tears the pane down.
     */
    public void destroy()
    {
		// Set the column prefs based on the class name
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		super.destroy();
    }

}
