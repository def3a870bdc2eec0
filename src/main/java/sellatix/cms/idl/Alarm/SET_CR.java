/*
 * Holds char constant 67; interface fields are implicitly public static final.
 */
package sellatix.cms.idl.Alarm;

public interface SET_CR {
    char value = 67;
}
