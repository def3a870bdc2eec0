/*
 * Public mutable struct used as the element type of the paths and activePaths arrays in
 * sVtConnectionItem. Every field starts at null or zero until it is assigned.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtDef implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.SonetTopology.VtAdit adit = null;
  public int vtAditObjIndex = (int)0;
  public short vtGroupNum = (short)0;
  public short vtNum = (short)0;
  public sellatix.cms.idl.SonetMedia.eVtPathWidth pathWidth = null;
  public short pathIdentifier = (short)0;
  public int port = 0;

  public sVtDef ()
  {
  } // ctor

  /**
   * Assigns the seven arguments to their fields in order, with no range or null checks.
   */
  public sVtDef (sellatix.cms.idl.SonetTopology.VtAdit _adit, int _vtAditObjIndex, short _vtGroupNum, short _vtNum, sellatix.cms.idl.SonetMedia.eVtPathWidth _pathWidth, short _pathIdentifier, int _port)
  {
    adit = _adit;
    vtAditObjIndex = _vtAditObjIndex;
    vtGroupNum = _vtGroupNum;
    vtNum = _vtNum;
    pathWidth = _pathWidth;
    pathIdentifier = _pathIdentifier;
    port = _port;
  } // ctor

} // class sVtDef
