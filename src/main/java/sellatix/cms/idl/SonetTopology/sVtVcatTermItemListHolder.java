/*
 * Holds an sVtVcatTermItem array for Streamable use; reading, writing and the type code all go
 * through sVtVcatTermItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class sVtVcatTermItemListHolder
  implements Streamable
{

  // instance variables
  public sVtVcatTermItem value[];

  public sVtVcatTermItemListHolder()
  {
  }

  public sVtVcatTermItemListHolder(sVtVcatTermItem[] initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return sVtVcatTermItemListHelper.type();
  }

  public void _read(InputStream strm)
  {
    // Replaces the whole array; no earlier contents are kept.
    value = sVtVcatTermItemListHelper.read(strm);
  }

  public void _write(OutputStream strm)
  {
    sVtVcatTermItemListHelper.write(strm, value);
  }
}
