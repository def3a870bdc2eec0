/*
 * Carries an sNodeOpticalParam as a Streamable out or inout argument, forwarding every stream and
 * TypeCode operation to sNodeOpticalParamHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sNodeOpticalParamHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.sNodeOpticalParam value = null;

  public sNodeOpticalParamHolder ()
  {
  }

  public sNodeOpticalParamHolder (sellatix.cms.idl.OpticsTopology.sNodeOpticalParam initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.OpticsTopology.sNodeOpticalParamHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set before marshalling, because the helper reads its fields directly and a
    // null value throws NullPointerException.
    sellatix.cms.idl.OpticsTopology.sNodeOpticalParamHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.sNodeOpticalParamHelper.type ();
  }

}
