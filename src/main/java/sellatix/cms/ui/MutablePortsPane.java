/*
 * Shows the ports of one or more port containers in a single sorted, read-only table, and lets an
 * authorized user create, edit or delete them. The constructor maps each container to its current
 * port list. getPorts flattens those lists into the _models array, which the table model, the row
 * renderer and the button actions all index by table row. Containers are registered with the
 * observable manager, so change messages clear the table's cached text, while refreshMyLines
 * rebuilds the map and the array after container updates. Button enabling is recomputed after
 * every selection change, refresh and rebuild.
 */
package sellatix.cms.ui;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmUpdate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.ppm.ChangePpmPortRateDialog;
import sellatix.util.ComparisonUtil;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.WindowHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This pane will display ports contained by an IPortContainer and provide
 * edit functionality for the contained ports.
 */

public class MutablePortsPane extends NodeProvPane
	implements ActionListener, ListSelectionListener
{
	private final SDebug _db;

	/**
	 * Maps each displayed IPortContainer to the port list read from it when it was last added or
	 * refreshed; the keys are also the observables this pane registers with.
	 */
	private	HashMap			_containers;
	/**
	 * Created lazily by getObsMgr; dispose resets it only if it was created.
	 */
	private	ObservableManager	_obsMgr;
	/**
	 * Compared in refreshMyLines against a fixed value to decide whether a PpmUpdate replaces the
	 * whole container set.
	 */
	private int			_containerType;
	private CSHelpID		_helpId;

	public static final String CREATE = "Create...";
	public static final String EDIT = "Edit...";
	public static final String DELETE = "Delete...";

	protected MutablePortsTableModel tableModel;

	protected JButton  createPB,
				editPB,
				deletePB;

	protected CSHelpButton _helpPB;

	/**
	 * Sorted ports in table row order, so row r of the table, the renderer and the button actions
	 * is _models[r].
	 */
	private	PortModel[]	_models;
	/**
	 * Length of _models, used to bound a selected row before any action indexes the array.
	 */
	private int		_numModels;
	
	// whether the edit button is shown
	private boolean		needsEditButton = false;
	

	/**
	 * Fields are set before init because building the panel reads the container map, the
	 * edit-button flag and the debug object; registerWithModel runs only after the table and
	 * buttons exist.
	 */
	public MutablePortsPane( String title, TabbedView parent,
				 IPortContainer[] containers, int containerType,
				 boolean needsEditButton,
				 CSHelpID  helpId, SDebug db)
	{
		super( title, parent);
		
		this.needsEditButton = needsEditButton;

		int colSize = containers.length;
		_containers = new HashMap(colSize);

		_containerType = containerType;
		_helpId = helpId;

		_db = db;

		for ( int i = 0; i < colSize; i++)
		{
			// Each port list is read once here; later changes to a container are picked up only
			// through refreshMyLines.
			_containers.put( containers[i],
					 containers[i].getContainedPorts());
		}

		init();
		registerWithModel();
	}

	protected ObservableManager getObsMgr()
	{
		if (_obsMgr == null)
		{
			_obsMgr = new ObservableManager( this, true); // send messages to AWT
		}
		return _obsMgr;
	}

	private void init()
	{
		createPortsPanel();
		setDefaultPrivilegeLevel( SecurityLevel.PROVISIONING);
		setComponentsEnabled();
	}

	/**
	 * Merges the port lists of all containers into one array ordered by port number; before
	 * sorting, the order follows the map's iteration order. If sorting throws, the exception is
	 * logged and the unsorted merged order is kept.
	 */
	private PortModel[] getPorts()
	{
		ArrayList ports = new ArrayList();

		for ( Iterator itr = _containers.values().iterator(); itr.hasNext(); )
		{
			List l = (List) itr.next();
			ports.addAll( l);
		}

		try
			{
			Collections.sort( ports, new PortComparator());
			}
		catch (Exception e)
			{
			if( _db.on())
				{
				_db.println("Caught exception while sorting port num.");
				_db.printStackTrace(e);
				}
			}

		if( _db.on())
			{
			_db.println("There are "+ports.size()+" ports.");

			int count = 1;
			for ( Iterator itr = ports.iterator(); itr.hasNext(); )
				{
				_db.println("port " + count + " = "+itr.next());
				count++;
				}
			}

		return (PortModel[])ports.toArray(new PortModel[ports.size()]);
	}

	/**
		Orders PortModels by port number.
	*/
	private class PortComparator implements Comparator
		{
		@Override public int compare (Object o1, Object o2)
			{
			int rc = -1;
			// A pair that is not two PortModels compares as -1.
			if (o1 instanceof PortModel && o2 instanceof PortModel)
				{
				PortModel m1 = ((PortModel) o1);
				PortModel m2 = ((PortModel) o2);
				rc = ComparisonUtil.compare( m1.getPortNum(), m2.getPortNum());
				}
			return rc;
			}

		@Override public boolean equals(Object o)
			{
			return o instanceof PortComparator;
			}
		}


	protected void createPortsPanel()
	{
		this.setLayout( new BorderLayout());

		// The table model receives this same array, so table rows and _models indexes stay
		// aligned.
		_models = getPorts();
		_numModels = (_models == null) ? 0 : _models.length;

		// Every container is registered so that its change messages are delivered to this pane
		// through the observable manager.
		getObsMgr().addObservable( (Observable[])_containers.keySet().
						toArray(
							new Observable[_containers.size()]));

		tableModel = new MutablePortsTableModel(_models,
			((ModuleModel)getUiModel()).getEqType(), // XXX what about Mux/Dmx?
			getUiModel().getNodeModel(),
			_db);

		table = new UTable( tableModel);
		table.setRowSelectionAllowed( true);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

		table.getSelectionModel().addListSelectionListener( this);

		// Every column uses the same row renderer, so all cells of a row share one colour scheme.
		for( int i=0; i<table.getColumnCount(); i++)
			{
			table.getColumnModel().getColumn( i).setCellRenderer(
				new PortTableCellRenderer());
			}

		add( new UScrollPane( table), BorderLayout.CENTER);

		add( getButtonBar(), BorderLayout.SOUTH);
	}

	protected JPanel getButtonBar()
	{
		JPanel jp = new JPanel( new BorderLayout());
		JPanel left = new JPanel( new FlowLayout(
				FlowLayout.LEFT, 5, 5));
		JPanel right = new JPanel( new FlowLayout(
				FlowLayout.LEFT, 5, 5));

		left.add( createPB = new JButton( CREATE));
		// The edit button is always created, even when it is not added to the bar, because
		// setEditDeleteEnabled and actionPerformed refer to it.
		editPB = new JButton( EDIT);
		
		if (needsEditButton) left.add( editPB);
		
		left.add( deletePB = new JButton( DELETE));

		right.add( _helpPB = new CSHelpButton( new ActionListener() {
			public void actionPerformed( ActionEvent e)
			{
				_helpPB.launchHelp( getHelpID());
			}
		}));

		jp.add( left, BorderLayout.CENTER);
		jp.add( right, BorderLayout.EAST);

		// Listeners are attached only for authorized users, so for anyone else the buttons do
		// nothing even if they are enabled.
		if ( isUserAuthorized())
		{
			createPB.addActionListener( this);
			deletePB.addActionListener( this);
			editPB.addActionListener( this);
		}

		return jp;
	}

	public void valueChanged( ListSelectionEvent e)
	{
		// Intermediate events during a selection drag are skipped; buttons are updated once the
		// selection settles.
		if ( !e.getValueIsAdjusting())
		{
			setComponentsEnabled();
		}
	}

	public void actionPerformed( ActionEvent e)
	{
		Object  obj = e.getSource();
		
		if ( obj == createPB)
			doCreate();
		else
		if ( obj == editPB)
			doEdit();
		else
		if ( obj == deletePB)
			doDelete();
	}

	private void doDelete()
	{
		// Acts only on a single selected row that lies inside the model array, and nothing is
		// unprovisioned until the user confirms.
		if( table.getSelectedRowCount() == 1)
		{
			int row = table.getSelectedRow();
			if( row >= 0 && row < _numModels)
				{
				String title = "Delete Port";
				String msg = "Really delete port "+
					PortHelper.getPortNumString(_models[ row])+"?";

				if( SellatixDialog.yesNoDialog( this, msg, title))
				{

// Appended to the failure messages to list the conditions that block deletion.
String deleteRestrictions =
"\nPort cannot be deleted if :"+
"\n\t- It is in service"+
"\n\t- It is in a protection group"+
"\n\t- It has a DCC/GCC in use"+
"\n\t- It is a timing source"+
"\n\t- It has circuits"+
"\n\t- It has overhead circuits"+
"\n\t- It has LMP data links";

				try
					{
					// The port is unprovisioned through its own node model's entity table model;
					// the table itself is not changed here.
					_models[row].getNodeModelDelegate().
						getEntityTableModel().unprovisionPort(
							_models[row]);
					}
				catch( ProvisionError pe)
					{
					// A ProvisionError that carries an error id is shown with its parameters;
					// otherwise its message plus the restriction list is shown.
					EID eid = pe.getEID();
					if( eid != null)
						ErrorMsg.displayError(
							this, eid, pe.getEIDParams());
					else	ErrorMsg.displayDetailed(
							this,
							EMC.EID_FAIL_APPLY_CHANGES,
							pe.getPrettyMessage()+
							deleteRestrictions);
					}
				catch (ResourceInUse e)
					{
					ErrorMsg.displayDetailed(
						this,
						EMC.EID_PORT_IS_IN_USE,
						deleteRestrictions);
					}
				catch (Exception e)
					{
					ErrorMsg.displayDetailed(
						this,
						EMC.EID_FAIL_APPLY_CHANGES,
						e.toString());
					}
				}
			}
		}
	}

	protected void doCreate()
	{ 
		// The creation dialog gets every container shown here, so a port can be created in any of
		// them.
		MutablePortCreationDialog.instance(this, (IPortContainer[])_containers.keySet().
							toArray(
								new IPortContainer[_containers.size()])).show();
	}

	protected void doEdit()
	{
		// row is -1 unless exactly one row is selected, and -1 skips the dialog.
		int row = table.getSelectedRowCount() == 1?
				table.getSelectedRow(): -1;

		if( row >= 0 && row < _numModels)
			{
			// The rate dialog receives the module model and the selected port together.
			ChangePpmPortRateDialog dialog = ChangePpmPortRateDialog.instance(this, 
					new IEntityModel[] {(ModuleModel)getUiModel(), _models[row]});
			dialog.pack();
			dialog.setVisible(true);
			}
	}
	/**
	 * Clears the table's cached cell text and re-evaluates the buttons without rebuilding the port
	 * array.
	 */
	public void refreshFromModel()
	{
		tableModel.refreshFromModel();

		setComponentsEnabled();
	}

	/*
	 * This method will enable the Create button
	 * if the container's max port value has not yet been reached
	 */
	protected synchronized void setComponentsEnabled()
	{
		// Authorization is read once and applied to all three buttons.
		boolean isAuthorized = isUserAuthorized();

		setCreateEnabled( isAuthorized);
		setEditDeleteEnabled( table.getSelectedRow(), isAuthorized);
	}

	/**
	 * Create is enabled when the user is authorized and some container both allows creation and
	 * holds fewer ports than its maximum. For example, a maximum of 4 with 3 ports enables it,
	 * while 4 of 4 does not. The loop stops at the first container that qualifies, and an
	 * exception leaves create disabled.
	 */
	private void setCreateEnabled( boolean isAuthorized)
	{
		boolean enableCreate = false;
		try
			{
			Iterator itr = _containers.keySet().iterator();
			while ( isAuthorized && !enableCreate && itr.hasNext())
			{
				IPortContainer ct = (IPortContainer)itr.next();
				if ( !enableCreate)
				{
					// Ports are counted from the container itself, not from the list cached in the
					// map.
					int size = ct.getContainedPorts().size();
					if (_db.on()) _db.println("Contained ports size = "+size);
					
					enableCreate =
						ct.allowsPortCreation() &&
						(ct.getMaxPorts() > size);
				}
			}
			}
		catch (Exception e)
			{
			_db.println("Caught exception in setCreateEnabled");
			if (_db.on()) _db.printStackTrace(e);
			}

		WindowHelper.setEnabled( createPB, isAuthorized && enableCreate);
	}

	/**
	 * Edit and delete start enabled for any selected row when the user is authorized. They are
	 * then narrowed by the permissions of the first container whose cached list holds the selected
	 * port; if no list holds it, both stay enabled. On an exception, both keep the values computed
	 * so far.
	 */
	private void setEditDeleteEnabled( int row, boolean isAuthorized)
	{
		boolean enableDelete = row != -1 && isAuthorized;
		boolean enableEdit = row != -1 && isAuthorized;
		
		try
			{
			if (enableDelete || enableEdit)
				{
				Iterator itr = _containers.keySet().iterator();
				boolean found = false;
				while ( !found && itr.hasNext())
					{
					IPortContainer container = (IPortContainer)itr.next();
					List ports = (List)_containers.get( container);
					PortModel port = _models[row];
					if (ports.contains(port))
						{
						enableDelete = enableDelete &&
							container.allowsPortDeletion();
						enableEdit =   enableEdit &&
							container.allowsPortEditing();
						found = true;
						}
					}
				}
			}
		catch (Exception e)
			{
			_db.println("Caught exception in setEditDeleteEnabled");
			if (_db.on()) _db.printStackTrace(e);
			}

		WindowHelper.setEnabled( editPB, enableEdit);
		WindowHelper.setEnabled( deletePB, enableDelete);
	}

	/**
	 * Colours a cell by its row's port: selection colours when the row is selected, otherwise
	 * pre-provision colours or the table's own colours, depending on the state of the port's
	 * parent.
	 */
	class PortTableCellRenderer extends DefaultTableCellRenderer
		{
		@Override
		public Component getTableCellRendererComponent( JTable t,
							Object val,
							boolean isSel,
							boolean hasFocus,
							int r, int c)
 		{
                JLabel  cell =  (JLabel)super.getTableCellRendererComponent( t, val, isSel, hasFocus, r, c);
                
                // Row r is looked up in _models, which relies on the table rows matching that
                // array.
                if( _models[r] != null)
                        setRowColor( t, cell, isSel, _models[r]);

                return cell;
        	}

		private void setRowColor( JTable table, JLabel cell,
					  boolean isSelected, PortModel tm)
			{
			if ( isSelected)
				{
				cell.setForeground( ElementDefaults.SELECTION_FG);
				cell.setBackground( ElementDefaults.SELECTION_BG);
				}
			else
				{
				boolean preProvision = false;
				try
					{
					// If the parent object no longer exists, the exception is logged and the row
					// falls back to the table's default colours.
					IEntityModel parent = tm.getParent();
					if( parent instanceof MfgEntityModel)
						{
						int state = ((MfgEntityModel)parent).
							getState().value();

						// states 0 and 1 are shown as pre-provisioned
						preProvision =	state == 0 || state == 1;
						}
					}
				catch( CmsObjectNotExistException e)
					{
					db.println("Caught ObjectNotExist in setRowColor");
					if( db.on())
						db.printStackTrace(e);
					}

				cell.setForeground( preProvision?
						ElementDefaults.PRE_PROVISION_FG :
						table.getForeground());

				cell.setBackground( preProvision?
						ElementDefaults.PRE_PROVISION_BG :
						table.getBackground());
				}
			}
		}

	/*
		When a card is changed to a PPM card, the ports will disappear,
		and the mux'd ports should be displayed.
	*/
	protected void refreshMyLines( Object update)
	{
		if( _db.on()) _db.println( "Processing "+update);

		// A PpmUpdate replaces the whole container set only when this pane was built with
		// container type 150.
		if ( update instanceof PpmUpdate &&
		_containerType == 150)
			{
			// Old containers are unregistered before the map is cleared, since the map's keys are
			// the only record of what was registered.
			getObsMgr().removeObservable( (Observable[])_containers.keySet().
							toArray(
								new Observable[_containers.size()]));

			_containers.clear();

			// The update's models are cast to port containers and become the new map keys, each
			// with a fresh port list.
			IPortContainer[] ipc = (IPortContainer[])(((PpmUpdate)update).getModels()); // XXX needs to be something generic

			int num = ipc.length;

			for( int i=0; i<num; i++)
				{
				_containers.put( ipc[ i],
						 ipc[ i].getContainedPorts());
				}

			_models = getPorts();
			_numModels = (_models == null) ? 0 : _models.length;

			getObsMgr().addObservable(
				(Observable[])_containers.keySet().toArray(
				new Observable[_containers.size()]));

			tableModel.refreshMyLines( _models);
			setComponentsEnabled();
			}
		else
		if ((update instanceof ModuleModelUpdate) &&
			((ModuleModelUpdate)update).isLineModelUpdate())
			{
			// A line update refreshes only a container that is already shown here; updates for
			// other containers, or of any other kind, are ignored.
			IPortContainer container =
				((ModuleModelUpdate)update).getContainer();

			if ( container != null && _containers.containsKey( container))
				{
				_containers.put( container,
						 container.getContainedPorts());

				_models = getPorts();
				_numModels = (_models == null) ? 0 : _models.length;

				tableModel.refreshMyLines( _models);
				setComponentsEnabled();
				}
			}
	}

	public CSHelpID getHelpID()
	{
		return _helpId;
	}

	// from Observer
	public void changeMessage( Observable o, Object arg)
	{
		if( _db.on())
			_db.println("Got an Update Message for "+o);

		// The refresh runnable only clears the table's cached text and does not use the observable
		// it was built for; the buttons are re-evaluated at once.
		requestRefresh( o, getRefreshThread( o));
		setComponentsEnabled();
	}

	private Runnable getRefreshThread( final Observable o)
	{
		return new Runnable()
			{
			public void run()
				{
				tableModel.refreshFromModel();
				}
			};
	}

	public void dispose()
	{
		// The manager is reset only if it was ever created, so disposing never creates one.
		if( _obsMgr != null)
			_obsMgr.reset();

		super.dispose();
	}

	public void enteringPage() throws Exception
	{
		super.enteringPage();

		// Messages are passed on only while this page is being shown.
		getObsMgr().setPassing( true);
	}

	public void leavingPage() throws Exception
	{
		// Passing is turned off before the superclass leaves the page.
		getObsMgr().setPassing( false);

		super.leavingPage();
	}
}
