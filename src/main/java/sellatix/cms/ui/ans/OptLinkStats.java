/*
 * Link status value with four shared constants, which maps ints to those constants and to display
 * text. from_int turns an unknown int into LINK_UNDEFINED, and getString gives each value a label,
 * with -1 shown as "All".
 */
package sellatix.cms.ui.ans;

/**
 * OptLinkStats:
 *
 */
public class OptLinkStats
{
    private int _value;
    public static final int _LINK_UNDEFINED    = -1;
    public static final int _LINK_CONNECTED    = 1;
    public static final int _LINK_UNCOMMITTED    = 2;
    public static final int _LINK_FAIL    = 3;

    /********************************************************************/

    public static final OptLinkStats LINK_UNDEFINED    = new OptLinkStats( _LINK_UNDEFINED );
    public static final OptLinkStats LINK_CONNECTED    = new OptLinkStats( _LINK_CONNECTED );
    public static final OptLinkStats LINK_UNCOMMITTED = new OptLinkStats( _LINK_UNCOMMITTED );
    public static final OptLinkStats LINK_FAIL = new OptLinkStats( _LINK_FAIL );

    /********************************************************************/
    public OptLinkStats( int value )
    {
        // The constructor is public, so instances other than the four constants can exist; compare
        // them with value() rather than by identity.
        _value = value;
    }

    /********************************************************************/
    public int value()
    {    return _value;
    }

    /********************************************************************/

    public OptLinkStats from_int( int n )
    {
        // Returns one of the shared constants; 0, for example, has no constant and gives
        // LINK_UNDEFINED. It is an instance method, so it needs an existing object to be called
        // on.
        switch( n )
        {
            case _LINK_UNDEFINED:    return LINK_UNDEFINED;
            case _LINK_CONNECTED:    return LINK_CONNECTED;
            case _LINK_UNCOMMITTED:  return LINK_UNCOMMITTED;
            case _LINK_FAIL:  return LINK_FAIL;
        }

        return LINK_UNDEFINED;
    }

    /********************************************************************/

    public String getString()
    {
        switch( _value )
        {
            case _LINK_UNDEFINED:
                return "All";
            // 0 has a label here although no constant carries it, so it can come only through the
            // public constructor.
            case 0:
                return "Not Connected";
            case _LINK_CONNECTED:
                return "Connected";
            case _LINK_UNCOMMITTED:
                return "Uncommitted";
            case _LINK_FAIL:
                return "Fail";
        }

        // Any other value, for example 4, reads "Wrong Status".
        return "Wrong Status";
    }
}
