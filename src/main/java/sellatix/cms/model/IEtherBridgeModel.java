/*
 * Declares the Ethernet bridge of a node. It creates and deletes VLANs by short id, and creates,
 * changes and deletes circuits against VLAN arrays. It also looks up spanning-tree ids per port or
 * circuit and VLANs per port. Each circuit mutation has a boolean ...Test twin that declares the
 * same checked exceptions; createCircuitTest alone takes no circuit id.
 */
package sellatix.cms.model;

import java.util.Collection;

/**
 * The Ethernet bridge of a node: its circuits and VLANs.
 */
public interface IEtherBridgeModel extends IModel
{
    public void changeCircuit(ICircuitId circuitId, IVlanModel[] vlan) throws VlanSpanningTreeViolation, NoMoreSpanningTree, NoSuchVlan, NoSuchCircuit;
    public boolean changeCircuitTest(ICircuitId circuitId, IVlanModel[] vlans) throws VlanSpanningTreeViolation, NoMoreSpanningTree, NoSuchVlan, NoSuchCircuit;
    public void createCircuit(ICircuitId circuitId, IVlanModel[] vlan) throws NoMoreEtherCircuit, NoMoreSpanningTree, NoSuchVlan, VlanSpanningTreeViolation, DuplicateCircuit;
    public boolean createCircuitTest(IVlanModel[] vlans) throws NoMoreEtherCircuit, NoMoreSpanningTree, NoSuchVlan, VlanSpanningTreeViolation, DuplicateCircuit;
    /**
     * The point-to-point test declares NoSuchCircuit, which createCircuitTest does not, and omits
     * NoMoreEtherCircuit and DuplicateCircuit.
     */
    public boolean createPointToPointCircuitTest(IVlanModel[] vmids) throws NoSuchVlan, NoMoreSpanningTree, VlanSpanningTreeViolation, NoSuchCircuit;
    public void createVlan(short vlanId, String vlanName) throws VlanIdOutOfRange, NoMoreVlan, DuplicateVlan, VlanNameTooLong;
    public void deleteCircuit(ICircuitId circuitId) throws VlanInUse, NoSuchCircuit;
    public boolean deleteCircuitTest(ICircuitId circuitId) throws VlanInUse, NoSuchCircuit;
    public void deleteVlan(short vlanId) throws VlanInUse, NoSuchVlan;
    public void finalizePortProvisioning();
    public int getCircuitStpId(ICircuitId circuitId) throws NoSuchCircuit;
    public int getPortStpId(IPortModel thisPort);
    /**
     * Declares the unchecked IllegalArgumentException explicitly, so the compiler does not force
     * callers to catch it.
     */
    public IVlanModel[] getPortVlanList(IPortModel port) throws IllegalArgumentException;
    public IPortModel[] getStpFrontPorts();
    public Collection getVlanIdList();
    public IVlanModel[] getVlanList();
    /**
     * Takes a VLAN model and declares no exceptions, unlike deleteVlan, which takes a short id and
     * can throw VlanInUse or NoSuchVlan.
     */
    public void removeVlan(IVlanModel vModel);
}
