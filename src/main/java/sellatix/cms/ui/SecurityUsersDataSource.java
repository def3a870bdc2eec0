/*
 * Builds the rows of a Swing table that shows each user account's security settings, merged across
 * the nodes being viewed. refreshFromModel asks either every element of the network (when the
 * model is a NetworkModel) or the one node for its users. fetchValues folds each user name into a
 * single UserInfo row and records one UserEntry per node and user. A Refresher then swaps both
 * collections in on the event thread and tells the table model. The getNodes and filter methods
 * read those per-node entries to find the nodes whose setting for a user differs from a target
 * value, and the renderers hand display and sorting to UserInfo by column index.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IUserInfoModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class SecurityUsersDataSource extends AbstractRowDataSource {
   /**
    * Chooses the scope: a NetworkModel means every element of Network.instance(), anything else is
    * treated as one node.
    */
   private IModel _model;
   /**
    * UserInfo rows, one per distinct user name; replaced as a whole by Refresher and read under
    * this object's lock.
    */
   private ArrayList _values;
   /**
    * UserEntry objects, one per node and user found on it, kept so the filters can check each node
    * separately after the rows are merged.
    */
   private ArrayList _data;

   /**
    * Indexed by column number; the order must match _columnClasses and the cases in
    * UserInfo.getValueAt and cmpValueAt, so adding a column means changing all four.
    */
   private static final String[] _columnNames = {
      "User",
      "Security Level",
      "Last Login Time",
      "Last Login Node",
      "Failed Logins",
      "Locked Out",
      "Disabled",
      "Password Change On Next Login",
   };

   /**
    * Picks the JTable default renderer for each column, so Failed Logins, being Integer, gets the
    * number renderer while the rest render as text.
    */
   private static final Class[] _columnClasses = {
      String.class,
      String.class,
      String.class,
      String.class,
      Integer.class,
      String.class,
      String.class,
      String.class,
   };


   private static final SDebug db = new SDebug("SecurityUsersDataSource");

   /**
    * Starts with no rows; the table stays empty until refreshFromModel has run.
    */
   SecurityUsersDataSource(IModel model) {
      _model = model;
      _values = new ArrayList();
      _data = new ArrayList();
      if (db.on()) {
         db.println("empty");
      }
   }

   /**
    * Pairs one node with one user record from it; the status getters report false when the node
    * lacks the feature, so the filters treat such nodes as "No".
    */
   static class UserEntry {
      private NodeModel _node;
      private IUserInfoModel _user;
      
      UserEntry(NodeModel nm, IUserInfoModel im) {
         _node = nm;
         _user = im;
      }

      NodeModel getNode() { return _node; }
      int getPermissionLevel() { return _user.getPermissionLevel(); }
      boolean getLockedOut() {
         return _node.provides(Feature.SECURITY_USER_STATUS) ?
            _user.getLockedOut() : false;
      }
      boolean getUserDisabled() {
         return _node.provides(Feature.SEC_DISABLE_USERID) ?
            _user.getUserDisabled() : false;
      }
      boolean getUserForcePasswordChange() {
         return _node.provides(Feature.SEC_FORCE_PASSWD_CHANGE) ?
            _user.getUserForcePasswordChange() : false;
      }
      /**
       * Compares host names rather than object identity, so a NodeModel obtained again from the
       * network still matches an entry built in an earlier refresh.
       */
      boolean nodeMatches(NodeModel nm) {
         return _node.getHostName().equals(nm.getHostName());
      }
      boolean userMatches(String user) {
         return _user.getName().equals(user);
      }
      boolean matches(NodeModel nm, String user) {
         return nodeMatches(nm) && userMatches(user);
      }
   }

   /**
    * One table row for a user name, combined over every node that reports it; the first node sets
    * each value and the " (partial)" suffix marks values that disagree across nodes.
    */
   static class UserInfo {
      /**
       * Format used for the Last Login Time column: month/day/year, 24-hour time and time zone.
       */
      private static final SimpleDateFormat sdf =
         new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z");

      private static final String _suffix = " (partial)";

      private IUserInfoModel _user;

      private String _username;

      private String _securityLevel;
      private int _securityLevelValue;
      private boolean _securityLevelConsistent;

      private Date _lastLoginTime;
      private String _lastLoginNode;

      private Integer _failedLogins;

      private String _lockedOut;
      private Boolean _lockedOutValue;
      private boolean _lockedOutConsistent;

      private String _disabled;
      private Boolean _disabledValue;
      private boolean _disabledConsistent;

      private String _passwordChange;
      private Boolean _passwordChangeValue;
      private boolean _passwordChangeConsistent;

      /**
       * A null display string in each update method means "first node seen", so the constructor
       * and update share the same logic.
       */
      UserInfo(NodeModel nm, IUserInfoModel user) {
         _user = user;
         _username = user.getName();
         updateSecurityLevel(nm, user);
         updateLastLogin(nm, user);
         updateFailedLogins(nm, user);
         updateLockedOut(nm, user);
         updateUserDisabled(nm, user);
         updateUserForcePasswordChange(nm, user);
      }

      IUserInfoModel getUser() { return _user; }
      String getUsername() { return _username; }
      String getSecurityLevel() { return _securityLevel; }
      int getSecurityLevelValue() { return _securityLevelValue; }
      Date getLastLoginTime() { return _lastLoginTime; }
      String getLastLoginNode() { return _lastLoginNode; }
      Integer getFailedLogins() { return _failedLogins; }
      String getLockedOut() { return _lockedOut; }
      Boolean getLockedOutValue() { return _lockedOutValue; }
      String getUserDisabled() { return _disabled; }
      Boolean getUserDisabledValue() { return _disabledValue; }
      String getUserForcePasswordChange() { return _passwordChange; }
      Boolean getUserForcePasswordChangeValue() { return _passwordChangeValue; }
      
      private String getSecurityString(IUserInfoModel user) {
         return EnumStrings.getString(SecurityLevel.class,
            user.getPermissionLevel());
      }
      /**
       * Keeps the highest level once nodes disagree. Example: the first node gives level 2, so the
       * string for level 2 is shown as consistent; a second node gives 5, so the first block
       * appends the suffix and the second raises the value to 5 with the string for level 5 plus
       * suffix; a third node giving 3 changes nothing.
       */
      void updateSecurityLevel(NodeModel nm, IUserInfoModel user) {
         if (_securityLevel != null) {
            if (_securityLevelConsistent &&
                  user.getPermissionLevel() != _securityLevelValue)
            {
               _securityLevelConsistent = false;
               _securityLevel = _securityLevel + _suffix;
            }
            if (!_securityLevelConsistent &&
                  user.getPermissionLevel() > _securityLevelValue)
            {
               _securityLevelValue = user.getPermissionLevel();
               _securityLevel = getSecurityString(user) + _suffix;
            }
         } else {
            _securityLevelValue = user.getPermissionLevel();
            _securityLevel = getSecurityString(user);
            _securityLevelConsistent = true;
         }
      }

      /**
       * Keeps the latest non-null login time among nodes that provide user status, together with
       * the name of the node it came from; both stay null when no node reports a time.
       */
      void updateLastLogin(NodeModel nm, IUserInfoModel user) {
         if (nm.provides(Feature.SECURITY_USER_STATUS)) {
            Date loginTime = user.getLastLoginTime();
            if (loginTime != null &&
                  (_lastLoginTime == null ||
                   loginTime.compareTo(_lastLoginTime) > 0)) {
               _lastLoginTime = loginTime;
               _lastLoginNode = nm.getName();
            }
         }
      }

      /**
       * Sums failed logins over nodes, counting nodes without user status as 0; for example counts
       * of 3 and 2 give 5. After the first call the field is never null, which cmpValueAt relies
       * on for column 4.
       */
      void updateFailedLogins(NodeModel nm, IUserInfoModel user) {
         int tem = nm.provides(Feature.SECURITY_USER_STATUS) ?
            user.getFailedLoginCount() : 0;
         if (tem > 0) {
            if (_failedLogins != null) {
               tem += _failedLogins.intValue();
            }
            _failedLogins = new Integer(tem);
         } else if (_failedLogins == null) {
            _failedLogins = new Integer(0);
         }
      }

      /**
       * The first node sets "Yes" or "No"; as soon as any later node disagrees, in either
       * direction, the value becomes "Yes (partial)" and TRUE and stays so. Example: No then Yes,
       * or Yes then No, both end as "Yes (partial)".
       */
      void updateLockedOut(NodeModel nm, IUserInfoModel user) {
         boolean tem = nm.provides(Feature.SECURITY_USER_STATUS) ?
            user.getLockedOut() : false;
         if (_lockedOut != null) {
            if (_lockedOutConsistent && tem != _lockedOutValue) {
               _lockedOutConsistent = false;
               _lockedOut = _lockedOut + _suffix;
            }
            if (!_lockedOutConsistent) {
               _lockedOut = "Yes" + _suffix;
               _lockedOutValue = Boolean.TRUE;
            }
         } else {
            if (tem) {
               _lockedOut = "Yes";
               _lockedOutValue = Boolean.TRUE;
            } else {
               _lockedOut = "No";
               _lockedOutValue = Boolean.FALSE;
            }
            _lockedOutConsistent = true;
         }
      }

      /**
       * Same rule as updateLockedOut, gated on SEC_DISABLE_USERID: one disagreeing node turns the
       * cell into "Yes (partial)".
       */
      void updateUserDisabled(NodeModel nm, IUserInfoModel user) {
         boolean tem = nm.provides(Feature.SEC_DISABLE_USERID) ?
            user.getUserDisabled() : false;
         if (_disabled != null) {
            if (_disabledConsistent && tem != _disabledValue) {
               _disabledConsistent = false;
               _disabled = _disabled + _suffix;
            }
            if (!_disabledConsistent) {
               _disabled = "Yes" + _suffix;
               _disabledValue = Boolean.TRUE;
            }
         } else {
            if (tem) {
               _disabled = "Yes";
               _disabledValue = Boolean.TRUE;
            } else {
               _disabled = "No";
               _disabledValue = Boolean.FALSE;
            }
            _disabledConsistent = true;
         }
      }

      /**
       * Same rule as updateLockedOut, gated on SEC_FORCE_PASSWD_CHANGE.
       */
      void updateUserForcePasswordChange(NodeModel nm, IUserInfoModel user) {
         boolean tem = nm.provides(Feature.SEC_FORCE_PASSWD_CHANGE) ?
            user.getUserForcePasswordChange() : false;
         if (_passwordChange != null) {
            if (_passwordChangeConsistent && tem != _passwordChangeValue) {
               _passwordChangeConsistent = false;
               _passwordChange = _passwordChange + _suffix;
            }
            if (!_passwordChangeConsistent) {
               _passwordChange = "Yes" + _suffix;
               _passwordChangeValue = Boolean.TRUE;
            }
         } else {
            if (tem) {
               _passwordChange = "Yes";
               _passwordChangeValue = Boolean.TRUE;
            } else {
               _passwordChange = "No";
               _passwordChangeValue = Boolean.FALSE;
            }
            _passwordChangeConsistent = true;
         }
      }

      /**
       * Folds one more node's record into this row using the same steps, in the same order, as the
       * constructor.
       */
      void update(NodeModel nm, IUserInfoModel user) {
         updateSecurityLevel(nm, user);
         updateLastLogin(nm, user);
         updateFailedLogins(nm, user);
         updateLockedOut(nm, user);
         updateUserDisabled(nm, user);
         updateUserForcePasswordChange(nm, user);
      }

      /**
       * Column index follows _columnNames; a missing login time shows as an empty string, and an
       * index outside 0 to 7 yields null.
       */
      Object getValueAt(int col) {
         switch (col) {
            case 0: return getUsername(); 
            case 1: return getSecurityLevel(); 
            case 2: return (getLastLoginTime() == null) ?
               "" : sdf.format(getLastLoginTime()); 
            case 3: return getLastLoginNode(); 
            case 4: return getFailedLogins(); 
            case 5: return getLockedOut(); 
            case 6: return getUserDisabled(); 
            case 7: return getUserForcePasswordChange(); 
         }
         return null;
      }

      /**
       * Missing login time or node sorts after present ones (two missing values give 1). Column 1
       * compares display strings, not numeric levels, and columns 5 to 7 compare the Boolean
       * values, so "(partial)" rows sort with "Yes". An unknown column returns -1.
       */
      int cmpValueAt(UserInfo that, int col) {
         switch (col) {
            case 0: return getUsername().compareTo(that.getUsername()); 
            case 1: return getSecurityLevel().compareTo(
               that.getSecurityLevel()); 
            case 2: {
               if (getLastLoginTime() == null) {
                  return 1;
               } else if (that.getLastLoginTime() == null) {
                  return -1;
               }
               return getLastLoginTime().compareTo(that.getLastLoginTime());
            }
            case 3: {
               if (getLastLoginNode() == null) {
                  return 1;
               } else if (that.getLastLoginNode() == null) {
                  return -1;
               }
               return getLastLoginNode().compareTo(that.getLastLoginNode());
            }
            case 4: return getFailedLogins().compareTo(that.getFailedLogins()); 
            case 5: return ComparisonUtil.compare(
               getLockedOutValue().booleanValue(),
               that.getLockedOutValue().booleanValue()); 
            case 6: return ComparisonUtil.compare(
               getUserDisabledValue().booleanValue(),
               that.getUserDisabledValue().booleanValue()); 
            case 7: return ComparisonUtil.compare(
               getUserForcePasswordChangeValue().booleanValue(),
               that.getUserForcePasswordChangeValue().booleanValue()); 
         }
         return -1;
      }
   }

   /**
    * Network elements are unwrapped to their node model; any other object is cast directly, which
    * fails with ClassCastException if it is not a NodeModel.
    */
   private NodeModel nodeModel(Object o) {
      if (o instanceof INetElement) {
         return (NodeModel)((INetElement)o).getNodeModel();
      }
      return (NodeModel)o;
   }

   /**
    * Nodes without SEC_GET_USERS add nothing. A read failure on one node is ignored, so the table
    * is still built from the other nodes.
    */
   private void fetchValues(NodeModel nm, HashMap values, ArrayList data) {
      if (nm.provides(Feature.SEC_GET_USERS)) {
         try {
            IUserInfoModel[] users = nm.getSecurityModel().getUsers();
            for (int k = 0; k < users.length; ++k) {
               String user = users[k].getName();
               UserInfo usi = (UserInfo)values.get(user);
               if (usi == null) {
                  if (db.on()) {
                     db.println("adding: " + user);
                  }
                  values.put(user, new UserInfo(nm, users[k]));
               } else {
                  if (db.on()) {
                     db.println("update: " + user);
                  }
                  usi.update(nm, users[k]);
               }
               // Recorded for every node and user pair, whether the row was new or merged, so
               // filters can see each node's own values.
               data.add(new UserEntry(nm, users[k]));
            }
         } catch (AbstractCmsIOException ex) {
            // ignore
         }
      }
   }

   /**
    * All network elements when viewing the network, otherwise the single node; it does not consult
    * the last refresh.
    */
   List getNodes() {
      ArrayList nodes = new ArrayList();
      if (_model instanceof NetworkModel) {
         Iterator it = Network.instance().getElements().iterator();
         while (it.hasNext()) {
            nodes.add(nodeModel(it.next()));
         }
      } else {
         nodes.add(nodeModel(_model));
      }
      return nodes;
   }

   /**
    * In network mode only the nodes where this user was found at the last refresh; in single-node
    * mode the node is returned even if the user was not found there.
    */
   synchronized List getNodes(String user) {
      ArrayList nodes = new ArrayList();
      if (_model instanceof NetworkModel) {
         Iterator it = _data.iterator();
         while (it.hasNext()) {
            UserEntry entry = (UserEntry)it.next();
            if (entry.userMatches(user)) {
               nodes.add(entry.getNode());
            }
         }
      } else {
         nodes.add(nodeModel(_model));
      }
      return nodes;
   }

   /**
    * Keeps each given node where the user exists with a level other than securityLevel; nodes
    * lacking the user are dropped, and the break stops a node being added twice. Example: node A
    * at level 2, B at 3, target 3 gives [A].
    */
   synchronized List filterSecurityLevel(List nodes, String user,
         int securityLevel) {
      ArrayList filtered = new ArrayList();
      Iterator it = nodes.iterator();
      while (it.hasNext()) {
         NodeModel nm = (NodeModel)it.next();
         Iterator it2 = _data.iterator();
         while (it2.hasNext()) {
            UserEntry entry = (UserEntry)it2.next();
            if (entry.matches(nm, user)) {
               if (entry.getPermissionLevel() != securityLevel) {
                  filtered.add(nm);
                  break;
               }
            }
         }
      }
      return filtered;
   }

   /**
    * Same shape as filterSecurityLevel; a node without user status counts as not locked out, so it
    * is kept only when lockedOut is true.
    */
   synchronized List filterLockedOut(List nodes, String user,
         boolean lockedOut) {
      ArrayList filtered = new ArrayList();
      Iterator it = nodes.iterator();
      while (it.hasNext()) {
         NodeModel nm = (NodeModel)it.next();
         Iterator it2 = _data.iterator();
         while (it2.hasNext()) {
            UserEntry entry = (UserEntry)it2.next();
            if (entry.matches(nm, user)) {
               if (entry.getLockedOut() != lockedOut) {
                  filtered.add(nm);
                  break;
               }
            }
         }
      }
      return filtered;
   }

   /**
    * Same shape, using the disabled flag, which reads false on nodes lacking SEC_DISABLE_USERID.
    */
   synchronized List filterUserDisabled(List nodes, String user,
         boolean disabled) {
      ArrayList filtered = new ArrayList();
      Iterator it = nodes.iterator();
      while (it.hasNext()) {
         NodeModel nm = (NodeModel)it.next();
         Iterator it2 = _data.iterator();
         while (it2.hasNext()) {
            UserEntry entry = (UserEntry)it2.next();
            if (entry.matches(nm, user)) {
               if (entry.getUserDisabled() != disabled) {
                  filtered.add(nm);
                  break;
               }
            }
         }
      }
      return filtered;
   }

   /**
    * Same shape, using the forced password change flag, false on nodes lacking
    * SEC_FORCE_PASSWD_CHANGE.
    */
   synchronized List filterUserForcePasswordChange(List nodes, String user,
         boolean changePassword) {
      ArrayList filtered = new ArrayList();
      Iterator it = nodes.iterator();
      while (it.hasNext()) {
         NodeModel nm = (NodeModel)it.next();
         Iterator it2 = _data.iterator();
         while (it2.hasNext()) {
            UserEntry entry = (UserEntry)it2.next();
            if (entry.matches(nm, user)) {
               if (entry.getUserForcePasswordChange() != changePassword) {
                  filtered.add(nm);
                  break;
               }
            }
         }
      }
      return filtered;
   }

   /**
    * Carries collections built off the event thread into it, so the slow node queries never block
    * the UI.
    */
   private class Refresher implements Runnable {
      private SortableRowTableModel _tm;
      private HashMap _newValues;
      private ArrayList _newData;

      Refresher(SortableRowTableModel tm, HashMap newValues,
            ArrayList newData) {
         _tm = tm;
         _newValues = newValues;
         _newData = newData;
      }

      /**
       * Row order is the HashMap's iteration order; any visible order comes from the table model's
       * sorting.
       */
      public void run() {
         ArrayList values = new ArrayList();
         Iterator it = _newValues.entrySet().iterator();
         while (it.hasNext()) {
            Map.Entry e = (Map.Entry)it.next();
            values.add(e.getValue());
         }
         // Both fields are swapped in one locked step so getNodes, the filters and the row
         // accessors never see rows from one refresh with entries from another.
         synchronized (SecurityUsersDataSource.this) {
            _values = values;
            _data = _newData;
         }
         // Notifying after the swap lets the model read the new rows; clearing the fields
         // afterwards drops references to the finished refresh.
         _tm.dataSourceChanged();
         _tm = null;
         _newValues = null;
         _newData = null;
      }
   }

   /**
    * Queries nodes on the calling thread, then blocks until the event thread has installed the
    * result. It must not be called on the Swing event thread, since invokeAndWait refuses to run
    * from there.
    */
   void refreshFromModel(SortableRowTableModel tm) {
      try {
         HashMap newValues = new HashMap();
         ArrayList newData = new ArrayList();
         if (_model instanceof NetworkModel) {
            Iterator it = Network.instance().getElements().iterator();
            while (it.hasNext()) {
               fetchValues(nodeModel(it.next()), newValues, newData);
            }
         } else {
            fetchValues(nodeModel(_model), newValues, newData);
         }
         SwingUtilities.invokeAndWait(
            new Refresher(tm, newValues, newData));
      } catch (Exception ex) {
         // Any exception is only logged, and only with debugging on; if it happened before the
         // swap, the table keeps its previous rows.
         if (db.on()) {
            db.println("exception: " + ex);
            SDebug.printStackTrace(ex);
         }
      }
   }

   /**
    * True if at least one node in scope lacks SEC_GET_USERS, meaning the table may be missing that
    * node's users.
    */
   boolean nodeDoesNotSupportGetUsers() {
      if (_model instanceof NetworkModel) {
         Iterator it = Network.instance().getElements().iterator();
         while (it.hasNext()) {
            NodeModel nm = nodeModel(it.next());
            if (!nm.provides(Feature.SEC_GET_USERS)) {
               return true;
            }
         }
      } else {
         NodeModel nm = nodeModel(_model);
         if (!nm.provides(Feature.SEC_GET_USERS)) {
            return true;
         }
      }
      return false;
   }

   /**
    * True if at least one node in scope provides SEC_CLR_VIOLATION_ALM.
    */
   boolean nodeSupportClearSecurityIntrusionAlarm() {
      if (_model instanceof NetworkModel) {
         Iterator it = Network.instance().getElements().iterator();
         while (it.hasNext()) {
            NodeModel nm = nodeModel(it.next());
            if (nm.provides(Feature.SEC_CLR_VIOLATION_ALM)) {
               return true;
            }
         }
      } else {
         NodeModel nm = nodeModel(_model);
         if (nm.provides(Feature.SEC_CLR_VIOLATION_ALM)) {
            return true;
         }
      }
      return false;
   }


   /**
    * One renderer per column, each fixed at width 96, left aligned and resizable.
    */
   private class Renderer implements ColumnRenderer {
      private final int _column;
      Renderer(int column) { _column = column; }

      public String getName() {
         return _columnNames[_column];
      }

      public int getWidth() {
         return 96;
      }

      public int getAlignment() {
         return SwingConstants.LEFT;
      }

      public boolean isResizable() {
         return true;
      }

      /**
       * The row object is the whole UserInfo, so this picks out this renderer's column value and
       * passes it to the default renderer for that column's class.
       */
      public Component getTableCellRendererComponent(JTable tbl, Object obj,
            boolean isSelected, boolean hasFocus, int row, int column) {
         return tbl.getDefaultRenderer(_columnClasses[_column])
            .getTableCellRendererComponent(tbl, ((UserInfo)obj).getValueAt(_column),
               isSelected, hasFocus, row, column);
      }

      /**
       * Orders rows by the column passed in; objects that are not UserInfo sort after those that
       * are.
       */
      public int compareColumn(Object o1, Object o2, int column) {
         if (o1 instanceof UserInfo) {
            return (o2 instanceof UserInfo) ? ((UserInfo)o1).cmpValueAt((UserInfo)o2, column) : -1;
         } else {
            return 1;
         }
      }
   }

   /**
    * Builds one Renderer per entry in _columnNames, so the renderer count always equals the column
    * count.
    */
   ColumnRenderer[] getRenderers() {
      ColumnRenderer[] renderers = new ColumnRenderer[_columnNames.length];
      for (int i = 0; i < _columnNames.length; ++i) {
         renderers[i] = new Renderer(i);
      }
      return renderers;
   }

   /**
    * The row index is a position in the list Refresher last installed.
    */
   public synchronized Object getObjectAtRow(int row) {
      return _values.get(row);
   }

   public synchronized int getRowCount() {
      return _values.size();
   }

   /**
    * Every row object is a UserInfo, which the Renderer casts rely on.
    */
   public Class getRowObjectClass() {
      return UserInfo.class;
   }
}
