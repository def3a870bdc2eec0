/*
 * Exposes the desktop application to remote clients as a CORBA servant, letting them log in, list
 * network elements, move the UI to a network, node, shelf, card or tab view, set proxy clients,
 * lock or minimize the window and exit. Login is a handshake between threads: login() stores the
 * credentials and notifies, another thread blocked in getUserName() and getPassword() picks them
 * up, and its report through loginCompleted() releases login() to turn any failure into
 * xLoginError. The show methods cascade downward, each filling zeros for missing coordinates and
 * logging the narrower errors, until jumpView() builds a ViewName and drives the
 * NetworkViewController. The servant is activated at construction in a child POA of RootPOA that
 * is created on first use and looked up afterwards.
 */
package sellatix.cms;

import sellatix.cms.idl.CMS.GeneralPOA;
import sellatix.cms.idl.CMS.eTabId;
import sellatix.cms.idl.CMS.sNetElement;
import sellatix.cms.idl.CMS.sProxyClient;
import sellatix.cms.idl.CMS.xBackgroundProcessingActive;
import sellatix.cms.idl.CMS.xBadNeId;
import sellatix.cms.idl.CMS.xBadShelfNumber;
import sellatix.cms.idl.CMS.xBadSlotNumber;
import sellatix.cms.idl.CMS.xBadTabId;
import sellatix.cms.idl.CMS.xBadTabSpec;
import sellatix.cms.idl.CMS.xIoException;
import sellatix.cms.idl.CMS.xLoginError;
import sellatix.cms.idl.CMS.xModalDialogShowing;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsSecurityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractInvalidViewException;
import sellatix.cms.ui.MainPanel;
import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.ViewName;
import sellatix.util.SDebug;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.orb.CtcIncarnationException;
import sellatix.util.orb.OngORB;
import sellatix.util.proxy.CtcProxyFactory;
import sellatix.util.proxy.SckfwdClient;

import com.cisco.ctc.CtcApplication;

import java.awt.Frame;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.AdapterNonExistent;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

// -----------------
// High level control interface exported over CORBA
// -----------------
public class CmsControlImpl extends GeneralPOA {
   /**
    * Name of the child POA under RootPOA; every instance resolves the same POA by this name.
    */
   private static final String   NORTHBOUND_POA_NAME = "NorthboundPOA"; //$NON-NLS-1$
// -------------------
// shared
// -------------------
   // -----------------
   // not thread safe because set only during init
   // -----------------
   private MainPanel             mainPanel;

// -------------------
// control
// -------------------
   private boolean               loggedIn            = false;
   /**
    * Filled lazily by getNvc(); null until the first view or topology call.
    */
   private NetworkViewController nvc;

// -------------------
// messages
// -------------------
   private static final xBadTabId badTabIdException  = new xBadTabId( "" ); //$NON-NLS-1$

   /**
    * Set by login() and reset to null by getUserName(); null means no credentials are waiting to
    * be picked up.
    */
   private String                userName;
   /**
    * Same life cycle as userName, consumed by getPassword().
    */
   private String                password;

   /**
    * Result reported by loginCompleted(); null means the login succeeded.
    */
   private Exception             loginException;
   private String                loginReason;
   /**
    * Separate monitor so login() can wait for completion without holding this, which getUserName()
    * and getPassword() need in order to run.
    */
   private Object                loginLock           = new Object(  );
   /**
    * Set by loginCompleted() and cleared by login() after waking, so the next attempt waits for a
    * fresh completion.
    */
   private boolean               loginDone           = false;

   // ----------------
   // main panel
   // ----------------
   public CmsControlImpl( MainPanel mainPanel ) throws CtcIncarnationException {
      super(  );

      // mainPanel is assigned before activation because remote calls can arrive as soon as
      // connectToORB() returns.
      this.mainPanel = mainPanel;
      connectToORB(  );
   }

   public String getIor(  ) {
      // _this() resolves through _default_POA(), so the reference names this servant in the
      // northbound POA.
      return OngORB.instance(  ).object_to_string( _this(  ) );
   }

//--------------------------------------------------------------------------------

   private String getNodeName( INodeModel node ) {
      String name = null;

      // Any exception from the node model is logged and turned into "???", as is a null name, so
      // one bad node cannot abort elements().
      try {
         name = node.getName(  );
      } catch( Exception e ) {
         db.finer( "Exception in getNodeName, node=" + node + " " + e ); //$NON-NLS-1$ //$NON-NLS-2$
      }

      return name == null ? "???" : name; //$NON-NLS-1$
   }

   private String getNodeHostName( INodeModel node ) {
      String name;

      try {
         // Falls back to "?.?.?.?" on any exception.
         name = node.getHostName(  );
      } catch( Exception e ) {
         name = "?.?.?.?"; //$NON-NLS-1$
      }

      return name;
   }

   private int getNodeId( INodeModel node ) {
      int id;

      try {
         // Falls back to -1 on any exception.
         id = node.getNodeId(  );
      } catch( Exception e ) {
         id = -1;
      }

      return id;
   }

   private boolean getNodeState( INodeModel node ) {
      boolean state;

      try {
         // A failed query reports the node as not connected.
         state = node.getConnectionState(  );
      } catch( Exception e ) {
         state = false;
      }

      return state;
   }

   public sNetElement[] elements(  ) {
      // Before login the caller gets an empty array rather than an error.
      if( !loggedIn ) {
         return new sNetElement[0];
      }

      try {
         Network n = Network.instance(  );
         Iterator it = n.getElements(  ).iterator(  );
         LinkedList l = new LinkedList(  );

         while( it.hasNext(  ) ) {
            INetElement ne = (INetElement)it.next(  );
            INodeModel node = ne.getNodeModel(  );

            // Nodes whose lite init has not finished are skipped without notice.
            if( node.isLiteInited(  ) ) {
               sNetElement sNe = new sNetElement( getNodeName( node ),
                                                  getNodeHostName( node ),
                                                  getNodeId( node ),
                                                  getNodeState( node ) );
               l.add( sNe );
            }
         }

         return (sNetElement[])l.toArray( new sNetElement[0] );
      } catch( Exception e ) {
         db.printStackTrace( e );
         return new sNetElement[0];
      }
   }

   public int lastTopologyChangeTime() {
      if( !loggedIn ){
         // 0 means not logged in or no time available; the same value comes back on any exception.
         return 0;
      }
      
      try {
         NetworkViewController nvc = getNvc(  );
         long ms = nvc.getConnectionStatusChangeTime(  );
         
         // Milliseconds are truncated to whole seconds, e.g. 1500 ms gives 1.
         return (int)(ms / 1000);
      } catch( Exception e ){       
         return 0;
      }
   }
   
   public void setProxyClients( String neIp,
                                sProxyClient[] clients )
      throws xIoException {
      try {
         LinkedList l = new LinkedList(  );

         // Each sProxyClient is copied field by field into a SckfwdClient before the list goes to
         // CtcProxyFactory.
         for( int i = 0; i < clients.length; i++ ){
            sProxyClient pc = clients[i];
            l.add( new SckfwdClient( pc.host, pc.maskLength, pc.cost,
                     pc.flags ) );
         }

         CtcProxyFactory.setClients( neIp, l );
      } catch( IOException e ){
         // An IOException crosses the CORBA boundary as xIoException carrying only its message.
         throw new xIoException( e.getMessage(  ) );
      }
   }

   public void login( String userName,
                      String password ) throws xLoginError {
      if( db.on(  ) ){
         db.println( "login:" + userName ); //$NON-NLS-1$
      }
      
      synchronized( this ){
         // The check and the set happen under the same monitor, so of two concurrent logins only
         // one gets past; the other fails with "Already logged in".
         if( loggedIn ){
            throw new xLoginError( "Already logged in" ); //$NON-NLS-1$
         }

         loggedIn = true;
         
         // Null becomes the empty string so the waiting getUserName() and getPassword(), which
         // loop while the value is null, still return.
         if( userName == null ){
            userName = ""; //$NON-NLS-1$
         }
         
         if( password == null ){
            password = ""; //$NON-NLS-1$
         }
         
         this.userName = userName;
         this.password = password;
         
         // Wakes the thread blocked in getUserName() or getPassword() on this object's monitor.
         notifyAll(  );         
      }

      synchronized( loginLock ){
         try {
            if( db.on(  ) ){
               db.println( "login: wait on login lock" ); //$NON-NLS-1$
            }
            
            // Waits until loginCompleted() sets loginDone; an interrupt ends the wait and the code
            // goes on to read loginException as it stands.
            while( !loginDone ){
               loginLock.wait(  );
            }
         } catch( InterruptedException e ){
            db.finest( "InterruptedException in login() " + e ); //$NON-NLS-1$
         }

         // Reset so a later login() blocks until its own completion is reported.
         loginDone = false;
      }
      
      if( db.on(  ) ){
         db.println( "login: unblocked" ); //$NON-NLS-1$
      }
      
      String err;
      if( loginException == null ){
         err = null;
      } else {
         // Security failures and I/O failures get fixed texts; any other exception is reported by
         // its toString().
         if( loginException instanceof AbstractCmsSecurityException ){
            err = "User authentication error"; //$NON-NLS-1$
         } else if( loginException instanceof AbstractCmsIOException ){
            err = "Cms IO Exception"; //$NON-NLS-1$
         } else {
            err = loginException.toString(  );
         }
      }
      
      if( err != null ){
         synchronized( this ){
            // Clearing the flag under this lets a later login() try again.
            loggedIn = false;
         }
         
         // The reason is appended after a slash, e.g. an I/O failure with a null reason gives "Cms
         // IO Exception/null".
         throw new xLoginError( err + "/" + loginReason); //$NON-NLS-1$
      }
   }

//--------------------------------------------------------------------------------

   // ----------------
   // get the username to login as; blocks until login() supplies one
   // ----------------
   public synchronized String getUserName(  ) {
      // The method holds this, and wait() releases it, which lets login() enter its synchronized
      // block and notify.
      String savedUserName = userName;
      
      while( savedUserName == null ){
         synchronized( this ){
            try {
               wait(  );
               savedUserName = userName;
            } catch( InterruptedException e ){
               db.finest( "InterruptedException in getUserName() " + e ); //$NON-NLS-1$
            }
         }
      }
      
      // Consumed once: the next call blocks until another login() supplies a name.
      userName = null;
      return savedUserName;
   }
   
   // ----------------
   // get the password that came from login(); blocks until one is supplied
   // ----------------
   public synchronized String getPassword(  ) {
      String savedPassword = password;
      
      // Same wait-and-consume handshake as getUserName().
      while( savedPassword == null ){
         synchronized( this ){
            try {
               wait(  );
               savedPassword = password;
            } catch( InterruptedException e ){
               db.finest( "InterruptedException in getPassword() " + //$NON-NLS-1$
                          e );
            }
         }
      }
      
      // Cleared so a password is handed out only once per login.
      password = null;
      return savedPassword;
   }
   
   // ------------------
   // called when login is completed; wakes up the waiting login()
   // ------------------
   public void loginCompleted( Exception exception, String reason ){
      // Written before loginLock is taken; releasing that lock makes the values visible to
      // login(), which reads them after acquiring it.
      loginException = exception;
      loginReason = reason;
      
      synchronized( loginLock ){
         loginDone = true;
         loginLock.notifyAll(  );
      }
   }
   
//--------------------------------------------------------------------------------

   public void showNetworkView( eTabId tabId )
      throws xModalDialogShowing,
             xBadTabId {
      try {
         // The network view is node 0; an xBadNeId is only logged, so this call never reports a
         // bad node.
         showNodeView( 0, tabId );
      } catch( xBadNeId ee ){
         if( db.on(  ) ){
            db.println( "Caught xBadNeId in showNetworkView for tabId " + //$NON-NLS-1$
                        tabId );
         }
      }
   }

   public void showNodeView( int neId,
                             eTabId tabId )
      throws xModalDialogShowing,
             xBadNeId,
             xBadTabId {
      try {
         // Shelf 0 stands for the whole node; a bad shelf is logged, not rethrown.
         showShelfView( neId, (short)0, tabId );
      } catch( xBadShelfNumber ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView for neId " + //$NON-NLS-1$
                        neId + " tabId " + tabId ); //$NON-NLS-1$
         }
      }
   }

   public void showShelfView( int neId,
                              short shelf,
                              eTabId tabId )
      throws xModalDialogShowing,
             xBadNeId,
             xBadShelfNumber,
             xBadTabId {
      try {
         // Slot 0 stands for the whole shelf; bad shelf and slot numbers are logged, so on this
         // path callers see only modal, node and tab errors.
         showCardView( neId, shelf, (short)0, tabId );
      } catch( xBadShelfNumber ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView for neId " + //$NON-NLS-1$
                        neId + " tabId " + tabId ); //$NON-NLS-1$
         }
      } catch( xBadSlotNumber ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView for neId " + //$NON-NLS-1$
                        neId + " tabId " + tabId ); //$NON-NLS-1$
         }
      }
   }

   public void showCardView( int neId,
                             short shelf,
                             short slot,
                             eTabId tabId )
      throws xModalDialogShowing,
             xBadNeId,
             xBadShelfNumber,
             xBadSlotNumber,
             xBadTabId {
      // Coordinates are {neId, shelf, slot, 0, 0, tab}, e.g. neId 5, shelf 1, slot 2 and a tab id
      // with value 3 give {5, 1, 2, 0, 0, 3}.
      jumpView( new ViewName( new int[] { neId, shelf, slot, 0, 0,
                                          getTabId( tabId ) } ) );
   }

   public void showTab( int neId,
                        short shelf,
                        short slot,
                        String[] tab )
      throws xBadNeId,
             xBadShelfNumber,
             xBadSlotNumber,
             xModalDialogShowing,
             xBadTabSpec {
      try {
         // The tab index is 0 and the view is chosen by the tab spec strings; bad shelf, slot and
         // tab id are logged, while xBadNeId and xModalDialogShowing reach the caller.
         jumpView( new ViewName( new int[] { neId, shelf, slot, 0, 0, 0 },
                                 tab ) );
      } catch( xBadShelfNumber ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView(" + //$NON-NLS-1$
                        Integer.toHexString( neId ) + ", " + shelf + ", " + //$NON-NLS-1$ //$NON-NLS-2$
                        slot + ", " + tab + ")" ); //$NON-NLS-1$ //$NON-NLS-2$
         }
      } catch( xBadSlotNumber ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView(" + //$NON-NLS-1$
                        Integer.toHexString( neId ) + ", " + shelf + ", " + //$NON-NLS-1$ //$NON-NLS-2$
                        slot + ", " + tab + ")" ); //$NON-NLS-1$ //$NON-NLS-2$
         }
      } catch( xBadTabId ee ){
         if( db.on(  ) ){
            db.println( "Caught " + ee + //$NON-NLS-1$
                        " in showShelfView(" + //$NON-NLS-1$
                        Integer.toHexString( neId ) + ", " + shelf + ", " + //$NON-NLS-1$ //$NON-NLS-2$
                        slot + ", " + tab + ")" ); //$NON-NLS-1$ //$NON-NLS-2$
         }
      }
   }

   public String[][] getCurViewTabSpecs() {
      // Unlike elements(), this does not check the login state.
      return getNvc(  ).getCurTabHierarchy(  );
   }

   public void terminate( boolean force )
      throws xBackgroundProcessingActive {
      // Refuses while background jobs cannot be disposed of, unless force is set.
      if( !JobControllerFactory.isDisposable(  ) && !force ) {
         throw new xBackgroundProcessingActive( "" ); //$NON-NLS-1$
      }

      try {
         // Any failure while exiting is logged and the call returns normally.
         CtcApplication.instance(  ).exitCtc( false );
      } catch( Exception e ) {
         db.finer( "Exception in terminate, force= " + force + //$NON-NLS-1$
                   " " + e ); //$NON-NLS-1$
      }
   }

   public void setWindowState( boolean minimized,
                               boolean locked ) {
      // Locking goes through the idle timer; unlocking calls unlockCtc() directly. The window is
      // then iconified or restored.
      if( locked ){
         CtcApplication.instance(  ).fireIdleTimer(  );
      } else {
         CtcApplication.instance(  ).unlockCtc(  );
      }

      mainPanel.setState( minimized ? Frame.ICONIFIED : Frame.NORMAL );
   }

   public String getWindowTitle(  ) {
      return mainPanel.getTitle(  );
   }

// -------------------
// implementation
// -------------------
   private void jumpView( ViewName vn )
      throws xModalDialogShowing,
             xBadNeId,
             xBadShelfNumber,
             xBadSlotNumber,
             xBadTabId {
      // Views can only be changed after login; before that every show method fails with this
      // xBadNeId.
      if( !loggedIn ){
         throw new xBadNeId( "Not logged in" ); //$NON-NLS-1$
      }

      // The UI is unlocked before the modal check, so even a rejected jump leaves it unlocked.
      CtcApplication.instance(  ).unlockCtc(  );

      if( UiToolkit.instance(  ).isModalVisible(  ) ) {
         throw new xModalDialogShowing( "" ); //$NON-NLS-1$
      }

      if( db.on(  ) ) {
         db.println( "jump to view " + vn ); //$NON-NLS-1$
      }

      try {
         // The window is restored only after a successful jump.
         getNvc(  ).jumpView( vn, true );
         mainPanel.setState( Frame.NORMAL );
      } catch( AbstractInvalidViewException e ) {
         db.printStackTrace( e );

         // map the invalid view code onto the matching CORBA exception
         switch( e.getCode(  ) ) {
            case 1:
               throw new xBadNeId( e.getMessage(  ) );

            case 2:
               throw new xBadShelfNumber( e.getMessage(  ) );

            case 3:
               throw new xBadSlotNumber( e.getMessage(  ) );

            case 6:
               throw new xBadTabId( e.getMessage(  ) );

            // Codes other than 1, 2, 3 and 6 are logged and the call returns as if it had
            // succeeded.
            default:
               if( db.on(  ) ) {
                  db.println( "CORBA/jumpView:" + e ); //$NON-NLS-1$
               }
         }
      } catch( Exception e ) {
         if( db.on(  ) ) {
            db.println( "CORBA/jumpView:" + e ); //$NON-NLS-1$
         }

         db.printStackTrace( e );
      }
   }

   // tab ids 1..8 are passed through unchanged, anything else maps to 0
   private int getTabId( eTabId tabId ) {
      int id;

      switch( tabId.value(  ) ) {
         case 1:
            id = 1;
            break;

         case 2:
            id = 2;
            break;

         case 3:
            id = 3;
            break;

         case 4:
            id = 4;
            break;

         case 5:
            id = 5;
            break;

         case 6:
            id = 6;
            break;

         case 7:
            id = 7;
            break;

         case 8:
            id = 8;
            break;

         default:
            id = 0;
      }

      return id;
   }

   private NetworkViewController getNvc(  ) {
      // Fetched once and reused; if the panel returns null it is asked again on the next call.
      if( nvc == null ){
         nvc = mainPanel.getNetworkViewController(  );
      }

      return nvc;
   }

   // -----------------
   // return the northbound POA, creating it on first use
   // -----------------
   public POA _default_POA(  ) {
      // Overriding this makes _this() and servant_to_id() use the northbound POA instead of the
      // root POA.
      return getNorthboundPOA(  );
   }

   // -----------------
   // activate this object in the northbound POA
   // -----------------
   private void connectToORB(  ) throws CtcIncarnationException {
      try {
         POA poa = getNorthboundPOA(  );
         // ServantAlreadyActive and WrongPolicy are rethrown as CtcIncarnationException, so
         // construction fails if activation fails.
         poa.activate_object( this );
      } catch( ServantAlreadyActive e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( WrongPolicy e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      }
   }

   private void disconnectFromORB(  ) throws CtcIncarnationException {
      try {
         POA poa = getNorthboundPOA(  );
         // The object id is looked up from the servant first, then deactivated; each POA error is
         // wrapped in CtcIncarnationException.
         poa.deactivate_object( poa.servant_to_id( this ) );
      } catch( ObjectNotActive e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( WrongPolicy e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( ServantNotActive e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      }
   }

   private POA getNorthboundPOA(  ) {
      // Created first and found only when it exists already: the ORB's find_POA fails with an
      // IllegalMonitorStateException instead of AdapterNonExistent when the POA is missing.
      synchronized( CmsControlImpl.class ) {
         // The class lock serializes creation across all instances.
         return createNorthboundPOA(  );
      }
   }

   private POA findNorthboundPOA(  ) {
      try {
         POA poa = POAHelper.narrow(
                  OngORB.instance(  ).resolve_initial_references( "RootPOA" ) ); //$NON-NLS-1$
         // false means the ORB is not asked to activate a missing POA; the lookup errors are
         // wrapped in CtcIncarnationException, which is thrown here without a throws clause and so
         // is unchecked.
         return poa.find_POA( NORTHBOUND_POA_NAME, false );
      } catch( InvalidName e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( AdapterNonExistent e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      }
   }

   private POA createNorthboundPOA(  ) {
      try {
         POA rootPOA = POAHelper.narrow(
                          OngORB.instance(  ).resolve_initial_references(
                             "RootPOA" ) ); //$NON-NLS-1$
         POAManager poaManager = rootPOA.the_POAManager(  );
         // System-assigned unique ids, the active object map only, retained servants and a
         // transient lifespan, so references stop working once this POA is gone.
         Policy[] policy = new Policy[] {
                              rootPOA.create_id_assignment_policy(
                                 IdAssignmentPolicyValue.SYSTEM_ID ),
                              rootPOA.create_id_uniqueness_policy(
                                 IdUniquenessPolicyValue.UNIQUE_ID ),
                              rootPOA.create_request_processing_policy(
                                 RequestProcessingPolicyValue.USE_ACTIVE_OBJECT_MAP_ONLY ),
                              rootPOA.create_servant_retention_policy(
                                 ServantRetentionPolicyValue.RETAIN ),
                              rootPOA.create_lifespan_policy(
                                 LifespanPolicyValue.TRANSIENT )
                           };
         POA poa = rootPOA.create_POA( NORTHBOUND_POA_NAME, poaManager,
                                       policy );
         // The POA manager is the root POA's, so activating it starts dispatching requests for
         // both POAs.
         poaManager.activate(  );
         return poa;
      } catch( InvalidName e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( AdapterAlreadyExists e ) {
         // After the first call every call lands here and returns the existing POA.
         return findNorthboundPOA(  );
      } catch( InvalidPolicy e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      } catch( AdapterInactive e ) {
         throw new CtcIncarnationException( e.toString(  ) );
      }
   }

   /**
    * Debug logger; callers test on() before building messages.
    */
   private final static SDebug db = new SDebug( "CmsControlImpl" ); //$NON-NLS-1$
}
