/*
 * Holder that carries an eWavelength array as an out or inout argument. Type lookup, reading and
 * writing all go through sWaveLengthListHelper.
 */
package sellatix.cms.idl.If;

import sellatix.cms.idl.Common.eWavelength;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sWaveLengthListHolder
  implements Streamable
{
  /**
   * Null until assigned by a constructor or filled by _read.
   */
  public eWavelength[] value;
  public sWaveLengthListHolder()
  {
  }
  public sWaveLengthListHolder(eWavelength[] initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return sWaveLengthListHelper.type();
  }
  public void _read(InputStream i)
  {
    value = sWaveLengthListHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    sWaveLengthListHelper.write(o, value);
  }
}
