/*
 * Shows the far-end BFDL performance counters of one DS1 line for one chosen request type, in a
 * table whose parameter-name column stays fixed at the left while the interval columns scroll. The
 * constructor builds a Ds1BfdlPmTableModel, a control bar with request and DS1 combo boxes, a
 * Refresh button and a timestamp label, and two tables over that one model. Entering the page
 * narrows the DS1 list to lines in the 54016 FDL mode. Refresh reads both selections and has the
 * model fetch the stats, then pushes a full-change event to both tables and updates the timestamp.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.mFdl;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ElementPmCellRenderer;
import sellatix.cms.ui.PmCellRenderer;
import sellatix.cms.ui.TabbedView;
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
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The pane is its own listener: Refresh clicks arrive at actionPerformed, property changes of the
 * parameter column at propertyChange, and model events at tableChanged, which ignores them.
 */
public class Ds1BfdlPmPane extends AbstractPane implements ActionListener, PropertyChangeListener, TableModelListener {
    
    private TableColumnModel dataColumnModel;
    /**
     * Holds how many components controlBar had before the request label and combo box were added,
     * so it marks where those controls start.
     */
    protected int indexOfFirstCB;

    /**
     * Only its pixel width in the header font matters: that width plus 20 becomes the preferred
     * and minimum width of the parameter column.
     */
    private static final String LONGEST_PARAM_NAME = "Transceiver Voltage (Unit)";    

    private static final int DS1_COUNT_FOR_STS48C = 672;
    public static final String REFRESH = "Refresh";

    protected JPanel controlBar;
    private JButton refreshPB;
    protected JLabel dateLB;

    // DS1 Combo Box
    private JComboBox ds1CB;
    private JComboBox pmReqTypeCB;

    private static final String autoRefreshPrefPath = "ctc";
    private static final String autoRefreshPrefKey = "PM-auto-refresh-rate";
    
    /**
     * The parameter column, moved out of the main table into table2; its property changes resize
     * the row-header viewport.
     */
    private TableColumn colZero = null;
    /**
     * Row-header table over the same model as the main table, so its rows stay aligned with the
     * data rows.
     */
    protected JTable table2 = null;
    protected Ds1BfdlPmTableModel model;

    /**
     * May be null, in which case numLines is 0 and refreshDsnList lists no lines.
     */
    protected Ds123LineModel[] lineModels;
    protected Ds123ModuleModel eqpmtModel;

    protected int numLines;
    protected boolean isSts48c;
    /**
     * The selected index among these labels goes unchanged to eAttRequestType.from_int, so their
     * order decides which request each label sends.
     */
    private String[] pmRequestType;
    private String[] ds1Strings;
    
    private int numDs3s = 0;
    private NodeModelDelegate nodeModel;
    
    public Ds1BfdlPmPane(String name, TabbedView view, Ds123LineModel[] lineModels_) {
        super(name, view);
 
        lineModels = lineModels_;
        numLines = lineModels != null ? lineModels.length : 0;
        pmRequestType = new String[] {"Enhanced ES One Day", "Enhanced UAS One Day", "Enhanced BES One Day", "Enhanced SES One Day", "Enhanced CSS/LOFC One Day"}; 
        // Labels "1" to "56"; these are the DS1 choices only until enteringPage replaces them with
        // the lines in 54016 mode.
        ds1Strings = new String[56];
        for (int i = 0; i < 56; i++) {
	    ds1Strings[i] = Integer.toString(i + 1);
        }
        
        setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
        
        setLayout( new BorderLayout() );

        // The model is created before createTable, which builds both tables on it.
        model = getDataModel();
        add(createButtonBar(), BorderLayout.SOUTH);
        add( createTable(), BorderLayout.CENTER);


        Object column = null;
        // tableChanged does nothing, so on-screen updates come from reDraw rather than from this
        // listener.
        model.addTableModelListener(this);
        
        // The cast throws ClassCastException if the UI model is not a ModuleModel.
        nodeModel = ((ModuleModel)getUiModel()).getNodeModelDelegate();

        registerWithModel();
    }

    protected Ds1BfdlPmTableModel getDataModel() {
	INodeModel nodeModel = uiModel.getNodeModel();
	return new Ds1BfdlPmTableModel(nodeModel, lineModels);
    }

    public void actionPerformed(ActionEvent ae) {
        setCursor(Cursor.WAIT_CURSOR);
        
        // Only the Refresh button registers this pane as its action listener.
        if (ae.getSource() == refreshPB  ) {
            if (db.on())
                db.println("class name = " + getClass().getName());
            refreshNow(); 
        } 
        
        setCursor(Cursor.DEFAULT_CURSOR);
    }

   
    /** This method creates and returns a JScrollPane containing the table. 
        Do not call this method more than once. */
    private JComponent createTable()
    {
        table = new UTable(model);
        table.getTableHeader().setUpdateTableInRealTime(true);

	// The renderer is registered for the class of column 1, which the model reports as Integer for
	// every data column, so it draws all interval cells.
	TableCellRenderer renderer = getPmCellRenderer();
        table.setDefaultRenderer(model.getColumnClass(1), renderer);

        UScrollPane scroll = new UScrollPane(table);

        // Built on the same model; its automatically created columns are replaced by colModelTwo
        // below.
        table2 = new UTable( model );
        table2.getTableHeader().setUpdateTableInRealTime(false);
        dataColumnModel = table.getColumnModel();
        
        TableColumnModel colModelTwo = new DefaultTableColumnModel();

        // The same TableColumn object moves from the main table to table2 and keeps model index 0,
        // so table2 still reads the parameter names.
        colZero =  dataColumnModel.getColumn( 0 );
           
        Font f = table.getTableHeader().getFont();
        // For example, a string 150 pixels wide gives a preferred width of 170.
        int width = table.getTableHeader().getFontMetrics( f ).stringWidth( LONGEST_PARAM_NAME );
        width += 20;
        colZero.setPreferredWidth( width );
          
        //prevents this column from being narrower than its preferred width
        colZero.setMinWidth( colZero.getPreferredWidth() );

        dataColumnModel.removeColumn( colZero );
        colModelTwo.addColumn( colZero );
        table2.setColumnModel( colModelTwo );

        // The row-header viewport is one column plus the column margin wide; propertyChange
        // recomputes this when the column is resized.
        table2.setPreferredScrollableViewportSize( new Dimension( colZero.getPreferredWidth() + table2.getColumnModel().getColumnMargin(), 0 ) );
        table2.getTableHeader().setReorderingAllowed(false);

        // The parameter column stays fixed as the row header.
        scroll.setRowHeaderView( table2 );
        // Puts table2's header in the upper-left corner so the "Param" title lines up with the
        // data headers.
        scroll.setCorner(scroll.UPPER_LEFT_CORNER, table2.getTableHeader());
        // Automatic column creation is off on both tables so a structure-change event keeps the
        // split; otherwise the main table would regain column 0 and table2 would get every column.
        table.setAutoCreateColumnsFromModel(false);
        table2.setAutoCreateColumnsFromModel(false);
        
        // Any property change of the column, not only its width, triggers propertyChange.
        colZero.addPropertyChangeListener( this );

        return scroll;
    }

    private JPanel createButtonBar() {
        if (db.on())
            db.println("createButtonBar");

        // The bar stacks controlBar and then northPs, the row holding the timestamp.
        JPanel bar =  createVerticalPanel(null);

        JPanel northPs = createHorizontalPanel(null);
        northPs.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));

        controlBar = createHorizontalPanel(null);

        indexOfFirstCB = controlBar.getComponentCount();
        pmReqTypeCB = new UComboBox(pmRequestType);
        // Glue between the request group, the DS1 group and the button spreads them out as the bar
        // widens.
        controlBar.add( Box.createHorizontalGlue() );  
	controlBar.add(new JLabel("Request:"));    
	controlBar.add( Box.createHorizontalStrut( 4 ) );
	controlBar.add(pmReqTypeCB);

        ds1CB = new UComboBox(ds1Strings);
        controlBar.add( Box.createHorizontalGlue() );  
	controlBar.add(new JLabel("DS1:"));    
	controlBar.add( Box.createHorizontalStrut( 4 ) );
	controlBar.add(ds1CB);

        // Put a blank label at the end. This creates space between where the refresh button
        // will go and everything else. Otherwise, when the frame gets enlarged, this button
        // stays in the middle.
        controlBar.add( Box.createHorizontalGlue() );  
        controlBar.add( new JLabel( "  " ) );    
        controlBar.add( Box.createHorizontalStrut( 4 ) );

        refreshPB = new JButton(REFRESH);
        refreshPB.addActionListener(this);
        refreshPB.setAlignmentY(0.5f);
        controlBar.add( Box.createHorizontalStrut( 4 ) );
        controlBar.add(refreshPB);

        controlBar.add( Box.createHorizontalGlue() );  
	controlBar.add( Box.createHorizontalStrut( 4 ) );
	CSHelpID helpID = getHelpID();

        dateLB = new JLabel("");
        // The timestamp is set here at construction, then again after each refresh and page entry.
        updateTimeLabel();
        northPs.add(dateLB);
	
        bar.add(controlBar);
        bar.add(northPs);

	return bar;
    }

    public void reDraw() {
        if (db.on())
            db.println("reDraw");
        // A TableModelEvent with only a source means every row changed; it goes straight to both
        // tables because model.refreshModel fires no event of its own.
        TableModelEvent newModel = new TableModelEvent(model);
        table.tableChanged(newModel);
        // table2 is null after destroy.
        if (table2 != null)
            table2.tableChanged(newModel);
    }

    protected void updateTimeLabel() {
        // Long date and time style in the default locale.
        String date = DateFormat.getDateTimeInstance(DateFormat.LONG,
                DateFormat.LONG).format(new java.util.Date());
        String text = "BFDL Far End Registers accessed: " + date;
        dateLB.setText(text);
    }

    protected PmCellRenderer getPmCellRenderer() {
	return new ElementPmCellRenderer();
    }    
    
    /**
     * Lists, as 1-based numbers, the lines whose fdlModeMask equals the FDL_ATT_54016 value; a
     * line throwing NoSuchInterface or WrongInterfaceType is skipped. If indexes 2 and 6 qualify,
     * the combo shows "3" and "7".
     */
    protected void refreshDsnList() {
        ArrayList internalList = null;
        internalList = new ArrayList();
        for(int i = 0; lineModels != null && i <  56; i++) {
            try {
                // Equality on the whole mask, so a line whose mask holds any other bits as well is
                // not listed.
                int fdlMode =  lineModels[i].getConfig().fdlModeMask;
                if(fdlMode == mFdl.FDL_ATT_54016.value())
                    internalList.add(String.valueOf(i+1));
            } catch (NoSuchInterface nsi) {
		;
            } catch (WrongInterfaceType wie) {
		;
	    }
        }
        // With no qualifying lines the combo is disabled and its selection cleared, so refreshNow
        // sends -1 and the model shows placeholder stats.
        if(internalList.isEmpty()) {
            ds1CB.setEnabled(false);
            ds1CB.setSelectedItem(null);
        }
        else {
            ds1CB.setEnabled(true);
            Object[] DS1s = internalList.toArray();
            ds1CB.setModel(new DefaultComboBoxModel(DS1s));
        }
    }
    
    /**
     * The wait cursor is restored in finally even if refreshDsnList throws; the timestamp updates
     * only after a normal exit.
     */
    public void enteringPage() throws Exception{
        try {
            if (uiToolkit != null ) {
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            }
            refreshDsnList();
        } finally {
            if (uiToolkit != null) {
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
        updateTimeLabel();
    }

    public void dispose() {
        
    }

    public void update(Observable o, Object arg) {
        
    }

    public void applyChangesToModel() {
        
    }

    public void tableChanged(TableModelEvent e) {

    }

    public void leavingPage() {
        // Any edit in progress is cancelled, not committed, when the page is left.
        if ((null != table )&& (table.isEditing())) {
            table.editingCanceled(new ChangeEvent(table));
        }
    }

    public void destroy() {

        // A failure in leavingPage is only logged so super.destroy still runs.
        try {

            leavingPage();
        } catch (Exception e) {
            db.finer("Exception in destroy(): " + e);
        }

        if( table2 != null ) {
            // With table2 null, reDraw skips it.
            table2 = null;
        }

        if( model != null ) {
        }

        super.destroy();
    }

    public void refreshFromModel() {
        if (db.on())
            db.println("refreshing ");
        // Resets the model's stats to placeholders; nothing is fetched from the line.
        model.refreshFromModel();
    }
    
    protected void refreshNow() {
	// -1 stands for no DS1 selected; refreshModel then uses placeholder stats.
	int ds1Index = -1;
	if (ds1CB.getSelectedItem() != null)
	   ds1Index = (Integer.valueOf((String)ds1CB.getSelectedItem())).intValue() - 1;
	
	int reqIndex = pmReqTypeCB.getSelectedIndex();
        // The order matters: fetch first, then reDraw pushes the new values to both tables, then
        // the time label is updated.
        model.refreshModel(ds1Index, reqIndex);
	reDraw();
	updateTimeLabel();
    }
    
    public void refresh() {
        
    }

    private static final SDebug db = new SDebug( "Ds1BfdlPmPane" );
	public CSHelpID getHelpID() {
		TabbedView view = getParentView();
		// The same help ID is returned whatever the view.
		return CSHelpConst.Ds3xmLineProvPane;
	}

    public void propertyChange(PropertyChangeEvent evt) {
        
        // Keeps the row-header viewport as wide as the parameter column plus margin after the user
        // resizes it.
        table2.setPreferredScrollableViewportSize( new Dimension( colZero.getWidth() + table2.getColumnModel().getColumnMargin(), 0 ));
        

    }
    
}
