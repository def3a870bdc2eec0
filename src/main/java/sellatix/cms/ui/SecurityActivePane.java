/*
 * Shows the active user sessions in a sortable table and lets the user log selected sessions out.
 * The inner UserInfo control builds the table and buttons when refreshFromModel is called with
 * index -1, then refreshes rows on a background thread that keeps looping while a pending-update
 * flag is set, so repeated requests become extra passes of one thread. Selection changes enable or
 * disable the logout button. logoutUser checks which sessions may be logged out and asks for
 * confirmation, and logoutUserSessions then calls NetSecurityModel.logout per session and gathers
 * any failures into one text dialog. Column preferences are saved when leaving or destroying the
 * pane and restored when entering it.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.SecurityActiveDataSource.ActiveUserInfo;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.NEMC;
import sellatix.util.ObservableManager;
import sellatix.util.gui.TextAreaDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Pane listing the active user sessions and allowing them to be logged out.
 */
public class SecurityActivePane extends ObserverPane implements Observer {
	/**
	 * Created in the constructor and registered as this pane's data source control; the logout
	 * code also reads the selected sessions through it.
	 */
	private UserInfo _dsc;
	private static final String LOGOUT = "Logout...";
	private static final String RETRIEVE_TIME = "Retrieve Last Activity Time";
	private JButton logoutButton;
	private JButton retrieveB;
	private JLabel retrieveLB;
	private Frame parentFrame;
	private String dlgTitle;
	private String dlgErrMsg;
	private JPanel buttonRow;
	private UScrollPane userSP;
	/**
	 * Its security level and user name decide which selected sessions the current user may log
	 * out.
	 */
	private NodeModel cmsHost;

	/**
	 * SecurityActivePane - public constructor
	 * 
	 */
	public SecurityActivePane(String msg, IModel dSource, TabbedView tbv) {
		super(msg, tbv);
		cmsHost = (NodeModel) NetworkModel.instance().getCmsHostModel();

		_dsc = new UserInfo(dSource);
		setDataSourceControl(_dsc);
	}

	/**
	 * destroy - destroy this pane
	 */
	public void destroy() {
		// Preferences are stored under the class name, the same key enteringPage reads them back
		// with.
		TablePropertyMgr.setColumnPrefs(getTable(),
				this.getClass().getName());
		super.destroy();
	}
	
	public void enteringPage() throws Exception {
		super.enteringPage();
		TablePropertyMgr.getColumnPrefs(getTable(),
				this.getClass().getName());
	}
	
	public void leavingPage() throws Exception {
		TablePropertyMgr.setColumnPrefs(getTable(),
				this.getClass().getName());
		super.leavingPage();
	}
	
	private void setTable(JTable table) {
		this.table = table;
	}

	/**
	 * 
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	public void update(Observable model, Object arg) {
		// The observer argument is dropped; every notification becomes a plain refresh request.
		super.requestRefresh(model, null);
	}
		

	/**
	 * The dialog is built later on the event thread through invokeLater, reading the title and
	 * message from fields, at a fixed 350 by 200 size.
	 */
	private void displayStatusMessage(final String title, final String msg) {
		parentFrame = JOptionPane.getFrameForComponent(this);
		dlgTitle = title;
		dlgErrMsg = msg;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {

				new TextAreaDialog(parentFrame, dlgTitle, dlgErrMsg, 350, 200);
			}
		});
	}
	
	
	private void logoutUser() {
		ActiveUserInfo[] usersInfo = _dsc.getSelectedRows();
		if(usersInfo.length == 0) return;
		for(int i = 0; i < usersInfo.length; i++) {
			// One disallowed session rejects the whole batch: a non-superuser "a" who selects
			// sessions of "a" and "b" gets the error and nothing is logged out.
			if(cmsHost.getSecurityLevel() != SecurityLevel.SUPERUSER &&
					(!(cmsHost.getUserName().equals(usersInfo[i].getUserName())))) {
				ErrorMsg.displayError(this, 
						NEMC.EID_ONLY_LOGOUT_YOUR_OWN_ACCOUNT);
				return;
			}
		}
		UserLogoutDialog ulDialog = UserLogoutDialog.instance(this, usersInfo);
		ulDialog.show();
		if(ulDialog.ok()) {
			// Forced logout is used only when the dialog's lock-before-logout option is checked.
			boolean force = false;
			if(ulDialog.getLockBeforeLogout()) {
				force = true;
			}
			logoutUserSessions(usersInfo, force);
		}

	}
	
	private void logoutUserSessions(ActiveUserInfo[] usersInfo, boolean force) {
		StringBuffer sb = new StringBuffer();
		NetSecurityModel nsm = NetSecurityModel.instance();
		for(int i = 0; i < usersInfo.length; i++) {
			ActiveUserInfo userInfo = usersInfo[i];
			
			// The returned map holds the failures for this session; an empty map means it was
			// logged out everywhere.
			Map failedLogouts = nsm.logout(userInfo.getModel(), force, userInfo.getNodes());
			if(failedLogouts.size() > 0) {
				// The header is written once, before the first failure of any session.
				if(sb.length() == 0) sb.append("Logouts:\n");
				NetSecurityModel.formatFailedMap(sb, failedLogouts);
			}		
		}
		// No dialog appears when every logout succeeded.
		if(sb.length() > 0) {
			displayStatusMessage("Logout Results", sb.toString());
		}
	}

	private void manageButtons() {
		// Needs both authorization and at least one selected row.
		logoutButton.setEnabled(isUserAuthorized() && _dsc.isRowSelected());
	}
	
	private class UserInfo extends AbstractDataSourceControl {

		
		private IModel _model;
		private ObservableManager _om;
		private SecurityActiveDataSource _ds;
		private SortableRowTableModel _tm;
		private Thread _updater;
		private boolean _needsUpdate;
		private NetSecurityModel _secuModel;
		
		UserInfo(IModel model) {
			_model = model;
			_secuModel = null;
			_om = new ObservableManager(SecurityActivePane.this, true);
			_ds = null;
			_tm = null;
			_updater = null;
			_needsUpdate = false;
		}


		public SecurityActiveDataSource getDataSource() {
			return _ds;
		}

		
		/**
		 * Test-and-clear runs under the same lock as refreshFromModel, so a request that arrives
		 * during doUpdate sets the flag again and the loop makes one more pass.
		 */
		private synchronized boolean needsUpdate() {
			boolean rval;

			if (_needsUpdate) {
				if (db.on())
					db.println("updater starting update");
				_needsUpdate = false;
				rval = true;
			} else
				rval = false;
			return rval;
		}

		private void doUpdate() {
			try {
				_ds.refreshFromModel(_tm);
			} catch (Exception ex) {
			}
		}

		public synchronized void refreshFromModel() throws Exception {

			if (db.on())
				db.println("refreshFromModel()");

			// Only one updater thread runs at a time; a thread that is already running picks up
			// the flag on its next check.
			_needsUpdate = true;
			if (_updater == null) {
				_updater = new Thread(new Runnable() {
					public void run() {
						SecurityActivePane.this.uiToolkit.setSBText("Loading active users..."); //$NON-NLS-1$
						while (needsUpdate())
							doUpdate();
						// Clearing the reference lets the next refreshFromModel start a new
						// thread.
						_updater = null;
						SecurityActivePane.this.uiToolkit.setSBText("");
						if (db.on())
							db.println("updater done");
					}
				} );
				if (db.on())
					db.println("updater created");
				_updater.start();
			}
		}

		public void refreshFromModel(int index) throws Exception {
			// Index -1 means the UI is not built yet, so the table and buttons are created before
			// the first refresh.
			if(index == -1) {
				initUi();
			}
			refreshFromModel();
		}
		
		public void applyToModel() {
		}

		public IObservableManager getObservableManager() {
			return _om;
		}

		public void disposeDataSource() {
			// Undoes the registration made in initTable.
			_om.removeObservable(_secuModel);
		}
		
		boolean isRowSelected() {
			return SecurityActivePane.this.getTable().getSelectedRows().length > 0;
		}
		
		ActiveUserInfo[] getSelectedRows() {
			int [] rows = SecurityActivePane.this.getTable().getSelectedRows();
			ArrayList itemList = new ArrayList();
			for(int i = 0; i < rows.length; i++) {
				// Selected indices outside the current row count are skipped.
				if(rows[i] >= 0 && rows[i] < table.getRowCount()) {
					// Column 0 holds the ActiveUserInfo row object itself.
					itemList.add(_tm.getValueAt(rows[i], 0));
				}
			}
			return (ActiveUserInfo[])itemList.toArray(new ActiveUserInfo[0]);
		}
		
		boolean nodeDoesNotSupportGetUsers() {
			return _ds.nodeDoesNotSupportGetUsers();
		}


		UScrollPane initTable() {
			_secuModel = NetSecurityModel.instance();
			// Registers the security model with this pane's observable manager, so the pane is
			// told when the model changes.
			_om.addObservable(_secuModel);
			_ds = new SecurityActiveDataSource(_model);
			_tm = new SortableRowTableModel(_ds, _ds.getRenderers(), _ds.getRowObjectClass());			
			setTable(new UTable(_tm));
			_tm.initTable(getTable());
			ListSelectionModel lsm = getTable().getSelectionModel();
			// Several sessions can be selected and logged out together.
			lsm.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			lsm.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Buttons are updated only once a selection change has finished adjusting.
					if(!e.getValueIsAdjusting()) {
						manageButtons();
					}
				}
			});
			return new UScrollPane(getTable());
		}
		
		void initUi() {					
			
			setLayout(new BorderLayout());
			buttonRow = createHorizontalPanel(null);
			buttonRow.setLayout(new BorderLayout());
			userSP = initTable();
	
			logoutButton = new JButton(LOGOUT);
			logoutButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					logoutUser();
				}
			});
			
			retrieveB = new JButton(RETRIEVE_TIME);
			retrieveB.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					
					try {

						// The refresh itself runs on the background thread, so the label below
						// records the time of the request, and it is updated even when the call
						// throws.
						refreshFromModel();
					} catch (Exception ex) {
						if (db.on())
							db.println("update error: " + ex);
					}
					// refresh time label
					if (retrieveLB != null)
						retrieveLB.setText("Refreshed: "
								+ getFormattedDateTime(new Date()));
				}
			});
			
			// No row is selected yet, so the logout button starts disabled.
			manageButtons();
	
			// -- init final state of screen -----------
	
			JPanel pl = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			JPanel pr = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			// add components to button group pl

			retrieveLB = new JLabel("Refreshed: "
					+ getFormattedDateTime(new Date()));
			
			pl.add(logoutButton);
			pl.add(retrieveB);
			pl.add(retrieveLB);
			
			// The help button sits alone on the right, while logout, retrieve and the time label
			// line up on the left.
			pr.add(new CSHelpButton(NetCSHelpConst.SecurityActivePane));
	
			buttonRow.add(pl, BorderLayout.CENTER);
			buttonRow.add(pr, BorderLayout.EAST);

			add(userSP, BorderLayout.CENTER);
			add(buttonRow, BorderLayout.SOUTH);
			
		}
	}
}
