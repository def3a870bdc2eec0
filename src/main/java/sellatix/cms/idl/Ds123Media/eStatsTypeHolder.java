/*
 * Holds an eStatsType for out and inout parameters. value starts as null, and eStatsTypeHelper
 * does the streaming and supplies the TypeCode.
 */
package sellatix.cms.idl.Ds123Media;

public final class eStatsTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.eStatsType value = null;

  public eStatsTypeHolder ()
  {
  }

  public eStatsTypeHolder (sellatix.cms.idl.Ds123Media.eStatsType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // value changes only if from_int accepts the decoded code.
    value = sellatix.cms.idl.Ds123Media.eStatsTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value makes the helper throw NullPointerException.
    sellatix.cms.idl.Ds123Media.eStatsTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.eStatsTypeHelper.type ();
  }

}
