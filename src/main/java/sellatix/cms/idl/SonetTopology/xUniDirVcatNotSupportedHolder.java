/*
 * Carries one xUniDirVcatNotSupported in a public value field that the ORB fills or reads through
 * _read and _write. Both go through xUniDirVcatNotSupportedHelper, and _type reports the helper's
 * cached exception TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUniDirVcatNotSupportedHolder
    implements Streamable {
  public xUniDirVcatNotSupported value;

  public xUniDirVcatNotSupportedHolder()
  {
  }

  public xUniDirVcatNotSupportedHolder(xUniDirVcatNotSupported value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xUniDirVcatNotSupportedHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xUniDirVcatNotSupportedHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xUniDirVcatNotSupportedHelper.write(out,value);
  }
}
