/*
 * Supplies the rows of a sortable table of users currently logged in, either on one node or on
 * every element of the network. refreshFromModel builds a fresh list of ActiveUserInfo rows and
 * passes it through Refresher on the Swing event thread, which swaps it into _values and tells the
 * table model; the synchronized getters read the same list under the same lock. One Renderer per
 * column reads each row through ActiveUserInfo.getValueAt and sorts through cmpValueAt. Because
 * invokeAndWait is used, refreshFromModel must not run on the event thread.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IActiveUserInfoModel;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class SecurityActiveDataSource extends AbstractRowDataSource {

  /**
   * Current rows; replaced as a whole by Refresher under the instance lock and never changed in
   * place.
   */
  private ArrayList _values;
  private IModel _model;
  
  //
  // static members
  //
  static String NOT_APPLICABLE = "N/A";
  /**
   * The order of these names must match the case numbers in getValueAt and cmpValueAt and the
   * entries of _columnClasses.
   */
  private static final String[] _columnNames = { "Node",
                                                 "User",
                                                 "Source",
                                                 "Session Type",
                                                 "Login Time" ,
                                                 "Last Activity Time"
                                                 };
  private static final Class[] _columnClasses = { String.class,
                                                  String.class,
                                                  String.class,
                                                  String.class,
                                                  String.class,
                                                  String.class
                                                  };
  
  private static final SDebug db =
    new SDebug("SecurityActiveDataSource");

  // This makes a lot of assumptions about how the console address is
  // reported by shelf.

  private static final IIpAddr SERIAL_ADDR =
    InetUtil.makeIpAddr("255.255.255.255");

  // the model will be a NodeModel or a NetworkModel

  SecurityActiveDataSource(IModel model) {
    _model = model;
    _values = new ArrayList();
    if( db.on() ) db.println("empty");
  }

  
  private static String getDisplayableIpAddress(IIpAddr ip) {
    String str;
    if( SERIAL_ADDR.compareTo( ip ) == 0 ) {
      str = "Craft Port";
    } else {
      str = InetUtil.makeDottedString( ip );
    }
    return str;
  }
  

  /**
   * Nodes without user status add nothing. With versioning every reported user is a new row;
   * without it, a row with the same user, address and first node and an N/A session type is reused
   * through update, so duplicates merge.
   */
  private void fetchValues(NodeModel node, ArrayList table) {
    if( ! node.provides( Feature.SECURITY_USER_STATUS ) ) {
      return; 
    } 
    try {
      IActiveUserInfoModel users[] = node.getSecurityModel().getActiveUsers();
      ActiveUserInfo info;
      for (int i = 0; i < users.length; i++) {
        if ( node.provides( Feature.SECURITY_VERSIONING ) ) {
          if( db.on() ) 
            db.println( "adding: " + users[i] );
          table.add( new ActiveUserInfo( node, users[i] ) );
        } else {
          info = findUser( table, users[i], node );
          if ( info == null ) {
            if( db.on() ) db.println( "adding: " + users[i] );
            table.add( new ActiveUserInfo( node, users[i] ) );
          } else {
            if( db.on() ) db.println( "update: " + users[i] );
            info.update( node );
          }
        }
      }
    } catch( AbstractCmsIOException e ) {
      // ignored: the users of this node are left out
    }
  }
  
  
  /**
   * Linear scan comparing the row's first node, user, displayed address and session type.
   */
  private ActiveUserInfo findUser( ArrayList values, 
                                   IActiveUserInfoModel user,
                                   NodeModel node ) {
    String ip = getDisplayableIpAddress( user.getClientIpAddress() );
    Iterator it = values.iterator();
    ActiveUserInfo info;
    while ( it.hasNext() ) {
      info = (ActiveUserInfo) it.next();
      if ( info.getUserName().equals( user.getUserId() ) &&
           info.getClientIp().equals( ip ) && 
           info.getNodes().get( 0 ).equals( node ) &&
           info.getSessionType().equals( NOT_APPLICABLE ) ) {
        return info;
      }  
    }
    return null;
  }

  
  // This method is implemented because models are of different
  // classes but should be treated the same; All it does is return
  // a NodeModel when one is passed in and extract a NodeModel from
  // an INetElement when that is passed in.
  
  private NodeModel nodeModel(Object obj) {
    if (obj instanceof INetElement) {
      return (NodeModel) ((INetElement) obj).getNodeModel();
    } else {
      return (NodeModel)obj;
    }
  }

  
  /**
   * Collects all rows before handing them over, so the table never sees a half-built list; any
   * Exception is printed only when debugging is on, and the old rows stay in place.
   */
  void refreshFromModel(SortableRowTableModel tm) {
    try {
      ArrayList values = new ArrayList();

      // fetch the values from each node

      if( _model instanceof NetworkModel ) {
          // In the network case the rows come from every element of Network.instance(), not from
          // _model itself.
          Network net = Network.instance();
          Iterator it = net.getElements().iterator();
          while(it.hasNext()) {
            NodeModel node = nodeModel(it.next());
            fetchValues( node, values );
          }
      } else {
        fetchValues( nodeModel(_model), values );
      }

      SwingUtilities.invokeAndWait(new Refresher(tm, values));

    } catch(Exception e) {
      if( db.on() ) {
        db.println( "exception: " + e );
        db.printStackTrace( e );
      }
    }
  }
  
  /**
   * True when any node lacks user status; the scan stops at the first such node.
   */
  boolean nodeDoesNotSupportGetUsers() {
    boolean rc = false;
    if( _model instanceof NetworkModel) {
      Network net = Network.instance();
      Iterator it = net.getElements().iterator();
      while ( it.hasNext() ) {
        NodeModel node = nodeModel(it.next());
        if ( ! node.provides( Feature.SECURITY_USER_STATUS ) ) {
          rc = true; 
          break;
        } 
      }
    } else {
      NodeModel node = nodeModel( _model );
      if ( ! node.provides( Feature.SECURITY_USER_STATUS ) ) {
        rc = true; 
      }
    }
    return rc;
  }
  

  private class Refresher implements Runnable {
    Refresher(SortableRowTableModel tm, ArrayList values) {
      _tm = tm;
      _newValues = values;
    }
    public void run() {
      // Only the swap is locked; dataSourceChanged runs after it, so the table reads the new list
      // through the synchronized getters.
      synchronized (SecurityActiveDataSource.this) {
        _values = _newValues;
      }
      _tm.dataSourceChanged();
      // The references are dropped after the run so that the Runnable does not keep the list or
      // the table model.
      _newValues = null;
      _tm = null;
    }
    private SortableRowTableModel _tm;
    private ArrayList _newValues;
  }
  
  

  ColumnRenderer[] getRenderers() {
    ColumnRenderer[] renderers = new ColumnRenderer[_columnNames.length];
    for (int i = 0; i < _columnNames.length; ++i) {
      renderers[i] = new Renderer(i);
    }
    return renderers;
  }

  public synchronized Object getObjectAtRow(int row) {
    return _values.get(row);
  }

  public synchronized int getRowCount() {
    return _values.size();
  }

  public Class getRowObjectClass() {
    return ActiveUserInfo.class;
  }

  private class Renderer implements ColumnRenderer {
    private final int _column;

    Renderer(int col) {
      _column = col;
    }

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
     * Each cell takes its value from the row object and draws it with the table's default renderer
     * for the column class, which is String for every column.
     */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int col) {
      ActiveUserInfo sting = (ActiveUserInfo) value;
      Object newValue = sting.getValueAt( _column );
      return table.getDefaultRenderer(_columnClasses[_column]).
        getTableCellRendererComponent(table,
                                      newValue,
                                      isSelected,
                                      hasFocus,
                                      row,
                                      col);
    }

    public int compareColumn( Object o1,
                              Object o2,
                              int col ) {
      // Non-ActiveUserInfo values sort after rows: o1 not a row gives 1, o2 not a row gives -1;
      // the col argument, not _column, picks the field.
      if ( o1 instanceof ActiveUserInfo )
        if ( o2 instanceof ActiveUserInfo )
          return ( (ActiveUserInfo) o1 ).cmpValueAt( (ActiveUserInfo) o2, col );
        else return -1;
      else return 1;
    }
    
  }


  /**
   * One table row, with every displayed value fixed as a string when it is built; _nodes lists the
   * nodes that reported this session.
   */
  static class ActiveUserInfo {

    private ArrayList _nodes;
    private IActiveUserInfoModel _model;
    private String _nodeName;
    private String _userName;
    private String _clientIp;
    private String _sessionType;
    private String _loginTime;
    private String _activityTime;
        
    ActiveUserInfo( NodeModel node, IActiveUserInfoModel user ) {
      _nodes = new ArrayList();
      _nodes.add( node );
      _model = user;
      _nodeName = node.getName();
      _userName = user.getUserId();
      // Console is reported as 255.255.255.255
      _clientIp = getDisplayableIpAddress( user.getClientIpAddress() );
      _sessionType = NOT_APPLICABLE;
      _loginTime = NOT_APPLICABLE;
      _activityTime = NOT_APPLICABLE;
      // Session type and times are filled only when the node supports versioning and its security
      // version is compatible with the network's; otherwise they stay N/A. SimpleDateFormat() uses
      // the default pattern of the default locale.
      if ( node.provides( Feature.SECURITY_VERSIONING ) &&
           AbstractVersionedFeature.isCompatibilityPresent( 
             NetSecurityModel.instance().getSecurityVersion(),
             node.getSecurityModel().getSecurityVersion() ) ) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        _sessionType = user.getSessionType();
        _loginTime = sdf.format(user.getLoginTime());
        _activityTime = sdf.format(user.getActivityTime()); 
      }
    }
       
    /**
     * Adds a node only once, so repeated reports from one node do not grow the list.
     */
    void update( NodeModel node ) {
      if ( !_nodes.contains( node ) )
        _nodes.add( node );
    }
    
    ArrayList getNodes() { return _nodes; }
    IActiveUserInfoModel getModel() { return _model; }
    String getNodeName() { return _nodeName; }    
    String getUserName() { return _userName; }    
    String getClientIp() { return _clientIp; }    
    String getSessionType() { return _sessionType; }
    String getLoginTime() { return _loginTime; }
    String getActivityTime() { return _activityTime; }
   

    /**
     * Column numbers follow _columnNames; any other number gives null.
     */
    Object getValueAt( int col ) {
      switch ( col ) {
        case 0 : return getNodeName();
        case 1 : return getUserName();
        case 2 : return getClientIp();
        case 3 : return getSessionType();
        case 4 : return getLoginTime();
        case 5 : return getActivityTime();
      }
      return null;
    }
    
    /**
     * Compares the formatted strings, so the times sort by text; a column number out of range
     * gives -1.
     */
    int cmpValueAt( ActiveUserInfo o, int col ) {
      switch ( col ) {
        case 0 : return getNodeName().compareTo( o.getNodeName() );
        case 1 : return getUserName().compareTo( o.getUserName() );
        case 2 : return getClientIp().compareTo( o.getClientIp() );
        case 3 : return getSessionType().compareTo( o.getSessionType() );
        case 4 : return getLoginTime().compareTo( o.getLoginTime() );
        case 5 : return getActivityTime().compareTo( o.getActivityTime() );
      }
      return -1;
    }
  
  }

} //SecurityActiveDataSource
