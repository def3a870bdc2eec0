/*
 * Struct grouping a link type, a DCC index and a list of sEscbEntry records; all three are public
 * fields.
 */
package sellatix.cms.idl.OSI;

public final class sEsiEntry implements org.omg.CORBA.portable.IDLEntity
{
  public eLinkType type;
  public int dccIndex;
  public sEscbEntry[] escbList;

  public sEsiEntry ()
  {
  }

  public sEsiEntry (final eLinkType type, final int dccIndex, final sEscbEntry[] escbList)
  {
    this.type = type;
    this.dccIndex = dccIndex;
    this.escbList = escbList;
  }
}
