/*
 * Streamable holder for xDuplicatedPatchCord used for out and inout arguments, and all its methods
 * forward to xDuplicatedPatchCordHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xDuplicatedPatchCordHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCord value = null;

  public xDuplicatedPatchCordHolder ()
  {
  }

  public xDuplicatedPatchCordHolder (sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCord initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The earlier value is dropped, and read always returns a new exception object.
    value = sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCordHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCordHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCordHelper.type ();
  }

}
