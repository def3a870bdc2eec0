/*
 * Picks and builds the concrete NetCircuitEnd subclass for a circuit end. The input can be a
 * circuit model with an end model, a numeric circuit type with an existing end, a path definition
 * model at an element, or a circuit node the end must match. Each entry point branches on
 * CircuitType predicates or instanceof tests and returns null when no branch applies. Ethernet
 * point-to-point ends are told apart from plain HO ends by the private isEtherP2PCircuitEnd chain.
 * That chain goes from an end, or from an element and entity index, down to an entity model,
 * checks its payload type, and treats any lookup failure as false.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

/**
 * Constructs circuit ends
 */
public class NetCircuitEndFactory
{
    /**
     * Debug channel for this factory; its messages are printed only while db.on() is true.
     */
    private final static SDebug db = new SDebug("NetCircuitEndFactory");

    /**
     * Creates a circuit end given its corresponding CircuitModel and
     * CircuitEndModel.
     */
    public static NetCircuitEnd createCircuitEnd(ICircuitModel circModel,
                                                 ICircuitEnd edgeModel)
    {
        // Stays null when the circuit type matches none of the branches below, so callers receive
        // null for unhandled types.
        NetCircuitEnd newEdge = null;
        ICircuitType circuitType =
            CircuitType.getCircuitType(circModel.getType());
        // For HO and HO VCAT circuits, an end becomes EtherP2P only when the circuit has at least
        // one VLAN and the end has no HO number; if either condition fails it becomes a plain
        // HoCircuitEnd.
        if (circuitType.isHoCircuitType() || circuitType.isHoVcatCircuitType()) {
            if ((circModel.getVlanList().length > 0)
                    && edgeModel.getHoLoNum().getHoNum() == null) {
                newEdge = new EtherP2PCircuitEnd(circModel.getNodeModel(), edgeModel);
            } else {
                newEdge = new HoCircuitEnd(circModel.getNodeModel(), edgeModel);
            }
        } else if(circuitType.isEthernetCircuitType()) {
            // Ethernet circuits split on whether the end is a node drop, as decided by
            // NetCircuit.cktEndIsNodeDrop.
            if (NetCircuit.cktEndIsNodeDrop(edgeModel)) {
                newEdge = new EtherNodeDropCircuitEnd(circModel.getNodeModel(), edgeModel);
            } else {
                newEdge = new HoCircuitEnd(circModel.getNodeModel(), edgeModel);
            }
        } else if (circuitType.isTunnelCircuitType()) {
            newEdge = new LoTunnelCircuitEnd(circModel.getNodeModel(), edgeModel);
        } else if (circuitType.isLAPCircuitType()) {
            // LAP is similar to a HO tunnel from a model point of view
            newEdge = new HoCircuitEnd(circModel.getNodeModel(), edgeModel);
        } else if (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType()) {
            newEdge = new LoCircuitEnd(circModel.getNodeModel(), edgeModel);
        } else if (circuitType.isOchncType()) {
            // The OCh-nc end is the only one here that also receives the circuit's optical
            // channel, taken from the circuit model rather than the end model.
            newEdge = new OchncCircuitEnd(circModel.getNodeModel(),
                                          edgeModel,
                                          circModel.getCktOptChannel());
        } else if (circuitType.isOchTrailTunnelCircuitType()) {
            newEdge = new OchTrailTunnelCircuitEnd(circModel.getNodeModel(),
                    edgeModel);
        } else if (circuitType.isOchccCircuitType()) {
            newEdge = new OchccCircuitEnd(circModel.getNodeModel(),
                                          edgeModel);
        }
        return newEdge;
    }

    /**
     * Rebuilds an existing end as the subclass that fits a numeric circuit type. Unlike the
     * model-based overload, the EtherP2P choice comes from the end's entity payload type rather
     * than the VLAN list, and the OCh trail tunnel test runs before the OCh-nc test.
     */
    public static NetCircuitEnd createCircuitEnd(int circuitType,
                                                 INetCircuitEnd edge)
    {
        NetCircuitEnd newEdge = null;
        ICircuitType cType =
            CircuitType.getCircuitType(circuitType);
        if (cType.isHoCircuitType() || cType.isHoVcatCircuitType()) {
            if (isEtherP2PCircuitEnd(edge)) {
                newEdge = new EtherP2PCircuitEnd(edge);
            } else {
                newEdge = new HoCircuitEnd(edge);
            }
        } else if(cType.isEthernetCircuitType()) {
            if (NetCircuit.cktEndIsNodeDrop(edge)) {
                newEdge = new EtherNodeDropCircuitEnd(edge);
            } else {
                newEdge = new HoCircuitEnd(edge);
            }
        } else if (cType.isTunnelCircuitType()) {
            newEdge = new LoTunnelCircuitEnd(edge);
        } else if (cType.isLAPCircuitType()) {
            // LAP is similar to a HO tunnel from a model point of view
            newEdge = new HoCircuitEnd(edge);
        } else if (cType.isLoCircuitType() || cType.isLoVcatCircuitType()) {
            newEdge = new LoCircuitEnd(edge);
        } else if (cType.isOchTrailTunnelCircuitType()) {
            newEdge = new OchTrailTunnelCircuitEnd(edge);
        } else if (cType.isOchncType()) {
            newEdge = new OchncCircuitEnd(edge);
        } else if (cType.isOchccCircuitType()) {
            newEdge = new OchccCircuitEnd(edge);
        }
        return newEdge;
    }

    // Returns a circuit end for the given path definition model
    // at the given element, or null if the model type is unknown.
    public static NetCircuitEnd createCircuitEndFromConn(INetElement element,
                                                         Object pdm)
    {
        // For an HO path definition, the termination index is the entity index of its pool; that
        // index and the element decide EtherP2P versus HO.
        if (pdm instanceof IHoPathDefModel) {
            int termIndex = ((IHoPathDefModel)pdm).getPool().getEntityIndex();
            if (isEtherP2PCircuitEnd(element, termIndex)) {
                return new EtherP2PCircuitEnd(element, termIndex);
            } else {
                return new HoCircuitEnd(element, pdm);
            }
        } else if (pdm instanceof ILoDefModel) {
            return new LoCircuitEnd(element, pdm);
        } else if (pdm instanceof IOchncPathDefModel) {
            return new OchncCircuitEnd(element, pdm);
        } else if (pdm instanceof IOchccPathDefModel) {
            return new OchccCircuitEnd(element, pdm);
        } else {
            // Unknown model types are only logged, and only when debugging is on; the method then
            // falls through to return null.
            if (db.on()) db.println("WARNING! createCircuitEndFromConn: unknown PathDefModel");
        }
        return null;
    }

    /**
     * Returns an end whose class matches the node. If the tail already has that class it is
     * returned unchanged; otherwise the subclass constructor is given the tail. A LoTunnelNode
     * pairs with HoCircuitEnd and an OchTrailTunnelNode with OchncCircuitEnd.
     */
    public static NetCircuitEnd convertCircuitEnd(NetCircuitNode node,
                                                  NetCircuitEnd tail)
    {
        // The circuit end type is chosen from the node type.
        if (node instanceof HoCircuitNode) {
            // For HO nodes, the tail's own element and entity index decide whether it must be
            // EtherP2P or HO, so a tail of the wrong one of those two classes gets rebuilt.
            int term = tail.getEntityIndex();
            if ( isEtherP2PCircuitEnd(tail.getNetElement(), term)) {
                if (tail instanceof EtherP2PCircuitEnd) {
                    return tail; // OK
                } else {
                    return new EtherP2PCircuitEnd(tail);
                }
            } else {
                if (tail instanceof HoCircuitEnd) {
                    return tail;
                } else {
                    return new HoCircuitEnd(tail);
                }
            }
        } else if (node instanceof LoCircuitNode) {
            if (tail instanceof LoCircuitEnd) {
                return tail;  // OK
            } else return new LoCircuitEnd(tail);
        } else if (node instanceof LoTunnelNode) {
            if (tail instanceof HoCircuitEnd) {
                return tail;  // OK
            } else return new HoCircuitEnd(tail);
        } else if (node instanceof OchncCircuitNode) {
            if (tail instanceof OchncCircuitEnd) {
                return tail;  // OK
            } else return new OchncCircuitEnd(tail);
        } else if (node instanceof OchTrailTunnelNode) {
            if (tail instanceof OchncCircuitEnd) {
                return tail;  // OK
            } else return new OchncCircuitEnd(tail);
        } else if (node instanceof OchccCircuitNode) {
            if (tail instanceof OchccCircuitEnd) {
                return tail;  // OK
            } else return new OchccCircuitEnd(tail);
        } else if (node instanceof DualConnectionCircuitNode) {
            // A dual connection node has no end type of its own; the conversion recurses into its
            // first circuit node.
            return convertCircuitEnd(((DualConnectionCircuitNode)node).getFstCircuitNode(), tail);
        } else {
            if (db.on()) db.println("ERROR! createCircuitEnd: unknown NetCircuitNode subclass");
        }
        return null;
    }

    /**
     * Builds a node-drop end on the given element: a bare CircuitEnd carrying only the node id,
     * with zero, null and false for the other constructor arguments. Only tunnel, LAP, Ethernet,
     * OCh trail tunnel and OCh-cc types get an end; any other type returns null.
     */
    public static NetCircuitEnd createNodeDrop(int type,
                                               INetElement node)
    {
        CircuitEnd edge =
            new CircuitEnd(node.getNodeId(),
                                          0,
                                          null,
                                          null,
                                          false,
                                          0);
        ICircuitType cType = CircuitType.getCircuitType(type);
        // Tunnel and LAP node drops both become LoTunnelCircuitEnd.
        if ((cType.isTunnelCircuitType()) || (cType.isLAPCircuitType())) {
            return new LoTunnelCircuitEnd(node.getNodeModel(), edge);
        } else if (cType.isEthernetCircuitType()) {
            return new EtherNodeDropCircuitEnd(node.getNodeModel(), edge);
        } else if (cType.isOchTrailTunnelCircuitType()) {
            return new OchTrailTunnelCircuitEnd(node.getNodeModel(), edge);
        } else if (cType.isOchccCircuitType()) {
            return new OchccCircuitEnd(node.getNodeModel(), edge);
        }
        return null;
    }

    /**
     * Only an end with no HO number can be EtherP2P. If its entity model cannot be found
     * (ObjNotFound), the answer is false rather than an exception.
     */
    private static boolean isEtherP2PCircuitEnd(INetCircuitEnd edge)
    {
        if (edge.getHoNum() == null) {
            IEntityModel term = null;
            try {
                term = edge.getEntityModel();
            } catch(ObjNotFound onf) {
                return false;
            }
            return isEtherP2PCircuitEnd(term);
        }
        return false;
    }

    /**
     * Returns false for a null element, a missing node model or entity table, or an index with no
     * entity, so callers never need to guard these cases.
     */
    private static boolean isEtherP2PCircuitEnd(INetElement node,
                                                int term)
    {
        if (node == null) {
            return false;
        }
        IEntityModel terminationModel = null;
        INodeModel nodeModel = node.getNodeModel();
        if (nodeModel == null || nodeModel.getEntityTable() == null) {
            return false;
        }
        try {
            terminationModel =
                nodeModel.getEntityTable().getEntityModelByIndex(term);
        } catch(AbstractCmsNoSuchEntityException onf) {
            return false;
        }
        return isEtherP2PCircuitEnd(terminationModel);
    }

    /**
     * True only when the entity's payload type equals 6; an entity that no longer exists counts as
     * false.
     */
    private static boolean isEtherP2PCircuitEnd(IEntityModel term)
    {
        if (term == null) {
            return false;
        }
        try {
            return (term.getPayloadType() == 6);
        } catch (AbstractCmsObjectNotExistException onf) {
            return false;
        }
    }

    /**
     * Unlike createCircuitEnd, no circuit type is checked: the result is always a
     * LoTunnelCircuitEnd.
     */
    public static NetCircuitEnd createLoTunnelCircuitEnd(ICircuitModel circModel,
                                                         ICircuitEnd edgeModel)
    {
        return new LoTunnelCircuitEnd(circModel.getNodeModel(), edgeModel);
    }
}
