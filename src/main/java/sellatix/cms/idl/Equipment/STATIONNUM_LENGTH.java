/*
 * Holds the IDL constant STATIONNUM_LENGTH as a short whose value is 4.
 */
package sellatix.cms.idl.Equipment;

public interface STATIONNUM_LENGTH { 
    //STATIONNUM_LENGTH const
    public static final short value = ( 0 + 4 );
} // STATIONNUM_LENGTH
