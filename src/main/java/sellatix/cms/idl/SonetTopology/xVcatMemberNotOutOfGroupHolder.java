/*
 * Wraps one xVcatMemberNotOutOfGroup for Streamable use. _write hands value to
 * xVcatMemberNotOutOfGroupHelper.write, _read stores what the helper's read returns, and _type
 * gives the helper's lazily created TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xVcatMemberNotOutOfGroupHolder
    implements Streamable {
  public xVcatMemberNotOutOfGroup value;

  public xVcatMemberNotOutOfGroupHolder()
  {
  }

  public xVcatMemberNotOutOfGroupHolder(xVcatMemberNotOutOfGroup value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xVcatMemberNotOutOfGroupHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xVcatMemberNotOutOfGroupHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xVcatMemberNotOutOfGroupHelper.write(out,value);
  }
}
