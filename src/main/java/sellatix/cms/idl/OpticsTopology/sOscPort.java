/*
 * Holds one OSC port number and its ring direction; sOscPortHelper marshals the fields in this
 * order.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Optics.eRingDirection;

import org.omg.CORBA.portable.IDLEntity;

public final class sOscPort implements IDLEntity {
    public int oscPort;
    public eRingDirection direction;

    public sOscPort() 
    { }

    public sOscPort(int _oscPort, eRingDirection _direction) {
        oscPort = _oscPort;
        direction = _direction;
    }
}
