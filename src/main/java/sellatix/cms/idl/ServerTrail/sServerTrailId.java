/*
 * Identifies one server trail by a node ID and a unique ID, both zero by default.
 */
package sellatix.cms.idl.ServerTrail;

public final class sServerTrailId implements org.omg.CORBA.portable.IDLEntity
{
  public int nodeId = (int)0;
  public int uniqueId = (int)0;

  public sServerTrailId ()
  {
  } // ctor

  public sServerTrailId (int _nodeId, int _uniqueId)
  {
    nodeId = _nodeId;
    uniqueId = _uniqueId;
  } // ctor

} // class sServerTrailId
