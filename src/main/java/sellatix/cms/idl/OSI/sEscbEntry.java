/*
 * Two-field struct pairing a destination byte array with a snpa byte array; both fields are public
 * and set directly.
 */
package sellatix.cms.idl.OSI;

public final class sEscbEntry implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] destination;
  public byte[] snpa;

  public sEscbEntry ()
  {
  }

  public sEscbEntry (final byte[] destination, final byte[] snpa)
  {
    this.destination = destination;
    this.snpa = snpa;
  }
}
