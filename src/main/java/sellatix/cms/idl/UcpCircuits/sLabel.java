/*
 * Holds an encoding plus five 16-bit fields. The fields are sent over CORBA as unsigned shorts, so
 * a Java value of -1 stands for 65535 on the wire.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sLabel
    implements org.omg.CORBA.portable.IDLEntity {

    public eLspEncoding encoding;
    public short s;
    public short u;
    public short k;
    public short l;
    public short m;

    public sLabel() {
    }

    public sLabel(eLspEncoding encoding, short s, short u, short k, short l, short m) {
        this.encoding = encoding;
        this.s = s;
        this.u = u;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
