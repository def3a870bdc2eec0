/*
 * Stand-in for a network element: its Lmp::General object, the node's link management protocol
 * settings: whether LMP is allowed ("attr.lmp.allowed"), enabled ("attr.lmp.enabled"), on a WDM
 * node ("attr.lmp.wdm") and in which WDM role ("attr.lmp.wdmRole", PEER or OLS); the local node id
 * is the element's address, and LMP is up when enabled. The element holds no control channels, TE
 * links or data links. The attributes new ones would get are its defaults (DefaultValues).
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Lmp.eProductConfigOperationalState;
import sellatix.cms.idl.Lmp.eWdmRoleType;
import sellatix.cms.idl.Lmp.sProductConfigAttrs;
import sellatix.cms.idl.Lmp.sProductConfigResp;

final class LmpServant extends Servant {

    LmpServant(NeState ne) {
        super(ne, "lmp");
    }

    private boolean flag(String name) {
        return Boolean.parseBoolean(String.valueOf(ne.attributes.getOrDefault("lmp." + name, "false")));
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "isAllowed":
            return flag("allowed");
        case "getProductConfig": {
            boolean enabled = flag("enabled");
            return new sProductConfigResp(new sProductConfigAttrs(enabled, flag("wdm"),
                    constant(eWdmRoleType.class, String.valueOf(ne.attributes.getOrDefault("lmp.wdmRole", "PEER"))),
                    NodeProvisioning.ipConfig(ne).ipAddress),
                    enabled ? eProductConfigOperationalState.OS_LMP_UP : eProductConfigOperationalState.OS_LMP_DOWN);
        }
        case "setProductConfig": {
            sProductConfigAttrs s = (sProductConfigAttrs) a[0];
            ne.attributes.put("lmp.enabled", String.valueOf(s.enabled));
            ne.attributes.put("lmp.wdm", String.valueOf(s.wdm));
            ne.attributes.put("lmp.wdmRole", constantName(eWdmRoleType.class, s.wdm_role.value()));
            ne.changed("lmp");
            return null;
        }
        case "getControlChannels":
        case "getTELinks":
        case "getDataLinks":
            return new int[0];
        default:
            return super.call(op, a, m);
        }
    }
}
