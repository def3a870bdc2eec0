/*
 * Carries an sTimedStatsPair in a public, replaceable field for use as an IDL out or inout
 * argument, delegating type, read and write to sTimedStatsPairHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sTimedStatsPairHolder implements Streamable
{
  //instance variable
  public sTimedStatsPair value;

  // constructors
  public sTimedStatsPairHolder() 
  { 
  }
  public sTimedStatsPairHolder(sTimedStatsPair initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return sTimedStatsPairHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // Builds a new pair from the stream and replaces any earlier value.
    value = sTimedStatsPairHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    sTimedStatsPairHelper.write(o,value); 
  }
}
