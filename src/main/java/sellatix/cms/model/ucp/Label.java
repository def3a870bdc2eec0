/*
 * Holds an LSP encoding and the five S, U, K, L and M timeslot numbers in final fields, returned
 * unchanged by the ILabel getters.
 */
package sellatix.cms.model.ucp;

/**
 * Value form of a generalized label.
 */
public class Label implements ILabel
{
    private final int lspEncoding;
    private final short s, u, k, l, m;

    public Label(int lspEncoding, short s, short u, short k, short l, short m)
    {
        this.lspEncoding = lspEncoding;
        this.s = s;
        this.u = u;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public int getLspEncoding() { return lspEncoding; }
    public short getS() { return s; }
    public short getU() { return u; }
    public short getK() { return k; }
    public short getL() { return l; }
    public short getM() { return m; }

    public String toString()
    {
        // Prints only the five numbers, dot-separated: s=1, u=2, k=0, l=0, m=0 gives "1.2.0.0.0".
        // The LSP encoding is left out, so labels of different encodings can print alike.
        return s + "." + u + "." + k + "." + l + "." + m;
    }
}
