/*
 * A security-tab pane that shows a table of users and offers buttons to create, edit and delete
 * users and to clear the security intrusion alarm. The inner UserInfo builds that table from a
 * SecurityUsersDataSource and reloads it on a background thread whenever a refresh is requested.
 * update() receives model notifications, requests a refresh and re-evaluates which buttons are
 * enabled. Each button opens a dialog, sends the chosen change to NetSecurityModel for the nodes
 * picked in it, and reports per-node failures in a text dialog. The buttons and table exist only
 * after initUi, which refreshFromModel(-1) runs, so manageButtons depends on that call having
 * happened.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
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
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//--------------------------------------------------------------------------------
/**
 * Implements the UI for Users Table in the Security Tab.
 *
 */
public class SecurityUsersPane extends ObserverPane implements Observer
{
    /**
     * Labels for the three user buttons, each of which opens a dialog before anything is sent.
     */
    private static final String CREATE = "Create...";
    private static final String EDIT = "Edit...";
    private static final String DELETE = "Delete...";

    /**
     * Label for the alarm button; it opens a node-selection dialog only when the data source
     * reports more than one node.
     */
    private static final String CLEAR = "Clear Security Intrusion Alarm";

    private JButton createButton;
    private JButton editButton;
    private JButton deleteButton;

    private JButton clearButton;
    
    /**
     * These three fields are read by the Runnable that displayStatusMessage queues. They are read
     * when it runs, so it sees the values from the latest call.
     */
    private Frame parentFrame;
    private String dlgTitle;
    private String dlgErrMsg;

    private JPanel buttonRow;
    private UScrollPane userSP;

    /**
     * Node whose logged-on user name and security level decide what this pane lets the user do.
     */
    private NodeModel  nodeOfRelevance;
    
    /**
     * Glue object that owns the data source, the table model and the refresh thread; the user
     * actions query it for the selection, node lists and attribute filters.
     */
    private UserInfo _dsc; // interface to model

    /**
     * Creates an instance of SecurityUsersPane
     * @param aTitle the title
     * @param model the node or network model
     * @param tabbedView parent TabbedView
     **/
    public SecurityUsersPane(String aTitle, IModel model, TabbedView tabbedView)
    {
        super(aTitle, tabbedView);
        
        // Inside a node view the model itself is the node; in a network view the node model comes
        // from getNodeModel() and is cast to NodeModel.
        if ( model instanceof NodeModel ) // within a node
            nodeOfRelevance = (NodeModel)model;
        else
            nodeOfRelevance = (NodeModel)model.getNodeModel(); // within a network


        // Built after nodeOfRelevance is set and handed to the base pane as its data source
        // control.
        _dsc = new UserInfo(model);
        setDataSourceControl (_dsc);
    }


    public void destroy()
    {
        // Column preferences are keyed by this class's name, the same key that enteringPage reads
        // back.
        TablePropertyMgr.setColumnPrefs( getTable(), this.getClass().getName());
        super.destroy();
    }

    public void enteringPage() throws Exception {
      super.enteringPage();
      // Restores saved column layout after the base class has entered the page.
      TablePropertyMgr.getColumnPrefs( getTable(), this.getClass().getName());
    }

    public void leavingPage() throws Exception {
      // Saves column layout before the base class leaves the page, so widths and order survive tab
      // switches.
      TablePropertyMgr.setColumnPrefs( getTable(), this.getClass().getName());
      super.leavingPage();
    }


    /**
     * Stores into the inherited table field that getTable() returns; initTable calls this before
     * anything reads the table.
     */
    private void setTable(JTable table) { this.table = table; }


    /**
     * This method is called automatically when our model
     * gets an update.
     */
    public void update(Observable obs, Object obj)
    {
        // The refresh request is made first and the button states are then recomputed against the
        // current selection and node.
        requestRefresh(obs, null);
        manageButtons();
    }


    private void displayStatusMessage(String title, String errMsg)
    {
        // The frame is looked up on each call, so the dialog is parented to whatever window holds
        // the pane now.
        parentFrame = JOptionPane.getFrameForComponent(this);

        dlgTitle = title;
        dlgErrMsg = errMsg;
        // Dialog creation is deferred to the Swing event thread through invokeLater.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new TextAreaDialog(parentFrame, dlgTitle, dlgErrMsg);
            }
        });
    }


    private SecurityLevel securityLevel(SecurityUsersDataSource.UserInfo userInfo)
    {
        // Converts the row's integer level back into a SecurityLevel so the change dialog can
        // preselect it.
        return (SecurityLevel.from_int(userInfo.getSecurityLevelValue()));
    }


    private void createUser()
    {
        // The creation dialog is offered every node from the data source; nothing is sent unless
        // the dialog ends with ok().
        UserCreationDialog dialog = UserCreationDialog.instance(SecurityUsersPane.this, _dsc.getNodes());
        dialog.show();
        if (dialog.ok())
        {
            // The returned map is checked with hasFailures; only failures produce a message, and a
            // clean result is silent.
            Map map = NetSecurityModel.instance().createUser(dialog.getUserName(), dialog.getPassword(),
                                                                    dialog.getSecurityLevel().value(), dialog.getSelectedList());
            if (NetSecurityModel.hasFailures(map))
            {
                // let the user know about bad things that happened
                StringBuffer sb = new StringBuffer();
                sb.append("User creation:\n");
                NetSecurityModel.formatFailedMap(sb,map);
                displayStatusMessage("User Creation Results", sb.toString());
            }
        }
    }


    private void changeUser()
    {
        SecurityUsersDataSource.UserInfo selectedTableElement = _dsc.getSelected();
        if (selectedTableElement != null)
        {
            // These values from the selected row prefill the change dialog, so an unchanged field
            // keeps the row's current setting.
            String username             = selectedTableElement.getUsername();
            SecurityLevel secuLevel     = securityLevel(selectedTableElement);
            Boolean lockedOut           = selectedTableElement.getLockedOutValue();
            Boolean userDisabled        = selectedTableElement.getUserDisabledValue();
            Boolean forcePasswordChange = selectedTableElement.getUserForcePasswordChangeValue();

            //same rules as for create/delete apply for change too
            if ((nodeOfRelevance.getSecurityLevel().value() == SecurityLevel.SUPERUSER.value()) ||
                (nodeOfRelevance.getUserName().equals(username)))
            {
                // fine user is in the list or has super user privileges
            }
            else
            {
                // error
                ErrorMsg.displayError(this, NEMC.EID_ONLY_CHANGE_YOUR_ACCOUNT);
                // Reached when the logged-on user is neither superuser nor the selected user; the
                // error is shown and no dialog opens.
                return ;
            }


            //user can change deviceNames before selecting, or just open dialog and cancel
            UserChangeDialog dialog = UserChangeDialog.instance(SecurityUsersPane.this,
                                                                   _dsc.getNodes(username),
                                                                   username, secuLevel, lockedOut,
                                                                   userDisabled, forcePasswordChange);
            // Only nodes where the selected user exists are offered in the dialog.
            dialog.show();
            if (dialog.ok())
            {
                StringBuffer errorMsg = null;
                // Collects one section per failed operation; the dialog at the end is shown only
                // if at least one section was added.
                StringBuffer sb = new StringBuffer();
                NetSecurityModel model = NetSecurityModel.instance();

                // Every change below targets this node list, narrowed per attribute by the data
                // source filters.
                List selectedList = dialog.getSelectedList();

                // handle password change
                if ((dialog.getNewPassword() != null) && (dialog.getNewPassword().length() != 0))
                {
                    // A password change is attempted only when the new password is non-null and
                    // non-empty.
                    Map map = null;

                    // For another user's account, setUserPassword is called without an old
                    // password; for one's own account, changePassword also sends the old password.
                    if (! nodeOfRelevance.getUserName().equals(username))
                        map = model.setUserPassword(dialog.getUserName(), dialog.getNewPassword(), selectedList);
                    else
                        map = model.changePassword(dialog.getUserName(), dialog.getOldPassword(),
                                                  dialog.getNewPassword(), selectedList);

                    // was there failure?
                    if (NetSecurityModel.hasFailures(map))
                    {
                        // Section header in the failure report; formatFailedMap appends the
                        // per-node failures from the map.
                        sb.append("Password Changes:\n");
                        NetSecurityModel.formatFailedMap(sb, map);
                    }
                }


                // handle the rest of the attributes only if user logged in is superuser
                if (nodeOfRelevance.getSecurityLevel().value() == SecurityLevel.SUPERUSER.value())
                {
                    // Superuser-only block. For each attribute, the data source filters the node
                    // list for the dialog's value, and a request is sent only when the filtered
                    // list is non-empty.
                    Map map;
                    List currSelectedList;

                    // handle security level change
                    currSelectedList = _dsc.filterSecurityLevel(selectedList,
                                                                      dialog.getUserName(), dialog.getSecurityLevel().value());
                    // An empty filtered list means no request for this attribute, so no failure
                    // section can appear for it.
                    if (currSelectedList.size() > 0)
                    {
                        // Sends the new level as its integer value to just the filtered nodes.
                        map = model.setUserSecurityLevel(dialog.getUserName(), dialog.getSecurityLevel().value(), currSelectedList);
                        // was there failure?
                        if (NetSecurityModel.hasFailures(map))
                        {
                            // A blank line separates this section from earlier ones; with no
                            // earlier text, none is added.
                            if (sb.length() > 0)
                                sb.append("\n");
                            sb.append("Security Level Changes:\n");
                            NetSecurityModel.formatFailedMap(sb, map);
                        }
                    }


                    // handle locked out
                    currSelectedList = _dsc.filterLockedOut(selectedList,
                                                                  dialog.getUserName(), dialog.getLockedOut());
                    if (currSelectedList.size() > 0)
                    {
                        // One flag picks between two calls: true locks the account, false unlocks
                        // it.
                        if (dialog.getLockedOut())
                            map = model.adminLockUsername(dialog.getUserName(), currSelectedList);
                        else
                            map = model.adminUnlockUsername(dialog.getUserName(), currSelectedList);

                        // was there failure?
                        if (NetSecurityModel.hasFailures(map))
                        {
                            if (sb.length() > 0)
                                sb.append("\n");
                            sb.append("Locked Out Changes:\n");
                            NetSecurityModel.formatFailedMap(sb, map);
                        }
                    }


                    // handle userDisabled
                    boolean disabled = dialog.getUserDisabled();
                    // Filtered against the dialog's disabled flag, read once into a local and used
                    // for both the filter and the request.
                    currSelectedList = _dsc.filterUserDisabled(selectedList,
                                                                     dialog.getUserName(), disabled);
                    if (currSelectedList.size() > 0)
                    {
                        map = model.setUserDisabled(dialog.getUserName(), disabled, currSelectedList);

                        // was there failure?
                        if (NetSecurityModel.hasFailures(map))
                        {
                            if (sb.length() > 0)
                                sb.append("\n");
                            sb.append("Disabled User Changes:\n");
                            NetSecurityModel.formatFailedMap(sb, map);
                        }
                    }


                    // handle user forcePasswordChange
                    // "Password Change On Next Login"
                    boolean forcePwChange = dialog.getUserForcePasswordChange();
                    // Same pattern for the "Password Change On Next Login" flag.
                    currSelectedList = _dsc.filterUserForcePasswordChange(selectedList, 
                                                                                dialog.getUserName(), forcePwChange);
                    if (currSelectedList.size() > 0)
                    {
                        map = model.setUserForcePasswordChange(dialog.getUserName(), forcePwChange, currSelectedList);

                        // was there failure?
                        if (NetSecurityModel.hasFailures(map))
                        {
                            if (sb.length() > 0)
                                sb.append("\n");
                            sb.append("Password Change On Next Login:\n");
                            NetSecurityModel.formatFailedMap(sb, map);
                        }
                    }
                }

                // With every operation succeeding or skipped, sb is empty and no dialog appears.
                if (sb.length() != 0)
                    displayStatusMessage("User Change Results", sb.toString());
            }
        }
        else if (db.on())
            db.println("Tried to change empty user");
    }


    private void deleteUser()
    {
        SecurityUsersDataSource.UserInfo selectedTableElement = _dsc.getSelected();
        if (selectedTableElement != null)
        {
            // The name is taken before the dialog opens, and the dialog lists only the nodes that
            // have this user.
            String userToDelete = selectedTableElement.getUsername();
            UserDeletionDialog dialog = UserDeletionDialog.instance(SecurityUsersPane.this, userToDelete,
                                                                                  _dsc.getNodes(userToDelete));
            dialog.show();
            if (dialog.ok())
            {
                // Deletes on the nodes picked in the dialog; the logout flag is passed through
                // from the dialog.
                Map map = NetSecurityModel.instance().deleteUser(dialog.getUserName(), dialog.getLogoutBeforeDelete(),
                                                                                        dialog.getSelectedList());
                if (NetSecurityModel.hasFailures(map))
                {
                    // let the user know about bad things that happened
                    StringBuffer sb = new StringBuffer();
                    sb.append("User deletes:\n");
                    NetSecurityModel.formatFailedMap(sb, map);
                    displayStatusMessage("User Deletion Results", sb.toString());
                }
            }
        }
        else if (db.on())
            db.println("Tried to delete empty user");
    }


    private void clearSecurityIntrusionAlarm()
    {
        // With exactly one node the clear is sent right away. With zero or several nodes the
        // selection dialog is shown.
        List nodes = _dsc.getNodes();
        if (nodes.size() == 1)
        {
            sendClear(nodes);
        }
        else
        {
            SecurityIntrusionAlarmClearDialog dialog;
            dialog = SecurityIntrusionAlarmClearDialog.instance(SecurityUsersPane.this, _dsc.getNodes());
            dialog.show();
            if (dialog.ok())
                sendClear(dialog.getSelectedList());
        }
    }


    private void sendClear(List nodeList)
    {
        // Unlike the user actions, the results dialog is shown on every call, not only when
        // hasFailures is true.
        Map map = NetSecurityModel.instance().clearSecurityIntrusionAlarm(nodeList);

        // let the user know about bad things that happened
        StringBuffer sb = new StringBuffer();
        sb.append("Clear Security Intrusion Alarm:\n");
        NetSecurityModel.formatFailedMap(sb, map);
        displayStatusMessage("Clear Security Intrusion Results", sb.toString());
    }


    private void manageButtons()
    {
        // Create needs only authorization, not a selected row.
        createButton.setEnabled(isUserAuthorized());

        // not every node supports the clear button, so ask the data source
        // whether nodeSupportClearSecurityIntrusionAlarm holds
        if (_dsc.nodeSupportClearSecurityIntrusionAlarm())
            clearButton.setEnabled(isUserAuthorized());
        else
            clearButton.setEnabled(false);

        boolean superUserSecuUser = nodeOfRelevance.getSecurityLevel().value() == SecurityLevel.SUPERUSER.value();

        String _loggedOnUser;
        // Despite its name, _loggedOnUser holds the selected row's user name, or null with no
        // selection.
        SecurityUsersDataSource.UserInfo selectedTableElement = _dsc.getSelected();
        if (selectedTableElement != null)
        {
          _loggedOnUser = selectedTableElement.getUsername();
        }
        else
        {
          _loggedOnUser = null;
        }


        // True only when the selected row is the logged-on user; with no selection, equals(null)
        // gives false.
        boolean loggedOnUser = nodeOfRelevance.getUserName().equals(_loggedOnUser);


        // Delete needs authorization and a selection. For Edit, && binds tighter than ||, so it is
        // enabled for a superuser with a selection, or when the selected row is one's own account.
        deleteButton.setEnabled(isUserAuthorized()&& selectedTableElement != null);
        // a user may always edit their own account
        editButton.setEnabled(superUserSecuUser && selectedTableElement != null || loggedOnUser);
    }


  /**
   * UserInfo is the UI glue between the SecurityUsersDataSource and the view
   **/
  private class UserInfo extends AbstractDataSourceControl
  {

    private IModel              _model;
    private NetSecurityModel    _secuModel;
    private ObservableManager   _om;
    private SecurityUsersDataSource _ds;
    private SortableRowTableModel _tm;
    /**
     * _updater and _needsUpdate are read and written only inside methods synchronized on this
     * UserInfo.
     */
    private Thread _updater;
    private boolean _needsUpdate;

    UserInfo (IModel model)
    {
      _model     = model;
      _secuModel = null;
      _om        = new ObservableManager (SecurityUsersPane.this, true);
      _ds        = null;
      _tm        = null;
      _updater   = null;
      _needsUpdate = false;
    }

    /**
     * Test-and-clear under the same lock as refreshFromModel(), so each request is consumed
     * exactly once. Several requests made during one refresh collapse into a single further
     * refresh. With no request left, the worker is released under the same lock, so the next
     * refreshFromModel() starts a new thread.
     */
    private synchronized boolean needsUpdate()
    {
      if (_needsUpdate)
      {
        if (db.on()) db.println("updater starting update");
        _needsUpdate = false;
        return true;
      }
      _updater = null;
      return false;
    }

    private void doUpdate()
    {
      // An exception ends only this pass, and the loop then checks for further requests.
      try {
        _ds.refreshFromModel(_tm);
      } catch (Exception e) { }
    }

    /**
     * Sets the request flag and starts a worker only if none is running. Example: three calls
     * during one pass leave the flag true once, which gives one more pass.
     */
    public synchronized void refreshFromModel () throws Exception
    {
      if (db.on()) db.println("refreshFromModel()");

      _needsUpdate = true;
      if (_updater == null)
      {
        _updater = new Thread(new Runnable()
        {
          public void run()
          {
            // The status bar reads "Loading users..." while the loop runs and is cleared once no
            // request is left.
            uiToolkit.setSBText ("Loading users...");
            while (needsUpdate()) doUpdate();
            uiToolkit.setSBText ("");
            if (db.on()) db.println("updater done");
          }
        });
        if (db.on()) db.println("updater created");
        _updater.start();
      }
    }

    public void refreshFromModel (int rowNo) throws Exception
    {
      // A row number of -1 builds the layout, table and buttons first; every call then requests a
      // refresh.
      if (rowNo == -1)
        initUi();

      refreshFromModel();
    }

    public void applyToModel()
    {
    }

    public IObservableManager getObservableManager()
    {
       return (_om);
    }


    public void disposeDataSource()
    {
      // Unregisters the security model that initTable registered.
      _om.removeObservable (_secuModel);
    }


    // ---------------------------------------------------------
    // temp methods
    // ---------------------------------------------------------
    SecurityUsersDataSource.UserInfo getSelected()
    {
      // Returns null when nothing is selected or the index falls outside the row count. Column 0
      // holds the whole row object.
      JTable    table = getTable();
      int       row = table.getSelectedRow();
      if(row < 0 || row >= table.getRowCount())
        return (null);
      return ((SecurityUsersDataSource.UserInfo)_tm.getValueAt(row, 0));
    }

    boolean nodeDoesNotSupportGetUsers()
    {
      return (_ds.nodeDoesNotSupportGetUsers());
    }
    boolean nodeSupportClearSecurityIntrusionAlarm()
    {
      return (_ds.nodeSupportClearSecurityIntrusionAlarm());
    }

    List getNodes()
    {
      return (_ds.getNodes());
    }
    List getNodes(String userName)
    {
      return (_ds.getNodes(userName));
    }

    List filterSecurityLevel(List attrList, String userName, int secuLevel)
    {
      return (_ds.filterSecurityLevel(attrList, userName, secuLevel));
    }
    List filterLockedOut(List attrList, String userName, boolean lockedOut)
    {
      return (_ds.filterLockedOut(attrList, userName, lockedOut));
    }
    List filterUserDisabled(List attrList, String userName, boolean userDisabled)
    {
      return (_ds.filterUserDisabled(attrList, userName, userDisabled));
    }
    List filterUserForcePasswordChange(List attrList, String userName, boolean forcePasswordChange)
    {
      return (_ds.filterUserForcePasswordChange(attrList, userName, forcePasswordChange));
    }
    // ---------------------------------------------------------



     UScrollPane initTable()
     {
      // The shared security model is registered with _om, which was built for this pane.
      _secuModel = NetSecurityModel.instance();
      _om.addObservable (_secuModel);

      //creates and registers the objects to observe
      _ds = new SecurityUsersDataSource(_model);
      // The table model takes its renderers and row class from the data source, so column layout
      // follows the data source.
      _tm  = new SortableRowTableModel(_ds,
                                       _ds.getRenderers(),
                                       _ds.getRowObjectClass());

      setTable( new UTable(_tm));
      // The model sets up the new table only after setTable, since getTable() must already return
      // it.
      _tm.initTable(getTable());

      // add selection listener
      ListSelectionModel rowSM = getTable().getSelectionModel();
      // Single selection keeps getSelected's one row the complete selection.
      rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      rowSM.addListSelectionListener(new ListSelectionListener()
      {
          public void valueChanged(ListSelectionEvent e)
          {
            // Events fired while the selection is still changing are skipped, so the buttons
            // update once per final selection.
            if(!e.getValueIsAdjusting())
              manageButtons();
          }
      });

      return (new UScrollPane(getTable()));
    }


    void initUi()
    {
      setLayout(new BorderLayout());

      // The button strip at the bottom uses a BorderLayout: actions fill the center and help sits
      // at the east.
      buttonRow = AbstractPane.createHorizontalPanel(null);
      buttonRow.setLayout(new BorderLayout());
      // Built before the buttons, so the table and _ds exist when manageButtons runs.
      userSP           = initTable();
      createButton = new JButton(CREATE);
      createButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          createUser();
        }
      });

      editButton = new JButton(EDIT);
      editButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          changeUser();
        }
      });


      deleteButton = new JButton(DELETE);
      deleteButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          deleteUser();
        }
      });

      clearButton = new JButton(CLEAR);
      clearButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          clearSecurityIntrusionAlarm();
        }
      });

      // Called only after all four buttons are created, because it calls setEnabled on each of
      // them.
      manageButtons();


      // Both panels use left-aligned flow with 5-pixel gaps.
      JPanel leftButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
      JPanel rightButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

      // left side buttons
      leftButtons.add(createButton);
      leftButtons.add(editButton);
      leftButtons.add(deleteButton);
      leftButtons.add(clearButton); // clear Security Intrusion Alarm
      // right side buttons
      rightButtons.add(new CSHelpButton( NetCSHelpConst.SecurityUsersPane));



      // Action buttons take the remaining width; the help button keeps its preferred size at the
      // right.
      buttonRow.add(leftButtons, BorderLayout.CENTER);
      buttonRow.add(rightButtons, BorderLayout.EAST);

      // The table fills the pane above the button strip.
      add(userSP, BorderLayout.CENTER);
      add(buttonRow, BorderLayout.SOUTH);
    }

  }  // end UserInfo

}  // end SecurityUsersPane
