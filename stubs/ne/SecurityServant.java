/*
 * Stand-in for a network element: its Security::General object. Logins are checked against the
 * users of the settings file, open sessions are kept in the state, and user administration
 * changes the state. Security policies are plain attributes ("attr.security.*" in the settings).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Security.ExistingUser;
import sellatix.cms.idl.Security.NotAuthenticated;
import sellatix.cms.idl.Security.UnknownUser;
import sellatix.cms.idl.Security.eAuthStatus;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSessionType;
import sellatix.cms.idl.Security.sActiveUserInfo;
import sellatix.cms.idl.Security.sAuthInput;
import sellatix.cms.idl.Security.sAuthOutput;
import sellatix.cms.idl.Security.userInfo;
import sellatix.cms.idl.Security.xActiveUserSession;
import sellatix.cms.idl.Security.xBadPasswordSimple;
import sellatix.cms.idl.Security.xKeepOneSuperUser;
import sellatix.cms.idl.Security.xSessionNotFound;
import sellatix.cms.idl.Security.xUserNotLoggedIn;

final class SecurityServant extends Servant {

    SecurityServant(NeState ne) {
        super(ne, "security");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "authenticate":
            return authenticate((sAuthInput) a[0]);
        case "logout":
            // The request names no session, so the newest one ends.
            if (ne.sessions.isEmpty())
                throw new UnknownUser("no user is logged in");
            ne.sessions.remove(ne.sessions.size() - 1);
            return null;
        case "logoutSession":
            ne.sessions.remove(session(((Integer) a[0]).intValue()));
            return null;
        case "logoutUserAllSessions":
            if (!ne.hasSession(user((String) a[0])))
                throw new xUserNotLoggedIn(a[0] + " is not logged in");
            ne.sessions.removeIf(s -> s.user.name.equals(a[0]));
            return null;
        case "getSessionSecurityLevel":
            return level(session(((Integer) a[0]).intValue()).user);
        case "users":
            return users();
        case "loggedOnUsers":
            return loggedOnUsers();
        case "createUser":
            if (ne.users.containsKey(a[0]))
                throw new ExistingUser(a[0] + " exists");
            checkPassword((String) a[1]);
            ne.users.put((String) a[0], new NeState.User((String) a[0], (String) a[1], levelName((eSecurityLevel) a[2])));
            return null;
        case "deleteUser":
            keepSuperUser(idle(user((String) a[0])), null);
            ne.users.remove(a[0]);
            return null;
        case "setUserPassword":
            checkPassword((String) a[1]);
            idle(user((String) a[0])).password = (String) a[1];
            return null;
        case "changePassword": {
            NeState.User u = user((String) a[0]);
            if (!u.password.equals(a[1]))
                throw new NotAuthenticated("wrong password for " + a[0]);
            checkPassword((String) a[2]);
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
            return null;
        }
        case "getUserDisabled":
            return user((String) a[0]).disabled;
        case "setUserDisabled": {
            NeState.User u = idle(user((String) a[0]));
            if (((Boolean) a[1]).booleanValue())
                keepSuperUser(u, null);
            u.disabled = ((Boolean) a[1]).booleanValue();
            return null;
        }
        case "isPasswordChangeRequired":
            return user((String) a[0]).forcePasswordChange;
        case "setUserForcePasswordChange":
            idle(user((String) a[0])).forcePasswordChange = ((Boolean) a[1]).booleanValue();
            return null;
        case "adminLockUsername":
        case "adminUnlockUsername": {
            NeState.User u = idle(user((String) a[0]));
            if (op.equals("adminLockUsername"))
                keepSuperUser(u, null);
            u.lockedOut = op.equals("adminLockUsername");
            u.failedLogins = 0;
            return null;
        }
        case "legalDisclaimer":
        case "getDisclaimer":
            return ne.disclaimer();
        default:
            return super.call(op, a, m);
        }
    }

    private sAuthOutput authenticate(sAuthInput in) throws NotAuthenticated {
        NeState.User u = ne.users.get(in.userId);
        if (u == null)
            throw new NotAuthenticated("unknown user " + in.userId);
        if (u.lockedOut)
            throw new NotAuthenticated(u.name + " is locked out");
        if (u.disabled)
            throw new NotAuthenticated(u.name + " is disabled");
        if (!u.password.equals(in.password)) {
            u.failedLogins++;
            u.failedSinceSuccess++;
            if (ne.lockoutAttempts > 0 && u.failedLogins >= ne.lockoutAttempts)
                u.lockedOut = true;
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
        return out;
    }

    private userInfo[] users() {
        List<userInfo> list = new ArrayList<>();
        for (NeState.User u : ne.users.values())
            list.add(new userInfo(u.name, level(u), u.lockedOut, u.failedLogins, u.lastLogin, u.disabled,
                    u.forcePasswordChange, (short) 0, (short) 0));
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

    private void checkPassword(String password) throws xBadPasswordSimple {
        Object min = ne.attributes.get("security.minPasswordLength");
        if (min != null && password.length() < Integer.parseInt(min.toString()))
            throw new xBadPasswordSimple("the password is shorter than " + min);
    }

    private static eSecurityLevel level(NeState.User u) {
        return constant(eSecurityLevel.class, u.level);
    }

    private static String levelName(eSecurityLevel l) {
        return constantName(eSecurityLevel.class, l.value());
    }
}
