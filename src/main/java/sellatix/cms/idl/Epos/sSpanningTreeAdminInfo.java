/*
 * Plain CORBA struct holding a short priority and three int bridge values; all fields default to
 * zero and are set directly or through the all-fields constructor.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
  public short priority = (short)0;
  public int bridgeMaxAge = (int)0;
  public int bridgeHelloTime = (int)0;
  public int bridgeForwardDelay = (int)0;
  public sSpanningTreeAdminInfo() {
  }

  public sSpanningTreeAdminInfo(short _priority, int _bridgeMaxAge, int _bridgeHelloTime, int _bridgeForwardDelay)
  {
    priority = _priority;
    bridgeMaxAge = _bridgeMaxAge;
    bridgeHelloTime = _bridgeHelloTime;
    bridgeForwardDelay = _bridgeForwardDelay;
  }

}
