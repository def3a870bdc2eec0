/*
 * Plain value holding one virtual trunk connection: two interface indexes and its id, all zero
 * until set.
 */
package sellatix.cms.idl.VirtualTrunk;

public final class sVirtualTrunkConnection implements org.omg.CORBA.portable.IDLEntity
{
  public int iosPortInterfaceIndex = (int)0;
  public int pathInterfaceIndex = (int)0;
  public int connectionId = (int)0;

  public sVirtualTrunkConnection ()
  {
  } // ctor

  /**
   * Sets all three fields, in the same order in which sVirtualTrunkConnectionHelper writes them.
   */
  public sVirtualTrunkConnection (int _iosPortInterfaceIndex, int _pathInterfaceIndex, int _connectionId)
  {
    iosPortInterfaceIndex = _iosPortInterfaceIndex;
    pathInterfaceIndex = _pathInterfaceIndex;
    connectionId = _connectionId;
  } // ctor

} // class sVirtualTrunkConnection
