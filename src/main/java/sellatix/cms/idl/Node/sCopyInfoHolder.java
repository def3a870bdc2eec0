package sellatix.cms.idl.Node;

/**
 * Holder class for sCopyInfo. 
 * <b>Coded From IDL definition:	* struct sCopyInfo	* {	*    unsigned short slot; 	*    eCopy preferredData; 	*    eCopy preferredClock; 	*    eCopy selectedData; 	*    eCopy selectedClock; 	* };
 */
public final class sCopyInfoHolder implements org.omg.CORBA.portable.Streamable
{

  /**
   * value stays null until assigned or read.
   */
  public sCopyInfoHolder ()
  {
  }

  public sCopyInfoHolder ( sCopyInfo initial_value)
  {
   this.value=initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
   return sCopyInfoHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = sCopyInfoHelper.read( istream );
  }

  /**
   * Requires a non-null value with non-null eCopy fields.
   */
  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
   sCopyInfoHelper.write( ostream, this.value );
  }

  public  sCopyInfo value;
}
