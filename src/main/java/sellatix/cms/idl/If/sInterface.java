/*
 * Holds one interface record as plain public fields, which sInterfaceHelper reads from and writes
 * to a stream one field at a time in declaration order. Several fields carry unsigned wire values
 * in signed Java types, so large values show up as negative numbers.
 */
package sellatix.cms.idl.If;

public final class sInterface implements org.omg.CORBA.portable.IDLEntity {
  public sellatix.cms.idl.If.eIfType ifType;
  public char name[] = null;
  public java.lang.String descr = "";
  /**
   * An unsigned 64-bit value held in a signed long, so any speed above Long.MAX_VALUE reads back
   * as negative.
   */
  public long ifSpeed;
  public boolean connectorPresent;
  public sellatix.cms.idl.Equipment.Entity portEntity;
  public sellatix.cms.idl.If.eOperStatus operStatus;
  public sellatix.cms.idl.Common.eAdminState adminState;
  public long lastChange;
  public byte physAddr[] = null;
  public int ifMtu;
  /**
   * Unsigned 16-bit on the wire but held in a signed short, so slot 40000 reads back as -25536
   * (40000 - 65536).
   */
  public short slotNumber;
  public short portNumber;
  public int muxIndex;
  public short ainsSoakTime;
  public sellatix.cms.idl.Common.sServiceState serviceState;
  public boolean facLoopbackAIS;
  public boolean termLoopbackAIS;
  public short shelfId;

  /**
   * Leaves name, physAddr and every object-typed field null, so set them before passing the object
   * to the helper's write.
   */
  public sInterface() {
  }

  public sInterface(sellatix.cms.idl.If.eIfType _ifType, char[] _name, java.lang.String _descr, long _ifSpeed, boolean _connectorPresent, sellatix.cms.idl.Equipment.Entity _portEntity, sellatix.cms.idl.If.eOperStatus _operStatus, sellatix.cms.idl.Common.eAdminState _adminState, long _lastChange, byte[] _physAddr, int _ifMtu, short _slotNumber, short _portNumber, int _muxIndex, short _ainsSoakTime, sellatix.cms.idl.Common.sServiceState _serviceState, boolean _facLoopbackAIS, boolean _termLoopbackAIS, short _shelfId) {
    ifType = _ifType;
    name = _name;
    descr = _descr;
    ifSpeed = _ifSpeed;
    connectorPresent = _connectorPresent;
    portEntity = _portEntity;
    operStatus = _operStatus;
    adminState = _adminState;
    lastChange = _lastChange;
    physAddr = _physAddr;
    ifMtu = _ifMtu;
    slotNumber = _slotNumber;
    portNumber = _portNumber;
    muxIndex = _muxIndex;
    ainsSoakTime = _ainsSoakTime;
    serviceState = _serviceState;
    facLoopbackAIS = _facLoopbackAIS;
    termLoopbackAIS = _termLoopbackAIS;
    shelfId = _shelfId;
  }

} // class sInterface
