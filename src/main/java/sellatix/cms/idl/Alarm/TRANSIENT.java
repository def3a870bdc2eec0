/*
 * Char constant 2, declared explicitly as public final static.
 */
package sellatix.cms.idl.Alarm;

public interface TRANSIENT {
    public final static char value = 2;
}
