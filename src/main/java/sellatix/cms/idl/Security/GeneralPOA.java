/*
 * Receives remote CORBA requests for the Security/General interface and hands each one to an
 * abstract operation that a concrete subclass implements. The ORB calls _invoke with an operation
 * name, a stream of marshaled arguments and a reply handler. The name is looked up in a static
 * table to get a case index. That case reads the arguments in order, creates a normal reply, calls
 * the operation and writes its result into the reply. If the operation throws one of the
 * exceptions that case catches, the normal reply is replaced by an exception reply carrying that
 * exception. _this and _all_interfaces supply the typed object reference and the repository id
 * used when the servant is activated and narrowed.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the GeneralOperations methods are left to a subclass. Extending Servant lets a
 * POA activate instances, and InvokeHandler is the hook through which the ORB delivers each
 * incoming request to _invoke.
 */
public abstract class GeneralPOA extends Servant implements InvokeHandler, GeneralOperations {

    /**
     * Maps each operation name, exactly as it arrives on the wire, to the case label in _invoke
     * that handles it. It is filled once during class initialisation and is only read afterwards,
     * so every instance shares one copy. Each index must equal the label of the case that serves
     * that name; for example, getTelnetPort maps to 34, and case 34 calls getTelnetPort. A name
     * added here without a matching case would make _invoke fall through the switch and return a
     * null reply stream.
     */
    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static {
        // The indices are not in alphabetical or interface order. To find an operation's handler,
        // search _invoke for the name in the case comments rather than counting positions.
        m_opsHash.put("authenticate", new Integer(0));
        m_opsHash.put("setUserSecurityLevel", new Integer(1));
        m_opsHash.put("getSerialPortAccess", new Integer(2));
        // _get_legalDisclaimer is the wire name CORBA uses for reading the IDL attribute
        // legalDisclaimer. Case 3 answers it by calling the legalDisclaimer() accessor, not a
        // method with the wire name.
        m_opsHash.put("_get_legalDisclaimer", new Integer(3));
        m_opsHash.put("adminLockUsername", new Integer(4));
        m_opsHash.put("getFrontLanAccess", new Integer(5));
        m_opsHash.put("isPasswordChangeRequired", new Integer(6));
        m_opsHash.put("setDisableInactiveUserPolicy", new Integer(7));
        m_opsHash.put("getUserSecurityLevel", new Integer(8));
        m_opsHash.put("getDefaultForcePasswordChange", new Integer(9));
        m_opsHash.put("setEnforceShellPasswordOff", new Integer(10));
        m_opsHash.put("getPasswordTogglingPolicy", new Integer(11));
        m_opsHash.put("setAlarmOnLostBackLanLink", new Integer(12));
        m_opsHash.put("setPasswordExprPolicy", new Integer(13));
        m_opsHash.put("clearSecurityIntrusionAlarm", new Integer(14));
        m_opsHash.put("setLanAccessTimeout", new Integer(15));
        m_opsHash.put("setBackLanAccess", new Integer(16));
        m_opsHash.put("getAccessMechanismState", new Integer(17));
        m_opsHash.put("setDisclaimer", new Integer(18));
        m_opsHash.put("getDisableInactiveUserPolicy", new Integer(19));
        m_opsHash.put("setDefaultForcePasswordChange", new Integer(20));
        m_opsHash.put("setUserPassword", new Integer(21));
        m_opsHash.put("setOneActiveLogin", new Integer(22));
        m_opsHash.put("logoutSession", new Integer(23));
        m_opsHash.put("getIdleUserTimeout", new Integer(24));
        m_opsHash.put("getDisableInactiveUserDays", new Integer(25));
        m_opsHash.put("getDisclaimer", new Integer(26));
        m_opsHash.put("adminUnlockUsername", new Integer(27));
        m_opsHash.put("getUserDisabled", new Integer(28));
        m_opsHash.put("setAccessMechanismState", new Integer(29));
        m_opsHash.put("setPasswordFlippingPolicy", new Integer(30));
        m_opsHash.put("getLockoutPolicy", new Integer(31));
        m_opsHash.put("isPasswordCloseToExpiring", new Integer(32));
        m_opsHash.put("logout", new Integer(33));
        m_opsHash.put("getTelnetPort", new Integer(34));
        m_opsHash.put("setLockoutPolicy", new Integer(35));
        m_opsHash.put("isAlarmOnLostBackLanLinkEnabled", new Integer(36));
        m_opsHash.put("setMinChangedCharsInPwd", new Integer(37));
        m_opsHash.put("getEnforceShellPassword", new Integer(38));
        m_opsHash.put("getAccessMechanismStateList", new Integer(39));
        m_opsHash.put("getOneActiveLogin", new Integer(40));
        m_opsHash.put("createUser", new Integer(41));
        m_opsHash.put("setBothLanAccess", new Integer(42));
        m_opsHash.put("deleteUser", new Integer(43));
        m_opsHash.put("setPmClearingPrivilege", new Integer(44));
        m_opsHash.put("getSessionSecurityLevel", new Integer(45));
        m_opsHash.put("getIdleUserTimeoutList", new Integer(46));
        m_opsHash.put("getBackLanAccess", new Integer(47));
        m_opsHash.put("getPasswordFlippingPolicy", new Integer(48));
        m_opsHash.put("loggedOnUsers", new Integer(49));
        m_opsHash.put("getPmClearingPrivilege", new Integer(50));
        m_opsHash.put("changePassword", new Integer(51));
        m_opsHash.put("setUserForcePasswordChange", new Integer(52));
        m_opsHash.put("logoutUserAllSessions", new Integer(53));
        m_opsHash.put("setSerialPortAccess", new Integer(54));
        m_opsHash.put("setOperationPrivilege", new Integer(55));
        m_opsHash.put("setTelnetPort", new Integer(56));
        m_opsHash.put("getPasswordExprPolicy", new Integer(57));
        m_opsHash.put("getOperationPrivilege", new Integer(58));
        m_opsHash.put("getLanAccessTimeout", new Integer(59));
        m_opsHash.put("setIdleUserTimeOut", new Integer(60));
        m_opsHash.put("setUserDisabled", new Integer(61));
        m_opsHash.put("setEnforceShellPasswordOn", new Integer(62));
        m_opsHash.put("getMinChangedCharsInPwd", new Integer(63));
        m_opsHash.put("editUser", new Integer(64));
        m_opsHash.put("setFrontLanAccess", new Integer(65));
        m_opsHash.put("setPasswordTogglingPolicy", new Integer(66));
        m_opsHash.put("users", new Integer(67));
        // The last index is 68, so the table holds 69 names, 0 through 68, and the switch in
        // _invoke has one case for each.
        m_opsHash.put("setDisableInactiveUserDays", new Integer(68));
    }
    /**
     * Repository id returned by _all_interfaces. It holds one entry, the id of Security/General,
     * which the ORB and clients match when checking or narrowing a reference to this servant.
     */
    private String[] ids = {"IDL:Security/General:1.0"};

    /**
     * Gets the generic reference to the object this servant incarnates from _this_object, then
     * converts it to the General type through GeneralHelper.narrow so callers can invoke the
     * operations directly.
     */
    public General _this() {
        return GeneralHelper.narrow(_this_object());
    }

    /**
     * Same as the form above, but passes the ORB to _this_object, so a servant not yet associated
     * with an ORB can still obtain its reference.
     */
    public General _this(org.omg.CORBA.ORB orb) {
        return GeneralHelper.narrow(_this_object(orb));
    }

    /**
     * The ORB calls this once per request. $method is the operation name, in holds the arguments
     * in the order the client wrote them, and $rh creates the reply stream. The returned stream
     * carries either the normal result or a user exception. Exceptions a case does not catch,
     * including SystemException and runtime exceptions, leave this method and are turned into
     * replies by the ORB itself.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException {
        // Each case that runs assigns a reply stream here. The variable stays null only if the
        // looked-up index has no case label.
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) m_opsHash.get($method);
        // An unknown name, such as a misspelled "getTelnetPrt", is rejected with BAD_OPERATION
        // before any argument is read. The message is the name followed by " not found".
        if (null == __method) {
            throw new org.omg.CORBA.BAD_OPERATION($method + " not found");
        }

        // Every case follows the same order: read each argument from in, create the normal reply,
        // call the operation, then write the return value and any out parameters. Arguments must
        // be read in exactly the order the client marshaled them, because the stream is
        // sequential; reading two values the other way round would silently swap them.
        switch (__method.intValue()) {
            // Takes one structured argument and returns one structured result. NotAuthenticated is
            // the only exception mapped to an exception reply here.
            case 0: // Security/General/authenticate
                {
                    try {
                        // The helper unmarshals the whole sAuthInput structure, consuming all of
                        // its fields from the stream before the reply is created.
                        sAuthInput sAuth = sAuthInputHelper.read(in);
                        // The normal reply is created before the call, but nothing is written to
                        // it until authenticate returns. If NotAuthenticated is thrown, the catch
                        // swaps in an exception reply, so the client receives only the exception
                        // and no partial result.
                        out = $rh.createReply();
                        // The sAuthOutput result is marshaled into the reply by its helper only
                        // after authenticate completes.
                        sAuthOutputHelper.write(out, authenticate(sAuth));
                    } catch (NotAuthenticated $ex) {
                        out = $rh.createExceptionReply();
                        NotAuthenticatedHelper.write(out, $ex);
                    }
                    break;
                }

            // Three separate failures can come back from this call: xActiveUserSession,
            // UnknownUser and xKeepOneSuperUser. Each catch writes its own exception through its
            // own helper, so the client can tell which one occurred.
            case 1: // Security/General/setUserSecurityLevel
                {
                    try {
                        // user comes first and level second, matching the order in which the
                        // client writes the two parameters.
                        String user = in.read_string();
                        eSecurityLevel level = eSecurityLevelHelper.read(in);
                        // The reply is created after both arguments are read. setUserSecurityLevel
                        // returns nothing, so on success the reply goes back empty.
                        out = $rh.createReply();
                        setUserSecurityLevel(user, level);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads one enum argument and returns a boolean. An unsupported port id comes back as
            // xSerialPortIdNotSupported.
            case 2: // Security/General/getSerialPortAccess
                {
                    try {
                        eSerialPortId id = eSerialPortIdHelper.read(in);
                        out = $rh.createReply();
                        // The boolean is written only after getSerialPortAccess returns. If the
                        // operation throws, the exception reply replaces this reply before
                        // anything is written to it.
                        out.write_boolean(getSerialPortAccess(id));
                    } catch (xSerialPortIdNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xSerialPortIdNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // Has no arguments and no try block. Any exception thrown by legalDisclaimer() leaves
            // _invoke and is handled by the ORB.
            case 3: // Security/General/_get_legalDisclaimer
                {
                    out = $rh.createReply();
                    // A string-valued attribute read, answered like a zero-argument operation.
                    out.write_string(legalDisclaimer());
                    break;
                }

            case 4: // Security/General/adminLockUsername
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        adminLockUsername(user);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads no arguments and maps no user exceptions. The boolean result goes straight
            // into the reply.
            case 5: // Security/General/getFrontLanAccess
                {
                    out = $rh.createReply();
                    out.write_boolean(getFrontLanAccess());
                    break;
                }

            // Takes a user name and returns a boolean. An unknown name comes back as UnknownUser.
            case 6: // Security/General/isPasswordChangeRequired
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        out.write_boolean(isPasswordChangeRequired(user));
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            case 7: // Security/General/setDisableInactiveUserPolicy
                {
                    try {
                        sDisableInactiveUserPolicy policy = sDisableInactiveUserPolicyHelper.read(in);
                        out = $rh.createReply();
                        setDisableInactiveUserPolicy(policy);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // Same pattern as case 6, but the result is an eSecurityLevel enum marshaled by its
            // helper.
            case 8: // Security/General/getUserSecurityLevel
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        // The enum result is written by eSecurityLevelHelper; case 1 uses the same
                        // helper to read the value.
                        eSecurityLevelHelper.write(out, getUserSecurityLevel(user));
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            case 9: // Security/General/getDefaultForcePasswordChange
                {
                    out = $rh.createReply();
                    out.write_boolean(getDefaultForcePasswordChange());
                    break;
                }

            // Takes a user name and maps NotAuthenticated. Its counterpart
            // setEnforceShellPasswordOn in case 62 takes no argument and maps no exception.
            case 10: // Security/General/setEnforceShellPasswordOff
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        setEnforceShellPasswordOff(user);
                    } catch (NotAuthenticated $ex) {
                        out = $rh.createExceptionReply();
                        NotAuthenticatedHelper.write(out, $ex);
                    }
                    break;
                }

            // Has no arguments. The policy is returned as a bare short, not a structure.
            case 11: // Security/General/getPasswordTogglingPolicy
                {
                    out = $rh.createReply();
                    // The value travels as a signed 16-bit short, so only -32768 through 32767 can
                    // be carried.
                    out.write_short(getPasswordTogglingPolicy());
                    break;
                }

            // One boolean argument. xOperationNotSupported is the only exception mapped here.
            case 12: // Security/General/setAlarmOnLostBackLanLink
                {
                    try {
                        boolean state = in.read_boolean();
                        out = $rh.createReply();
                        setAlarmOnLostBackLanLink(state);
                    } catch (xOperationNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xOperationNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // The policy is read as a whole structure through its helper. Rejection comes back as
            // xInvalidParms.
            case 13: // Security/General/setPasswordExprPolicy
                {
                    try {
                        sPasswordExprPolicy policy = sPasswordExprPolicyHelper.read(in);
                        out = $rh.createReply();
                        setPasswordExprPolicy(policy);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // No arguments and no caught exceptions. The reply is created and then left empty
            // because clearSecurityIntrusionAlarm returns nothing.
            case 14: // Security/General/clearSecurityIntrusionAlarm
                {
                    out = $rh.createReply();
                    clearSecurityIntrusionAlarm();
                    break;
                }

            // A single short argument. If setLanAccessTimeout throws xInvalidParms, it is returned
            // to the client as an exception reply.
            case 15: // Security/General/setLanAccessTimeout
                {
                    try {
                        // Read with read_short, so the Java value lies in -32768 through 32767.
                        short timeout = in.read_short();
                        out = $rh.createReply();
                        setLanAccessTimeout(timeout);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // The same three exceptions, xOperationFailed, xDccNotConnected and
            // xOperationNotSupported, are also mapped by setBothLanAccess in case 42 and
            // setFrontLanAccess in case 65.
            case 16: // Security/General/setBackLanAccess
                {
                    try {
                        boolean access = in.read_boolean();
                        out = $rh.createReply();
                        setBackLanAccess(access);
                    } catch (xOperationFailed $ex) {
                        out = $rh.createExceptionReply();
                        xOperationFailedHelper.write(out, $ex);
                    } catch (xDccNotConnected $ex) {
                        out = $rh.createExceptionReply();
                        xDccNotConnectedHelper.write(out, $ex);
                    } catch (xOperationNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xOperationNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // No try block here. Whatever getAccessMechanismState throws goes to the ORB rather
            // than into an exception reply.
            case 17: // Security/General/getAccessMechanismState
                {
                    // The argument is read before the reply is created, the same order used in
                    // every case that takes arguments.
                    eAccessMechanism mech = eAccessMechanismHelper.read(in);
                    out = $rh.createReply();
                    // eAccessStateHelper writes the enum result; case 29 uses the same helper to
                    // read a state argument.
                    eAccessStateHelper.write(out, getAccessMechanismState(mech));
                    break;
                }

            case 18: // Security/General/setDisclaimer
                {
                    try {
                        String disclaimer = in.read_string();
                        out = $rh.createReply();
                        setDisclaimer(disclaimer);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads nothing and returns a whole policy structure, written by the same helper that
            // reads it in case 7.
            case 19: // Security/General/getDisableInactiveUserPolicy
                {
                    out = $rh.createReply();
                    sDisableInactiveUserPolicyHelper.write(out, getDisableInactiveUserPolicy());
                    break;
                }

            // Takes one boolean and maps no exceptions. The reply stays empty on success.
            case 20: // Security/General/setDefaultForcePasswordChange
                {
                    boolean state = in.read_boolean();
                    out = $rh.createReply();
                    setDefaultForcePasswordChange(state);
                    break;
                }

            // Maps five exceptions, three of them password-rule failures: xBadPasswordSimple,
            // xBadPasswordToggling and xBadPasswordFlipping.
            case 21: // Security/General/setUserPassword
                {
                    try {
                        // user and passwd are two consecutive strings, so only their position on
                        // the wire tells them apart; reading them in the other order would swap
                        // name and password.
                        String user = in.read_string();
                        String passwd = in.read_string();
                        out = $rh.createReply();
                        setUserPassword(user, passwd);
                    } catch (xBadPasswordSimple $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordSimpleHelper.write(out, $ex);
                    } catch (xBadPasswordToggling $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordTogglingHelper.write(out, $ex);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xBadPasswordFlipping $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordFlippingHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes one boolean flag, maps no exceptions and returns an empty reply.
            case 22: // Security/General/setOneActiveLogin
                {
                    boolean flag = in.read_boolean();
                    out = $rh.createReply();
                    setOneActiveLogin(flag);
                    break;
                }

            // Takes a session id and a disconnect flag. An unknown session comes back as
            // xSessionNotFound.
            case 23: // Security/General/logoutSession
                {
                    try {
                        // The id is an IDL unsigned long held in a Java int. Ids of 2147483648 and
                        // above appear negative; for example, 4294967295 arrives as -1, so
                        // comparisons must treat the bits as unsigned.
                        int sessionId = in.read_ulong();
                        // The flag follows the id on the wire, so it is read second.
                        boolean disconnect = in.read_boolean();
                        out = $rh.createReply();
                        logoutSession(sessionId, disconnect);
                    } catch (xSessionNotFound $ex) {
                        out = $rh.createExceptionReply();
                        xSessionNotFoundHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a user name and returns that user's idle timeout. An unknown name comes back
            // as UnknownUser.
            case 24: // Security/General/getIdleUserTimeout
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        // The short result is sent as an IDL unsigned short. The 16 bits are
                        // unchanged, so a Java value of -1 is seen by the client as 65535.
                        out.write_ushort(getIdleUserTimeout(user));
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads no arguments. The day count goes back as a signed short, unlike the unsigned
            // timeout in case 24.
            case 25: // Security/General/getDisableInactiveUserDays
                {
                    out = $rh.createReply();
                    out.write_short(getDisableInactiveUserDays());
                    break;
                }

            case 26: // Security/General/getDisclaimer
                {
                    out = $rh.createReply();
                    out.write_string(getDisclaimer());
                    break;
                }

            case 27: // Security/General/adminUnlockUsername
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        adminUnlockUsername(user);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a user name and returns a boolean flag. An unknown name comes back as
            // UnknownUser.
            case 28: // Security/General/getUserDisabled
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        out.write_boolean(getUserDisabled(user));
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a mechanism and the state to give it. xOperationNotSupported is the only
            // exception mapped.
            case 29: // Security/General/setAccessMechanismState
                {
                    try {
                        // The mechanism is read before the state, matching the parameter order the
                        // client uses.
                        eAccessMechanism mech = eAccessMechanismHelper.read(in);
                        eAccessState state = eAccessStateHelper.read(in);
                        out = $rh.createReply();
                        setAccessMechanismState(mech, state);
                    } catch (xOperationNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xOperationNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // Structured policy argument. Rejection comes back as xInvalidParms, the same as in
            // the other policy setters.
            case 30: // Security/General/setPasswordFlippingPolicy
                {
                    try {
                        sPasswordFlippingPolicy policy = sPasswordFlippingPolicyHelper.read(in);
                        out = $rh.createReply();
                        setPasswordFlippingPolicy(policy);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            case 31: // Security/General/getLockoutPolicy
                {
                    out = $rh.createReply();
                    sLockoutPolicyHelper.write(out, getLockoutPolicy());
                    break;
                }

            // The only case with an out parameter: besides its boolean return value, the operation
            // hands back a short through a holder.
            case 32: // Security/General/isPasswordCloseToExpiring
                {
                    try {
                        String user = in.read_string();
                        // A ShortHolder starts with value 0. isPasswordCloseToExpiring can set its
                        // value field as a second result.
                        org.omg.CORBA.ShortHolder shortHolder = new org.omg.CORBA.ShortHolder();
                        out = $rh.createReply();
                        // The return value is written first and the out parameter after it, which
                        // is the order the client reads them. For example, a return of true with
                        // the holder set to 5 sends true, then 5.
                        out.write_boolean(isPasswordCloseToExpiring(user, shortHolder));
                        // If the operation leaves the holder untouched, the short sent is the
                        // holder's initial 0.
                        out.write_short(shortHolder.value);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes no arguments but can still fail with UnknownUser.
            case 33: // Security/General/logout
                {
                    try {

                        // Nothing is read from in. The reply is still created before the call so
                        // that an UnknownUser thrown by logout can replace it.
                        out = $rh.createReply();
                        logout();
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // No arguments. The port number is returned as a signed short, so values above 32767
            // cannot be represented.
            case 34: // Security/General/getTelnetPort
                {
                    out = $rh.createReply();
                    out.write_short(getTelnetPort());
                    break;
                }

            // Structured lockout policy argument; the matching getter in case 31 returns the same
            // structure type.
            case 35: // Security/General/setLockoutPolicy
                {
                    try {
                        sLockoutPolicy policy = sLockoutPolicyHelper.read(in);
                        out = $rh.createReply();
                        setLockoutPolicy(policy);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            case 36: // Security/General/isAlarmOnLostBackLanLinkEnabled
                {
                    out = $rh.createReply();
                    out.write_boolean(isAlarmOnLostBackLanLinkEnabled());
                    break;
                }

            // The only setter here whose failure is xInvalidRange, from the Common package, rather
            // than xInvalidParms. Case 68 maps the same exception.
            case 37: // Security/General/setMinChangedCharsInPwd
                {
                    try {
                        // The count arrives as a signed short.
                        short chars = in.read_short();
                        out = $rh.createReply();
                        setMinChangedCharsInPwd(chars);
                    } catch (xInvalidRange $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidRangeHelper.write(out, $ex);
                    }
                    break;
                }

            case 38: // Security/General/getEnforceShellPassword
                {
                    out = $rh.createReply();
                    out.write_boolean(getEnforceShellPassword());
                    break;
                }

            // Reads nothing and returns the whole list structure at once, where case 17 returns
            // the state of one mechanism.
            case 39: // Security/General/getAccessMechanismStateList
                {
                    out = $rh.createReply();
                    sAccessMechanismStateListHelper.write(out, getAccessMechanismStateList());
                    break;
                }

            case 40: // Security/General/getOneActiveLogin
                {

                    out = $rh.createReply();
                    out.write_boolean(getOneActiveLogin());
                    break;
                }

            // Maps three exceptions: a rejected password, a name already in use (ExistingUser) and
            // xMaximumUsers.
            case 41: // Security/General/createUser
                {
                    try {
                        // The arguments arrive in the order user, passwd, level. The two strings
                        // are distinguished only by position.
                        String user = in.read_string();
                        String passwd = in.read_string();
                        eSecurityLevel level = eSecurityLevelHelper.read(in);
                        out = $rh.createReply();
                        createUser(user, passwd, level);
                    } catch (xBadPasswordSimple $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordSimpleHelper.write(out, $ex);
                    } catch (ExistingUser $ex) {
                        out = $rh.createExceptionReply();
                        ExistingUserHelper.write(out, $ex);
                    } catch (xMaximumUsers $ex) {
                        out = $rh.createExceptionReply();
                        xMaximumUsersHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes two booleans and maps the same three exceptions as the single-LAN setters in
            // cases 16 and 65.
            case 42: // Security/General/setBothLanAccess
                {
                    try {
                        // state is read before access. Both are plain booleans, so swapping the
                        // reads would silently swap their meanings.
                        boolean state = in.read_boolean();
                        boolean access = in.read_boolean();
                        out = $rh.createReply();
                        setBothLanAccess(state, access);
                    } catch (xOperationFailed $ex) {
                        out = $rh.createExceptionReply();
                        xOperationFailedHelper.write(out, $ex);
                    } catch (xDccNotConnected $ex) {
                        out = $rh.createExceptionReply();
                        xDccNotConnectedHelper.write(out, $ex);
                    } catch (xOperationNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xOperationNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // Maps the same three exceptions as setUserSecurityLevel and adminLockUsername:
            // xActiveUserSession, UnknownUser and xKeepOneSuperUser.
            case 43: // Security/General/deleteUser
                {
                    try {
                        String user = in.read_string();
                        out = $rh.createReply();
                        deleteUser(user);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes one security level. xInvalidParms is returned when the operation rejects it;
            // the getter is case 50.
            case 44: // Security/General/setPmClearingPrivilege
                {
                    try {
                        eSecurityLevel level = eSecurityLevelHelper.read(in);
                        out = $rh.createReply();
                        setPmClearingPrivilege(level);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // Returns the security level of one session rather than of a user.
            case 45: // Security/General/getSessionSecurityLevel
                {
                    try {
                        // The same unsigned-long-in-int mapping as in case 23 applies, so large
                        // session ids appear negative in Java.
                        int sessionId = in.read_ulong();
                        out = $rh.createReply();
                        eSecurityLevelHelper.write(out, getSessionSecurityLevel(sessionId));
                    } catch (xSessionNotFound $ex) {
                        out = $rh.createExceptionReply();
                        xSessionNotFoundHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads nothing and returns the whole list structure through its helper.
            case 46: // Security/General/getIdleUserTimeoutList
                {
                    out = $rh.createReply();
                    sIdleUserTimeoutListHelper.write(out, getIdleUserTimeoutList());
                    break;
                }

            case 47: // Security/General/getBackLanAccess
                {
                    out = $rh.createReply();
                    out.write_boolean(getBackLanAccess());
                    break;
                }

            case 48: // Security/General/getPasswordFlippingPolicy
                {
                    out = $rh.createReply();
                    sPasswordFlippingPolicyHelper.write(out, getPasswordFlippingPolicy());
                    break;
                }

            // Reads nothing and returns the list of active users as one structure.
            case 49: // Security/General/loggedOnUsers
                {
                    out = $rh.createReply();
                    sActiveUserInfoListHelper.write(out, loggedOnUsers());
                    break;
                }

            case 50: // Security/General/getPmClearingPrivilege
                {
                    out = $rh.createReply();
                    eSecurityLevelHelper.write(out, getPmClearingPrivilege());
                    break;
                }

            // Along with editUser, maps the most exceptions of any case: seven, covering
            // authentication, password rules, session state and an unknown user.
            case 51: // Security/General/changePassword
                {
                    try {
                        // The three strings arrive as user, newPasswd, then oldPasswd, so the new
                        // password precedes the old one. Reading them in any other order would
                        // feed the wrong strings into changePassword.
                        String user = in.read_string();
                        String newPasswd = in.read_string();
                        String oldPasswd = in.read_string();
                        out = $rh.createReply();
                        // The call receives the values in the same order they were read: new
                        // password second, old password third.
                        changePassword(user, newPasswd, oldPasswd);
                    } catch (NotAuthenticated $ex) {
                        out = $rh.createExceptionReply();
                        NotAuthenticatedHelper.write(out, $ex);
                    } catch (xBadPasswordSimple $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordSimpleHelper.write(out, $ex);
                    } catch (xBadMinPwdDiff $ex) {
                        out = $rh.createExceptionReply();
                        xBadMinPwdDiffHelper.write(out, $ex);
                    } catch (xBadPasswordToggling $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordTogglingHelper.write(out, $ex);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xBadPasswordFlipping $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordFlippingHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a user name and a flag. The name is read first, then the boolean.
            case 52: // Security/General/setUserForcePasswordChange
                {
                    try {
                        String user = in.read_string();
                        boolean flag = in.read_boolean();
                        out = $rh.createReply();
                        setUserForcePasswordChange(user, flag);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a user name and a disconnect flag. xUserNotLoggedIn is mapped here and nowhere
            // else in _invoke.
            case 53: // Security/General/logoutUserAllSessions
                {
                    try {
                        String user = in.read_string();
                        boolean disconnect = in.read_boolean();
                        out = $rh.createReply();
                        logoutUserAllSessions(user, disconnect);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    } catch (xUserNotLoggedIn $ex) {
                        out = $rh.createExceptionReply();
                        xUserNotLoggedInHelper.write(out, $ex);
                    }
                    break;
                }

            // Takes a port id then a boolean, in that order. An unsupported id comes back as
            // xSerialPortIdNotSupported, as in case 2.
            case 54: // Security/General/setSerialPortAccess
                {
                    try {
                        eSerialPortId id = eSerialPortIdHelper.read(in);
                        boolean access = in.read_boolean();
                        out = $rh.createReply();
                        setSerialPortAccess(id, access);
                    } catch (xSerialPortIdNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xSerialPortIdNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // op is read before level. Both are enums marshaled by their own helpers.
            case 55: // Security/General/setOperationPrivilege
                {
                    try {
                        eOperation op = eOperationHelper.read(in);
                        eSecurityLevel level = eSecurityLevelHelper.read(in);
                        out = $rh.createReply();
                        setOperationPrivilege(op, level);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // Maps two exceptions: xInvalidParms and xPortInUse.
            case 56: // Security/General/setTelnetPort
                {
                    try {
                        // read_short yields a Java short in -32768 through 32767, so the port is
                        // limited to that range on the wire.
                        short port = in.read_short();
                        out = $rh.createReply();
                        setTelnetPort(port);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    } catch (xPortInUse $ex) {
                        out = $rh.createExceptionReply();
                        xPortInUseHelper.write(out, $ex);
                    }
                    break;
                }

            case 57: // Security/General/getPasswordExprPolicy
                {

                    out = $rh.createReply();
                    sPasswordExprPolicyHelper.write(out, getPasswordExprPolicy());
                    break;
                }

            // No try block here. Anything thrown by getOperationPrivilege goes to the ORB.
            case 58: // Security/General/getOperationPrivilege
                {
                    // The eOperation is read before the reply is created, as in case 55.
                    eOperation op = eOperationHelper.read(in);
                    out = $rh.createReply();
                    eSecurityLevelHelper.write(out, getOperationPrivilege(op));
                    break;
                }

            case 59: // Security/General/getLanAccessTimeout
                {

                    out = $rh.createReply();
                    out.write_short(getLanAccessTimeout());
                    break;
                }

            // One structured argument. Rejection comes back as xInvalidParms.
            case 60: // Security/General/setIdleUserTimeOut
                {
                    try {
                        sIdleUserTimeout timeOut = sIdleUserTimeoutHelper.read(in);
                        out = $rh.createReply();
                        setIdleUserTimeOut(timeOut);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // A user name followed by a boolean. Maps the same three exceptions as deleteUser in
            // case 43.
            case 61: // Security/General/setUserDisabled
                {
                    try {
                        String user = in.read_string();
                        boolean flag = in.read_boolean();
                        out = $rh.createReply();
                        setUserDisabled(user, flag);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    }
                    break;
                }

            // Unlike setEnforceShellPasswordOff in case 10, this takes no arguments and maps no
            // exceptions.
            case 62: // Security/General/setEnforceShellPasswordOn
                {

                    out = $rh.createReply();
                    setEnforceShellPasswordOn();
                    break;
                }

            case 63: // Security/General/getMinChangedCharsInPwd
                {

                    // No arguments; returns a signed short, the getter matching case 37.
                    out = $rh.createReply();
                    out.write_short(getMinChangedCharsInPwd());
                    break;
                }

            // Maps seven exceptions, the same count as changePassword in case 51. ExistingUser and
            // xKeepOneSuperUser can both arise here.
            case 64: // Security/General/editUser
                {
                    try {
                        // All the edit details arrive as one sUserEdit structure. Its helper reads
                        // every field before the reply is created.
                        sUserEdit user = sUserEditHelper.read(in);
                        out = $rh.createReply();
                        editUser(user);
                    } catch (xBadPasswordSimple $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordSimpleHelper.write(out, $ex);
                    } catch (ExistingUser $ex) {
                        out = $rh.createExceptionReply();
                        ExistingUserHelper.write(out, $ex);
                    } catch (xBadPasswordToggling $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordTogglingHelper.write(out, $ex);
                    } catch (xActiveUserSession $ex) {
                        out = $rh.createExceptionReply();
                        xActiveUserSessionHelper.write(out, $ex);
                    } catch (UnknownUser $ex) {
                        out = $rh.createExceptionReply();
                        UnknownUserHelper.write(out, $ex);
                    } catch (xBadPasswordFlipping $ex) {
                        out = $rh.createExceptionReply();
                        xBadPasswordFlippingHelper.write(out, $ex);
                    } catch (xKeepOneSuperUser $ex) {
                        out = $rh.createExceptionReply();
                        xKeepOneSuperUserHelper.write(out, $ex);
                    }
                    break;
                }

            // One boolean argument, with the same three exceptions as cases 16 and 42.
            case 65: // Security/General/setFrontLanAccess
                {
                    try {
                        boolean access = in.read_boolean();
                        out = $rh.createReply();
                        setFrontLanAccess(access);
                    } catch (xOperationFailed $ex) {
                        out = $rh.createExceptionReply();
                        xOperationFailedHelper.write(out, $ex);
                    } catch (xDccNotConnected $ex) {
                        out = $rh.createExceptionReply();
                        xDccNotConnectedHelper.write(out, $ex);
                    } catch (xOperationNotSupported $ex) {
                        out = $rh.createExceptionReply();
                        xOperationNotSupportedHelper.write(out, $ex);
                    }
                    break;
                }

            // A single short argument. xInvalidParms is returned when setPasswordTogglingPolicy
            // rejects it.
            case 66: // Security/General/setPasswordTogglingPolicy
                {
                    try {
                        short policy = in.read_short();
                        out = $rh.createReply();
                        setPasswordTogglingPolicy(policy);
                    } catch (xInvalidParms $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidParmsHelper.write(out, $ex);
                    }
                    break;
                }

            // Reads no arguments and returns the whole user list through userListHelper.
            case 67: // Security/General/users
                {

                    out = $rh.createReply();
                    userListHelper.write(out, users());
                    break;
                }

            // A signed short day count. xInvalidRange is returned when the operation rejects the
            // value, as in case 37.
            case 68: // Security/General/setDisableInactiveUserDays
                {
                    try {
                        short days = in.read_short();
                        out = $rh.createReply();
                        setDisableInactiveUserDays(days);
                    } catch (xInvalidRange $ex) {
                        out = $rh.createExceptionReply();
                        xInvalidRangeHelper.write(out, $ex);
                    }
                    break;
                }

        }

        // Returns the normal reply or the exception reply built by the case that ran. The ORB
        // sends it back to the client.
        return out;
    }

    /**
     * Returns the same one-entry id list whatever POA and object id are passed in, because every
     * object served by this class implements only Security/General.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }

}
