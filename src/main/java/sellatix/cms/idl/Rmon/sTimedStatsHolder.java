/*
 * Holds one sTimedStats in a public, replaceable field so it can serve as an IDL out or inout
 * argument; type, read and write are all delegated to sTimedStatsHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sTimedStatsHolder implements Streamable
{
  //instance variable
  public sTimedStats value;

  // constructors
  public sTimedStatsHolder() 
  { 
  }
  public sTimedStatsHolder(sTimedStats initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return sTimedStatsHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // Overwrites any earlier value with the newly read one.
    value = sTimedStatsHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    sTimedStatsHelper.write(o,value); 
  }
}
