/*
 * Builds circuit nodes for a network element, choosing the concrete node class either from the
 * circuit's type or from the kind of connection model passed in. The model-less createCircuitNode
 * tests type predicates in a fixed order, while the overload with a model dispatches on the
 * model's interfaces. Both return null when nothing matches. Each branch casts the circuit to the
 * subclass its node class expects, so a circuit of another class fails with a ClassCastException.
 * The protected helpers each wrap one constructor, and the dual-connection helpers pair a source
 * node with a destination node.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.topo.INetElement;

public class NetCircuitNodeFactory {

    /**
     * The first matching predicate wins. A type that reports both Ho and tunnel, for example, gets
     * an HoCircuitNode because the Ho test runs first.
     */
    public static NetCircuitNode createCircuitNode(INetElement ne, NetCcatCircuit circuit) {
        ICircuitType ct = circuit.getCircuitTypeObj();

        if (ct.isHoCircuitType() || ct.isEthernetCircuitType())
            return createHoCircuitNode(ne, (HoCcatCircuit) circuit);

        if (ct.isLAPCircuitType()) {
            // For LAP circuits, a circuit with no source node yet gets an Ho node; once a source
            // node is set, it gets a Lo tunnel node instead.
            if (circuit.getSrcCircuitNode() == null) return createHoCircuitNode(ne, (HoCcatCircuit) circuit);
            else return createLoTunnelCircuitNode(ne, (HoCcatCircuit) circuit);
        }

        if (ct.isTunnelCircuitType()) return createLoTunnelCircuitNode(ne, (HoCcatCircuit) circuit);

        if (ct.isLoCircuitType()) return createLoCircuitNode(ne, (LoCcatCircuit) circuit);

        if (ct.isOchncType()) return createOchncCircuitNode(ne, (OchncCircuit) circuit);

        if (ct.isOchTrailTunnelCircuitType()) return createOchTrailTunnelCircuitNode(ne, (OchncCircuit) circuit);

        if (ct.isOchccCircuitType()) return createOchccCircuitNode(ne, (OchccCircuit) circuit);

        // Reached when no predicate holds, so callers receive null rather than an exception.
        return null;
    }

    /**
     * Dispatches on the model's runtime interfaces in this order, so a model implementing several
     * of them takes the earliest branch. A null model fails every instanceof test and yields null.
     */
    public static NetCircuitNode createCircuitNode(INetElement ne, NetCcatCircuit circuit, Object model) {
        if (model instanceof IHoConnectionModel) return createHoCircuitNode(ne, (HoCcatCircuit) circuit, model);
        if (model instanceof ILoAditModel) return createLoTunnelCircuitNode(ne, (HoCcatCircuit) circuit, model);
        if (model instanceof ILoConnectionModel) return createLoCircuitNode(ne, (LoCcatCircuit) circuit, model);
        if (model instanceof IOchncConnectionModel) return createOchncCircuitNode(ne, (OchncCircuit) circuit, model);
        if (model instanceof IOchTrailAditModel)
            return createOchTrailTunnelCircuitNode(ne, (OchncCircuit) circuit, model);
        if (model instanceof IOchccConnectionModel) return createOchccCircuitNode(ne, (OchccCircuit) circuit, model);

        return null;
    }

    /**
     * Used when a span is added. Ochnc and OchTrail tunnel circuits both get a plain
     * OchncCircuitNode here, not a tunnel node. Every type not matched above is cast to
     * HoCcatCircuit.
     */
    public static NetCircuitNode newNodeForAddSpan(INetElement ne, NetCcatCircuit circuit) {
        if (circuit.getCircuitTypeObj().isLoCircuitType()) return createLoCircuitNode(ne, (LoCcatCircuit) circuit);

        if (circuit.getCircuitTypeObj().isOchncType() || circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType())
            return createOchncCircuitNode(ne, (OchncCircuit) circuit);

        return createHoCircuitNode(ne, (HoCcatCircuit) circuit);
    }

    /**
     * The overloads without a model take only the element and the circuit; the other overloads
     * pass the model object on to the node constructor unchanged.
     */
    protected static NetCircuitNode createHoCircuitNode(INetElement ne, HoCcatCircuit circuit) {
        return new HoCircuitNode(ne, circuit);
    }

    protected static NetCircuitNode createHoCircuitNode(INetElement ne, HoCcatCircuit circuit, Object model) {
        return new HoCircuitNode(ne, circuit, model);
    }


    protected static NetCircuitNode createLoCircuitNode(INetElement ne, LoCcatCircuit circuit) {
        return new LoCircuitNode(ne, circuit);
    }

    protected static NetCircuitNode createLoCircuitNode(INetElement ne, LoCcatCircuit circuit, Object model) {
        return new LoCircuitNode(ne, circuit, model);
    }

    protected static NetCircuitNode createLoTunnelCircuitNode(INetElement ne, HoCcatCircuit circuit) {
        return new LoTunnelNode(ne, circuit);
    }

    protected static NetCircuitNode createLoTunnelCircuitNode(INetElement ne, HoCcatCircuit circuit, Object model) {
        return new LoTunnelNode(ne, circuit, model);
    }


    protected static NetCircuitNode createOchncCircuitNode(INetElement ne, OchncCircuit circuit) {
        return new OchncCircuitNode(ne, circuit);
    }

    protected static NetCircuitNode createOchncCircuitNode(INetElement ne, OchncCircuit circuit, Object model) {
        return new OchncCircuitNode(ne, circuit, model);
    }

    protected static NetCircuitNode createOchTrailTunnelCircuitNode(INetElement ne, OchncCircuit circuit) {
        return new OchTrailTunnelNode(ne, circuit);
    }

    protected static NetCircuitNode createOchTrailTunnelCircuitNode(INetElement ne, OchncCircuit circuit, Object model) {
        return new OchTrailTunnelNode(ne, circuit, model);
    }

    protected static NetCircuitNode createOchccCircuitNode(INetElement ne, OchccCircuit circuit) {
        return new OchccCircuitNode(ne, circuit);
    }

    protected static NetCircuitNode createOchccCircuitNode(INetElement ne, OchccCircuit circuit, Object model) {
        return new OchccCircuitNode(ne, circuit, model);
    }

    /**
     * Builds a dual-connection node directly from an element, a circuit type and a circuit.
     */
    protected static NetCircuitNode createDualConnectionCircuitNode(INetElement ne, ICircuitType ct,
            NetCcatCircuit circuit) {
        return new DualConnectionCircuitNode(ne, ct, circuit);
    }

    protected static NetCircuitNode createDualConnectionCircuitNode(NetCircuitNode src, Object model) {
        // The destination shares the source's element and circuit and differs only by model. If
        // the model matches no known interface, dest is null and is handed on as it is.
        NetCircuitNode dest = createCircuitNode(src.getNetElement(), (NetCcatCircuit) src.getCircuit(), model);
        return new DualConnectionCircuitNode(src, dest);
    }

    protected static NetCircuitNode createDualConnectionCircuitNode(NetCircuitNode src, NetCircuitNode dest) {
        return new DualConnectionCircuitNode(src, dest);
    }
}
