package sellatix.cms.ui.rmon;

import sellatix.cms.IPlatform;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButtonPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tab page that lists RMON thresholds for one module and lets the user create and delete them.
 */
public class RmonThresholdPane extends AbstractPane implements ActionListener, ItemListener, ListSelectionListener
{
	/**
	 * create rmon alarm button
	 */
	private static final String CREATE = "Create...";
	private JButton createButton = new JButton(CREATE);

	/**
	 * delete rmon alarm button
	 */
	private static final String DELETE = "Delete...";
	private JButton deleteButton = new JButton(DELETE);	

	/**
	 * show all thresholds
	 */
	private static final String SHOW_ALL_THRESHOLDS = "Show all RMON Thresholds";
	private JCheckBox showAllCheckBox;

	/**
	 * the table model we use to present data
	 */
	private RmonThresholdTableModel dataModel;
	
	/**
	 * the data source on the rmon alarms
	 */
	private RmonThresholdDataSource dataSource;
	
	/**
	 * set to true if we have never initialized
	 */
	private boolean initialized = true;

	// default sort colums
	private int [] sortCols = { 0 };
	private boolean [] sortDir = { true };
	
	private static final SDebug db = new SDebug( "RmonThresholdPane" );
	

	
	private IRmonModel [] rmonModels;
	/**
	 * constructor
	 */
	public RmonThresholdPane(String name, TabbedView tabbedView, IRmonModel [] myRmonModels )
	{
		super( name, tabbedView);
				
		this.rmonModels = myRmonModels;
		// moduleModel is set before init, which reads it to build the data source and to pick the
		// platform.
		this.moduleModel = (ModuleModel) this.getUiModel();
		
		// register this as an observer of lines
		this.registerWithModel();
	}
	
	
	protected void refreshMyLines( Object arg )
	{
		if(arg instanceof RmonLineUpdate)
		{
			// The Create button is enabled only while the module reports at least one RMON model
			// to offer in the dialog.
			this.rmonModels = ((RmonLineUpdate)arg).getRmonModels();
			
			if (rmonModels.length!=0)
				enableComponent(createButton,moduleModel,SecurityLevel.PROVISIONING);
			else
				createButton.setEnabled(false);
		}
	}
	

	public void valueChanged(ListSelectionEvent e)
    {
        int[] selectedRows = table.getSelectedRows();
		// Delete is enabled only while rows are selected, and only for users at provisioning
		// level.
		if (selectedRows.length != 0)
			enableComponent(deleteButton,moduleModel,SecurityLevel.PROVISIONING);
		else
			deleteButton.setEnabled(false);
    }

	private ModuleModel moduleModel;
	
	/**
	 * set the layout
	 */
	private void init()
	{
		 if( db.on() )
		 {
			 db.println( "init" );
		 }
		
		this.setLayout( new java.awt.BorderLayout() );
		
		// make the data source
		//
		this.dataSource = new RmonThresholdDataSource( moduleModel ); 
		
		
		// make the table
		//
        this.dataModel = new RmonThresholdTableModel(
    			this.dataSource,
    			this.sortCols,
    			this.sortDir);
		
		
		this.table = new UTable( this.dataModel );
		

		// initialize table after its model
		((RmonThresholdTableModel)this.table.getModel()).initTable(this.table);

		this.table.getSelectionModel().addListSelectionListener( this );
		
		this.setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

		// add the controls
		//
		this.add (this.makeControlPanel(), BorderLayout.SOUTH );
		
		
		// put the table in a scroll pane
		//
		UScrollPane scrollPane = new UScrollPane( this.table );
		this.add( scrollPane, BorderLayout.CENTER );
		
		
		
	}

	/**
	 * create a panel of controls that appear at the bottom of the tab page
	 */
	private JPanel makeControlPanel()
	{
		CSHelpButtonPane controlPanel = new CSHelpButtonPane(CSHelpConst.RmonThresholdPane);

		// Create button
		this.createButton.addActionListener(this);
		controlPanel.addLeft(this.createButton);

		// Delete button
		this.deleteButton.addActionListener(this);
		controlPanel.addLeft( this.deleteButton );
		
		// only put in the SHOW_ALL_THRESHOLDS checkbox in productlines
		// other than 310ma and 310cl
		//
		IPlatform platform = 
			this.moduleModel.getNodeModelDelegate().getPlatform(); 
		
		// On 310cl and 310ma platforms there is no checkbox, so the list stays filtered to this
		// slot.
		if ( !platform.is310cl() &&	!platform.is310ma() ) 
		{
			// Show All RMON Thresholds
			this.showAllCheckBox = new JCheckBox( SHOW_ALL_THRESHOLDS, false );
			this.showAllCheckBox.addItemListener( this );
			controlPanel.addLeft( this.showAllCheckBox );
		}
		
		// See if if we enable 
		if (this.rmonModels.length!=0)
			enableComponent(this.createButton, this.moduleModel, SecurityLevel.PROVISIONING);
		else
			this.createButton.setEnabled(false);
		
		// Delete stays off until the table selection changes.
		this.deleteButton.setEnabled(false);
		return controlPanel;
	}


	public void itemStateChanged( ItemEvent e )
	{
        Object target = e.getSource();
        
        if  (target instanceof JCheckBox && target == this.showAllCheckBox)
        {
        	int stateChange = e.getStateChange();
        	if( stateChange == ItemEvent.SELECTED )
				// show all slots' alarms
        		this.dataSource.setFiltered( false );
            	
        	else
            {
            	// set filtering on
            	this.dataSource.setFiltered( true );
            }
        }
	}

	
	/**
	 * handle button clicks
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		if (source == this.createButton)
		{
			// display the create rmon alarm dialog
			RmonThresholdCreateDialog createDialog = 
				new RmonThresholdCreateDialog( JOptionPane.getFrameForComponent( this ), 
					this.moduleModel, 
					this.dataModel,
					this.rmonModels );
		}
		else if (source == this.deleteButton)
		{
			int[] selectedrows = this.table.getSelectedRows();
			
			if (selectedrows.length == 0)
			{
				ErrorMsg.displayError(this, 
									 EMC.EID_NOT_SELECTED_PARAM_1, 
									 "RMON Thresholds");
				return;
			}
			
			if ( !SellatixDialog.yesNoDialog( this, "Really delete selected RMON Thresholds?", "Delete Threshold" ))
			{
				return;
			}
			
			// The row indices are handed to the data model, which maps them to threshold objects
			// before anything is deleted.
			this.dataModel.deleteThreshold( selectedrows );
			
		}
	}

    
	/**
	 * when we enter the tab pane, go get the data
	 */
	public void enteringPage() throws Exception
	{
		try
		{
			if (uiToolkit!=null)
				uiToolkit.setCursor(Cursor.WAIT_CURSOR);
			
			// check for new
			//
			if ( this.dataSource == null )
			{
				// set layout 
				//
				this.init();
			}
			
			if ( this.initialized )
			{
				// go do the update
				//
				this.dataSource.getRmonThresholdList();

				
				// now set it to false - we have been initialized
				//
				this.initialized = false;
			}
			
			// Restore saved column widths.
            //
            TablePropertyMgr.getColumnPrefs( this.table, this.getClass().getName() );        
        }
		finally
        {
            if (this.uiToolkit!=null)
            	this.uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);				
        }
	}
	
	public void leavingPage() throws Exception
	{
        // Save column widths.
        //
        TablePropertyMgr.setColumnPrefs( this.table, this.getClass().getName() );        
	}
	
	public void refresh()
	{
	}
	
	/**
	 * Column widths are saved before teardown; the data source is then disposed so it stops
	 * observing the manager and the proxies.
	 */
	public void destroy()
	{
		// Save column widths.
        //
        TablePropertyMgr.setColumnPrefs( this.table, this.getClass().getName() );        
        
		// remove any listeners
		super.destroy();
		
		// dispose of the data source
		if (this.dataSource!=null)
		{
			this.dataSource.dispose();
			this.dataSource = null;
		}
	}
	


}
