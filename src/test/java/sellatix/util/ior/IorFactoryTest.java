package sellatix.util.ior;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/**
 * The event receiver parses the IOR it registers with a node, moves its IIOP and SSL addresses
 * to a proxy or bind address, and stringifies it again; a malformed IOR must fail as an
 * IOException so that the unchanged IOR is used.
 */
public class IorFactoryTest {
    /**
     * A zero byte and a byte above 0x7f make the round trip keep the object key as raw bytes.
     */
    private static final byte[] KEY = {0, 1, (byte) 0xfe, 'k'};

    /** An IIOP 1.2 profile at host:port with one SSL transport component, big-endian. */
    private static String ior(String host, int port, int sslPort) {
        return ior(host, port, sslPort, 0);
    }

    private static String ior(String host, int port, int sslPort, int profileTag) {
        CdrWriter ssl = new CdrWriter(false);
        ssl.putShort(0x66);
        ssl.putShort(0x66);
        ssl.putShort(sslPort);
        CdrWriter profile = new CdrWriter(false);
        profile.putByte(1);
        profile.putByte(2);
        profile.putString(host);
        profile.putShort(port);
        profile.putBytes(KEY);
        profile.putInt(1);
        // Component tag 20 is TAG_SSL_SEC_TRANS, which parse must report through
        // isSslTransportComponent.
        profile.putInt(20);
        profile.putBytes(ssl.getBytes());
        // The first encoded byte is the byte-order flag that the "IOR:02" case below replaces.
        CdrWriter out = new CdrWriter(false);
        out.putString("IDL:Event/EventReceiver:1.0");
        out.putInt(1);
        // Tag 0 is TAG_INTERNET_IOP; any other tag, such as 7 below, must make parse fail.
        out.putInt(profileTag);
        out.putBytes(profile.getBytes());
        StringBuilder s = new StringBuilder("IOR:");
        for (byte b : out.getBytes())
            s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    @Test
    public void addressesRewrittenAsTheEventReceiverDoes() throws IOException {
        String original = ior("ne-a.example", 57790, 57791);
        // hex digits may be given in either case
        assertEquals(original, IorFactory.stringify(IorFactory.parse(original)).toLowerCase().replace("ior:", "IOR:"));
        assertEquals(original, IorFactory.stringify(IorFactory.parse("ior:" + original.substring(4).toUpperCase()))
            .toLowerCase().replace("ior:", "IOR:"));

        Ior ior = IorFactory.parse(original);
        assertEquals("IDL:Event/EventReceiver:1.0", ior.getTypeId());
        assertEquals(1, ior.getNumProfiles());
        assertTrue(ior.getProfileAt(0).isIiopProfile());
        IiopProfile prof = (IiopProfile) ior.getProfileAt(0).getProfile();
        assertEquals("ne-a.example", prof.getHost());
        assertEquals(57790, prof.getPort());
        assertTrue(prof.getComponentAt(0).isSslTransportComponent());
        SslTransport ssl = (SslTransport) prof.getComponentAt(0).getComponent();
        assertEquals(57791, ssl.getSslPort());

        prof.setHost("localhost");
        prof.setPort(40001);
        ssl.setSslPort(40002);
        // These must be the same bytes as a freshly built IOR, although "localhost" is shorter
        // than the old host, so string and encapsulation lengths must be recomputed.
        assertEquals(ior("localhost", 40001, 40002), IorFactory.stringify(ior).toLowerCase().replace("ior:", "IOR:"));
        IiopProfile back = (IiopProfile) IorFactory.parse(IorFactory.stringify(ior)).getProfileAt(0).getProfile();
        assertEquals("localhost", back.getHost());
        assertArrayEquals(KEY, back.getObjectKey());
    }

    @Test
    public void malformedIorsFailAsIOException() {
        String good = ior("ne-a.example", 57790, 57791);
        String[] bad = {
            null,
            "corbaloc::ne-a.example/NameService",
            good.substring(0, good.length() - 1),           // odd number of digits
            good.substring(0, 20) + "zz" + good.substring(22),
            good.substring(0, good.length() - 8),           // cut short in the profile
            good.substring(0, 4 + 2 * 38),                  // cut short in the profile count
            "IOR:02" + good.substring(6),                   // byte-order flag neither 0 nor 1
            ior("ne-a.example", 57790, 57791, 7),           // unknown profile tag
        };
        // null and a non-IOR string count too: only IOException is caught, so any other exception
        // fails the test.
        for (int i = 0; i < bad.length; i++) {
            try {
                IorFactory.parse(bad[i]);
                fail("parsed bad IOR " + i + ": " + bad[i]);
            } catch (IOException expected) {
            }
        }
    }
}
