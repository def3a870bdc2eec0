/*
 * Client-side model of one node's security settings and user accounts. Each public method packs
 * its arguments, hands them to one inner helper object, and then either translates remote CORBA
 * user exceptions into this package's exception types or logs them and returns a default. Every
 * helper reaches the node through getSecurityRef, which looks up the remote General reference
 * again on each call. getInstance keeps one model per NodeModelDelegate; init must run before the
 * model receives notifications, and dispose undoes what init registered. Node notifications arrive
 * in update, which refreshes the affected helpers and then notifies this model's own observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Security.ExistingUser;
import sellatix.cms.idl.Security.General;
import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.idl.Security.UnknownUser;
import sellatix.cms.idl.Security.eAccessMechanism;
import sellatix.cms.idl.Security.eAccessState;
import sellatix.cms.idl.Security.eOperation;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSerialPortId;
import sellatix.cms.idl.Security.sActiveUserInfo;
import sellatix.cms.idl.Security.sAuthInput;
import sellatix.cms.idl.Security.sAuthOutput;
import sellatix.cms.idl.Security.sDisableInactiveUserPolicy;
import sellatix.cms.idl.Security.sIdleUserTimeout;
import sellatix.cms.idl.Security.sLockoutPolicy;
import sellatix.cms.idl.Security.sPasswordExpr;
import sellatix.cms.idl.Security.sPasswordExprPolicy;
import sellatix.cms.idl.Security.sPasswordFlippingPolicy;
import sellatix.cms.idl.Security.userInfo;
import sellatix.cms.idl.Security.xActiveUserSession;
import sellatix.cms.idl.Security.xBadMinPwdDiff;
import sellatix.cms.idl.Security.xBadPasswordFlipping;
import sellatix.cms.idl.Security.xBadPasswordSimple;
import sellatix.cms.idl.Security.xBadPasswordToggling;
import sellatix.cms.idl.Security.xDccNotConnected;
import sellatix.cms.idl.Security.xInvalidParms;
import sellatix.cms.idl.Security.xKeepOneSuperUser;
import sellatix.cms.idl.Security.xMaximumUsers;
import sellatix.cms.idl.Security.xOperationFailed;
import sellatix.cms.idl.Security.xOperationNotSupported;
import sellatix.cms.idl.Security.xPortInUse;
import sellatix.cms.idl.Security.xSerialPortIdNotSupported;
import sellatix.cms.idl.Security.xSessionNotFound;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.model.vf.SecurityVersionedFeature;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.DetailedLog;
import sellatix.util.EMC;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.InetUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.UserException;

/*
 *  Model to handle security operations.
 */
public class SecurityModel extends Model implements ISecurityModel {

    /**
     * The node delegate this model serves. It is passed to every helper and is also used for the
     * dispatcher, the host name and the forced-logout check.
     */
    NodeModelDelegate nodeModel;

    /**
     * One helper per remote user operation. Each is built in the constructor with a distinct
     * "SecurityModel::" label and wraps a single call on the remote security object. Of this
     * group, only userList and logoutSession are initialised in init, disposed in dispose and
     * refreshed by update.
     */
    Authenticate authenticate;
    UserList userList;
    ActiveUserList activeUserList;
    CreateUser createUser;
    DeleteUser deleteUser;
    ClearSecurityIntrusionAlarm clearSecurityIntrusionAlarm;
    UserPassword userPassword;
    UserSecurityLevel userSecurityLevel;
    AdminLockUsername adminLockUsername;
    AdminUnlockUsername adminUnlockUsername;
    LogoutSession logoutSession;
    Logout logout;

    /**
     * Node-wide policy helpers. init, dispose and the index 3 branch of update act on all of
     * these, except legalDisclaimer, which update refreshes on index 1 instead.
     */
    LockoutPolicy lockoutPolicy;
    PasswordTogglingPolicy passwordTogglingPolicy;
    SingleSessionPerUser singleSessionPerUser;
    IdleUserTimeout idleUserTimeout;
    LegalDisclaimer legalDisclaimer;

    /**
     * A mix of node settings and keyed lookups. The keyed helpers (requirePasswordChange,
     * serialPortAccess, operationPrivilege, passwordCloseToExpiring, accessMechanismState,
     * sessionSecurityLevel) receive their key as the get input, so they do not hold a single
     * value.
     */
    ForcePasswordChange forcePasswordChange;
    RequirePasswordChange requirePasswordChange;
    PasswordFlippingPolicy passwordFlippingPolicy;
    PasswordExprPolicy passwordExprPolicy;
    DisableInactiveUserPolicy disableInactiveUserPolicy;
    UserDisabled userDisabled;
    FrontLANAccess frontLanAccess;
    BackLANAccess backLanAccess;
    LANAccessTimeout lanAccessTimeout;
    SerialPortAccess serialPortAccess;
    TelnetPort telnetPort;
    EnforceShellPassword enforceShellPassword;
    OperationPrivilege operationPrivilege;
    PasswordCloseToExpiring passwordCloseToExpiring;
    UserForcePasswordChange userForcePasswordChange;
    AlarmOnLostBackLanLink alarmOnLostBackLanLink;
    MinChangedCharsInPwd minChangedCharsInPwd;
    AccessMechanismState accessMechanismState;
    SessionSecurityLevel sessionSecurityLevel;

    /**
     * Set in init from the node delegate and null before that. If the node returns null, no
     * observers are registered and dispose skips the removal.
     */
    private EventDispatcher dispatcher = null;

    /**
     * Lazily fetched, named collection that maps each NodeModelDelegate to its SecurityModel. It
     * is shared by all nodes, and access to it is guarded by getInstance's class lock.
     */
    private static ModelSingletonCollection securityModelSingletons = null;
    /**
     * Created once in the constructor and returned as-is by getSecurityVersion.
     */
    private SecurityVersionedFeature securityVersion;

    /**
     * Sentinel that PasswordCloseToExpiring returns when the node reports no upcoming expiry.
     * getRemainingPasswordDays passes it on as -1, the same value that method returns after a
     * logged failure.
     */
    private static final Integer NO_WARNING = new Integer(-1); // returned on get PasswordCloseToExpiring 
    /**
     * Shared fallback returned by getSecurityPolicy whenever one of its first five reads fails.
     * Every such caller receives this same instance.
     */
    private static final SecurityPolicy DEF_POLICY = new SecurityPolicy();

    /**
     * Fixed ports reported by getSshPort, getStandardTelnetPort and getSftpPort. None of them is
     * read from the node; only the current telnet port is configurable, through setTelnetPort.
     */
    private static final int STANDARD_SSH_PORT = 22;
    private static final int STANDARD_TELNET_PORT = 23;
    private static final int NONSTANDARD_SFTP_PORT = 4022;

    /**
     * The first call for a given delegate builds and stores a model, and later calls return the
     * stored one. The method is synchronized on the class, so two threads cannot create two models
     * for the same delegate. The returned model has not had init called here.
     */
    public static synchronized SecurityModel getInstance(NodeModelDelegate nodeModel) {
        if (securityModelSingletons == null) {
            securityModelSingletons = ModelSingletonCollection.getMSCInstanceByName("SecurityModel");
        }

        SecurityModel instance = (SecurityModel) securityModelSingletons.get(nodeModel);
        if (instance == null) {
            instance = new SecurityModel(nodeModel);
            securityModelSingletons.add(nodeModel, instance);
        }

        return instance;
    }

    /**
     * Debug command registered in the constructor. It writes each short value from Short.MIN_VALUE
     * up to 32766 (the loop bound is exclusive), reads the port back, and prints any difference or
     * failure to the debug channel. Every accepted write changes the node's real telnet port
     * setting. Reads pass through the unsigned mask in getTelnetPort, so a port stored as -1 reads
     * back as 65535.
     */
    public final void testTelnetPorts() {
        for (int clientPort = Short.MIN_VALUE; clientPort < Short.MAX_VALUE; clientPort++) {
            try {
                setTelnetPort(clientPort);
                // Calls update on the helper before reading, which is the same call the
                // notification handler makes when the node reports a change to this setting.
                telnetPort.update();
                int serverPort = getTelnetPort();
                if (clientPort != serverPort) {
                    db.println("set(" + clientPort + ") != get(" + serverPort + ")");
                }
            } catch (InvalidParams e) {
                db.println("set(" + clientPort + "): invalid parameter");
            } catch (PortInUse portInUse) {
                db.println("set(" + clientPort + "): port in use");
            } catch (Exception e) {
                db.println("set(" + clientPort + "): " + e);
            }
        }
    }

    /*
     *  Constructor
     */
    private SecurityModel(NodeModelDelegate nodeModel) {
        // Creates the debug channel from this class's Class object.
        super(nodeModel.getChildDebug(SecurityModel.class));
        this.nodeModel = nodeModel;
        index = 0;
        // Registers testTelnetPorts with the debug channel under that name, so it can be invoked
        // as a command.
        db.addCommand(this, "testTelnetPorts", "Test all possible telnet ports");

        // All helpers are built eagerly, so these fields are non-null for the model's whole
        // lifetime. Each one gets the shared node delegate and its own label.
        authenticate = new Authenticate(nodeModel, "SecurityModel::authenticate");
        logoutSession = new LogoutSession(nodeModel, "SecurityModel::logoutSession");
        logout = new Logout(nodeModel, "SecurityModel::logout");
        userList = new UserList(nodeModel, "SecurityModel::userList");
        activeUserList = new ActiveUserList(nodeModel, "SecurityModel::activeUserList");
        createUser = new CreateUser(nodeModel, "SecurityModel::createUser");
        deleteUser = new DeleteUser(nodeModel, "SecurityModel::deleteUser");

        clearSecurityIntrusionAlarm = new ClearSecurityIntrusionAlarm(nodeModel,
                "SecurityModel::clearSecurityIntrusionAlarm");
        userPassword = new UserPassword(nodeModel, "SecurityModel::userPassword");
        userSecurityLevel = new UserSecurityLevel(nodeModel, "SecurityModel::userSecurityLevel");
        adminLockUsername = new AdminLockUsername(nodeModel, "SecurityModel::adminLockUsername");
        adminUnlockUsername = new AdminUnlockUsername(nodeModel, "SecurityModel::adminUnlockUsername");

        lockoutPolicy = new LockoutPolicy(nodeModel, "SecurityModel::lockoutPolicy");
        passwordTogglingPolicy = new PasswordTogglingPolicy(nodeModel, "SecurityModel::passwordTogglingPolicy");
        singleSessionPerUser = new SingleSessionPerUser(nodeModel, "SecurityModel::singleSessionPerUser");
        legalDisclaimer = new LegalDisclaimer(nodeModel, "SecurityModel::legalDisclaimer");
        idleUserTimeout = new IdleUserTimeout(nodeModel, "SecurityModel::idleUserTimeout");

        forcePasswordChange = new ForcePasswordChange(nodeModel, "SecurityModel::forcePasswordChange");
        requirePasswordChange = new RequirePasswordChange(nodeModel, "SecurityModel::requirePasswordChange");
        passwordFlippingPolicy = new PasswordFlippingPolicy(nodeModel, "SecurityModel::passwordFlippingPolicy");
        passwordExprPolicy = new PasswordExprPolicy(nodeModel, "SecurityModel::passwordExprPolicy");
        disableInactiveUserPolicy =
            new DisableInactiveUserPolicy(nodeModel, "SecurityModel::disableInactiveUserPolicy");
        userDisabled = new UserDisabled(nodeModel, "SecurityModel::userDisabled");
        frontLanAccess = new FrontLANAccess(nodeModel, "SecurityModel::frontLanAccess");
        backLanAccess = new BackLANAccess(nodeModel, "SecurityModel::backLanAccess");
        lanAccessTimeout = new LANAccessTimeout(nodeModel, "SecurityModel::lanAccessTimeout");
        serialPortAccess = new SerialPortAccess(nodeModel, "SecurityModel::serialPortAccess");
        telnetPort = new TelnetPort(nodeModel, "SecurityModel::telnetPort");
        enforceShellPassword = new EnforceShellPassword(nodeModel, "SecurityModel::enforceShellPassword");
        operationPrivilege = new OperationPrivilege(nodeModel, "SecurityModel::operationPrivilege");
        passwordCloseToExpiring = new PasswordCloseToExpiring(nodeModel, "SecurityModel::passwordCloseToExpiring");
        userForcePasswordChange = new UserForcePasswordChange(nodeModel, "SecurityModel::userForcePasswordChange");
        alarmOnLostBackLanLink = new AlarmOnLostBackLanLink(nodeModel, "SecurityModel::alarmOnLostBackLanLink");
        minChangedCharsInPwd = new MinChangedCharsInPwd(nodeModel, "SecurityModel::MinChangedCharsInPwd");
        accessMechanismState = new AccessMechanismState(nodeModel, "SecurityModel::AccessMechanismState");
        sessionSecurityLevel = new SessionSecurityLevel(nodeModel, "SecurityModel::SessionSecurityLevel");
        // Stays null until init obtains the dispatcher from the node.
        dispatcher = null;
        securityVersion = new SecurityVersionedFeature();
    }

    /**
     * getNodeModel --
     */
    public INodeModel getNodeModel() {
        // Returns the same delegate as getNodeModelDelegate, typed as the interface.
        return nodeModel;
    }

    /**
     * getNodeModelDelegate --
     */
    public NodeModelDelegate getNodeModelDelegate() {
        return nodeModel;
    }

    /**
     *  getSecurityRef
     *
     *  return a reference to the security object of this
     *  Node.
     */
    private General getSecurityRef() {
        // Looks up the remote reference on every call instead of keeping one. IO problems,
        // including a malformed URL, become the unchecked CmsCommFailException, so helper methods
        // only have to declare CORBA user exceptions.
        General newRef = null;
        try {
            newRef = nodeModel.getIorRepository().getSecurityRef();
        } catch (MalformedURLException e) {
            throw new CmsCommFailException(e.getMessage());
        } catch (IOException e) {
            throw new CmsCommFailException(e.getMessage());
        }
        return newRef;
    }

    /*
     *  init
     */
    public void init() {
        // Runs the base class initialisation first, before any helper is touched.
        super.init0();

        if (db.on) db.println("Enter SecurityModel init()");

        // These helper init calls all complete before the observer registration at the end of this
        // method.
        userList.init();

        lockoutPolicy.init();
        passwordTogglingPolicy.init();
        singleSessionPerUser.init();
        idleUserTimeout.init();
        legalDisclaimer.init();

        forcePasswordChange.init();
        passwordFlippingPolicy.init();
        passwordExprPolicy.init();

        // Must be fetched before the registration below. If the node supplies no dispatcher, this
        // model receives no notifications at all.
        dispatcher = nodeModel.getDispatcher();

        disableInactiveUserPolicy.init();
        frontLanAccess.init();
        backLanAccess.init();
        lanAccessTimeout.init();
        telnetPort.init();
        enforceShellPassword.init();
        alarmOnLostBackLanLink.init();
        minChangedCharsInPwd.init();
        logoutSession.init();

        // Registers for indices 0 to 5 of the security object. update handles 0, 1, 3, 4 and 5;
        // any other index, including 2, is only logged there but still produces a CHANGED
        // notification to observers.
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectSecurity, 0, this);
            dispatcher.addObserver(ObjectType.ObjectSecurity, 1, this);
            dispatcher.addObserver(ObjectType.ObjectSecurity, 2, this);
            dispatcher.addObserver(ObjectType.ObjectSecurity, 3, this);
            dispatcher.addObserver(ObjectType.ObjectSecurity, 4, this);
            dispatcher.addObserver(ObjectType.ObjectSecurity, 5, this);
        }
    }

    /**
     *  authenticate
     */
    public sAuthOutput authenticate(String username, String password) throws NotAuthenticated {
        // Convenience overload that sends empty authentication factors and requests role 0.
        return authenticate(username, password, "", (short) 0);
    }

    /**
     *  authenticate
     */
    public sAuthOutput authenticate(String username, String password, String authenFactors, short roleRequested)
        throws NotAuthenticated {
        try {
            if (db.on()) db.println("authenticate(" + username + ")");
            // Reports the address of the machine running this code as the client address. If the
            // local host cannot be resolved, the UnknownHostException becomes
            // CmsCommFailException.
            String hostAddr = InetAddress.getLocalHost().getHostAddress();
            sIpAddr ipAddr = IpAddrFactory.getIpAddr(InetUtil.makeIpAddr(hostAddr));
            if (db.on()) db.println("logging in from " + hostAddr);

            // Wrapped in a one-element array because Authenticate.getValue reads only args[0].
            sAuthInput input = new sAuthInput(username, password, authenFactors, ipAddr, roleRequested);
            // CORBA method uses input 0 only
            Object in[] = { input };

            return (sAuthOutput) authenticate.get(in);
        } catch (UnknownHostException e) {
            throw new CmsCommFailException(e.getMessage());
        } catch (NotAuthenticated e) {
            // Rethrown unchanged, so a rejected login stays distinguishable from the communication
            // failures that the neighbouring handlers wrap as CmsCommFailException.
            throw e;
        } catch (org.omg.CORBA.UserException e) {
            throw new CmsCommFailException(e.getMessage());
        }
    }

    /**
     *  getActiveUsers
     */
    public IActiveUserInfoModel[] getActiveUsers() {
        // Stays null, rather than becoming an empty array, when the remote call fails.
        // getLoggedOnUsers checks for that null.
        IActiveUserInfoModel userInfo[] = null;
        try {
            userInfo = (IActiveUserInfoModel[]) activeUserList.get();
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return userInfo;
    }

    /**
     * Copies the list into a typed array. An element that is not a UserInfoModel would raise
     * ArrayStoreException.
     */
    private UserInfoModel[] asUserInfoModelArray(ArrayList userList) {
        return (UserInfoModel[]) userList.toArray(new UserInfoModel[userList.size()]);
    }

    /**
     *  users
     */
    public UserInfoModel[] users() {
        try {
            // Returns null after a logged failure, so callers must handle a null array.
            ArrayList users = (ArrayList) userList.get();
            return asUserInfoModelArray(users);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     *  getUsers()
     *  remote version
     */
    public IUserInfoModel[] getUsers() {
        // Same body as users(), declared with the interface return type.
        try {
            ArrayList users = (ArrayList) userList.get();
            return asUserInfoModelArray(users);
        } catch (org.omg.CORBA.UserException ex) {
            db.printStackTrace(ex);
            return null;
        }
    }

    /**
     *  createUser
     */
    public void createUser(String newName, String newPassword, int newSecurityLevel) throws SecurityNotAuthorized,
            SecurityExistingUser, SecurityMaximumUsers, SecurityBadPassword {
        // Converts the int level with eSecurityLevel.from_int, so an unknown level number fails
        // before any remote call. Simple-password and existing-user errors are wrapped here;
        // SecurityMaximumUsers passes through unchanged from the overload below.
        try {
            createUser(newName, newPassword, eSecurityLevel.from_int(newSecurityLevel));
        } catch (xBadPasswordSimple bp) {
            throw new SecurityBadPassword(bp);
        } catch (ExistingUser e) {
            throw new SecurityExistingUser(e);
        }
    }

    /**
     * createUser
     */
    public void createUser(String newName, String newPassword, eSecurityLevel newSecurityLevel) throws ExistingUser,
            xBadPasswordSimple, SecurityMaximumUsers {
        // xMaximumUsers becomes SecurityMaximumUsers with a fixed message. Existing-user and
        // simple-password errors are rethrown for the int overload to wrap. Any other user
        // exception is only logged, and the call then returns normally.
        try {
            // Remote method uses all 3 parameters
            Object args[] = { newName, newPassword, newSecurityLevel };
            // Argument order is name, password, level, matching the indices 0, 1 and 2 that
            // CreateUser.setValue reads.
            createUser.set(args);
        } catch (ExistingUser e) {
            throw e;
        } catch (xMaximumUsers e2) {
            throw new SecurityMaximumUsers("Maximum number of users already exists");
        } catch (xBadPasswordSimple bp) {
            throw bp;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  deleteUser
     */
    public void deleteUser(String username) throws SecurityNotAuthorized, SecurityUnknownUser,
            SecurityActiveUserSession, SecurityKeepOneSuperUser {
        // Three remote errors are mapped to Security wrappers. Any other user exception is logged
        // and the method returns as if it had succeeded.
        try {
            deleteUser.set(username);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (xKeepOneSuperUser e) {
            throw new SecurityKeepOneSuperUser(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  clearSecurityViolationAlarm
     */
    public void clearSecurityViolationAlarm() {
        try {
            // A failure is only logged; the caller is not told.
            clearSecurityIntrusionAlarm.set();
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setUserPassword
     */
    public void setUserPassword(String username, String newPassword) throws SecurityNotAuthorized, SecurityUnknownUser,
            SecurityBadPassword, SecurityBadPasswordToggling, SecurityBadPasswordFlipping, SecurityActiveUserSession {
        try {
            // A two-element array makes UserPassword.setValue call the remote setUserPassword. The
            // three-element form sent by changePassword selects the remote changePassword instead.
            Object args[] = { username, newPassword };
            userPassword.set(args);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xBadPasswordSimple e) {
            throw new SecurityBadPassword(e);
        } catch (xBadPasswordToggling e) {
            throw new SecurityBadPasswordToggling(e);
        } catch (xBadPasswordFlipping e) {
            throw new SecurityBadPasswordFlipping(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setUserSecurityLevel
     */
    public void setUserSecurityLevel(String username, int newSecurityLevel) throws SecurityNotAuthorized,
            SecurityUnknownUser, SecurityKeepOneSuperUser, SecurityActiveUserSession {
        try {
            // The int level is converted with from_int before the array is built, so an unknown
            // level fails locally.
            Object args[] = { username, eSecurityLevel.from_int(newSecurityLevel) };
            userSecurityLevel.set(args);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xKeepOneSuperUser e) {
            throw new SecurityKeepOneSuperUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  changePassword
     */
    public void changePassword(String username, String oldPassword, String newPassword)
        throws SecurityNotAuthorized, SecurityUnknownUser, SecurityBadPassword, SecurityBadPasswordToggling,
        SecurityBadPasswordFlipping, SecurityNotAuthenticated, SecurityBadMinPwdDiff, SecurityActiveUserSession {
        try {
            // Uses the same helper as setUserPassword, but the extra old-password element routes
            // it to changePassword. This method also maps xBadMinPwdDiff and NotAuthenticated,
            // which setUserPassword does not map.
            Object args[] = { username, oldPassword, newPassword };
            userPassword.set(args);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xBadPasswordSimple e) {
            throw new SecurityBadPassword(e);
        } catch (xBadMinPwdDiff e) {
            throw new SecurityBadMinPwdDiff(e);
        } catch (xBadPasswordToggling e) {
            throw new SecurityBadPasswordToggling(e);
        } catch (xBadPasswordFlipping e) {
            throw new SecurityBadPasswordFlipping(e);
        } catch (NotAuthenticated e) {
            throw new SecurityNotAuthenticated(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getUserSecurityLevel
     */
    public eSecurityLevel getUserSecurityLevel(String username) throws UnknownUser {
        try {
            // UnknownUser passes through unchanged; any other failure is logged and returns null.
            return (eSecurityLevel) userSecurityLevel.get(username);
        } catch (UnknownUser e) {
            throw e;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
            return null;
        }
    }

    /**
     *  getLockoutThreshold()
     */
    public int getLockoutThreshold() {
        try {
            // Each lockout getter calls lockoutPolicy.get separately. After a logged failure they
            // return 0 or false.
            sLockoutPolicy slp = (sLockoutPolicy) lockoutPolicy.get();
            return slp.maxBadLogins;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  getLockoutForever()
     */
    public boolean getLockoutForever() {
        try {
            sLockoutPolicy slp = (sLockoutPolicy) lockoutPolicy.get();
            return slp.durationForever;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getLockoutDuration()
     */
    public int getLockoutDuration() {
        try {
            sLockoutPolicy slp = (sLockoutPolicy) lockoutPolicy.get();
            return slp.lockoutSeconds;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }

        return 0;
    }

    /**
     *  setLockoutPolicy
     */
    public void setLockoutPolicy(int maxBadLogins, boolean durationForever, int lockoutSeconds) throws InvalidParams {
        // Both numbers are narrowed to short, so values above 32767 wrap around: for example,
        // 40000 is sent as -25536. The node's xInvalidParms becomes InvalidParams; other failures
        // are only logged.
        sLockoutPolicy slp = new sLockoutPolicy();
        slp.maxBadLogins = (short) maxBadLogins;
        slp.durationForever = durationForever;
        slp.lockoutSeconds = (short) lockoutSeconds;
        try {
            lockoutPolicy.set(slp);
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid Lockout Policy");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getPasswordTogglingPolicy
     */
    public int getPasswordTogglingPolicy() {
        try {
            // Widened from the stored Short; the method returns 0 after a failure.
            short shortValue = ((Short) passwordTogglingPolicy.get()).shortValue();
            return shortValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setPasswordTogglingPolicy
     */
    public void setPasswordTogglingPolicy(int passwordReuseThreshold) throws InvalidParams {
        try {
            // Narrowed to short before sending, so values outside the short range wrap around.
            passwordTogglingPolicy.set(new Short((short) passwordReuseThreshold));
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid Password Change Policy");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getMinChangedCharsInPwd
     */
    public short getMinChangedCharsInPwd() {
        try {
            // Returns 0 after a logged failure.
            Short result = (Short) minChangedCharsInPwd.get();
            return result.shortValue();
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setMinChangedCharsInPwd()
     */
    public void setMinChangedCharsInPwd(short minChangedCharsInPwd) throws InvalidRange {
        try {
            this.minChangedCharsInPwd.set(new Short(minChangedCharsInPwd));
        } catch (xInvalidRange e) {
            // The message is built from the bounds the node reports in xInvalidRange.
            throw new InvalidRange("The value must be between " + e.lowerBound + " and " + e.upperBound);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getSingleSessionPerUser
     */
    public boolean getSingleSessionPerUser() {
        try {
            boolean booleanValue = ((Boolean) singleSessionPerUser.get()).booleanValue();
            return booleanValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  setSingleSessionPerUser
     */
    public void setSingleSessionPerUser(boolean singleSession) {
        try {
            // The Boolean constants are used instead of boxing; any failure is only logged.
            singleSessionPerUser.set((singleSession ? Boolean.TRUE : Boolean.FALSE));
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getLegalDisclaimer
     */
    public String getLegalDisclaimer() {
        try {
            // Returns null after a logged failure.
            String legalDisclaimer = (String) this.legalDisclaimer.get();
            return legalDisclaimer;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     *  getLegalDisclaimerMaxLength
     */
    public int getLegalDisclaimerMaxLength() {
       // Fixed local limit, also enforced by setLegalDisclaimer before any remote call.
       return 1600;
    }

    /**
     *  setLegalDisclaimer
     */
    public void setLegalDisclaimer(String newDisclaimer) throws Exception {
        // Checked locally: 1600 characters pass and 1601 are rejected. A null argument throws
        // NullPointerException here.
        if (newDisclaimer.length() > 1600)
           throw new Exception("The login legal disclaimer field is limited to 1600 characters");
        try {
            legalDisclaimer.set(newDisclaimer);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  adminLockUsername
     */
    public void adminLockUsername(String username) throws SecurityUnknownUser, SecurityKeepOneSuperUser,
            SecurityActiveUserSession {
        try {
            // Keep-one-superuser, unknown-user and active-session errors are mapped; anything else
            // is logged and the method returns normally.
            adminLockUsername.set(username);
        } catch (xKeepOneSuperUser e) {
            throw new SecurityKeepOneSuperUser(e);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  adminUnlockUsername
     */
    public void adminUnlockUsername(String username) throws SecurityUnknownUser, SecurityActiveUserSession {
        try {
            // Unlike the lock path, there is no keep-one-superuser case here.
            adminUnlockUsername.set(username);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  logoutUser
     */
    public void logoutUser(String username, IIpAddr userHost, boolean onlyIfIdleTimeout) throws SecurityUnknownUser,
            SecurityUserNotLoggedIn, SecurityKeepOneSuperUser {
        // Always throws FeatureNotSupported, whatever the arguments, and makes no remote call.
        throw new FeatureNotSupported("logoutUser() not supported");
    }

    /**
     *  getIdleUserPolicy (userSecurityLevel) in minutes
     */
    public int getIdleUserPolicy(eSecurityLevel securityLevel) {
        try {
            // Scans the node's per-level timeout list for the entry whose level value matches. If
            // there is none, or the read fails, it returns 0. For example, a list holding only
            // (level 1, 15 minutes) gives 0 when asked for level 2.
            sIdleUserTimeout silt[] = (sIdleUserTimeout[]) idleUserTimeout.get();

            for (int i = 0; i < silt.length; i++) {
                if (silt[i].securityLevel.value() == securityLevel.value()) {
                    return silt[i].timeoutMinutes;
                }
            }
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setIdleUserPolicy (uesrSecurityLevel, idleTime in minutes)
     */
    public void setIdleUserPolicy(eSecurityLevel securityLevel, int minutes) throws InvalidParams {
        // Sends a single level's entry, with the minutes narrowed to short.
        sIdleUserTimeout slit = new sIdleUserTimeout();
        slit.securityLevel = securityLevel;
        slit.timeoutMinutes = (short) minutes;
        try {
            idleUserTimeout.set(slit);
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid User Idle Time");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getSecurityPolicy
     */
    public ISecurityPolicy getSecurityPolicy() {
        try {
            // Reads the idle, lockout, flipping, aging and disable policies first; a failure in
            // any of these five returns DEF_POLICY. The later getter calls log their own failures
            // and contribute their default values instead.
            sIdleUserTimeout userIdleTimeout[] = (sIdleUserTimeout[]) idleUserTimeout.get();
            sLockoutPolicy lockoutPolicy = (sLockoutPolicy) SecurityModel.this.lockoutPolicy.get();
            sPasswordFlippingPolicy passwordFlippingPolicy =
                (sPasswordFlippingPolicy) SecurityModel.this.passwordFlippingPolicy.get();
            sPasswordExprPolicy passwordExprPolicy = (sPasswordExprPolicy) SecurityModel.this.passwordExprPolicy.get();
            sDisableInactiveUserPolicy disableInactiveUserPolicy =
                (sDisableInactiveUserPolicy) SecurityModel.this.disableInactiveUserPolicy.get();

            SecurityPolicy securityPolicy = new SecurityPolicy();

            // Copies each idle timeout, keyed by the numeric level value.
            for (int i = 0; i < userIdleTimeout.length; i++) {
                int securityLevel = userIdleTimeout[i].securityLevel.value();
                securityPolicy.setIdleTimeout(securityLevel, userIdleTimeout[i].timeoutMinutes);
            }
            securityPolicy.setLockoutThreshold(lockoutPolicy.maxBadLogins);
            securityPolicy.setManualUnlock(lockoutPolicy.durationForever);
            securityPolicy.setLockoutDuration(lockoutPolicy.lockoutSeconds);
            securityPolicy.setPasswordReuseThreshold(getPasswordTogglingPolicy());
            securityPolicy.setSingleSessionPerUser(getSingleSessionPerUser());
            securityPolicy.setForcePasswordChange(getForcePasswordChange());
            securityPolicy.setPasswordFlippingPolicyEnabled(passwordFlippingPolicy.enforce);
            securityPolicy.setPasswordFlippingPolicyThreshold(passwordFlippingPolicy.minDaysBetweenChanges);
            // A day count of 0 is how the disabled state is stored, because
            // setDisableInactiveUserPolicy sends 0 whenever enforce is false. In that case the
            // policy shows disabled with 45 days filled in. Only the day count decides here; the
            // stored enforce flag is not consulted.
            if (disableInactiveUserPolicy.maxInactiveDays == 0) { // disable policy disabled
                securityPolicy.setDisableInactiveUserPolicyEnabled(false);
                securityPolicy.setMaxInactiveDaysBeforeDisable(45); // Default value
            } else { // disable policy enabled
                securityPolicy.setDisableInactiveUserPolicyEnabled(true);
                securityPolicy.setMaxInactiveDaysBeforeDisable(disableInactiveUserPolicy.maxInactiveDays);
            }
            securityPolicy.setPasswordExprPolicyEnabled(passwordExprPolicy.enforce);
            securityPolicy.setMinChangedCharsInPwd(getMinChangedCharsInPwd());
            // One aging entry per security level present in the node's list.
            for (int i = 0; i < passwordExprPolicy.pwExprList.length; i++) {
                sPasswordExpr passwordExpr = passwordExprPolicy.pwExprList[i];
                securityPolicy.setPasswordExprPolicy(passwordExpr.securityLevel.value(),
                        passwordExpr.numDaysPasswordValid, passwordExpr.numDaysWarningPeriod);
            }

            return securityPolicy;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return DEF_POLICY;
    }

    /**
     *  setSecurityPolicy
     *
     * @exception InvalidParams
     * @exception InvalidRange
     *
     */
    public void setSecurityPolicy(ISecurityPolicy securityPolicy) throws InvalidParams, InvalidRange {
        // Applies only the differences between the given policy and the node's current values, one
        // setter per changed group, so unchanged settings cause no writes. The first rejected
        // setting throws InvalidParams or InvalidRange, and any changes made before it stay
        // applied.
        ArrayList newPasswordExprPolicyList = new ArrayList();

        // The three lockout fields travel together in one call, so a change to any one of them
        // resends all three.
        if ((securityPolicy.getLockoutThreshold() != getLockoutThreshold())
                || (securityPolicy.isManualUnlock() != getLockoutForever())
                || (securityPolicy.getLockoutDuration() != getLockoutDuration())) {
            setLockoutPolicy(securityPolicy.getLockoutThreshold(), securityPolicy.isManualUnlock(),
                    securityPolicy.getLockoutDuration());
        }

        if (securityPolicy.getPasswordReuseThreshold() != getPasswordTogglingPolicy()) {
            setPasswordTogglingPolicy(securityPolicy.getPasswordReuseThreshold());
        }

        if (securityPolicy.isSingleSessionPerUser() != getSingleSessionPerUser()) {
            setSingleSessionPerUser(securityPolicy.isSingleSessionPerUser());
        }

        // Idle timeouts are sent immediately, one level at a time, whereas aging entries are only
        // collected here and sent once below.
        for (int i = 0; i < SecurityLevel.SECURITY_LEVELS.length; i++) {
            int securityLevel = SecurityLevel.SECURITY_LEVELS[i].value();
            eSecurityLevel securityLevelObj = eSecurityLevel.from_int(securityLevel);

            int newIdleTimeout = securityPolicy.getIdleTimeout(securityLevel);
            if (getIdleUserPolicy(securityLevelObj) != newIdleTimeout) {
                setIdleUserPolicy(securityLevelObj, newIdleTimeout);
            }

            // Collect the changed password aging entries; they are sent together below
            int newAgingPeriod = securityPolicy.getPasswordExprPeriod(securityLevel);
            int newWarningPeriod = securityPolicy.getPasswordExprWarningPeriod(securityLevel);
            if ((getPasswordExprAgingPeriod(securityLevelObj) != newAgingPeriod)
                    || (getPasswordExprWarningPeriod(securityLevelObj) != newWarningPeriod)) {
                // Only levels whose aging or warning period changed are added. For example, if
                // only level 2's warning changes from 5 to 7, the list holds one entry for level 2
                // with its new aging period and a warning of 7.
                newPasswordExprPolicyList.add(createPasswordExpr(securityLevelObj, newAgingPeriod, newWarningPeriod));
            }
        }

        if (securityPolicy.getForcePasswordChange() != getForcePasswordChange()) {
            setForcePasswordChange(securityPolicy.getForcePasswordChange());
        }

        // The aging policy must be resent for changed entries or for a changed enforce flag. When
        // only the flag changed, the list sent is empty.
        boolean arePasswordExpiringPoliciesDifferent =
            ((newPasswordExprPolicyList.size() > 0)
                    || (securityPolicy.isPasswordExprPolicyEnabled() != getPasswordExprPolicyEnabled()));
        boolean arePasswordFlippingPoliciesDifferent =
            (securityPolicy.getPasswordFlippingPolicyEnabled() != getPasswordFlippingPolicyEnabled())
                    || (securityPolicy.getPasswordFlippingPolicyThreshold() != getPasswordFlippingPolicyThreshold());
        // When both policies change and the flipping period is reduced,
        // send the shorter flipping period first
        if (arePasswordExpiringPoliciesDifferent
                && arePasswordFlippingPoliciesDifferent
                && (securityPolicy.getPasswordFlippingPolicyThreshold() < getPasswordFlippingPolicyThreshold())) {
            // The error texts of the two setters require the waiting (flipping) period to stay
            // below the aging period. Lowering the waiting period first keeps that rule true while
            // the aging change follows. Example: waiting 30 to 20 with aging 60 to 25; sending
            // aging 25 first would put it below the old waiting period of 30.
            setPasswordFlippingPolicy(securityPolicy.getPasswordFlippingPolicyEnabled(),
                    securityPolicy.getPasswordFlippingPolicyThreshold());
            // Cleared so the flipping policy is not sent a second time below.
            arePasswordFlippingPoliciesDifferent = false;
        }
        if (arePasswordExpiringPoliciesDifferent) {
            // Built only from the collected entries, not from every level.
            sPasswordExprPolicy newPasswordExprPolicy = new sPasswordExprPolicy();
            newPasswordExprPolicy.enforce = securityPolicy.isPasswordExprPolicyEnabled();
            newPasswordExprPolicy.pwExprList =
                (sPasswordExpr[]) newPasswordExprPolicyList.toArray(new sPasswordExpr[newPasswordExprPolicyList.size()]);
            setPasswordExprPolicy(newPasswordExprPolicy);
        }
        // Otherwise the flipping policy goes after aging. For example, when the waiting period
        // rises from 20 to 30 while aging rises from 25 to 60, aging is raised first so that 30
        // stays below 60.
        if (arePasswordFlippingPoliciesDifferent) {
            setPasswordFlippingPolicy(securityPolicy.getPasswordFlippingPolicyEnabled(),
                    securityPolicy.getPasswordFlippingPolicyThreshold());
        }

        // A changed MinChangedChars value is followed by resending the flipping policy
        if (securityPolicy.getMinChangedCharsInPwd() != getMinChangedCharsInPwd()) {
            // If this value is rejected, InvalidRange is thrown and the flipping policy is not
            // resent.
            setMinChangedCharsInPwd(securityPolicy.getMinChangedCharsInPwd());
            setPasswordFlippingPolicy(securityPolicy.getPasswordFlippingPolicyEnabled(),
                    securityPolicy.getPasswordFlippingPolicyThreshold());
        }

        // A write happens when the enforce flag changes, or when both flags are on and the day
        // count differs. When both are off, nothing is sent, even if the given day count differs,
        // because the disabled state is stored as 0.
        boolean newDisableEnforce = securityPolicy.getDisableInactiveUserPolicyEnabled();
        boolean oldDisableEnforce = getDisableInactiveUserPolicyEnabled();
        int newDisableThreshold = securityPolicy.getMaxInactiveDaysBeforeDisable();
        int oldDisableThreshold = getDisableInactiveUserPolicyThreshold();
        if (newDisableEnforce != oldDisableEnforce) { // disable condition is changed, regardless of if removed or added
            setDisableInactiveUserPolicy(newDisableEnforce, newDisableThreshold);
        } else if (newDisableEnforce == true && oldDisableEnforce == true) {
            if (newDisableThreshold != oldDisableThreshold) {
                setDisableInactiveUserPolicy(newDisableEnforce, newDisableThreshold);
            }
        }
    }

    /**
     *  findUser
     */
    private UserInfoModel findUser(String userId) {
        // Linear scan comparing names with equals. Returns null when no user matches or when
        // reading the list fails.
        try {
            Iterator it = ((ArrayList) userList.get()).iterator();
            while (it.hasNext()) {
                UserInfoModel userInfoModel = (UserInfoModel) it.next();
                if (userInfoModel.getName().equals(userId)) {
                    return userInfoModel;
                }
            }
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     *  getLoggedOnUsers
     */
    public IUserInfoModel[] getLoggedOnUsers() {
        // One slot per active user. A slot is null when that user id is missing from the user
        // list, and the whole result is null when the active user list could not be read.
        IActiveUserInfoModel activeUsers[] = getActiveUsers();
        IUserInfoModel userInfoModels[] = null;
        if (activeUsers != null) {
            userInfoModels = new IUserInfoModel[activeUsers.length];
            for (int i = 0; i < activeUsers.length; i++) {
                userInfoModels[i] = findUser(activeUsers[i].getUserId());
            }
        }
        return userInfoModels;
    }

    /**
     *  getForcePasswordChange
     */
    public boolean getForcePasswordChange() {
        try {
            // Returns false after a logged failure.
            boolean booleanValue = ((Boolean) forcePasswordChange.get()).booleanValue();
            return booleanValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  setForcePasswordChange
     */
    public void setForcePasswordChange(boolean enable) {
        try {
            forcePasswordChange.set((enable ? Boolean.TRUE : Boolean.FALSE));
        } catch  (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setUserForcePasswordChange
     */
    public void setUserForcePasswordChange(String username, boolean enable) throws SecurityUnknownUser,
            SecurityActiveUserSession {
        try {
            // The arguments are the user name and a Boolean flag, matching the indices
            // UserForcePasswordChange.setValue reads.
            Object args[] = { username, (enable ? Boolean.TRUE : Boolean.FALSE) };
            userForcePasswordChange.set(args);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  isPasswordChangeRequired
     */
    public boolean isPasswordChangeRequired(String username) throws SecurityUnknownUser {
        try {
            // UnknownUser becomes SecurityUnknownUser; any other failure returns false.
            boolean booleanValue = ((Boolean) requirePasswordChange.get(username)).booleanValue();
            return booleanValue;
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getRemainingPasswordDays
     */
    public int getRemainingPasswordDays(String username) throws SecurityUnknownUser {
        try {
            // Returns the node's remaining days when it reports the password as close to expiring,
            // and -1 otherwise. -1 is also the result after a logged failure.
            Object testPasswordCloseToExpiring = passwordCloseToExpiring.get(username);
            Integer integer = (Integer) testPasswordCloseToExpiring;
            return integer.intValue();
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return -1;
    }

    /**
     *  getPasswordFlippingPolicyEnabled
     */
    public boolean getPasswordFlippingPolicyEnabled() {
        try {
            // The two flipping getters each read the policy separately; after a failure they
            // return false and 0.
            boolean enforce = ((sPasswordFlippingPolicy) passwordFlippingPolicy.get()).enforce;
            return enforce;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getPasswordFlippingPolicyThreshold
     */
    public int getPasswordFlippingPolicyThreshold() {
        try {
            int minDaysBetweenChanges = ((sPasswordFlippingPolicy) passwordFlippingPolicy.get()).minDaysBetweenChanges;
            return minDaysBetweenChanges;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setPasswordFlippingPolicy
     */
    public void setPasswordFlippingPolicy(boolean enforce, int minDaysBetweenChanges) throws InvalidParams {
        try {
            // Days are narrowed to short. The error text states the node's accepted range of 20 to
            // 95 days, below the aging period.
            sPasswordFlippingPolicy sPasswordFlippingPolicy = new sPasswordFlippingPolicy();
            sPasswordFlippingPolicy.enforce = enforce;
            sPasswordFlippingPolicy.minDaysBetweenChanges = (short) minDaysBetweenChanges;
            passwordFlippingPolicy.set(sPasswordFlippingPolicy);
        } catch (xInvalidParms e) {
            throw new InvalidParams(
                    "Invalid minimum days to change password policy.\n"
                            + "The value must be between 20 and 95 days and less than password aging period.");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getDisableInactiveUserPolicyEnabled
     */
    public boolean getDisableInactiveUserPolicyEnabled() {
        try {
            boolean enforce = ((sDisableInactiveUserPolicy) disableInactiveUserPolicy.get()).enforce;
            return enforce;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getDisableInactiveUserPolicyThreshold
     */
    public int getDisableInactiveUserPolicyThreshold() {
        try {
            int maxInactiveDays = ((sDisableInactiveUserPolicy) disableInactiveUserPolicy.get()).maxInactiveDays;
            return maxInactiveDays;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setDisableInactiveUserPolicy
     */
    public void setDisableInactiveUserPolicy(boolean enforce, int maxInactiveDays) throws InvalidParams {
        sDisableInactiveUserPolicy sDisableInactiveUserPolicy = new sDisableInactiveUserPolicy();
        // When disabling, the day count is forced to 0 whatever was passed in; getSecurityPolicy
        // reads that 0 as "disabled". Both branches copy enforce unchanged.
        if (enforce == true) {
            sDisableInactiveUserPolicy.enforce = enforce;
            sDisableInactiveUserPolicy.maxInactiveDays = (short) maxInactiveDays;
        } else {
            sDisableInactiveUserPolicy.enforce = enforce;
            sDisableInactiveUserPolicy.maxInactiveDays = (short) 0;
        }
        try {
            disableInactiveUserPolicy.set(sDisableInactiveUserPolicy);
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid disable UserId policy.\nThe idle duration must be between 45 and 90 days");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setUserDisabled
     */
    public void setUserDisabled(String username, boolean disable) throws SecurityUnknownUser, SecurityActiveUserSession {
        try {
            // The arguments are the user name and a Boolean, matching UserDisabled.setValue's
            // indices 0 and 1.
            Object args[] = { username, (disable ? Boolean.TRUE : Boolean.FALSE) };
            userDisabled.set(args);
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (xActiveUserSession e) {
            throw new SecurityActiveUserSession(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setPasswordExprPolicyEnabled
     */
    public void setPasswordExprPolicyEnabled(boolean enforce) throws InvalidParams {
        // sent through setPasswordExprPolicy, which takes a whole policy
        sPasswordExprPolicy sPasswordExprPolicy = new sPasswordExprPolicy();
        sPasswordExprPolicy.enforce = enforce;
        // only the enforce flag is changed, so the list is left empty
        sPasswordExprPolicy.pwExprList = new sPasswordExpr[0];
        setPasswordExprPolicy(sPasswordExprPolicy);
    }

    /**
     *  setPasswordExprPolicy
     */
    public void setPasswordExprPolicy(eSecurityLevel securityLevel, int numDaysPasswordValid, int numDaysWarningPeriod)
        throws InvalidParams {
        // sent through setPasswordExprPolicy, which takes a whole policy
        sPasswordExprPolicy sPasswordExprPolicy = new sPasswordExprPolicy();
        // Keeps the current enforce flag read from the node, so only this level's entry changes. A
        // failed read makes this false.
        sPasswordExprPolicy.enforce = getPasswordExprPolicyEnabled();
        sPasswordExprPolicy.pwExprList = new sPasswordExpr[1];
        sPasswordExprPolicy.pwExprList[0] =
            createPasswordExpr(securityLevel, numDaysPasswordValid, numDaysWarningPeriod);
        setPasswordExprPolicy(sPasswordExprPolicy);
    }

    /**
     *  getPasswordExprPolicyEnabled
     */
    public boolean getPasswordExprPolicyEnabled() {
        try {
            boolean enforce = ((sPasswordExprPolicy) passwordExprPolicy.get()).enforce;
            return enforce;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getPasswordExprAgingPeriod
     */
    public int getPasswordExprAgingPeriod(eSecurityLevel securityLevel) {
        // Returns 0 when the level has no entry or when the read fails.
        sPasswordExpr passwordExpr = getPasswordExpr(securityLevel);
        return (passwordExpr != null ? passwordExpr.numDaysPasswordValid : 0);
    }

    /**
     *  getPasswordExprWarningPeriod
     */
    public int getPasswordExprWarningPeriod(eSecurityLevel securityLevel) {
        sPasswordExpr passwordExpr = getPasswordExpr(securityLevel);
        return (passwordExpr != null ? passwordExpr.numDaysWarningPeriod : 0);
    }

    /**
     *  getPasswordExpr
     */
    private sPasswordExpr getPasswordExpr(eSecurityLevel securityLevel) {
        try {
            sPasswordExprPolicy sPasswordExprPolicy = (sPasswordExprPolicy) passwordExprPolicy.get();

            for (int i = 0; i < sPasswordExprPolicy.pwExprList.length; i++) {
                // Levels are compared by identity, relying on eSecurityLevel values being the
                // shared instances that from_int returns.
                if (sPasswordExprPolicy.pwExprList[i].securityLevel == securityLevel) {
                    return sPasswordExprPolicy.pwExprList[i];
                }
            }
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     *  setPasswordExprPolicy
     */
    private void setPasswordExprPolicy(sPasswordExprPolicy sPasswordExprPolicy) throws InvalidParams {
        // Single funnel for aging writes, so every path reports the same range message on
        // xInvalidParms.
        try {
            passwordExprPolicy.set(sPasswordExprPolicy);
        } catch (xInvalidParms e) {
            throw new InvalidParams(
                    "Invalid password aging policy.\n"
                            + "The password aging period must be between 20 and 90 days\n"
                            + "and greater than the password change waiting period.\n"
                            + "The password warning period must be between 2 and 20 days");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getFrontLANAccess()
     */
    public boolean getFrontLANAccess() {
        try {
            // The two LAN getters return false after a logged failure.
            boolean booleanValue = ((Boolean) frontLanAccess.get()).booleanValue();
            return booleanValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getBackLANAccess()
     */
    public boolean getBackLANAccess() {
        try {
            boolean booleanValue = ((Boolean) backLanAccess.get()).booleanValue();
            return booleanValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  getLANAccess()
     */
    public LANAccessMode getLANAccess() {
        // Combines the two flags into a mode number, front times 2 plus back: front on with back
        // off gives 2, and both on give 3. Each flag is a separate read.
        return LANAccessMode.from_int(((getFrontLANAccess()) ? 2 : 0) + ((getBackLANAccess()) ? 1 : 0)); // front<<1 + back
    }

    /**
     *  setLANAccess
     */
    public void setLANAccess(LANAccessMode lanAccessMode) throws DccNotConnected, OperationFailed,
            UnsupportedOperation {
        try {
            // Both flags travel in one array through backLanAccess, whose setValue calls
            // setBothLanAccess; frontLanAccess has no setter of its own.
            Object args[] = { lanAccessMode.isFrontLANAccessEnabled() ? Boolean.TRUE : Boolean.FALSE,
                    lanAccessMode.isBackLANAccessEnabled() ? Boolean.TRUE : Boolean.FALSE };
            backLanAccess.set(args);
        } catch (xDccNotConnected e) {
            throw new DccNotConnected(e);
        } catch (xOperationFailed e) {
            throw new OperationFailed(e);
        } catch (xOperationNotSupported e) {
            throw new UnsupportedOperation(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }

    }

    /**
     *  getLANAccessTimeout
     */
    public int getLANAccessTimeout() {
        try {
            // Widened from short with no mask, unlike the telnet port.
            int shortValue = ((Short) lanAccessTimeout.get()).shortValue();
            return shortValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  setLANAccessTimeout
     */
    public void setLANAccessTimeout(int lanAccessToSession) throws InvalidParams {
        try {
            // Narrowed to short before sending; the error text states a range of 0 to 60 minutes.
            lanAccessTimeout.set(new Short(((short) lanAccessToSession)));
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid LAN access timeout.\nThe value must be between 0 and 60 minutes");
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getSerialPortAccess
     */
    public boolean getSerialPortAccess(eSerialPortId eSerialPortId) throws BadSerialPortException {
        try {
            // An unsupported port id becomes BadSerialPortException; any other failure returns
            // false.
            boolean booleanValue = ((Boolean) serialPortAccess.get(eSerialPortId)).booleanValue();
            return booleanValue;
        } catch (xSerialPortIdNotSupported e) {
            throw new BadSerialPortException(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  setSerialPortAccess
     */
    public void setSerialPortAccess(eSerialPortId eSerialPortId, boolean enable) throws BadSerialPortException {
        try {
            // The arguments are the port id followed by a Boolean, matching
            // SerialPortAccess.setValue.
            Object args[] = { eSerialPortId, enable ? Boolean.TRUE : Boolean.FALSE };
            serialPortAccess.set(args);
        } catch (xSerialPortIdNotSupported e) {
            throw new BadSerialPortException(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getTelnetPort
     */
    public int getTelnetPort() {
        try {
            // The node holds the port as a signed short, and the 0xffff mask turns it into an
            // unsigned port. A stored -1 becomes 65535, and a stored 23 stays 23. Returns 0 after
            // a failure.
            return ((Short) telnetPort.get()).shortValue() & 0xffff;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return 0;
    }

    /**
     *  getStandardTelnetPort
     */
    public int getStandardTelnetPort() {
        return STANDARD_TELNET_PORT;
    }

    /**
     *  SetTelnetPort
     */
    public void setTelnetPort(int port) throws InvalidParams, PortInUse {
        try {
            // Ports above 32767 are narrowed to negative shorts; for example, 65535 is sent as -1,
            // which getTelnetPort maps back to 65535. Both remote errors raise InvalidParams, each
            // with its own EMC message.
            telnetPort.set(new Short((short) port));
        } catch (xInvalidParms e) {
            throw new InvalidParams(EMC.EID_SECURITY_INVALID_TELNET_PORT.getMessage());
        } catch (xPortInUse e) {
            throw new InvalidParams(EMC.EID_SECURITY_TELNET_PORT_IN_USE.getMessage());
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getSshPort
     */
    public int getSshPort() {
        return STANDARD_SSH_PORT;
    }

    public int getSftpPort() {
        return NONSTANDARD_SFTP_PORT;
    }

    /**
     *  isEnforceShellPassword
     */
    public boolean isEnforceShellPassword() {
        try {
            return ((Boolean) enforceShellPassword.get()).booleanValue();
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  setEnforceShellPasswordOn
     *
     *  Turn on enforce shell password.
     */
    public void setEnforceShellPasswordOn() {
        try {
            // A null input tells EnforceShellPassword.setValue to switch enforcement on.
            enforceShellPassword.set(null);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  setEnforceShellPasswordOff
     *
     *  Turn off enforce shell password.
     */
    public void setEnforceShellPasswordOff(String password) throws NotAuthenticated {
        try {
            // A String input switches enforcement off with that password. Passing null here would
            // turn enforcement on instead, because setValue treats null as the "on" request.
            enforceShellPassword.set(password);
        } catch (NotAuthenticated e) {
            throw e;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getOperationPrivilege
     */
    public SecurityLevel getOperationPrivilege(Operation operation) {
        // Converts through int values in both directions, so Operation and eOperation, and
        // SecurityLevel and eSecurityLevel, must share the same numbering.
        return SecurityLevel.from_int(getOperationPrivilege(eOperation.from_int(operation.value())).value());
    }

    /**
     *  getOperationPrivilege
     */
    public eSecurityLevel getOperationPrivilege(eOperation eOperation) {
        try {
            // After a failure it returns SUPERUSER, the most restrictive answer. The stack trace
            // is printed only when debugging is on.
            return (eSecurityLevel) operationPrivilege.get(eOperation);
        } catch (org.omg.CORBA.UserException e) {
            if (db.on()) db.printStackTrace(e);
        }
        // default
        return eSecurityLevel.SUPERUSER;
    }

    /**
     *  setOperationPrivilege
     */
    public void setOperationPrivilege(Operation operation, SecurityLevel securityLevel) throws InvalidParams {
        // Same numeric conversions as the getter, in the opposite direction.
        setOperationPrivilege(eOperation.from_int(operation.value()), eSecurityLevel.from_int(securityLevel.value()));
    }

    /**
     *  setOperationPrivilege
     */
    public void setOperationPrivilege(eOperation eOperation, eSecurityLevel eSecurityLevel) throws InvalidParams {
        try {
            Object args[] = { eOperation, eSecurityLevel };
            operationPrivilege.set(args);
        } catch (xInvalidParms e) {
            throw new InvalidParams("Invalid security level for " + eOperation.toString());
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getAlarmOnLostBackLanLink
     */
    public boolean getAlarmOnLostBackLanLink() {
        try {
            boolean booleanValue = ((Boolean) alarmOnLostBackLanLink.get()).booleanValue();
            return booleanValue;
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return false;
    }

    /**
     *  setAlarmOnLostBackLanLink
     */
    public void setAlarmOnLostBackLanLink(boolean enable) throws UnsupportedOperation {
        try {
            // An unsupported operation becomes UnsupportedOperation; other failures are only
            // logged.
            alarmOnLostBackLanLink.set((enable == true ? Boolean.TRUE : Boolean.FALSE));
        } catch (xOperationNotSupported ex) {
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  getSecurityVersion
     */
    public AbstractVersionedFeature getSecurityVersion() {
        return securityVersion;
    }

    /**
     *  getAccessState
     */
    public AccessState getAccessState(AccessMechanism accessMechanism) {
        // Returns null when the read failed, instead of converting a missing value.
        eAccessState eAccessState = getAccessState(eAccessMechanism.from_int(accessMechanism.intValue()));
        return (eAccessState != null) ? AccessState.from_int(eAccessState.value()) : null;
    }

    /**
     *  getAccessState
     */
    public eAccessState getAccessState(eAccessMechanism eAccessMechanism) {
        try {
            return (eAccessState) accessMechanismState.get(eAccessMechanism);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     *  setAccessState
     */
    public void setAccessState(AccessMechanism accessMechanism, AccessState accessState) throws UnsupportedOperation {
        setAccessState(eAccessMechanism.from_int(accessMechanism.intValue()),
                eAccessState.from_int(accessState.intValue()));
    }

    /**
     *  setAccessState
     */
    public void setAccessState(eAccessMechanism eAccessMechanism, eAccessState eAccessState)
        throws UnsupportedOperation {
        try {
            Object args[] = { eAccessMechanism, eAccessState };
            // The arguments are mechanism then state, matching AccessMechanismState.setValue.
            accessMechanismState.set(args);
        } catch (xOperationNotSupported ex) {
            db.printStackTrace(ex);
            throw new UnsupportedOperation(ex);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }

        // update secureNodes
        if (eAccessMechanism.equals(eAccessMechanism.EMS_ACCESS)) {
            if (eAccessState == eAccessState.SECURE) {
                CtcHttpRetriever.addSecureNode(nodeModel.getHostName());
            } else {
                CtcHttpRetriever.removeSecureNode(nodeModel.getHostName());
            }
        }
    }

    // feature of session lock 
    public eSecurityLevel getSessionSecurityLevel(int sessionId) throws SessionNotFound{
       try {
           // Boxed because SessionSecurityLevel.getValue unboxes an Integer. An unknown session
           // becomes SessionNotFound, and any other failure is thrown as whatever
           // NodeModelDelegate.doUnknown returns.
           Integer sessionIdParm = new Integer(sessionId);
           return (eSecurityLevel) sessionSecurityLevel.get(sessionIdParm);
       } catch (xSessionNotFound e) {
               throw new SessionNotFound(e);   
       } catch (org.omg.CORBA.UserException e) {
            throw NodeModelDelegate.doUnknown(db, "SecurityModel.getSessionSecurityLevel", e);
       }
    }

    /**
     *  logoutSession
     */
    public void logoutSession(int sessionId, boolean saveSettings) throws SessionNotFound {
        try {
            // The arguments are session id then the save flag, matching LogoutSession.setValue's
            // indices.
            Object args[] = { new Integer(sessionId), new Boolean(saveSettings) };
            logoutSession.set(args);
        } catch (xSessionNotFound e) {
            throw new SessionNotFound(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /**
     *  logout
     */
    public void logout() throws SecurityUnknownUser {
        try {
            // UnknownUser becomes SecurityUnknownUser; other failures are only logged.
            logout.set();
        } catch (UnknownUser e) {
            throw new SecurityUnknownUser(e);
        } catch (org.omg.CORBA.UserException e) {
            db.printStackTrace(e);
        }
    }

    /*
     * dispose
     */
    public void dispose() {
        if (db.on) db.println("Enter SecurityModel dispose()");

        // Observer registrations are removed before the helpers are disposed.
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 0, this);
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 1, this);
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 2, this);
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 3, this);
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 4, this);
            dispatcher.deleteObserver(ObjectType.ObjectSecurity, 5, this);
        }
        // Disposes the same eighteen helpers that init initialises.
        userList.dispose();

        lockoutPolicy.dispose();
        passwordTogglingPolicy.dispose();
        singleSessionPerUser.dispose();
        legalDisclaimer.dispose();

        forcePasswordChange.dispose();
        passwordFlippingPolicy.dispose();
        passwordExprPolicy.dispose();
        disableInactiveUserPolicy.dispose();

        frontLanAccess.dispose();
        backLanAccess.dispose();
        lanAccessTimeout.dispose();
        telnetPort.dispose();
        enforceShellPassword.dispose();
        alarmOnLostBackLanLink.dispose();

        idleUserTimeout.dispose();
        minChangedCharsInPwd.dispose();
        logoutSession.dispose();
        
        // The base class dispose runs last, after every helper has been released.
        super.dispose();
    }

    /*
     * destroy
     */
    public void destroy() {
        super.destroy();
    }

    /**
     *  update --
     */
    public void update(Observable observable, Object messageObj) {
        Integer msg = ModelUpdateType.CHANGED; // CHANGED, or LOGOUT on a forced logout
        // The message must be an IObjectMessageInfo, otherwise this cast throws. Its index selects
        // which group of helpers to refresh.
        int index = ((IObjectMessageInfo) messageObj).getIndex();

        if (db.on)
            db.println("SecurityModel.update(): Entry. arg=" + index + "; from=" + observable.toString());

        switch (index) {
            case 1:
                // Index 1 refreshes only the login disclaimer.
                legalDisclaimer.update();
                break;
            case 0:
                // Index 0 refreshes the user list, which reuses existing user proxies where it
                // can.
                userList.update();
                break;
            case 3:
                // Index 3 refreshes the policy and access settings.
                lockoutPolicy.update();
                passwordTogglingPolicy.update();
                singleSessionPerUser.update();

                idleUserTimeout.update();

                forcePasswordChange.update();
                passwordFlippingPolicy.update();
                passwordExprPolicy.update();
                disableInactiveUserPolicy.update();

                backLanAccess.update();
                lanAccessTimeout.update();
                telnetPort.update();
                passwordFlippingPolicy.update();
                passwordExprPolicy.update();
                disableInactiveUserPolicy.update();
                minChangedCharsInPwd.update();

                break;
            case 4:
                // Index 4 refreshes the session helper. When the node reports a forced logout,
                // observers receive LOGOUT instead of CHANGED, and a level 2 DetailedLog naming
                // the host is posted to the status collector bus.
                if (db.on) db.println("SecurityModel.update(): case=LOGOUT");
                logoutSession.update();
                if (nodeModel.forcedLogout()) {
                    if (db.on) db.println("SecurityModel.update(): forcedLogout()==true");
                    msg = ModelUpdateType.LOGOUT;
                    String logoutString = "You were logged out from " + getNodeModel().getHostName() + ".";
                    DetailedLog logLogout = new DetailedLog(2, logoutString);
                    EventBus.instance().notifyEvent(EventBusServices.BG_STATUS_COLLECTOR, logLogout);
                } else {
                    if (db.on) db.println("SecurityModel.update(): forcedLogout()==false");
                }
                break;
            case 5:
                // Index 5 refreshes the LAN, telnet, shell password and back-LAN alarm settings.
                frontLanAccess.update();
                backLanAccess.update();
                lanAccessTimeout.update();
                telnetPort.update();
                enforceShellPassword.update();
                alarmOnLostBackLanLink.update();
                break;
            default:
                // Unknown indices are only logged; observers are still notified with CHANGED
                // below.
                if (db.on) db.println("Unknown notification index from securityObject");
        }
        if (db.on)
            db.println("SecurityModel.update(): Notifying Observers. msg=" + msg);
        // java.util.Observable drops notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(msg);
        if (db.on) db.println("SecurityModel.update(): Exit");
        return;
    }

    /**
     *  createPasswordExpr
     */
    private static sPasswordExpr createPasswordExpr(eSecurityLevel securityLevel, int numDaysPasswordValid,
            int numDaysWarningPeriod) {
        // Both day counts are narrowed to short.
        sPasswordExpr sPasswordExpr = new sPasswordExpr();
        sPasswordExpr.securityLevel = securityLevel;
        sPasswordExpr.numDaysPasswordValid = (short) numDaysPasswordValid;
        sPasswordExpr.numDaysWarningPeriod = (short) numDaysWarningPeriod;
        return sPasswordExpr;
    }

    /**
     * Has only a no-argument setter, which calls the remote logout.
     */
    class Logout extends NonCachedValue {

        public Logout(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue() throws org.omg.CORBA.UserException {
            getSecurityRef().logout();
        }

        /**
         * Every helper exposes the enclosing model through outer().
         */
        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Keyed lookup: the input is an Integer session id, unboxed before the remote call.
     */
    class SessionSecurityLevel extends NonCachedValue {

        public SessionSecurityLevel(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            int sessionId = ((Integer) input).intValue();
            return getSecurityRef().getSessionSecurityLevel(sessionId);
        }

        public Object outer() {
            return SecurityModel.this;
        }
   }

    /**
     * The getter takes an eAccessMechanism; the setter takes a two-element array of mechanism and
     * state.
     */
    class AccessMechanismState extends NonCachedValue {

        public AccessMechanismState(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) {
            return getSecurityRef().getAccessMechanismState((eAccessMechanism) input);
        }

        protected void setValue(Object input) throws xOperationNotSupported {
            Object args[] = (Object[]) input;
            eAccessMechanism accessMechanism = (eAccessMechanism) args[0];
            eAccessState accessState = (eAccessState) args[1];
            getSecurityRef().setAccessMechanismState(accessMechanism, accessState);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Boxes the node's short value as a Short; the setter unboxes the Short it receives.
     */
    class MinChangedCharsInPwd extends CachedValue {

        public MinChangedCharsInPwd(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() {
            return new Short(getSecurityRef().getMinChangedCharsInPwd());
        }

        protected void setValue(Object input) throws xInvalidRange {
            getSecurityRef().setMinChangedCharsInPwd(((Short) input).shortValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Converts the remote boolean to the Boolean constants; the setter unboxes.
     */
    class AlarmOnLostBackLanLink extends CachedValue {

        public AlarmOnLostBackLanLink(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().isAlarmOnLostBackLanLinkEnabled() ? Boolean.TRUE : Boolean.FALSE;
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setAlarmOnLostBackLanLink(((Boolean) input).booleanValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Keyed by eOperation for reads; writes take a two-element array of operation and level.
     */
    class OperationPrivilege extends NonCachedValue {

        public OperationPrivilege(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            return getSecurityRef().getOperationPrivilege((eOperation) input);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            eOperation eOperation = (eOperation) args[0];
            eSecurityLevel eSecurityLevel = (eSecurityLevel) args[1];
            getSecurityRef().setOperationPrivilege(eOperation, eSecurityLevel);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * One setter handles both directions: null switches enforcement on, and a String password
     * switches it off.
     */
    class EnforceShellPassword extends CachedValue {

        public EnforceShellPassword(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return new Boolean(getSecurityRef().getEnforceShellPassword());
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            if (input == null) {
                getSecurityRef().setEnforceShellPasswordOn();
            } else {
                getSecurityRef().setEnforceShellPasswordOff((String) input);
            }
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Holds the raw signed short; the unsigned mask is applied only in getTelnetPort.
     */
    class TelnetPort extends CachedValue {

        public TelnetPort(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return new Short(getSecurityRef().getTelnetPort());
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setTelnetPort(((Short) input).shortValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Keyed by port id for reads; writes take the id and a Boolean.
     */
    class SerialPortAccess extends NonCachedValue {

        public SerialPortAccess(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            return getSecurityRef().getSerialPortAccess((eSerialPortId) input) ? Boolean.TRUE : Boolean.FALSE;
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().setSerialPortAccess((eSerialPortId) args[0], ((Boolean) args[1]).booleanValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Boxes the node's short timeout; the setter unboxes it.
     */
    class LANAccessTimeout extends CachedValue {

        public LANAccessTimeout(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return new Short(getSecurityRef().getLanAccessTimeout());
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setLanAccessTimeout(((Short) input).shortValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Reads only the back flag, but its setter writes both the front and back flags in one remote
     * call.
     */
    class BackLANAccess extends CachedValue {

        public BackLANAccess(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getBackLanAccess() ? Boolean.TRUE : Boolean.FALSE;
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().setBothLanAccess((Boolean) args[0], (Boolean) args[1]);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Read-only helper; changes go through BackLANAccess's combined setter.
     */
    class FrontLANAccess extends CachedValue {

        public FrontLANAccess(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getFrontLanAccess() ? Boolean.TRUE : Boolean.FALSE;
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is a user name and a Boolean.
     */
    class UserDisabled extends NonCachedValue {

        public UserDisabled(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().setUserDisabled((String) args[0], (Boolean) args[1]);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Passes the whole policy structure in both directions.
     */
    class DisableInactiveUserPolicy extends CachedValue {

        public DisableInactiveUserPolicy(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getDisableInactiveUserPolicy();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setDisableInactiveUserPolicy((sDisableInactiveUserPolicy) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Read-only and keyed by user name.
     */
    class PasswordCloseToExpiring extends NonCachedValue {

        public PasswordCloseToExpiring(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            // The remote call fills the holder with a day count, which is used only when the call
            // returns true.
            ShortHolder daysHolder = new ShortHolder();
            if (getSecurityRef().isPasswordCloseToExpiring((String) input, daysHolder)) {
                return new Integer((int) daysHolder.value);
            } else {
                return NO_WARNING;
            }
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Passes the whole aging policy structure in both directions.
     */
    class PasswordExprPolicy extends CachedValue {

        public PasswordExprPolicy(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getPasswordExprPolicy();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setPasswordExprPolicy((sPasswordExprPolicy) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Passes the whole flipping policy structure in both directions.
     */
    class PasswordFlippingPolicy extends CachedValue {

        public PasswordFlippingPolicy(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getPasswordFlippingPolicy();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setPasswordFlippingPolicy((sPasswordFlippingPolicy) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Read-only and keyed by user name; returns the Boolean constants.
     */
    class RequirePasswordChange extends NonCachedValue {

        public RequirePasswordChange(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            return getSecurityRef().isPasswordChangeRequired((String) input) ? Boolean.TRUE : Boolean.FALSE;
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is a user name and a Boolean.
     */
    class UserForcePasswordChange extends NonCachedValue {

        public UserForcePasswordChange(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().setUserForcePasswordChange((String) args[0], ((Boolean) args[1]).booleanValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Reads and writes the node's default setting, as opposed to the per-user flag above.
     */
    class ForcePasswordChange extends CachedValue {

        public ForcePasswordChange(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getDefaultForcePasswordChange() ? Boolean.TRUE : Boolean.FALSE;
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setDefaultForcePasswordChange(((Boolean) input).booleanValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Read-only; only the first element of the input array is used.
     */
    class Authenticate extends NonCachedValue {

        public Authenticate(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            return getSecurityRef().authenticate((sAuthInput) args[0]);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is a session id and a save flag.
     */
    class LogoutSession extends CachedValue {

        public LogoutSession(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            int sessionId = ((Integer) args[0]).intValue();
            boolean saveSettings = ((Boolean) args[1]).booleanValue();
            getSecurityRef().logoutSession(sessionId, saveSettings);
        }

        public Object outer() {
            return SecurityModel.this;
        }

    }

    /**
     * Write-only; the input is the user name.
     */
    class AdminUnlockUsername extends NonCachedValue {

        public AdminUnlockUsername(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().adminUnlockUsername((String) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is the user name.
     */
    class AdminLockUsername extends NonCachedValue {

        public AdminLockUsername(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().adminLockUsername((String) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Reads are keyed by user name; writes take the name and an eSecurityLevel.
     */
    class UserSecurityLevel extends NonCachedValue {

        public UserSecurityLevel(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue(Object input) throws org.omg.CORBA.UserException {
            return getSecurityRef().getUserSecurityLevel((String) input);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().setUserSecurityLevel((String) args[0], (eSecurityLevel) args[1]);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * The array length chooses the remote call: 2 elements for an administrative set, 3 for a
     * change that includes the old password.
     */
    class UserPassword extends NonCachedValue {

        public UserPassword(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            if (args.length == 2) {
                getSecurityRef().setUserPassword((String) args[0], (String) args[1]);
            } else if (args.length == 3) {
                getSecurityRef().changePassword((String) args[0], (String) args[1], (String) args[2]);
            } else {
                // Any other length throws an unchecked exception, which the UserException handlers
                // in the caller do not catch.
                throw new IllegalArgumentException(
                        "UserPassword.setValue: internal error: expecting an array of length 2 or 3");
            }
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Has only a no-argument setter.
     */
    class ClearSecurityIntrusionAlarm extends NonCachedValue {

        public ClearSecurityIntrusionAlarm(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue() throws org.omg.CORBA.UserException {
            getSecurityRef().clearSecurityIntrusionAlarm();
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is the user name.
     */
    class DeleteUser extends NonCachedValue {

        public DeleteUser(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().deleteUser((String) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Write-only; the input is name, password and level.
     */
    class CreateUser extends NonCachedValue {

        public CreateUser(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            Object args[] = (Object[]) input;
            getSecurityRef().createUser((String) args[0], (String) args[1], (eSecurityLevel) args[2]);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Its setter does nothing; its getter rebuilds the list while reusing existing UserInfoModel
     * proxies.
     */
    class UserList extends CachedValue {

        public UserList(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            // The inherited value field is read as the previously built list.
            List oldList = (List) value;
            List newList = new ArrayList();
            userInfo userInfos[] = getSecurityRef().users();

            // With no previous list, or an empty one, a new proxy is built for every remote user
            // entry.
            if ((null == oldList) || oldList.isEmpty()) {
                // there are no proxies for this node, create all proxies
                for (int i = 0; i < userInfos.length; i++) {
                    newList.add(new UserInfoModel(nodeModel, userInfos[i]));
                }
            } else { // We have an old list and we need to update it
                UserInfoModel proxy;
                for (int index = 0; index < userInfos.length; index++) {
                    proxy = null;

                    for (Iterator it = oldList.iterator(); it.hasNext(); ) {
                        UserInfoModel model = (UserInfoModel) it.next();
                        // An old proxy whose getName() is == to the entry's name is reused, and it
                        // is removed from the old list so it cannot match a second entry.
                        if (model.getName() == userInfos[index].name) {
                            proxy = model;
                            it.remove();
                            break;
                        }
                    }

                    // Entries with no reused proxy get a new one. Old proxies that were not
                    // matched are not carried into the new list.
                    if (proxy == null) // no old UserInfoModel found - create a new one
                        proxy = new UserInfoModel(nodeModel, userInfos[index]);
                    newList.add(proxy);
                }
            }

            return newList;
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Its setter does nothing. Each get builds new ActiveUserInfoModel objects, one per remote
     * entry.
     */
    class ActiveUserList extends NonCachedValue {

        public ActiveUserList(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            sActiveUserInfo activeUserInfo[] = getSecurityRef().loggedOnUsers();
            ActiveUserInfoModel[] newActiveUserInfoModels = new ActiveUserInfoModel[activeUserInfo.length];
            for (int i = 0; i < activeUserInfo.length; i++) {
                newActiveUserInfoModels[i] = new ActiveUserInfoModel(nodeModel, activeUserInfo[i]);
            }
            return newActiveUserInfoModels;
        }

        public Object outer() {
            return SecurityModel.this;
        }

    }

    /**
     * Reads the whole per-level list but writes one level's entry at a time.
     */
    class IdleUserTimeout extends CachedValue {

        public IdleUserTimeout(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getIdleUserTimeoutList();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setIdleUserTimeOut((sIdleUserTimeout) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Passes the disclaimer text in both directions; the length check happens in
     * setLegalDisclaimer.
     */
    class LegalDisclaimer extends CachedValue {

        public LegalDisclaimer(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getDisclaimer();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setDisclaimer((String) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Maps to the node's one-active-login flag.
     */
    class SingleSessionPerUser extends CachedValue {

        public SingleSessionPerUser(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getOneActiveLogin() ? Boolean.TRUE : Boolean.FALSE;
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setOneActiveLogin(((Boolean) input).booleanValue());
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Boxes the node's short threshold as a Short.
     */
    class PasswordTogglingPolicy extends CachedValue {

        public PasswordTogglingPolicy(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return new Short(getSecurityRef().getPasswordTogglingPolicy());
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setPasswordTogglingPolicy((Short) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

    /**
     * Passes the whole lockout structure in both directions.
     */
    class LockoutPolicy extends CachedValue {

        public LockoutPolicy(NodeModelDelegate nodeModel, String name) {
            super(nodeModel, name);
        }

        protected Object getValue() throws org.omg.CORBA.UserException {
            return getSecurityRef().getLockoutPolicy();
        }

        protected void setValue(Object input) throws org.omg.CORBA.UserException {
            getSecurityRef().setLockoutPolicy((sLockoutPolicy) input);
        }

        public Object outer() {
            return SecurityModel.this;
        }
    }

}
