/*
 * Record that pairs a VT connection object reference with an index, a VCAT member status and a
 * member number, laid out the same way as sStatusStsConn but holding a VtConnection.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStatusVtConn implements org.omg.CORBA.portable.IDLEntity{
  public sellatix.cms.idl.SonetTopology.VtConnection vtConn = (sellatix.cms.idl.SonetTopology.VtConnection)null;
  /**
   * Starts at 0; like the other fields, it is set only through the four-argument constructor or by
   * direct assignment.
   */
  public int connObjIndex = (int)0;
  public sellatix.cms.idl.SonetTopology.eVcatMemStatus status = (sellatix.cms.idl.SonetTopology.eVcatMemStatus)null;
  public short memNum = (short)0;
  public sStatusVtConn () {
  }
  public sStatusVtConn(final sellatix.cms.idl.SonetTopology.VtConnection vtConn,final int connObjIndex,final sellatix.cms.idl.SonetTopology.eVcatMemStatus status,final short memNum) {
    this.vtConn = vtConn;
    this.connObjIndex = connObjIndex;
    this.status = status;
    this.memNum = memNum;
  }
}
