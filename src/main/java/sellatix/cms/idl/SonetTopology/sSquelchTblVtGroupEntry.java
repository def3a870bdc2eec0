/*
 * Record that groups a VT path width with a list of VT squelch entries; the helper writes the
 * width first and then the list as a counted sequence.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblVtGroupEntry implements org.omg.CORBA.portable.IDLEntity{
  public sellatix.cms.idl.SonetMedia.eVtPathWidth vtWidth = (sellatix.cms.idl.SonetMedia.eVtPathWidth)null;
  public sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry [] vtSquelchList = null;
  public sSquelchTblVtGroupEntry () {
  }
  public sSquelchTblVtGroupEntry(final sellatix.cms.idl.SonetMedia.eVtPathWidth vtWidth,final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry [] vtSquelchList) {
    this.vtWidth = vtWidth;
    this.vtSquelchList = vtSquelchList;
  }
}
