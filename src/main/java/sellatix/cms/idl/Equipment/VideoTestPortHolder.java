/*
 * Mutable holder letting a VideoTestPort reference travel as an out or inout argument, with
 * marshalling and TypeCode taken from VideoTestPortHelper.
 */
package sellatix.cms.idl.Equipment;

public final class VideoTestPortHolder implements org.omg.CORBA.portable.Streamable
{
  public VideoTestPort value = null;

  public VideoTestPortHolder ()
  {
  }

  public VideoTestPortHolder (VideoTestPort initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = VideoTestPortHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    VideoTestPortHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return VideoTestPortHelper.type ();
  }

}
