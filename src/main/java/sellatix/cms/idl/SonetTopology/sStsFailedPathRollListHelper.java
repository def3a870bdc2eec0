/*
 * Converts arrays of sStsFailedPathRoll to and from CORBA streams and Any values as a
 * count-prefixed sequence, with each element encoded by sStsFailedPathRollHelper. insert, extract
 * and the holder class all share the alias type code built here.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public final class sStsFailedPathRollListHelper
{
  /**
   * Cached type code, built on the first call to type().
   */
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert( org.omg.CORBA.Any any, sStsFailedPathRoll[] val )
  {
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    // Reading the written bytes back stores the encoded value in the Any.
    any.read_value(out.create_input_stream(), type());
  }

 public static sStsFailedPathRoll[] extract( org.omg.CORBA.Any any )
  {
    return read( any.create_input_stream() );
  }
  
  public static org.omg.CORBA.TypeCode type()
  {
    if( _type == null ) {
    	_type = ORB.init().create_alias_tc(id(),"sStsFailedPathRollList",ORB.init().create_sequence_tc(
        0,sStsFailedPathRollHelper.type())
        );
    }
    return _type ;
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sStsFailedPathRollList:1.0";
  }

  public static sStsFailedPathRoll[] read( org.omg.CORBA.portable.InputStream istream )
  {
  
    int size0 = istream.read_long();
    try {
		int offset0 = istream.available();
		// The count is compared only when available() is positive. A count of 10 with 4 bytes left
		// throws MARSHAL, and an IOException skips the check.
		if (offset0>0 && size0>offset0) throw new MARSHAL("Sequence length too large. Only "+offset0+" available and trying to assign "+size0);
		} catch (java.io.IOException ex) {}
		
    sStsFailedPathRoll val[] = new sStsFailedPathRoll[size0];
    for( int v = 0; v < val.length; v++ ) {
		val[v] = sStsFailedPathRollHelper.read( istream );
    }
    return val;
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, sStsFailedPathRoll[] val )
  {
    ostream.write_long( val.length );
		
    for( int s = 0; s < val.length; s++ ) {
		sStsFailedPathRollHelper.write( ostream, val[s] );	
    }
  }
}
