/*
 * Wraps a single MutablePortsPane in a titled, padded panel inside a scroll pane for a
 * provisioning page, and forwards refresh, visibility and page-entry calls to it. The constructor
 * stores the containers, container type, edit-button flag and help id before init runs, because
 * createPortsPane passes them straight to the inner pane.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IPortContainer;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/*
	Pane displayed in provisioning pages when a mutable port
	card is selected.
*/

public class MutablePortsProvPane extends AbstractPane
		
{
	private SDebug _db;
	
	private	MutablePortsPane		_portsPane;
	private	IPortContainer[]		_containers;
	private int			_containerType;
	
	private CSHelpID		_helpId;
	private boolean portsPaneNeedsEditButton;
	
	public MutablePortsProvPane( String title, TabbedView parent,
					 IPortContainer[] containers, int containerType,
					 boolean portsPaneNeedsEditButton,
					 CSHelpID  helpId, SDebug db)
	{
		super( title, parent);
		
		this.portsPaneNeedsEditButton = portsPaneNeedsEditButton;
		_containers = containers;
		_containerType = containerType;
		_helpId = helpId;
		
		_db = db;
		
		setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
		setLayout( new BorderLayout( 5, 5));
		
		init();
	}
	
	private void init()
	{
		if (db.on()) db.println("<init>: start");
		GridBagPanel innerPanel = new GridBagPanel();
		innerPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
		innerPanel.fillBoth();
			
		innerPanel.add( createPortsPane(), 0, 1);
		add( new UScrollPane( innerPanel));
		if (db.on()) db.println("<init>: finish");
	}
	
	/*
	 * create the titled panel that holds
	 * the mutable ports pane
	 */
	 private JPanel createPortsPane()
	{
		JPanel portsPane = new JPanel( new BorderLayout());
		

		// The inner pane takes this pane's name as its title, and the same name is used below as
		// the border title.
		_portsPane = new MutablePortsPane( 
			getName(), getParentView(), _containers,
			_containerType,
			portsPaneNeedsEditButton,
			_helpId, _db);	
					
		
		portsPane.setPreferredSize( new Dimension( 150, 10));
		portsPane.setBorder( BorderFactory.createTitledBorder( getName()));
		portsPane.add( _portsPane, BorderLayout.CENTER);

		return portsPane;
	}
	
	// it's own refresh method
	public void refresh() throws Exception
	{
		_portsPane.refresh();
	}
	
	
	public void setShowing( boolean visible) throws Exception
	{
		// The inner pane is told first, then the superclass.
		_portsPane.setShowing( visible);
		
		super.setShowing( visible);
	}
	
	
	/**
	 * Page entry and exit go only to the inner pane, which toggles its message passing; the
	 * superclass versions are not called.
	 */
	public void enteringPage() throws Exception
	{
		_portsPane.enteringPage();
	}
	
	
	public void leavingPage() throws Exception
	{
		_portsPane.leavingPage();
	}
	
	/**
	Refresh itself from model.
	*/
	public void refreshFromModel() {
		_portsPane.refreshFromModel();
	}
	
}
