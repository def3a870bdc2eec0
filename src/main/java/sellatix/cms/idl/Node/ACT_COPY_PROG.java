/*
 * Declares one short constant, read as ACT_COPY_PROG.value, equal to 2.
 */
package sellatix.cms.idl.Node;

public interface ACT_COPY_PROG
{
    short value =  (short)(0x2);
}
