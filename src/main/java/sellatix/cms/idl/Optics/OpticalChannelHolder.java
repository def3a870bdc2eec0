/*
 * Holds an OpticalChannel reference so it can be passed as a CORBA out or inout parameter, reading
 * and writing it through OpticalChannelHelper.
 */
package sellatix.cms.idl.Optics;

public final class OpticalChannelHolder
  implements org.omg.CORBA.portable.Streamable
{

  //
  // Fields
  //

  public OpticalChannel value;


  //
  // Constructors
  //

  public OpticalChannelHolder ()
  {
  }

  public OpticalChannelHolder (OpticalChannel initialValue)
  {
    value = initialValue;
  }


  //
  // Methods
  //

  public org.omg.CORBA.TypeCode _type ()
  {
    return OpticalChannelHelper.type();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    // Replaces value with the reference read from the stream.
    value = OpticalChannelHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    OpticalChannelHelper.write (out, value);
  }

} // class OpticalChannelHolder
