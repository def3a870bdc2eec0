/*
 * Part of the stand-in for a network element: the element's two software banks (flash volumes).
 * The active bank holds the working version (sw.version of the settings), the other one the
 * protect version ("attr.software.protectVersion"; "none" when not set). A download writes a
 * package's version into the protect bank; activate and revert make the protect bank the active
 * one. The upgrade state follows from the two versions: a newer protect version can be activated,
 * an older one reverted to. The banks are kept in the state as software.flash0, software.flash1
 * and software.activeFlash.
 */
package ne;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.Node.eSwUpgradeActivity;
import sellatix.cms.idl.Node.eSwUpgradeState;
import sellatix.cms.idl.Node.sSwUpgradeUpdate;

final class Software {

    static final String NONE = "none";
    /** The index under which the clients observe the software upgrade of the system object. */
    private static final int SW_UPGRADE = 3;
    /** The answers of activate and revert: done, activate failed, revert failed, no protect software. */
    static final int OK = 0;
    static final int ACT_FAILURE = 2;
    static final int RVT_FAILURE = 3;
    static final int NO_SW = 4;

    private Software() {
    }

    /** Fills the banks from the settings the first time they are asked for. */
    private static void init(NeState ne) {
        if (ne.attributes.containsKey("software.activeFlash"))
            return;
        Object protect = ne.attributes.get("software.protectVersion");
        ne.attributes.put("software.flash0", ne.swVersion);
        ne.attributes.put("software.flash1", protect == null || protect.toString().isEmpty() ? NONE : protect.toString());
        ne.attributes.put("software.activeFlash", 0);
    }

    /** The active bank, 0 or 1. */
    static int active(NeState ne) {
        init(ne);
        return ((Integer) Servant.convert(ne.attributes.get("software.activeFlash"), int.class)).intValue();
    }

    static String bank(NeState ne, int flash) {
        init(ne);
        return ne.attributes.get("software.flash" + flash).toString();
    }

    static String working(NeState ne) {
        return bank(ne, active(ne));
    }

    static String protect(NeState ne) {
        return bank(ne, 1 - active(ne));
    }

    /** Downloaded and newer: it may be activated; older: it may be reverted to; none: idle. */
    static eSwUpgradeState state(NeState ne) {
        String p = protect(ne);
        if (p.equals(NONE))
            return eSwUpgradeState.SWUP_IDLE;
        return p.compareTo(working(ne)) > 0 ? eSwUpgradeState.SWUP_DOWNLOAD : eSwUpgradeState.SWUP_REVERT;
    }

    static sSwUpgradeUpdate update(NeState ne) {
        // Both controllers of the shelf run the same banks.
        return new sSwUpgradeUpdate(working(ne), protect(ne), working(ne), protect(ne), state(ne),
                eSwUpgradeActivity.SWACT_IDLE, 0);
    }

    /** Writes a downloaded version into the protect bank. */
    static void download(NeState ne, String version) {
        ne.attributes.put("software.flash" + (1 - active(ne)), version);
        changed(ne);
    }

    /** Activate (true) or revert: the protect bank becomes the active one if the state admits it. */
    static int swap(NeState ne, boolean activate) {
        if (protect(ne).equals(NONE))
            return NO_SW;
        if (state(ne) != (activate ? eSwUpgradeState.SWUP_DOWNLOAD : eSwUpgradeState.SWUP_REVERT))
            return activate ? ACT_FAILURE : RVT_FAILURE;
        ne.attributes.put("software.activeFlash", 1 - active(ne));
        changed(ne);
        return OK;
    }

    private static void changed(NeState ne) {
        ne.changed(ObjectType.ObjectSystem, SW_UPGRADE, eUpdateType.ObjectChangedMsg);
    }
}
