/*
 * Stand-in for a network element: its Security::General object. Logins are checked against the
 * users of the settings file and its lockout policy, open sessions are kept in the state, and user
 * administration changes the state; the password and access policies are kept in the state too
 * (SecurityPolicies); the least security level of each operation (getOperationPrivilege) is
 * "attr.security.operationPrivilege.<operation>". Other security policies are plain attributes
 * ("attr.security.*" in the settings). Each change is logged as a change of the security object,
 * under the index that tells the clients which part changed.
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Security.ExistingUser;
import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.idl.Security.UnknownUser;
import sellatix.cms.idl.Security.eAuthStatus;
import sellatix.cms.idl.Security.eOperation;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSessionType;
import sellatix.cms.idl.Security.sActiveUserInfo;
import sellatix.cms.idl.Security.sAuthInput;
import sellatix.cms.idl.Security.sAuthOutput;
import sellatix.cms.idl.Security.sIdleUserTimeout;
import sellatix.cms.idl.Security.sLockoutPolicy;
import sellatix.cms.idl.Security.sUserEdit;
import sellatix.cms.idl.Security.userInfo;
import sellatix.cms.idl.Security.xActiveUserSession;
import sellatix.cms.idl.Security.xKeepOneSuperUser;
import sellatix.cms.idl.Security.xSessionNotFound;
import sellatix.cms.idl.Security.xUserNotLoggedIn;

final class SecurityServant extends Servant {

    /** Indexes of the parts of the security object, as changes report them. */
    private static final int USERS = 0;
    private static final int DISCLAIMER = 1;
    private static final int POLICIES = 3;
    static final int SESSIONS = 4;
    private static final int ACCESS = 5;
    private static final String IDLE_TIMEOUT = "security.idleTimeout.";
    /** The least security level allowed an operation, by operation ("attr.security.operationPrivilege.*"). */
    private static final String PRIVILEGE = "security.operationPrivilege.";

    SecurityServant(NeState ne) {
        super(ne, "security");
        SecurityPolicies.start(ne);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        Object result = answer(op, a, m);
        // The actions (logouts, user administration) change the sessions or the users; the
        // setters log their own changes.
        if (m.getReturnType() == void.class && !op.startsWith("set"))
            changed(op.startsWith("logout") ? SESSIONS : USERS);
        return result;
    }

    private Object answer(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "authenticate":
            return authenticate((sAuthInput) a[0]);
        case "logout":
            // The request names no session, so the newest one ends.
            if (ne.sessions.isEmpty())
                throw new UnknownUser("no user is logged in");
            ne.sessions.remove(ne.sessions.size() - 1);
            return null;
        case "logoutSession": {
            // Clients of a node with versioned security name the session by its ticket.
            int ticket = ((Integer) a[0]).intValue();
            if (!ne.sessions.removeIf(s -> s.ticket == ticket))
                ne.sessions.remove(session(ticket));
            return null;
        }
        case "getSessionSecurityLevel":
            return level(session(((Integer) a[0]).intValue()).user);
        case "users":
            return users();
        case "loggedOnUsers":
            return loggedOnUsers();
        case "createUser":
            if (ne.users.containsKey(a[0]))
                throw new ExistingUser(a[0] + " exists");
            ne.users.put((String) a[0], new NeState.User((String) a[0], (String) a[1], levelName((eSecurityLevel) a[2])));
            ne.users.get(a[0]).forcePasswordChange = (Boolean) convert(ne.attributes.getOrDefault("security.defaultForcePasswordChange", "false"), boolean.class);
            return null;
        case "deleteUser":
            keepSuperUser(idle(user((String) a[0])), null);
            ne.users.remove(a[0]);
            return null;
        case "setUserPassword":
            SecurityPolicies.passwordChanged(ne, idle(user((String) a[0])), false);
            user((String) a[0]).password = (String) a[1];
            changed(USERS);
            return null;
        case "changePassword": {
            NeState.User u = user((String) a[0]);
            if (!u.password.equals(a[1]))
                throw new NotAuthenticated("wrong password for " + a[0]);
            SecurityPolicies.passwordChanged(ne, u, true);
            u.password = (String) a[2];
            u.forcePasswordChange = false;
            return null;
        }
        case "getUserSecurityLevel":
            return level(user((String) a[0]));
        case "setUserSecurityLevel": {
            NeState.User u = idle(user((String) a[0]));
            keepSuperUser(u, (eSecurityLevel) a[1]);
            u.level = levelName((eSecurityLevel) a[1]);
            changed(USERS);
            return null;
        }
        case "getUserDisabled":
            return user((String) a[0]).disabled;
        case "setUserDisabled": {
            NeState.User u = idle(user((String) a[0]));
            if (((Boolean) a[1]).booleanValue())
                keepSuperUser(u, null);
            u.disabled = ((Boolean) a[1]).booleanValue();
            changed(USERS);
            return null;
        }
        case "isPasswordChangeRequired":
            return user((String) a[0]).forcePasswordChange;
        case "setUserForcePasswordChange":
            idle(user((String) a[0])).forcePasswordChange = ((Boolean) a[1]).booleanValue();
            changed(USERS);
            return null;
        case "getLockoutPolicy":
            return new sLockoutPolicy(ne.lockoutAttempts, ne.lockoutSeconds == 0, ne.lockoutSeconds);
        case "setLockoutPolicy": {
            sLockoutPolicy p = (sLockoutPolicy) a[0];
            ne.lockoutAttempts = p.maxBadLogins;
            ne.lockoutSeconds = p.durationForever ? 0 : p.lockoutSeconds;
            changed(POLICIES);
            return null;
        }
        case "getIdleUserTimeoutList": {
            List<sIdleUserTimeout> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                eSecurityLevel l = eSecurityLevel.from_int(i);
                Object minutes = ne.attributes.get(IDLE_TIMEOUT + levelName(l));
                if (minutes != null)
                    list.add(new sIdleUserTimeout(l, (Short) convert(minutes, short.class)));
            }
            return list.toArray(new sIdleUserTimeout[0]);
        }
        case "setIdleUserTimeOut": {
            sIdleUserTimeout t = (sIdleUserTimeout) a[0];
            ne.attributes.put(IDLE_TIMEOUT + levelName(t.securityLevel), t.timeoutMinutes);
            changed(POLICIES);
            return null;
        }
        case "setBothLanAccess":
            ne.attributes.put("security.frontLanAccess", a[0]);
            ne.attributes.put("security.backLanAccess", a[1]);
            changed(ACCESS);
            return null;
        case "isAlarmOnLostBackLanLinkEnabled":
            return attribute("getAlarmOnLostBackLanLink", a, m);
        case "setEnforceShellPasswordOn":
        case "setEnforceShellPasswordOff":
            ne.attributes.put("security.enforceShellPassword", op.endsWith("On"));
            changed(ACCESS);
            return null;
        case "adminLockUsername":
        case "adminUnlockUsername": {
            NeState.User u = idle(user((String) a[0]));
            if (op.equals("adminLockUsername"))
                keepSuperUser(u, null);
            u.lockedOut = op.equals("adminLockUsername");
            u.lockedAt = 0;
            u.failedLogins = 0;
            return null;
        }
        case "getDisclaimer":
            return ne.disclaimer();
        case "getOperationPrivilege":
            return constant(eSecurityLevel.class, privilege(ne, constantName(eOperation.class, ((eOperation) a[0]).value())));
        case "setOperationPrivilege":
            ne.attributes.put(PRIVILEGE + constantName(eOperation.class, ((eOperation) a[0]).value()),
                    levelName((eSecurityLevel) a[1]));
            changed(POLICIES);
            return null;
        case "editUser":
            editUser((sUserEdit) a[0]);
            return null;
        case "logoutUserAllSessions": {
            NeState.User u = user((String) a[0]);
            if (!ne.hasSession(u))
                throw new xUserNotLoggedIn(u.name + " is not logged in");
            ne.sessions.removeIf(s -> s.user == u);
            return null;
        }
        default: {
            int[] part = {POLICIES};
            Object policy = SecurityPolicies.call(ne, op, a, part);
            if (policy == SecurityPolicies.UNSERVED)
                return super.call(op, a, m);
            if (op.startsWith("set"))
                changed(part[0]);
            return policy;
        }
        }
    }

    /** Changes a user's name, password (unless empty) or level (if given). */
    private void editUser(sUserEdit e) throws Exception {
        NeState.User u = idle(user(e.oldId));
        if (!e.oldId.equals(e.newId) && ne.users.containsKey(e.newId))
            throw new ExistingUser(e.newId + " exists");
        if (e.priv.discriminator())
            keepSuperUser(u, e.priv.value());
        if (e.password != null && !e.password.isEmpty()) {
            SecurityPolicies.passwordChanged(ne, u, false);
            u.password = e.password;
        }
        if (e.priv.discriminator())
            u.level = levelName(e.priv.value());
        if (!e.oldId.equals(e.newId)) {
            NeState.User renamed = new NeState.User(e.newId, u.password, u.level);
            renamed.disabled = u.disabled;
            renamed.forcePasswordChange = u.forcePasswordChange;
            renamed.lastLogin = u.lastLogin;
            renamed.passwordChanged = u.passwordChanged;
            ne.users.remove(e.oldId);
            ne.users.put(e.newId, renamed);
        }
    }

    /** The least security level allowed an operation (e.g. RESTORE_DB); one the settings do not name is the superuser's. */
    static String privilege(NeState ne, String operation) {
        Object level = ne.attributes.get(PRIVILEGE + operation);
        return level == null ? "SUPERUSER" : level.toString();
    }

    /** Logs a change of one part of the security object. */
    private void changed(int part) {
        ne.changed(ObjectType.ObjectSecurity, part, eUpdateType.ObjectChangedMsg);
    }

    @Override
    protected void attributeSet(String name) {
        switch (name) {
        case "disclaimer":
            changed(DISCLAIMER);
            break;
        case "frontLanAccess":
        case "backLanAccess":
        case "lanAccessTimeout":
        case "telnetPort":
        case "alarmOnLostBackLanLink":
            changed(ACCESS);
            break;
        default:
            changed(POLICIES);
        }
    }

    private sAuthOutput authenticate(sAuthInput in) throws NotAuthenticated {
        NeState.User u = ne.users.get(in.userId);
        if (u == null)
            throw new NotAuthenticated("unknown user " + in.userId);
        // A lockout of limited duration ends by itself, one made by an administrator (lockedAt 0) does not.
        if (u.lockedOut && u.lockedAt > 0 && ne.lockoutSeconds > 0
                && System.currentTimeMillis() - u.lockedAt >= ne.lockoutSeconds * 1000L) {
            u.lockedOut = false;
            u.failedLogins = 0;
        }
        if (u.lockedOut)
            throw new NotAuthenticated(u.name + " is locked out");
        if (u.disabled)
            throw new NotAuthenticated(u.name + " is disabled");
        if (!u.password.equals(in.password)) {
            u.failedLogins++;
            u.failedSinceSuccess++;
            if (ne.lockoutAttempts > 0 && u.failedLogins >= ne.lockoutAttempts) {
                u.lockedOut = true;
                u.lockedAt = System.currentTimeMillis();
            }
            changed(USERS);
            throw new NotAuthenticated("wrong password for " + u.name);
        }
        if (Boolean.TRUE.equals(Servant.convert(ne.attributes.get("security.oneActiveLogin"), boolean.class))
                && ne.hasSession(u))
            throw new NotAuthenticated(u.name + " is logged in already");
        NeState.Session s = ne.open(u, in.ipAddress == null ? new byte[16] : in.ipAddress.addr);
        sAuthOutput out = new sAuthOutput(eAuthStatus.AUTH_AUTH, s.ticket, level(u), s.id, (short) 0,
                (short) u.failedSinceSuccess, u.lastLogin, "");
        u.failedSinceSuccess = 0;
        u.failedLogins = 0;
        u.lastLogin = s.loginTime;
        changed(USERS);
        return out;
    }

    private userInfo[] users() {
        List<userInfo> list = new ArrayList<>();
        for (NeState.User u : ne.users.values()) {
            short[] days = SecurityPolicies.remaining(ne, u);
            list.add(new userInfo(u.name, level(u), u.lockedOut, u.failedLogins, u.lastLogin, u.disabled,
                    u.forcePasswordChange, days == null ? 0 : days[0], days == null ? 0 : days[1]));
        }
        return list.toArray(new userInfo[0]);
    }

    private sActiveUserInfo[] loggedOnUsers() {
        List<sActiveUserInfo> list = new ArrayList<>();
        for (NeState.Session s : ne.sessions) {
            sActiveUserInfo i = new sActiveUserInfo();
            i.userId = s.user.name;
            i.securityLevel = level(s.user);
            i.clientIpAddress = new sIpAddr(s.address);
            i.sessionType = eSessionType.EMS;
            i.loginTime = s.loginTime;
            i.activityTime = s.loginTime;
            i.ticket = s.ticket;
            list.add(i);
        }
        return list.toArray(new sActiveUserInfo[0]);
    }

    private NeState.User user(String name) throws UnknownUser {
        NeState.User u = ne.users.get(name);
        if (u == null)
            throw new UnknownUser("unknown user " + name);
        return u;
    }

    private NeState.Session session(int id) throws xSessionNotFound {
        NeState.Session s = ne.session(id);
        if (s == null)
            throw new xSessionNotFound("no session " + id);
        return s;
    }

    /** Users with an open session may not be changed. */
    private NeState.User idle(NeState.User u) throws xActiveUserSession {
        if (ne.hasSession(u))
            throw new xActiveUserSession(u.name + " is logged in");
        return u;
    }

    /** At least one enabled superuser must remain after a change of user u to the given level. */
    private void keepSuperUser(NeState.User u, eSecurityLevel newLevel) throws xKeepOneSuperUser {
        if (newLevel != null && newLevel.value() == eSecurityLevel._SUPERUSER)
            return;
        for (NeState.User o : ne.users.values())
            if (o != u && !o.disabled && !o.lockedOut && o.level.equals("SUPERUSER"))
                return;
        if (u.level.equals("SUPERUSER"))
            throw new xKeepOneSuperUser("one superuser must remain");
    }

    private static eSecurityLevel level(NeState.User u) {
        return constant(eSecurityLevel.class, u.level);
    }

    private static String levelName(eSecurityLevel l) {
        return constantName(eSecurityLevel.class, l.value());
    }
}
