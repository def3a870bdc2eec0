/*
 * Record that holds a reference to an STS connection object together with an index, a VCAT member
 * status and a member number. The no-argument constructor leaves the numbers at 0 and the
 * references at null.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStatusStsConn implements org.omg.CORBA.portable.IDLEntity{
  public sellatix.cms.idl.SonetTopology.StsConnection stsConn = (sellatix.cms.idl.SonetTopology.StsConnection)null;
  /**
   * Sent as an unsigned 32-bit value but held in a signed int.
   */
  public int connObjIndex = (int)0;
  public sellatix.cms.idl.SonetTopology.eVcatMemStatus status = (sellatix.cms.idl.SonetTopology.eVcatMemStatus)null;
  public short memNum = (short)0;
  public sStatusStsConn () {
  }
  public sStatusStsConn(final sellatix.cms.idl.SonetTopology.StsConnection stsConn,final int connObjIndex,final sellatix.cms.idl.SonetTopology.eVcatMemStatus status,final short memNum) {
    this.stsConn = stsConn;
    this.connObjIndex = connObjIndex;
    this.status = status;
    this.memNum = memNum;
  }
}
