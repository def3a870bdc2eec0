/*
 * Streamable box that lets the no-such-connection exception be passed as an out or inout value;
 * reading and writing delegate to its helper.
 */
package sellatix.cms.idl.EtherTrunk;

import org.omg.CORBA.TypeCode;

public final class xNoSuchEtherTrunkConnectionIdHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * Set by the constructor or by _read; _write ignores it, because only the id goes on the wire.
   */
  public xNoSuchEtherTrunkConnectionId value;

  public xNoSuchEtherTrunkConnectionIdHolder() {}

  public xNoSuchEtherTrunkConnectionIdHolder(xNoSuchEtherTrunkConnectionId _value) {
    this.value = _value;
  }

  public TypeCode _type()  {
    return xNoSuchEtherTrunkConnectionIdHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream in)  {
    value = xNoSuchEtherTrunkConnectionIdHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)  {
    xNoSuchEtherTrunkConnectionIdHelper.write(out,value);
  }
}
