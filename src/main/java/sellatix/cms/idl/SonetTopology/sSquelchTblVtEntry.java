/*
 * Record that holds a node-id array; its helper sends exactly two elements of it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblVtEntry implements org.omg.CORBA.portable.IDLEntity{
  public short [] srcNodeId;
  public sSquelchTblVtEntry () {
  }
  public sSquelchTblVtEntry(final short [] srcNodeId) {
    this.srcNodeId = srcNodeId;
  }
}
