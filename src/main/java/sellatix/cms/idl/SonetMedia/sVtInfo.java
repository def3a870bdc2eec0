/*
 * Value struct of an index and three shorts that sVtInfoHelper writes and reads in declaration
 * order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtInfo
        implements  org.omg.CORBA.portable.IDLEntity{
    public sVtInfo() {
         }

    public sVtInfo(

                   int index,
                   short sts,
                   short group,
                   short vt) {

         this.index = index;
         this.sts = sts;
         this.group = group;
         this.vt = vt;

         }

    /**
     * Sent as an unsigned long, so it carries the raw 32 bits.
     */
    public int index;
    public short sts;
    public short group;
    public short vt;
}
