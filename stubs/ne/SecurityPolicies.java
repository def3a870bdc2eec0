/*
 * Part of the stand-in for a network element (ne.SecurityServant): the password and access
 * policies of its Security::General object, kept in the element's state and changed by clients.
 * Password reuse ("attr.security.passwordFlipping.enforce", ".minDays": days between changes),
 * password expiry ("attr.security.passwordExpiry.enforce" and, by security level,
 * "attr.security.passwordExpiry.<level>=<days valid> <days of warning>"), disabling of inactive
 * users ("attr.security.disableInactive.enforce", ".days"), the state of each access mechanism
 * ("attr.security.access.<SHELL_ACCESS, EMS_ACCESS, SNMP_ACCESS or TL1_ACCESS>=<DISABLED, NONSECURE
 * or SECURE>") and of each craft port ("attr.security.serialPortAccess.<CRAFT_PORT_A or B>"). The
 * age of each user's password is kept with the user ("attr.security.user.<name>.passwordAgeDays"
 * gives its age at start; 0 unless set).
 */
package ne;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.ShortHolder;

import sellatix.cms.idl.Security.eAccessMechanism;
import sellatix.cms.idl.Security.eAccessState;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSerialPortId;
import sellatix.cms.idl.Security.sAccessMechanismState;
import sellatix.cms.idl.Security.sDisableInactiveUserPolicy;
import sellatix.cms.idl.Security.sPasswordExpr;
import sellatix.cms.idl.Security.sPasswordExprPolicy;
import sellatix.cms.idl.Security.sPasswordFlippingPolicy;
import sellatix.cms.idl.Security.xBadPasswordFlipping;

final class SecurityPolicies {

    /** What call answers for an operation it does not serve. */
    static final Object UNSERVED = new Object();
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String FLIPPING = "security.passwordFlipping.";
    private static final String EXPIRY = "security.passwordExpiry.";
    private static final String INACTIVE = "security.disableInactive.";
    private static final String ACCESS = "security.access.";
    private static final String SERIAL = "security.serialPortAccess.";

    private SecurityPolicies() {
    }

    private static String get(NeState ne, String key, String otherwise) {
        Object v = ne.attributes.get(key);
        return v == null ? otherwise : v.toString().trim();
    }

    private static boolean enforced(NeState ne, String policy) {
        return Boolean.parseBoolean(get(ne, policy + "enforce", "false"));
    }

    /** Sets the password ages the settings give the users at start. */
    static void start(NeState ne) {
        for (NeState.User u : ne.users.values())
            u.passwordChanged = ne.bootMillis - DAY * Long.parseLong(get(ne, "security.user." + u.name + ".passwordAgeDays", "0"));
    }

    /** Days of validity and of warning of the passwords of a security level (0 0: they don't expire). */
    private static short[] expiry(NeState ne, String level) {
        String[] f = get(ne, EXPIRY + level, "0 0").split("\\s+");
        return new short[] {Short.parseShort(f[0]), Short.parseShort(f[1])};
    }

    /** Days the user's password is still valid, and days of warning before; null if it does not expire. */
    static short[] remaining(NeState ne, NeState.User u) {
        short[] e = expiry(ne, u.level);
        if (!enforced(ne, EXPIRY) || e[0] == 0)
            return null;
        long age = (System.currentTimeMillis() - u.passwordChanged) / DAY;
        return new short[] {(short) Math.max(0, e[0] - age), e[1]};
    }

    /** Records a password change; a user changing his own password must respect the reuse policy. */
    static void passwordChanged(NeState ne, NeState.User u, boolean byUser) throws xBadPasswordFlipping {
        long days = (System.currentTimeMillis() - u.passwordChanged) / DAY;
        short min = Short.parseShort(get(ne, FLIPPING + "minDays", "0"));
        if (byUser && enforced(ne, FLIPPING) && days < min)
            throw new xBadPasswordFlipping("the password of " + u.name + " may change " + min + " days after its last change");
        u.passwordChanged = System.currentTimeMillis();
    }

    /** Answers one operation of Security::General, or gives UNSERVED; a change gives the part changed in changed[0]. */
    static Object call(NeState ne, String op, Object[] a, int[] changed) throws Exception {
        switch (op) {
        case "getPasswordFlippingPolicy":
            return new sPasswordFlippingPolicy(enforced(ne, FLIPPING), Short.parseShort(get(ne, FLIPPING + "minDays", "0")));
        case "setPasswordFlippingPolicy": {
            sPasswordFlippingPolicy p = (sPasswordFlippingPolicy) a[0];
            ne.attributes.put(FLIPPING + "enforce", String.valueOf(p.enforce));
            ne.attributes.put(FLIPPING + "minDays", String.valueOf(p.minDaysBetweenChanges));
            return null;
        }
        case "getPasswordExprPolicy": {
            List<sPasswordExpr> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                eSecurityLevel l = eSecurityLevel.from_int(i);
                short[] e = expiry(ne, Servant.constantName(eSecurityLevel.class, i));
                list.add(new sPasswordExpr(l, e[0], e[1]));
            }
            return new sPasswordExprPolicy(enforced(ne, EXPIRY), list.toArray(new sPasswordExpr[0]));
        }
        case "setPasswordExprPolicy": {
            sPasswordExprPolicy p = (sPasswordExprPolicy) a[0];
            ne.attributes.put(EXPIRY + "enforce", String.valueOf(p.enforce));
            for (sPasswordExpr e : p.pwExprList)
                ne.attributes.put(EXPIRY + Servant.constantName(eSecurityLevel.class, e.securityLevel.value()),
                        e.numDaysPasswordValid + " " + e.numDaysWarningPeriod);
            return null;
        }
        case "getDisableInactiveUserPolicy":
            return new sDisableInactiveUserPolicy(enforced(ne, INACTIVE), Short.parseShort(get(ne, INACTIVE + "days", "0")));
        case "setDisableInactiveUserPolicy": {
            sDisableInactiveUserPolicy p = (sDisableInactiveUserPolicy) a[0];
            ne.attributes.put(INACTIVE + "enforce", String.valueOf(p.enforce));
            ne.attributes.put(INACTIVE + "days", String.valueOf(p.maxInactiveDays));
            return null;
        }
        case "getDisableInactiveUserDays":
            return Short.valueOf(get(ne, INACTIVE + "days", "0"));
        case "setDisableInactiveUserDays":
            ne.attributes.put(INACTIVE + "days", a[0].toString());
            return null;
        case "isPasswordCloseToExpiring": {
            NeState.User u = ne.users.get(a[0]);
            short[] r = u == null ? null : remaining(ne, u);
            ((ShortHolder) a[1]).value = r == null ? 0 : r[0];
            return r != null && r[0] <= r[1];
        }
        case "getAccessMechanismState":
            return access(ne, (eAccessMechanism) a[0]);
        case "setAccessMechanismState":
            ne.attributes.put(ACCESS + Servant.constantName(eAccessMechanism.class, ((eAccessMechanism) a[0]).value()),
                    Servant.constantName(eAccessState.class, ((eAccessState) a[1]).value()));
            changed[0] = 5;
            return null;
        case "getAccessMechanismStateList": {
            List<sAccessMechanismState> list = new ArrayList<>();
            for (int i = 0; i < 4; i++)
                list.add(new sAccessMechanismState(eAccessMechanism.from_int(i), access(ne, eAccessMechanism.from_int(i))));
            return list.toArray(new sAccessMechanismState[0]);
        }
        case "getSerialPortAccess":
            return Boolean.valueOf(get(ne, SERIAL + Servant.constantName(eSerialPortId.class, ((eSerialPortId) a[0]).value()), "true"));
        case "setSerialPortAccess":
            ne.attributes.put(SERIAL + Servant.constantName(eSerialPortId.class, ((eSerialPortId) a[0]).value()), a[1].toString());
            changed[0] = 5;
            return null;
        default:
            return UNSERVED;
        }
    }

    private static eAccessState access(NeState ne, eAccessMechanism m) {
        return Servant.constant(eAccessState.class, get(ne, ACCESS + Servant.constantName(eAccessMechanism.class, m.value()), "NONSECURE"));
    }
}
