package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holds an sYCableItem array for the ORB's Streamable calls, which all go through
 * sYCableListHelper.
 */
final public class sYCableListHolder
  implements Streamable
{

  // instance variables
  public sYCableItem value[];

  public sYCableListHolder()
  {
  }

  public sYCableListHolder(sYCableItem[] initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return sYCableListHelper.type();
  }

  public void _read(InputStream strm)
  {
    // Replaces the array outright with the decoded one.
    value = sYCableListHelper.read(strm);
  }

  public void _write(OutputStream strm)
  {
    sYCableListHelper.write(strm, value);
  }
}
