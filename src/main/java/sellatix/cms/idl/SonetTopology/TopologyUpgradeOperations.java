package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

/**
 * Java view of the TopologyUpgrade IDL interface, shared by the stub, the POA skeleton and the tie
 * delegate.
 */
public interface TopologyUpgradeOperations
{
    /** IDL operation: getConnectionIndex */
    int getConnectionIndex();

    /** IDL operation: getUpgradeType */
    eTopologyUpgradeType getUpgradeType();

    /** IDL operation: getNewConnectionType */
    eConnectionType getNewConnectionType();

    /** IDL operation: getOldConnectionType */
    eConnectionType getOldConnectionType();

    /** IDL operation: getTempCircuitIdList */
    sCircuitId[] getTempCircuitIdList();

    /** IDL operation: getOldCircuitId */
    sCircuitId getOldCircuitId();

    /** IDL operation: getTopologyUpgradeState */
    eTopologyUpgradeState getTopologyUpgradeState();

    /** IDL operation: getNewConnCreateAttrs */
    sConnCreateAttrs getNewConnCreateAttrs();

    /** IDL operation: getOldConnCreateAttrs */
    sConnCreateAttrs getOldConnCreateAttrs();

    /** IDL operation: isMasterNode */
    boolean isMasterNode();

    /** IDL operation: setTopologyUpgradeState */
    void setTopologyUpgradeState(eTopologyUpgradeState eCurrentState)
        throws xStateTransitionNotAllowed;

    /** IDL operation: convert */
    boolean convert();

    /** IDL operation: destroy */
    void destroy();

}
