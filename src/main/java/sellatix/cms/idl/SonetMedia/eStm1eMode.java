/*
 * Typesafe enumeration of three modes with codes 0, 1 and 2: STM_MODE, E4_FRAMED_MODE and
 * E4_UNFRAMED_MODE. from_int turns a code into its shared constant. readResolve applies from_int
 * during deserialization so deserialized values are the shared constants.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//-------------------------------------
//                                    
// Typesafe enumeration pattern        
//                                    
//-------------------------------------
public final class eStm1eMode implements IDLEntity
{
    private        int value = -1;
    public  static final int _STM_MODE         =  0;
    public  static final eStm1eMode STM_MODE          = new eStm1eMode(_STM_MODE         );
    public  static final int _E4_FRAMED_MODE   =  1;
    public  static final eStm1eMode E4_FRAMED_MODE    = new eStm1eMode(_E4_FRAMED_MODE   );
    public  static final int _E4_UNFRAMED_MODE  =  2;
    public  static final eStm1eMode E4_UNFRAMED_MODE  = new eStm1eMode(_E4_UNFRAMED_MODE );

    public int value()
    {
        return value;
    }

    public static eStm1eMode from_int( int value )
    {
        switch (value) {
        case _STM_MODE        : return STM_MODE        ;
        case _E4_FRAMED_MODE  : return E4_FRAMED_MODE  ;
        case _E4_UNFRAMED_MODE: return E4_UNFRAMED_MODE;
        // Unknown codes such as 3 throw BAD_PARAM; 1 gives E4_FRAMED_MODE.
        default: throw new BAD_PARAM();
        }
    }

    /**
     * from_int never allocates; it hands back the static constants built here.
     */
    protected eStm1eMode( int v )
    {
        value = v;
    }

    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
