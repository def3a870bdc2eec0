/*
 * Shows and edits the OSRI and ALS commands of an optics module in a one-table pane. The ALS port
 * and the set of visible columns depend on the module type and, for OPT_AMP_L modules, on the
 * amplifier role, which is read on each page entry. A change of role between the line layout and
 * the pre-amp layout makes enteringPage discard the table and run init again. On entry the pane
 * observes every line model and reloads the table; on leave it stops observing them. The module
 * model is observed from init until dispose. CHANGED notifications fire a full data change and
 * queue a refresh of row 0, and edits are applied with no confirmation.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class AmpliAlsPane
	extends NodeProvPane
	implements
		TableModelListener
{
	protected OpticsModuleModel model;
	protected AmpliAlsTableModel dataModel;
	/**
	 * numLines is 0 until init sets it from this array, so the observer loops do nothing before
	 * the first init.
	 */
	private InterfaceModel[]  lineModels = null;
        protected int numLines = 0;
        protected int thresholdLayer;
	private boolean notInited = true;
	// port used for ALS: 5 or 1
	private int ALSPort = 5;
	
	
	private int _ampliRole_LINE = 0;
	private int _ampliRole_PRE = 1;
	/**
	 * Stays -1 until init records the layout the table was built for: PRE when the module is
	 * OPT_AMP_L with role 1, otherwise LINE; ampliRole holds the role value read in enteringPage.
	 */
	private int _ampliRole = -1;
	private int ampliRole = 0;

	private UScrollPane scrollPane = null;

	/** Constructor.
	 *
	 *   @param  name  Name passed up to base class.
	 *   @param  parent  Parent passed up to base class.
	 *   @param  modelnode the optics module model.
	 *   @param  thresholdLayer the threshold layer.
	 *   @param  allLineModels all the line models
	 */
	public AmpliAlsPane(String name,
			  TabbedView parent,
			  OpticsModuleModel modelnode,
                          int thresholdLayer,
			  InterfaceModel[] allLineModels)
	{
		super(name, parent);
		model = modelnode;
		lineModels = allLineModels;
                this.thresholdLayer = thresholdLayer;
	}

	/**
	 * Uses the current ALSPort, so the port must be set before init runs; each rebuild gets a new
	 * table model.
	 */
	protected AmpliAlsTableModel getDataModel(int thresholdLayer)
	{
		return new AmpliAlsTableModel(model,
			lineModels, ALSPort);
	}

	/**
	 * Initialize: create table, align columns
	 */
	protected void init()
	{
                numLines = lineModels.length;
                dataModel = getDataModel(thresholdLayer);
		
		// register model as table listener
		dataModel.addTableModelListener(this);
                
                // Columns 0 to 5 are reached by their header names from
                // AmpliAlsTableModel.columnNames.
                table = new JTable(dataModel);
		scrollPane = new UScrollPane(table);		

                table.setColumnSelectionAllowed(false);
                table.setRowSelectionAllowed(false);
                table.setCellSelectionEnabled(true);

		// set cell editors on columns
                TableColumn column = table.getColumn(AmpliAlsTableModel.columnNames[0]);
                // Column 0 edits the OSRI command and column 1 edits the ALS command, each through
                // a non-editable combo box.
                column.setCellEditor(new DefaultCellEditor(getComboBoxForOSRICommand()));
                column.setPreferredWidth(70);
    
                column = table.getColumn(AmpliAlsTableModel.columnNames[1]);
                column.setCellEditor(new DefaultCellEditor(getComboBoxForALSCommand()));
                column.setPreferredWidth(200);
                
                
                column = table.getColumn(AmpliAlsTableModel.columnNames[2]);
		column.setPreferredWidth(250);
                column = table.getColumn(AmpliAlsTableModel.columnNames[3]);
                column.setPreferredWidth(250);
                column = table.getColumn(AmpliAlsTableModel.columnNames[4]);	
		column.setPreferredWidth(250);
                column = table.getColumn(AmpliAlsTableModel.columnNames[5]);	
		column.setPreferredWidth(250);
		
		// initialize ALSPort
		if ((model.isOPT_AMP_L()) && ampliRole == 1)
			_ampliRole = _ampliRole_PRE;
		else
			_ampliRole = _ampliRole_LINE;

		// The table model already took its port from enteringPage; this value matters only for
		// later model creation. Booster types, or OPT_AMP_L with role 2, give 5; OPT_PRE gives 1.
		ALSPort = 
			(model.isOPT_BST() ||model.isOPT_BST_L() || model.isOPT_BST_E() ||
				((model.isOPT_AMP_L()) && ampliRole == 2) ? 5 : 1);
		
				
		// hide columns
		if (model.isOPT_PRE() || ((model.isOPT_AMP_L()) && ampliRole == 1))
		{
			// For the pre-amp layout only columns 0 and 4 stay visible; removal is from the view,
			// and it comes after the widths are set because getColumn fails on removed columns.
			TableColumn hiddenColumn = table.getColumn(AmpliAlsTableModel.columnNames[1]);
			table.removeColumn(hiddenColumn);
			hiddenColumn = table.getColumn(AmpliAlsTableModel.columnNames[2]);
			table.removeColumn(hiddenColumn);
			hiddenColumn = table.getColumn(AmpliAlsTableModel.columnNames[3]);
			table.removeColumn(hiddenColumn);	
			hiddenColumn = table.getColumn(AmpliAlsTableModel.columnNames[5]);	
			table.removeColumn(hiddenColumn);
		}
		
		// Only the module model is observed here; line models are observed in enteringPage.
		registerWithModel();
		
		this.add(scrollPane, BorderLayout.CENTER);
               
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		notInited = false;
	}


	/**
	 * Add to observers list
	 */
	protected void registerWithModel()
	{
		if (model != null)
		{
			model.addObserver(this);
		}
	}


	protected JComboBox getComboBoxForALSCommand()
	{	
		JComboBox jcb = new JComboBox(dataModel.getALSCommandStrings());
		jcb.setEditable(false);
		return (jcb);
	}
	protected JComboBox getComboBoxForOSRICommand()
	{	
		JComboBox jcb = new JComboBox(dataModel.getOSRICommandStrings());
		jcb.setEditable(false);
		return (jcb);
	}


	/**
	 * Remove this pane as observer of the module model
	 */
	public void dispose()
	{
		// Stops only the module-model observation; line models are released in leavingPage.
		if (model != null)
		{
			model.deleteObserver(this);
		}
	}



	/**
	 * Remove listener
	 */
	public void leavingPage()
		throws Exception
	{
		// table is still null if the page is left before init has run.
		if (table != null) {
			TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		}

		// remove pane as observer
		for (int i = 0; i < numLines; i++)
		{
			// There is no null check, so every entry in lineModels must be non-null.
			lineModels[i].deleteObserver(this);
		}		
		super.leavingPage();
	}

	
	/**
	 * Add listener
	 */
	public void enteringPage()
		throws Exception
	{
		// If reading the role fails, an error dialog is shown and ampliRole keeps its previous
		// value.
		if (model.isOPT_AMP_L()) {
			try {
				ampliRole = ((OpticsModuleModel)getUiModel()).getAmpliRole().value();
			} catch (NoSuchInterface nsi) {
				displayErrorDialog(this, nsi, EMC.EID_NO_SUCH_INTERFACE_PARAM_1);
			} catch (WrongInterfaceType wit) {
				displayErrorDialog(this, wit, EMC.EID_WRONG_INTERFACE_TYPE_PARAM_1);
			}
			// For example, a table built in the LINE layout with the role now 1, or a PRE table
			// with the role now 2, forces a rebuild; role 1 with a PRE table keeps the current
			// table.
			if ((ampliRole == 1 && _ampliRole == _ampliRole_LINE) ||
					(ampliRole == 2 && _ampliRole == _ampliRole_PRE))
				notInited = true;

			ALSPort = (ampliRole == 2) ? 5 : 1;
		} else {
			// The OPT_AMP_L part of this test is always false in this branch, so only the booster
			// types give port 5.
			ALSPort =
				(model.isOPT_BST() ||model.isOPT_BST_L() || model.isOPT_BST_E() ||
					((model.isOPT_AMP_L()) && ampliRole == 2) ?	5 : 1);
		}
				
		if(notInited)
                {
                        // The old table is torn down so that init can add a new scroll pane and
                        // listener without keeping the old ones.
                        if (table != null) {
				dataModel.removeTableModelListener(this);
				super.remove(scrollPane);
				table = null;
				scrollPane = null;
			}
			
			init();

		}
		// Observers are added on each entry and removed in leavingPage, so the add and remove
		// calls stay balanced.
		for (int i = 0; i < numLines; i++)
		{
			lineModels[i].addObserver(this);
		}		
		
		dataModel.refreshFromModel();
	}


	public void refreshFromModel()
		throws Exception
	{
		// Delegates to the table model's refreshFromReset; the pane's dirty flag is not changed
		// here directly.
		dataModel.refreshFromReset();
	}



	public void destroy()
	{
		TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
		// Forces the next enteringPage to build the table again.
		notInited = true;
		super.destroy();
	}


	public void tableChanged(TableModelEvent e)
	{
		if (dataModel.isDirty())
		{
			setDirty();
		}
		else
		{
			resetDirty();
		}
	}

	public void update(Observable observable, Object o)
	{	
		if ((o instanceof Integer) && ((Integer)o).equals(ModelUpdateType.CHANGED))
		{
			if (db.on()) {
				db.println("Got an Update Message for " + observable);
			}
			// The full data-change event fires at once, and the row reload is queued after it.
			dataModel.fireTableDataChanged();
			requestRefresh(observable, getRefreshThread(observable));
		}
	}
	

	/**
 	 * Obtain a thread for performing a lines refresh
	 */
	private Runnable getRefreshThread(final Observable ob)
	{	
		return new Runnable() {
			public void run()
			{
				refreshLine(ob);
			}
		};
	}

	protected void refreshLine(final Observable ob)
	{
		try
		{
			// Row 0 is always refreshed, whichever observable changed; a failure is logged and
			// shown to the user with row label "1".
			dataModel.refreshLineFromModel(0);
		}
		catch (Exception e)
		{
			SDebug.printStackTrace(e);
			ErrorMsg.displayError(this,
				EMC.EID_FAIL_REFRESH_ROW_PARAM_1, "1");
		}

	}

	protected static final SDebug db = new SDebug("AmpliAlsPane");

	public void applyChangesToModel()
		throws Exception
	{
		// Edits are written with no confirmation dialog, and the dirty flag is then cleared.
		dataModel.applyToModel();
		resetDirty();
	}
	
   /**
    * Method to return help ID
    */
   public CSHelpID getHelpID()
   {
	   return (CSHelpConst.AmpliAlsPane);
   }
	

}
