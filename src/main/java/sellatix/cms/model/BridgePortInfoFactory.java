/*
 * Converts bridge-port spanning-tree information between the model IBridgePortInfo and the IDL
 * sBridgePortInfo, in both directions and for arrays. Nested values are delegated to their own
 * factories: MAC addresses to EtherMacAddrFactory and bridge ids to BridgeIdFactory. The port
 * state is mapped between int and eBridgePortState.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Epos.eBridgePortState;
import sellatix.cms.idl.Epos.sBridgePortInfo;

public class BridgePortInfoFactory {

    public static sBridgePortInfo getBridgePortInfo( IBridgePortInfo bulkstpBpInfo ) {
        // Arguments are positional and must match the sBridgePortInfo constructor. The designated
        // root and bridge must be non-null, because BridgeIdFactory calls getOctets on them.
        return new sBridgePortInfo( bulkstpBpInfo.getPortId(),
                                    eBridgePortState.from_int( bulkstpBpInfo.getPortState()),
                                    EtherMacAddrFactory.getEtherMacAddr( bulkstpBpInfo.getMacAddr() ),
                                    bulkstpBpInfo.getSpanningTreeInstance(),
                                    BridgeIdFactory.getBridgeId( bulkstpBpInfo.getStpDesignatedRoot() ),
                                    bulkstpBpInfo.getStpDesignatedCost(),
                                    BridgeIdFactory.getBridgeId( bulkstpBpInfo.getStpDesignatedBridge() ),
                                    bulkstpBpInfo.getStpDesignatedPort(),
                                    bulkstpBpInfo.getStpForwardTransitions()
                                    );
    }

    public static IBridgePortInfo getIBridgePortInfo( sBridgePortInfo bulkstpBpInfo ) {
                // value() turns the IDL enum back into the int that BridgePortInfo stores,
                // mirroring from_int above.
                return new BridgePortInfo( bulkstpBpInfo.portId,
                                            bulkstpBpInfo.portState.value(),
                                            EtherMacAddrFactory.getIEtherMacAddr( bulkstpBpInfo.macAddr ),
                                            bulkstpBpInfo.spanningTreeInstance,
                                            BridgeIdFactory.getIBridgeId( bulkstpBpInfo.stpDesignatedRoot ),
                                            bulkstpBpInfo.stpDesignatedCost,
                                            BridgeIdFactory.getIBridgeId( bulkstpBpInfo.stpDesignatedBridge ),
                                            bulkstpBpInfo.stpDesignatedPort,
                                            bulkstpBpInfo.stpForwardTransitions
                                            );
    }

    /**
     * Converts each element in order into a new array of the same length. An empty input gives an
     * empty result.
     */
    public static IBridgePortInfo[] getIBridgePortInfoArray( sBridgePortInfo[] bulkstpBpInfoArray) {
        IBridgePortInfo[] ret = new IBridgePortInfo[bulkstpBpInfoArray.length];
        for ( int i = 0; i < bulkstpBpInfoArray.length; i++) {
            ret[i] = getIBridgePortInfo( bulkstpBpInfoArray[i]);
        }
        return ret;
    }

    /**
     * Reverse of the method above, element by element, through getBridgePortInfo.
     */
    public static sBridgePortInfo[] getBridgePortInfoArray( IBridgePortInfo[] bulkstpBpInfoArray) {
        sBridgePortInfo[] ret = new sBridgePortInfo[bulkstpBpInfoArray.length];
        for ( int i = 0; i < bulkstpBpInfoArray.length; i++) {
            ret[i] = getBridgePortInfo( bulkstpBpInfoArray[i]);
        }
        return ret;
    }

}
