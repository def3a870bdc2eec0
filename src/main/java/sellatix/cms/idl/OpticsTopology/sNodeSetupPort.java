/*
 * Data struct pairing a port index and a success flag with two enum values, eNodeSetupResult and
 * eNodeSetupPortAttr; the enum fields start null and port starts at zero.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeSetupPort implements org.omg.CORBA.portable.IDLEntity
{
  public int port = (int)0;
  public boolean success = false;
  public sellatix.cms.idl.OpticsTopology.eNodeSetupResult result = null;
  public sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr attr = null;

  public sNodeSetupPort ()
  {
  } // ctor

  public sNodeSetupPort (int _port, boolean _success, sellatix.cms.idl.OpticsTopology.eNodeSetupResult _result, sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr _attr)
  {
    port = _port;
    success = _success;
    result = _result;
    attr = _attr;
  } // ctor

} // class sNodeSetupPort
