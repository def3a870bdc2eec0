/*
 * Plain data holder with four public fields. sTandemMonitorHelper transfers nodeId and slotIdIndex
 * as unsigned 32-bit values held in Java ints, and channelId as a signed short.
 */
package sellatix.cms.idl.Dwdm;


/** Generic Tandem Monitor section - OH data */
public final class sTandemMonitor implements org.omg.CORBA.portable.IDLEntity
{
  public String operId = null;
  public int nodeId = (int)0;
  public int slotIdIndex = (int)0;
  public short channelId = (short)0;

  public sTandemMonitor ()
  {
  } // ctor

  /**
   * Stores the arguments as given; no range or null checks are made.
   */
  public sTandemMonitor (String _operId, int _nodeId, int _slotIdIndex, short _channelId)
  {
    operId = _operId;
    nodeId = _nodeId;
    slotIdIndex = _slotIdIndex;
    channelId = _channelId;
  } // ctor

} // class sTandemMonitor
