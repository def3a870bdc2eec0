/*
 * Converts overhead cross connections between the IOhXcon model interface and the CORBA
 * sOverheadXcon struct, handing each end to OhChannelFactory. End A maps to struct field a and end
 * B to field b.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sOverheadXcon;

public class OhXconFactory {

    public static sOverheadXcon getOhXcon(IOhXcon ioh) {
        return new sOverheadXcon(OhChannelFactory.getOhChannel(ioh.getA()),
                                 OhChannelFactory.getOhChannel(ioh.getB()));
    }
    
    public static sOverheadXcon[] getOhXconArray(IOhXcon[] ioh) {
        // A null array converts to null; otherwise the output keeps the input's length and order.
        if (ioh == null) {
            return null;
        }
        sOverheadXcon[] ocon = new sOverheadXcon[ioh.length];
        for (int i = 0; i < ioh.length; i++) {
            ocon[i] = getOhXcon(ioh[i]);
        }
        return ocon;
    }

    public static IOhXcon getIOhXcon(sOverheadXcon oh) {
        return new OhXcon(OhChannelFactory.getIOhChannel(oh.a),
                          OhChannelFactory.getIOhChannel(oh.b));
    }

    public static IOhXcon[] getIOhXconArray(sOverheadXcon[] oh) {
        // The same null rule holds in the reverse direction.
        if (oh == null) {
            return null;
        }
        IOhXcon[] ocon = new IOhXcon[oh.length];
        for (int i = 0; i < oh.length; i++) {
            ocon[i] = getIOhXcon(oh[i]);
        }
        return ocon;
    }

}
