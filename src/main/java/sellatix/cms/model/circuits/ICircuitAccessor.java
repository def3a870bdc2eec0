/*
 * Declares what a circuit filter reads from a circuit: plain attributes, source and drop port,
 * slot and shelf, whether the circuit runs over a given link, ring or network elements, and its
 * source and drop counts. The drop-side getters take one NetCircuitDropInfo from the iterator
 * returned by getDstCktDrops.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Iterator;

public interface ICircuitAccessor {
    int getCircuitType(INetCircuit ckt);
    int getCircuitSize(INetCircuit ckt);
    String getCircuitName(INetCircuit ckt);
    int getCircuitDirection(INetCircuit ckt);
    int getCircuitOptDir(INetCircuit ckt);
    int getCircuitOptChannel(INetCircuit ckt);
    int getCircuitStatus(INetCircuit ckt);
    int getCircuitProtectionType(INetCircuit ckt);
    int getCircuitServiceState(INetCircuit ckt);
    String getSrcCktPort(INetCircuit ckt);
    String getDstCktPort(NetCircuitDropInfo ckt);
    Iterator getDstCktDrops(INetCircuit ckt);
    int getSrcCktSlot(INetCircuit ckt);
    int getSrcCktShelf(INetCircuit ckt);
    int getDstCktSlot(NetCircuitDropInfo ckt);
    int getDstCktShelf(NetCircuitDropInfo ckt);
    /**
     * These checks answer whether the circuit passes over the given topology object.
     */
    boolean useLink(INetCircuit ckt, INetLink link);
    boolean useBlsr(INetCircuit ckt, BlsrRingModel ring);
    boolean useNetElement(INetCircuit ckt, INetElement[] neList);
    boolean hasSingleSource(INetCircuit ckt);
    boolean hasSingleDrop(INetCircuit ckt);
    boolean hasMultipleSources(INetCircuit ckt);
    boolean hasMultipleDrops(INetCircuit ckt);
}
