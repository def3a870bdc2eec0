/*
 * Wraps one eSerialPortId for use as a CORBA out or inout argument, forwarding streaming and type
 * lookup to eSerialPortIdHelper.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eSerialPortIdHolder implements Streamable{
  /**
   * The no-argument constructor leaves this null until it is set or filled by _read.
   */
  public eSerialPortId value;

  public eSerialPortIdHolder() { }

  public eSerialPortIdHolder(eSerialPortId initial) {
    value = initial;
  }

  public TypeCode _type() {
    return eSerialPortIdHelper.type();
  }

  public void _read(InputStream is) {
    value = eSerialPortIdHelper.read(is);
  }

  public void _write(OutputStream os) {
    eSerialPortIdHelper.write(os,value);
  }

}
