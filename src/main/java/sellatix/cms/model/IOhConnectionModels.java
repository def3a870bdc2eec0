/*
 * Creates and lists a node's three kinds of overhead connection: terminations, IP tunnel
 * terminations and cross-connects. Each create method takes an ICircuitId and a descriptor, and
 * all three may throw Busy or OhMaxConnections. The two termination creators also declare
 * ResourceInUse and ProvisionError.
 */
package sellatix.cms.model;

import java.util.Set;

import java.util.HashMap;
import java.util.Observable;

/**
 * The overhead connections of a node: creates and lists them.
 */
public interface IOhConnectionModels extends IModel
{
    public IOhIpTunnelTermModel createOhIpTunnelTerm(ICircuitId id, IOhIpTunnelTerm tt) throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError;
    public IOhTermModel createOhTerm(ICircuitId id, IOhTerm ohTerm) throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, InvalidUdcRate, ProvisionError;
    public IOhXconModel createOhXcon(ICircuitId id, IOhXcon xcon) throws InvalidOhXcon, Busy, OhMaxConnections;
    public IOhIpTunnelTermModel[] getOhIpTunnelTermModels();
    public IOhTermModel[] getOhTermModels();
    public IOhXconModel[] getOhXconModels();
    public void setCircuitNameMap(HashMap map);
    public boolean isChannelInUse(int portId, OhChannelType channelType);
    /**
     * Pairs with isChannelInUse: both check one channel type on one port.
     */
    public boolean isChannelAvailable(int portId, OhChannelType channelType);
    public Set getAvailAicPorts(OhCircuitType type);
    /**
     * Unlike getAvailAicPorts, this may throw when an entity or interface cannot be found.
     */
    public Set getAvailOpticalPorts(OhCircuitType type) throws AbstractCmsNoSuchEntityException, NoSuchInterface;
}
