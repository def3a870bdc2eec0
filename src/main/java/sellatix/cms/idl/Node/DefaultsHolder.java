package sellatix.cms.idl.Node;

/**
 * Out/inout holder for a Defaults reference; value stays null until it is set or read.
 */
public final class DefaultsHolder
    implements org.omg.CORBA.portable.Streamable
{ // begin DefaultsHolder
    public Defaults value;
    
    //========================================
    public  DefaultsHolder()
    { // begin default constructor
    } // end default constructor

    //========================================
    public  DefaultsHolder(Defaults initialValue)
    { // begin non-default constructor
        this.value = initialValue;
    } // end non-default constructor
    
    //========================================
    public org.omg.CORBA.TypeCode _type()
    { // begin _type
        // Builds a fresh TypeCode through the helper on every call.
        return DefaultsHelper.type();
    } // end _type
    
    //========================================
    public void _read(org.omg.CORBA.portable.InputStream _in)
    { // begin _read
        value=DefaultsHelper.read(_in);
    } // end _read
    
    //========================================
    public void _write(org.omg.CORBA.portable.OutputStream _out)
    { // begin _write
        // A null value is written as a nil object reference.
        DefaultsHelper.write(_out,value);
    } // end _write
    
} // end DefaultsHolder
