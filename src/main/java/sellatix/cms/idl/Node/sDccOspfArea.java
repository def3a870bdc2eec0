/*
 * Pairs an unsigned index held in a Java int with an sIpAddr; sDccOspfAreaHelper streams one of
 * them and sDccOspfAreaIdTableHelper streams arrays of them.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

final public class sDccOspfArea implements IDLEntity {
    public int dccIndex;
    public sIpAddr areaId;

    public sDccOspfArea() {
    } // ctor

    public sDccOspfArea(int _dccIndex, sIpAddr _areaId) {
        dccIndex = _dccIndex;
        areaId = _areaId;
    } // ctor
} // class sDccOspfArea
