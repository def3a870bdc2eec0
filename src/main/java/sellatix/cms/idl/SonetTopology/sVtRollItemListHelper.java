/*
 * Marshals arrays of sVtRollItem as a CORBA sequence: a count followed by each element, passed
 * through sVtRollItemHelper. The alias TypeCode used for Any values is built once.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

/**
 * Helper for the IDL sequence sVtRollItemList, held as a Java array.
 */
public final class sVtRollItemListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert( org.omg.CORBA.Any any, sVtRollItem[] val )
  {
    any.type( type() );
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

 public static sVtRollItem[] extract( org.omg.CORBA.Any any )
  {
    return read( any.create_input_stream() );
  }
  
  public static org.omg.CORBA.TypeCode type()
  {
    if( _type == null ) {
    	// A bound of 0 makes this an unbounded sequence, wrapped in an alias that carries the
    	// sVtRollItemList id.
    	_type = ORB.init().create_alias_tc(id(),"sVtRollItemList",ORB.init().create_sequence_tc(
        0,sVtRollItemHelper.type())
        );
    }
    return _type ;
  }
  
  public static String id()
  {
    return "IDL:SonetTopology/sVtRollItemList:1.0";
  }

  /**
   * Reads a long count, then that many sVtRollItem structs.
   */
  public static sVtRollItem[] read( org.omg.CORBA.portable.InputStream istream )
  {
  
    // The count is read as a signed long. A negative count passes the check below and then fails
    // when the array is allocated.
    int size0 = istream.read_long();
    try {
		int offset0 = istream.available();
		// Compares the element count with the bytes still available. With 100 bytes left, a count
		// of 500 throws MARSHAL. If 0 is reported, or available() throws IOException, the check is
		// skipped.
		if (offset0>0 && size0>offset0) throw new MARSHAL("Sequence length too large. Only "+offset0+" available and trying to assign "+size0);
		} catch (java.io.IOException ex) {}
		
    sVtRollItem val[] = new sVtRollItem[size0];
    for( int v = 0; v < val.length; v++ ) {
		val[v] = sVtRollItemHelper.read( istream );
    }
    return val;
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, sVtRollItem[] val )
  {
    // The length goes first because read sizes its array from it before reading any element.
    ostream.write_long( val.length );
		
    for( int s = 0; s < val.length; s++ ) {
		sVtRollItemHelper.write( ostream, val[s] );	
    }
  }
}
