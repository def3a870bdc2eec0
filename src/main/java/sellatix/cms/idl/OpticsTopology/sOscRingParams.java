/*
 * Holds one ring's OSC settings: its name, the node id on the ring, and the east and west port
 * indexes. sOscRingParamsHelper marshals them in this field order.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.portable.IDLEntity;

public final class sOscRingParams implements IDLEntity {
    public String ringName;
    public int ringNodeId;
    public int eastPort;
    public int westPort;

    public sOscRingParams() 
    { }

    public sOscRingParams(String _ringName, int _ringNodeId, int _eastPort, int _westPort) {
        ringName = _ringName;
        ringNodeId = _ringNodeId;
        eastPort = _eastPort;
        westPort = _westPort;
    }
}
