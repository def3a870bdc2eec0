/*
 * Streamable holder for a single xVcatExists value. _read, _write and _type all forward to
 * xVcatExistsHelper, so reading replaces value with a new instance after the id check.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xVcatExistsHolder
    implements Streamable {
  public xVcatExists value;

  public xVcatExistsHolder()
  {
  }

  public xVcatExistsHolder(xVcatExists value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xVcatExistsHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xVcatExistsHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xVcatExistsHelper.write(out,value);
  }
}
