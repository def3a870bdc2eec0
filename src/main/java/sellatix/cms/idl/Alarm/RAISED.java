/*
 * Char constant zero; as an interface field it is implicitly public static final.
 */
package sellatix.cms.idl.Alarm;

public interface RAISED {
    char value = 0;
}
