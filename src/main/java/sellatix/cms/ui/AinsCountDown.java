package sellatix.cms.ui;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.model.ModuleModel;

/** 
 * Helpers for the AINS admin state and its countdown.
 */
public class AinsCountDown {
    
    /** the countdown text used when AINS is off */
    public final static String AINS_OFF = "";
    
    /**
     * determines if any admin state is ainsState eAdminState
     * @param adminState the admin state to be checked
     * @return true if the adminState is ainsState
     */
    public static boolean isAinsState( eAdminState adminState ){
        if( adminState == null ) return false;
        // Only admin state value 3 counts as AINS; null is not AINS.
        return ( ( 3 == adminState.value() )?true:false );
    }
    
    
    /**
     * determines if admin state should be supported by the model
     * @param moduleModel - module model
     * @return boolean - yes/no true if the eqType of the module supports ainsState adminstates
     */    
    public static boolean supportsAins( ModuleModel moduleModel) {
        int eqType = moduleModel.getEqType();
        // AINS is supported on every module type except the six listed.
        return ( eqType != 14  &&
                eqType != 15  &&
                eqType != 35  &&
                eqType != 36 &&
                eqType != 37 &&
                eqType != 248 );
    }
    
    /**
     * gets a Ains Count Down string
     * @return String a Ains Count Down string
     */
    public static String getAinsCountDownString( short ainsCountDown ) {
	    StringBuffer buf = new StringBuffer();
	    
	    // hours
	    short hours = ( short )( ainsCountDown / 60 );
	    buf.append( Short.toString( hours ) );
	    buf.append( ":" );
	    
	    // minutes
	    short minutes = (short)( ainsCountDown % 60 );             
	    buf.append( Short.toString( minutes ) );
	    buf.append( "(H:M)" );
	    
	    return buf.toString();
        
    }    

}
