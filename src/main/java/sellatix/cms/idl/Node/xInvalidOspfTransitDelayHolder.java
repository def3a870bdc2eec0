/*
 * Holder that carries an xInvalidOspfTransitDelay through out and inout parameters, passing all
 * marshalling to xInvalidOspfTransitDelayHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidOspfTransitDelayHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read supplies an instance.
   */
  public xInvalidOspfTransitDelay value = null;

  public xInvalidOspfTransitDelayHolder ()
  {
  }

  public xInvalidOspfTransitDelayHolder (xInvalidOspfTransitDelay initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Throws MARSHAL on a foreign ID.
    value = xInvalidOspfTransitDelayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidOspfTransitDelayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidOspfTransitDelayHelper.type ();
  }

}
