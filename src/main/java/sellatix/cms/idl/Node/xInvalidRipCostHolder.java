/*
 * Streamable holder that passes an xInvalidRipCost as an out or inout argument through
 * xInvalidRipCostHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidRipCostHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidRipCost value = null;

  public xInvalidRipCostHolder ()
  {
  }

  public xInvalidRipCostHolder (xInvalidRipCost initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value only if the ID read matches; otherwise MARSHAL propagates.
    value = xInvalidRipCostHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidRipCostHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidRipCostHelper.type ();
  }

}
