/*
 * Wraps an eTL1ProtocolEncoding so the CORBA runtime can read into it or write from it, using
 * eTL1ProtocolEncodingHelper for the type code and the encoding.
 */
package sellatix.cms.idl.Node;

/**
 * Holder class for eTL1ProtocolEncoding. 
 * <b>Coded From IDL definition:	* typedef enum 	{	*    RAW_CISCO, 	*    RAW_STD, 	*    LV 	*  } eTL1ProtocolEncoding;
 */
public final class eTL1ProtocolEncodingHolder implements org.omg.CORBA.portable.Streamable
{

  public eTL1ProtocolEncodingHolder() {}

  public eTL1ProtocolEncodingHolder(eTL1ProtocolEncoding initial_value)
  {
    this.value = initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return eTL1ProtocolEncodingHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = eTL1ProtocolEncodingHelper.read( istream );
  }

  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
    // The helper calls value() on the held object, so value must be set before this is called.
    eTL1ProtocolEncodingHelper.write( ostream , this.value );
  }

  public eTL1ProtocolEncoding value;
}
