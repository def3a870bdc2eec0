/*
 * Plain record that pairs a node id with a VT access enum; the no-argument constructor leaves the
 * fields at 0 and null.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblStsInfoEntry implements org.omg.CORBA.portable.IDLEntity{
  public short nodeId = (short)0;
  public sellatix.cms.idl.SonetTopology.eVtAccess vtAccessed = (sellatix.cms.idl.SonetTopology.eVtAccess)null;
  public sSquelchTblStsInfoEntry () {
  }
  public sSquelchTblStsInfoEntry(final short nodeId,final sellatix.cms.idl.SonetTopology.eVtAccess vtAccessed) {
    this.nodeId = nodeId;
    this.vtAccessed = vtAccessed;
  }
}
