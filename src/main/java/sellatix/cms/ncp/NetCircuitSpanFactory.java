/*
 * Chooses the span class from the circuit's type and wraps the link span in it. VCAT circuits get
 * null, and any type not matched earlier gets HoCircuitSpan.
 */
package sellatix.cms.ncp;

import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;

 public class NetCircuitSpanFactory {

    public static NetCircuitSpan createCircuitSpan(INetCircuit inc, INetLinkSpan linkSpan) {
        // A link span that is not a NetLinkSpan makes this cast throw ClassCastException.
        NetLinkSpan span = (NetLinkSpan) linkSpan;
        if (inc.getCircuitTypeObj().isLoCircuitType()) {
            return new LoCircuitSpan((NetCcatCircuit) inc, span);
        }
        else if (inc.getCircuitTypeObj().isOchncType() ||
                 inc.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
            return new OchncCircuitSpan((NetCcatCircuit) inc, span);
        }
        else if (inc.getCircuitTypeObj().isOchccCircuitType()) {
            return new OchccCircuitSpan((NetCcatCircuit) inc, span);
        }
        else if (inc.getCircuitTypeObj().isVcatCircuitType()) {
            // no circuit span is created for VCAT circuits
            return null;
        }
        else {
            // Any remaining circuit type lands here, and it must be a NetCcatCircuit or the cast
            // fails.
            return new HoCircuitSpan((NetCcatCircuit) inc, span);
        }
    }

}
