/*
 * Typesafe enumeration of five threshold sets with codes 0 to 4, with OTHER as 0. Each code has a
 * matching shared instance, and from_int converts a code into that instance. readResolve redirects
 * deserialized objects to that instance so identity checks hold.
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
public final class eSonetSESThresholdSet implements IDLEntity
{
    /**
     * The int code this instance stands for, copied from the constructor argument.
     */
    private        int value = -1;
    public  static final int _OTHER            =  0;
    public  static final eSonetSESThresholdSet OTHER             = new eSonetSESThresholdSet(_OTHER);
    public  static final int _BELLCORE1991     =  1;
    public  static final eSonetSESThresholdSet BELLCORE1991      = new eSonetSESThresholdSet(_BELLCORE1991);
    public  static final int _ANSI1993         =  2;
    public  static final eSonetSESThresholdSet ANSI1993          = new eSonetSESThresholdSet(_ANSI1993);
    public  static final int _ITU1995          =  3;
    public  static final eSonetSESThresholdSet ITU1995           = new eSonetSESThresholdSet(_ITU1995);
    public  static final int _ANSI1997         =  4;
    public  static final eSonetSESThresholdSet ANSI1997          = new eSonetSESThresholdSet(_ANSI1997);

    public int value()
    {
        return value;
    }

    public static eSonetSESThresholdSet from_int( int value )
    {
        switch (value) {
        case _OTHER        : return OTHER        ;
        case _BELLCORE1991 : return BELLCORE1991 ;
        case _ANSI1993     : return ANSI1993     ;
        case _ITU1995      : return ITU1995      ;
        case _ANSI1997     : return ANSI1997     ;
        // A code above 4 or below 0 has no instance and raises BAD_PARAM; 2 returns ANSI1993.
        default: throw new BAD_PARAM();
        }
    }

    protected eSonetSESThresholdSet( int v )
    {
        value = v;
    }

    /**
     * Serialization calls this after reading the object, swapping the copy for the constant with
     * the same code.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
