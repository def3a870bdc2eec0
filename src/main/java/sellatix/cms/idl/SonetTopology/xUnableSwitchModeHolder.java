/*
 * Streamable wrapper around one xUnableSwitchMode value. Every stream and type call is handed to
 * xUnableSwitchModeHelper, so _read yields a new instance once the id string matches and throws
 * MARSHAL otherwise.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xUnableSwitchModeHolder
    implements Streamable {
  public xUnableSwitchMode value;

  public xUnableSwitchModeHolder()
  {
  }

  public xUnableSwitchModeHolder(xUnableSwitchMode value)
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return xUnableSwitchModeHelper.type();
  }

  public void _read(InputStream in)
  {
    value = xUnableSwitchModeHelper.read(in);
  }

  public void _write(OutputStream out)
  {
    xUnableSwitchModeHelper.write(out,value);
  }
}
