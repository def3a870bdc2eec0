/*
 * Carries an xSyncProvBusy through Streamable interfaces; every operation is a direct call into
 * xSyncProvBusyHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSyncProvBusyHolder implements Streamable
{
  public xSyncProvBusy value = null;

  public xSyncProvBusyHolder ()
  {
  }

  public xSyncProvBusyHolder (xSyncProvBusy initialValue)
  {
    value = initialValue;
  }

  /**
   * Fails with MARSHAL when the next string on the stream is not this exception's id.
   */
  public void _read (InputStream i)
  {
    value = xSyncProvBusyHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xSyncProvBusyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return xSyncProvBusyHelper.type ();
  }

}
