/*
 * Holds a CORBA struct with two mirrored halves, east and west. Each half has a source and a
 * destination sSquelchTblStsInfoEntry and an array of sSquelchTblVtGroupEntry.
 * sSquelchTblEntryHelper encodes the six fields in declaration order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblEntry implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * All six fields start null, and sSquelchTblEntryHelper.write hands each one to the nested
   * helpers as is, so set them before writing.
   */
  public sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry eastStsSource = null;
  public sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry eastStsDestination = null;
  /**
   * Sent as the sSquelchTblVtGroupList sequence type rather than as separate entries.
   */
  public sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry eastVtGroupSquelchList[] = null;
  public sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry westStsSource = null;
  public sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry westStsDestination = null;
  public sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry westVtGroupSquelchList[] = null;

  public sSquelchTblEntry ()
  {
  } // ctor

  public sSquelchTblEntry (sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _eastStsSource, sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _eastStsDestination, sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] _eastVtGroupSquelchList, sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _westStsSource, sellatix.cms.idl.SonetTopology.sSquelchTblStsInfoEntry _westStsDestination, sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] _westVtGroupSquelchList)
  {
    eastStsSource = _eastStsSource;
    eastStsDestination = _eastStsDestination;
    eastVtGroupSquelchList = _eastVtGroupSquelchList;
    westStsSource = _westStsSource;
    westStsDestination = _westStsDestination;
    westVtGroupSquelchList = _westVtGroupSquelchList;
  } // ctor

} // class sSquelchTblEntry
