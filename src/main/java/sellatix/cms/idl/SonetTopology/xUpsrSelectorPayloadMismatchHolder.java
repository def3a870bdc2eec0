/*
 * Keeps one xUpsrSelectorPayloadMismatch in the public value field so the exception can be
 * streamed as a Streamable. _read and _write delegate to xUpsrSelectorPayloadMismatchHelper,
 * keeping the wire form to the id string, and _type reports the helper TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUpsrSelectorPayloadMismatchHolder
    implements Streamable {
  public xUpsrSelectorPayloadMismatch value;

  public xUpsrSelectorPayloadMismatchHolder()
  {
  }

  public xUpsrSelectorPayloadMismatchHolder(xUpsrSelectorPayloadMismatch value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xUpsrSelectorPayloadMismatchHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xUpsrSelectorPayloadMismatchHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xUpsrSelectorPayloadMismatchHelper.write(out,value);
  }
}
