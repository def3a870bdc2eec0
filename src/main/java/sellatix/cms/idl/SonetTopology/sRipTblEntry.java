/*
 * Holds one record of eight short fields, grouped by east and west, in and out, each with a Pri
 * and a Term value, for CORBA transfer through sRipTblEntryHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRipTblEntry implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Sent as a CORBA unsigned short, so wire values above 32767 show up negative here; 65535 reads
   * as -1.
   */
  public short eastInStsPri = (short)0;
  public short eastInStsTerm = (short)0;
  public short eastOutStsPri = (short)0;
  public short eastOutStsTerm = (short)0;
  public short westInStsPri = (short)0;
  public short westInStsTerm = (short)0;
  public short westOutStsPri = (short)0;
  public short westOutStsTerm = (short)0;

  public sRipTblEntry ()
  {
  } // ctor

  public sRipTblEntry (short _eastInStsPri, short _eastInStsTerm, short _eastOutStsPri, short _eastOutStsTerm, short _westInStsPri, short _westInStsTerm, short _westOutStsPri, short _westOutStsTerm)
  {
    eastInStsPri = _eastInStsPri;
    eastInStsTerm = _eastInStsTerm;
    eastOutStsPri = _eastOutStsPri;
    eastOutStsTerm = _eastOutStsTerm;
    westInStsPri = _westInStsPri;
    westInStsTerm = _westInStsTerm;
    westOutStsPri = _westOutStsPri;
    westOutStsTerm = _westOutStsTerm;
  } // ctor

} // class sRipTblEntry
