/*
 * Wraps one sDefaultNodeOpticalParam in a Streamable so it can travel as an out or inout
 * parameter; _read, _write and _type all delegate to sDefaultNodeOpticalParamHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sDefaultNodeOpticalParamHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam value = null;

  public sDefaultNodeOpticalParamHolder ()
  {
  }

  public sDefaultNodeOpticalParamHolder (sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly decoded struct rather than updating the old one.
    value = sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParamHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParamHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParamHelper.type ();
  }

}
