/*
 * Stand-in for a network element: its OSI::LapdFactory object (the LAPD terminations of its DCCs).
 * The element has one LAPD termination on each of its DCCs (NetworkConfigServant), named by the
 * entity index of the DCC's port; its settings are kept in the element's state
 * ("attr.osi.lapd.<DCC index>=<acknowledged> <LAPD_MODE_NETWORK or LAPD_MODE_USER> <T200> <T203>
 * <MTU>", the timers in milliseconds), the defaults unless set. An edit is checked against the
 * limits of the IDL and the node's level-1 LSP buffer size ("attr.osi.l1LspBufSize").
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.LapdFactoryOperations;
import sellatix.cms.idl.OSI.eLapdMode;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.xLspSizeExceedsMtu;
import sellatix.cms.idl.OSI.xNoSuchLapdTerm;
import sellatix.cms.idl.SonetMedia.eOverheadChannelType;

final class LapdFactoryServant extends Servant {

    private static final String LAPD = "osi.lapd.";
    private static final String DEFAULTS = "true LAPD_MODE_NETWORK 200 10000 512";

    LapdFactoryServant(NeState ne) {
        super(ne, "osi");
    }

    private sLapdTerm term(NetworkConfigServant.Dcc d) {
        String[] f = String.valueOf(ne.attributes.getOrDefault(LAPD + d.index, DEFAULTS)).trim().split("\\s+");
        return new sLapdTerm(EquipmentServant.portIndex(d.slot, d.port),
                d.type.equals("LDCC") ? eOverheadChannelType.LDCC : eOverheadChannelType.SDCC,
                Boolean.parseBoolean(f[0]), constant(eLapdMode.class, f[1]), Short.parseShort(f[2]),
                Integer.parseInt(f[3]), Short.parseShort(f[4]));
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getLapdTerms": {
            List<sLapdTerm> list = new ArrayList<>();
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                list.add(term(d));
            return list.toArray(new sLapdTerm[0]);
        }
        case "getMinMtu":
            return LapdFactoryOperations.MIN_MTU;
        case "editLapdTerm": {
            sLapdTerm t = (sLapdTerm) a[0];
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne)) {
                if (EquipmentServant.portIndex(d.slot, d.port) != t.ifIndex)
                    continue;
                if (t.mtu < LapdFactoryOperations.MIN_MTU || t.mtu > LapdFactoryOperations.MAX_MTU
                        || t.t200 < LapdFactoryOperations.MIN_T200 || t.t200 > LapdFactoryOperations.MAX_T200
                        || t.t203 < LapdFactoryOperations.MIN_T203 || t.t203 > LapdFactoryOperations.MAX_T203)
                    throw new xConfigError("an MTU or timer of the LAPD termination is out of range");
                short lsp = Short.parseShort(String.valueOf(ne.attributes.getOrDefault("osi.l1LspBufSize", "512")).trim());
                if (t.mtu < lsp)
                    throw new xLspSizeExceedsMtu("the level-1 LSP buffer (" + lsp + ") exceeds the MTU", t.mtu);
                ne.attributes.put(LAPD + d.index, t.acknowledged + " " + constantName(eLapdMode.class, t.mode.value()) + " "
                        + t.t200 + " " + t.t203 + " " + t.mtu);
                ne.changed("osi");
                return null;
            }
            throw new xNoSuchLapdTerm("no LAPD termination on " + Integer.toHexString(t.ifIndex));
        }
        default:
            return super.call(op, a, m);
        }
    }
}
