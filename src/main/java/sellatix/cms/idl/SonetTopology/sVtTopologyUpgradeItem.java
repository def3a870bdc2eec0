/*
 * Holds one connection's entry in a topology upgrade as a mutable CORBA IDL struct. Its public
 * fields are set either by the all-fields constructor or one by one after the empty constructor,
 * and sVtTopologyUpgradeItemHelper reads and writes them in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

/**
 * Plain IDL struct; field order mirrors the wire order in sVtTopologyUpgradeItemHelper, and array
 * or struct fields left null cannot be marshalled.
 */
public final class sVtTopologyUpgradeItem implements org.omg.CORBA.portable.IDLEntity {

    //fields
    public VtTopologyUpgrade topologyUpgradeRef;
    /**
     * Carried on the wire as an IDL unsigned long but held in a Java int, so wire values above
     * 2147483647 show up here as negative numbers; for example 4294967295 arrives as -1.
     */
    public int connectionIndex;
    public eTopologyUpgradeType upgradeType;
    public eConnectionType newConnectionType;
    public eConnectionType oldConnectionType;
    public boolean masterNode;
    public sConnCreateAttrs newConnAttrs;
    public sConnCreateAttrs oldConnAttrs;
    public sCircuitId oldCircuitId;
    public sCircuitId[] tempCircuitIdList;
    public eTopologyUpgradeState topologyUpgradeState;
    public sVtDef[] oldVtPathDefList;
    public sVtDef[] newVtPathdefList;
    public boolean destroyOnUpgrade;

    /**
     * sVtTopologyUpgradeItemHelper.read starts from this constructor, where every reference field
     * is null and both booleans are false, and then assigns each field from the stream.
     */
    public sVtTopologyUpgradeItem() {
    }

    /**
     * Stores each argument as given without copying, so the arrays passed in are shared with the
     * caller and later changes to them show through in this struct.
     */
    public sVtTopologyUpgradeItem(
            VtTopologyUpgrade _topologyUpgradeRef,
            int _connectionIndex,
            eTopologyUpgradeType _upgradeType,
            eConnectionType _newConnectionType,
            eConnectionType _oldConnectionType,
            boolean _masterNode,
            sConnCreateAttrs _newConnAttrs,
            sConnCreateAttrs _oldConnAttrs,
            sCircuitId _oldCircuitId,
            sCircuitId[] _tempCircuitIdList,
            eTopologyUpgradeState _topologyUpgradeState,
            sVtDef[] _oldVtPathDefList,
            sVtDef[] _newVtPathdefList,
            boolean _destroyOnUpgrade) {
        topologyUpgradeRef = _topologyUpgradeRef;
        connectionIndex = _connectionIndex;
        upgradeType = _upgradeType;
        newConnectionType = _newConnectionType;
        oldConnectionType = _oldConnectionType;
        masterNode = _masterNode;
        newConnAttrs = _newConnAttrs;
        oldConnAttrs = _oldConnAttrs;
        oldCircuitId = _oldCircuitId;
        tempCircuitIdList = _tempCircuitIdList;
        topologyUpgradeState = _topologyUpgradeState;
        oldVtPathDefList = _oldVtPathDefList;
        newVtPathdefList = _newVtPathdefList;
        destroyOnUpgrade = _destroyOnUpgrade;
    }
} // class sVtTopologyUpgradeItem
