/*
 * Data carrier with three public fields, the general attributes, an eDataRate and a one-byte
 * payload label; the constructors only assign them, and the reference fields stay null until set.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientLineAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Dwdm.sGeneralLineAttributes general = null;
  public sellatix.cms.idl.Dwdm.eDataRate dataRate = null;
  public byte payloadLabel = (byte)0;

  public sClientLineAttributes ()
  {
  } // ctor

  public sClientLineAttributes (sellatix.cms.idl.Dwdm.sGeneralLineAttributes _general, sellatix.cms.idl.Dwdm.eDataRate _dataRate, byte _payloadLabel)
  {
    general = _general;
    dataRate = _dataRate;
    payloadLabel = _payloadLabel;
  } // ctor

} // class sClientLineAttributes
