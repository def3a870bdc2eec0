package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable box around one sXcResources; all three methods delegate to sXcResourcesHelper.
 */
final public class sXcResourcesHolder implements Streamable
{

  // instance variables
  public sXcResources value;

  public sXcResourcesHolder()
  {
  }

  public sXcResourcesHolder(sXcResources initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return sXcResourcesHelper.type();
  }

  public void _read(InputStream strm)
  {
    // Replaces value with a new record decoded by the helper.
    value = sXcResourcesHelper.read(strm);
  }

  public void _write(OutputStream strm)
  {
    sXcResourcesHelper.write(strm, value);
  }
}
