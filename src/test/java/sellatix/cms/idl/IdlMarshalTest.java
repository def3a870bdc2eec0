/*
 * Writes IDL structs, exceptions and enums through their generated helpers, and a struct through
 * its XML converter, then reads each back and checks the values survive. Every test uses the one
 * ORB that orb() creates lazily and caches.
 */
package sellatix.cms.idl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.eCircuitSizeHelper;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpSubnet;
import sellatix.cms.idl.Common.sIpSubnetHelper;
import sellatix.cms.idl.Node.eOspfAuthType;
import sellatix.cms.idl.Node.sOspfLanConfig;
import sellatix.cms.idl.Security.xInvalidParms;
import sellatix.cms.idl.Security.xInvalidParmsHelper;
import sellatix.cms.xml.converter.XsOspfLanConfigConverter;

/**
 * The generated helpers marshal through the build's ORB and read back what they wrote.
 */
public class IdlMarshalTest {
    private static ORB orb;

    /**
     * Synchronized so that tests running in parallel create a single ORB; later calls return the
     * cached instance.
     */
    private static synchronized ORB orb() {
        if (orb == null) {
            // gmbal, which the ORB uses for its management beans, refuses JDK 17's generic types without it
            System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
            Properties props = new Properties();
            // Selects the ORB implementation class that ORB.init instantiates.
            props.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
            orb = ORB.init(new String[0], props);
        }
        return orb;
    }

    /**
     * Builds a 16-byte address that is zero except for byte 12, set to 10, and byte 15, set to
     * last; addr(7) ends in 10,0,0,7.
     */
    private static byte[] addr(int last) {
        byte[] b = new byte[16];
        b[12] = 10; b[15] = (byte) last;
        return b;
    }

    @Test
    public void structRoundTripsThroughItsHelper() {
        OutputStream out = orb().create_output_stream();
        sIpSubnetHelper.write(out, new sIpSubnet(new sIpAddr(addr(7)), new sIpAddr(addr(255))));
        // The input stream reads back the bytes just written to the output stream, with no network
        // involved.
        sIpSubnet back = sIpSubnetHelper.read(out.create_input_stream());
        assertArrayEquals(addr(7), back.address.addr);
        assertArrayEquals(addr(255), back.mask.addr);
    }

    @Test
    public void exceptionHelperChecksTheRepositoryId() {
        OutputStream out = orb().create_output_stream();
        xInvalidParmsHelper.write(out, new xInvalidParms());
        assertEquals("IDL:Security/xInvalidParms:1.0", xInvalidParmsHelper.read(out.create_input_stream()).getMessage());

        OutputStream other = orb().create_output_stream();
        // This stream holds only a foreign repository id string, where xInvalidParms's own id is
        // expected.
        other.write_string("IDL:Security/xSomethingElse:1.0");
        InputStream in = other.create_input_stream();
        try {
            xInvalidParmsHelper.read(in);
            fail("a foreign repository id must not read as xInvalidParms");
        } catch (MARSHAL expected) {
        }
    }

    @Test
    public void anyHoldsWhatItsHelperInserts() {
        Any any = orb().create_any();
        eCircuitSizeHelper.insert(any, eCircuitSize.SIZE_STS_3C);
        assertEquals(eCircuitSize.SIZE_STS_3C, eCircuitSizeHelper.extract(any));
    }

    /** The XML form keeps the router priority in a byte; 200 must come back as 200. */
    @Test
    public void ospfRouterPriorityAbove127SurvivesTheXmlForm() {
        // (char) 200 is above the signed byte range of -128 to 127, so a plain byte cast would
        // read back as -56.
        sOspfLanConfig config = new sOspfLanConfig(true, new sIpAddr(addr(1)), eOspfAuthType.NO_AUTH, "",
            (char) 200, (short) 10, 40, (short) 1, (short) 5, (short) 10);
        sOspfLanConfig back = XsOspfLanConfigConverter.convert(XsOspfLanConfigConverter.convert(config, null), null);
        assertEquals(200, back.ifRtrPriority);
    }
}
