/*
 * Shows LMP control channels in a sortable table with Create, Edit and Delete buttons. The inner
 * Info class is the pane's data source control: refreshFromModel(-1) builds the table and buttons
 * through initUi, and every refresh request sets a flag that one background thread drains by
 * reloading the data source from the model. update(), the Observer callback, asks for a refresh
 * and then sets which buttons are enabled from user authorization and the current selection count.
 * Column preferences are saved on leaving the page and on destroy, and restored on entering it.
 */
package sellatix.cms.ui.shelf.lmp;

import sellatix.cms.idl.Lmp.sControlChannelAttrs;
import sellatix.cms.model.LmpCtrlChannelModels;
import sellatix.cms.model.LmpException;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractDataSourceControl;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ObserverPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CtrlChannelPane extends ObserverPane implements Observer {
	private static final String CREATE = "Create...";
	private static final String EDIT = "Edit...";
	private static final String DELETE = "Delete...";
	private JButton createButton;
	private JButton editButton;
	private JButton deleteButton;
	private JPanel buttonRow;
	private UScrollPane scrollPane;
	private NodeModelDelegate node;
	private Info dsc;

	public CtrlChannelPane(String name, LmpCtrlChannelModels models, TabbedView tabbedView) {
		super(name, tabbedView);
		trace("<init>");
		// The node is used only to put the host name into trace output.
		node = (NodeModelDelegate)models.getNodeModel();
		dsc = new Info(models);
		// Info builds the table and buttons only in initUi, which is reached through
		// refreshFromModel(-1).
		setDataSourceControl(dsc);
	}

	public void destroy() {
		trace("destroy");
		// Preferences are keyed by the class name, so every instance of this pane shares one
		// stored column layout; they are saved before the base class tears down.
		TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
		super.destroy();
	}
	
	public void enteringPage() throws Exception {
		trace("enteringPage");
		super.enteringPage();
		// Restored after the base class has entered the page.
		TablePropertyMgr.getColumnPrefs(getTable(), getClass().getName());
	}

	public void leavingPage() throws Exception {
		trace("leavingPage");
		// Saved before the base class leaves the page, while the table is still in place.
		TablePropertyMgr.setColumnPrefs(getTable(), getClass().getName());
		super.leavingPage();
	}

	/**
	 * table is an inherited field and is what getTable() returns elsewhere in this class.
	 */
	private void setTable(JTable t) {
		table = t;
	}
	
	public void update(Observable o, Object arg) {
		trace("update");
		// manageButtons dereferences the buttons, so initUi must already have run when this is
		// called.
		requestRefresh(o, null);
		manageButtons();
	}
	
	/**
	 * Example: an authorized user with two rows selected gets Create and Delete enabled and Edit
	 * disabled, because Edit needs exactly one row; an unauthorized user gets all three disabled.
	 */
	private void manageButtons() {
		boolean user = isUserAuthorized();
		int selCount = dsc.getSelectedRowCount();
		createButton.setEnabled(user);
		editButton.setEnabled(user && selCount == 1);
		deleteButton.setEnabled(user && selCount > 0);
	}
	
	private class Info extends AbstractDataSourceControl {
		private LmpCtrlChannelModels _model;
		private ObservableManager _om;
		private CtrlChannelDataSource _ds;
		private SortableRowTableModel _tm;
		/**
		 * Non-null while a background refresh thread is alive; both this and _needsUpdate are read
		 * and written only while holding Info's lock.
		 */
		private Thread _updater;
		private boolean _needsUpdate;

		Info(LmpCtrlChannelModels model) {
			_model = model;
			_om = new ObservableManager(CtrlChannelPane.this, true);
			_ds = null;
			_tm = null;
			_updater = null;
			_needsUpdate = false;
		}

		/**
		 * Consumes one pending request. When none is pending, _updater is cleared under the same
		 * lock, so a concurrent refreshFromModel either sets the flag before this check and the
		 * loop runs again, or sees null and starts a new thread.
		 */
		private synchronized boolean needsUpdate() {
			if (_needsUpdate) {
				_needsUpdate = false;
				return true;
			}
			_updater = null;
			return false;
		}

		/**
		 * Any exception from the reload is discarded so the updater loop keeps running.
		 */
		private void doUpdate() {
			trace("doUpdate");
			try {
				_ds.refreshFromModel();
			} catch (Exception ex) {}
		}
	
		// Coalesces refresh requests onto a single background updater thread
		public synchronized void refreshFromModel() throws Exception {
			// Example: three calls made while a reload is running set the flag three times but
			// cause only one more reload pass.
			trace("refreshFromModel");
			_needsUpdate = true;
			if (_updater == null) {
				_updater = new Thread(new Runnable() {
					public void run() {
						// The status text is set from the background thread, around the whole loop
						// rather than around each pass.
						uiToolkit.setSBText("Loading control channels...");
						while (needsUpdate()) {
							doUpdate();
						}
						uiToolkit.setSBText("");
					}
				});
				_updater.start();
			}
		}
		
		public void refreshFromModel(int type) throws Exception {
			trace("refreshFromModel");
			// -1 builds the UI before the first refresh; any other value only schedules a refresh.
			if (type == -1){
				initUi();
			}
			refreshFromModel();
		}
		
		/**
		 * Create, edit and delete send their changes straight to the model from the button
		 * handlers, so there is nothing to apply here.
		 */
		public void applyToModel() {}
		
		/**
		 * The (short) casts keep only the low 16 bits, so a hello value of 70000 becomes 4464.
		 */
		private sControlChannelAttrs toAttrs(CtrlChannelDataSource.Info info) {
			sControlChannelAttrs attrs = new sControlChannelAttrs();
			
			attrs.admin_status = info.getAdminState();
			attrs.ifIndex = info.getLocalPortId();
			attrs.remote_ne = info.getRemoteNodeId();
			attrs.remote_ip = info.getRemoteNodeIpAddress();
			attrs.requested_hello = (short)info.getHello();
			attrs.hello_min = (short)info.getHelloMin();
			attrs.hello_max = (short)info.getHelloMax();
			attrs.requested_hello_dead = (short)info.getHelloDead();
			attrs.hello_dead_min = (short)info.getHelloDeadMin();
			attrs.hello_dead_max = (short)info.getHelloDeadMax();

			return attrs;
		}
		
		private void createCtrlChannel() {
			CtrlChannelCreationDialog cc = CtrlChannelCreationDialog.getCreationDialog(CtrlChannelPane.this, _ds);
			cc.show();
			if (cc.ok()) {
				try {
					// On LmpException only the error id is shown; the dialog values are not kept
					// for another attempt.
					_model.createCtrlChannel(toAttrs(cc.getValues()));
				} catch (LmpException ex) {
					ErrorMsg.displayError(CtrlChannelPane.this, ex.getEid());
				}
			}
		}
		
		private void editCtrlChannel() {
			// Each selected row gets its own edit dialog in turn, in the sorted order that
			// getSelectedRows returns.
			CtrlChannelDataSource.Info[] infos = getSelectedRows();
			for (int i = 0; i < infos.length; i++) {
				editCtrlChannel(infos[i]);
			}
		}

		private void editCtrlChannel(CtrlChannelDataSource.Info info) {
			CtrlChannelEditDialog ce = CtrlChannelEditDialog.getEditDialog(CtrlChannelPane.this, _ds, info);
			ce.show();
			if (ce.ok()) {
				try {
					// Changes are written through the row's own model object rather than through
					// _model.
					info.getModel().set(toAttrs(ce.getValues()));
				} catch (LmpException ex) {
					ErrorMsg.displayError(CtrlChannelPane.this, ex.getEid());
				}
			}
		}

		private void deleteCtrlChannel() {
			// dsc is the outer pane's reference to this same Info object.
			CtrlChannelDataSource.Info[] infos = dsc.getSelectedRows();
			CtrlChannelDeletionDialog cc =
				CtrlChannelDeletionDialog.getDeletionDialog(CtrlChannelPane.this, _ds, infos);
			cc.show();
			if (cc.ok()) {
				// Each deletion is tried on its own; a failure shows its error and the loop goes
				// on with the remaining rows.
				for (int i = 0; i < infos.length; i++) {
					try {
						_model.deleteCtrlChannel(infos[i].getLocalCtrlChannelId());
					} catch (LmpException ex) {
						ErrorMsg.displayError(CtrlChannelPane.this, ex.getEid());
					}
				}
			}
		}
		
		public IObservableManager getObservableManager() {
			return _om;
		}
	
		public void disposeDataSource() {
			trace("disposeDataSource");
			// _ds is still null if initTable never ran, hence the check.
			_om.removeObservable(_model);
			if (_ds != null) _ds.dispose();
		}
		
		int getSelectedRowCount(){
			return getTable().getSelectedRowCount();
		}
		
		CtrlChannelDataSource.Info[] getSelectedRows() {
			// Column 0 of the table model holds the row's Info object itself. Sorting needs Info
			// to be Comparable and makes the result independent of the order in which rows were
			// selected.
			int[] rows = getTable().getSelectedRows();
			CtrlChannelDataSource.Info[] out =
				new CtrlChannelDataSource.Info[rows.length];
			for (int i = 0; i < rows.length; i++) {
				out[i] = (CtrlChannelDataSource.Info)_tm.getValueAt(rows[i], 0);
			}
			Arrays.sort(out);
			return out;
		}
		
		UScrollPane initTable() {
			// Order: data source, then table model, then table; after that the model initialises
			// the table and is handed back to the data source.
			_ds = new CtrlChannelDataSource(_model);
			_tm =
				new SortableRowTableModel(
					_ds,
					_ds.getRenderers(),
					_ds.getRowObjectClass());
			setTable(new UTable(_tm));
			_tm.initTable(getTable());

			_ds.setTableModel(_tm);
				
			ListSelectionModel rowSM = getTable().getSelectionModel();
			// Multiple selection lets Delete act on several channels at once.
			rowSM.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Intermediate events during a drag selection are skipped; buttons update only
					// once the selection settles.
					if (!e.getValueIsAdjusting()) manageButtons();
				}
			});
			// The model is registered with the observable manager only after the table exists.
			_om.addObservable(_model);
			return new UScrollPane(getTable());
		}
		
		// set up the control channel table and the button row
		void initUi() {
			trace("initUi");
			// Table in the centre, button row along the bottom.
			setLayout(new BorderLayout());
			buttonRow = AbstractPane.createHorizontalPanel(null);
			buttonRow.setLayout(new BorderLayout());
			scrollPane = initTable();
			
			// Create the buttons.
			createButton = new JButton(CREATE);
			createButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					createCtrlChannel();
				}
			});
			editButton = new JButton(EDIT);
			editButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					editCtrlChannel();
				}
			});
			deleteButton = new JButton(DELETE);
			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					deleteCtrlChannel();
				}
			});

			// Nothing is selected yet, so Edit and Delete start disabled and Create follows
			// authorization.
			manageButtons();

			JPanel mid = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
			JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

			mid.add(createButton);
			mid.add(editButton);
			mid.add(deleteButton);

			left.add(new CSHelpButton(CSHelpConst.LmpCtrlChannelPane));
			
			buttonRow.add(mid, BorderLayout.CENTER);
			// The help button sits on the right of the button row.
			buttonRow.add(left, BorderLayout.EAST);

			add(scrollPane, BorderLayout.CENTER);
			add(buttonRow, BorderLayout.SOUTH);
		}
	}
	
	private void trace(String msg) {
		// Printed only when debugging is on; the host name tells apart panes for different nodes.
		if (db.on()) db.println("CtrlChannelPane." + msg + "("+ node.getHostName() + ")");
	}

}
