/*
 * Holds a fixed pair of overhead channels, A and B, forming one overhead cross connection; the
 * copy constructor takes both ends from any IOhXcon.
 */
package sellatix.cms.model;

public class OhXcon implements IOhXcon {
    protected final IOhChannel A;
    protected final IOhChannel B;

    public OhXcon(IOhXcon ohx) {
        this(ohx.getA(), ohx.getB());
    }

    public OhXcon(IOhChannel a, IOhChannel b) {
        A = a;
        B = b;
    }

    public IOhChannel getA() {
        return A;
    }

    public IOhChannel getB() {
        return B;
    }

    public String toString() {
        return "Channel A=" + A + ", Channel B=" + B;
    }

}
