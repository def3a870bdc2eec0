/*
 * Holds the IDL constant as a short value 8, implicitly public static final.
 */
package sellatix.cms.idl.Circuits;

    public interface NUM_OF_BITMAP_REGISTERS {
        final short value = 8;
    }
