/*
 * Converts bridge identifiers between the model IBridgeId and the IDL sBridgeId by passing their
 * octets across.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Epos.sBridgeId;

public class BridgeIdFactory {
    public static sBridgeId getBridgeId(IBridgeId id) {
        return new sBridgeId( id.getOctets() );
    }

    public static IBridgeId getIBridgeId(sBridgeId id) {
        return new BridgeId(id.octets);
    }
}
