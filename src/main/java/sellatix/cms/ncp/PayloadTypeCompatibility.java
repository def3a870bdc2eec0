/*
 * Decides whether a source entity's payload type may connect to a destination entity's payload
 * type. It switches on the source type, and each case lists the destination types it accepts. Some
 * pairs are allowed only when netCktType is 1, and two pairs also depend on whether a node's NE
 * type is the string "15327". The table is not symmetric: source 4 to destination 9 is accepted,
 * but source 9 to destination 4 is not. Source types without a case always give false.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.IEntityModel;

public class PayloadTypeCompatibility {
    /**
     * src, dst, their node models and their NE type strings must all be non-null, because each is
     * dereferenced before the switch.
     */
    public static boolean isCompatible(IEntityModel src, IEntityModel dst, int netCktType) {
        boolean result = false;
        int srcType = src.getPayloadType();
        int dstType = dst.getPayloadType();
        String srcNeType = src.getNodeModel().getNeType();
        String dstNeType = dst.getNodeModel().getNeType();
        // These flags only matter for the 13/14 pairs: source 13 to destination 14 needs the
        // source node to be "15327", and source 14 to destination 13 needs the destination node to
        // be "15327".
        boolean srcIs15327 = srcNeType.equals("15327");
        boolean dstIs15327 = dstNeType.equals("15327");

        switch (srcType) {
        // The whole expression is ANDed with netCktType == 1, so source 13 is never compatible
        // with anything when netCktType is any other value.
        case 13:
            result =
                (netCktType == 1 &&
                ( (dstType == 1) 
                    || (dstType == 7) 
                    || (dstType == 9) 
                    || (dstType == 2) 
                    || (dstType == 13)
                    || (srcIs15327 && (dstType == 14))));
            break;
        case 9:
            // Destinations 9, 5, 10, 11, 12, 15 and 16 are accepted for any netCktType, while 6,
            // 13, 8, 17, 14 and 18 also need netCktType 1.
            result =
                ((dstType == 9) 
                    || (dstType == 5) 
                    || (dstType == 10) 
                    || (dstType == 11) 
                    || (dstType == 12) 
                    || (dstType == 15) 
                    || (dstType == 16) 
                    || ((netCktType == 1) && 
                        ( (dstType == 6) 
                            || (dstType == 13) 
                            || (dstType == 8) 
                            || (dstType == 17) 
                            || (dstType == 14) 
                            || (dstType == 18))));
            break;
        case 11:
            result = (dstType == 9) 
                || (dstType == 11);
            break;
        case 10:
            result = (dstType == 9) 
                || (dstType == 10);
            break;
        case 12:
            result = (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 12);
            break;
        case 3:
            result = (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 2) 
                || (dstType == 3) 
                || (dstType == 4);
            break;
        case 16:
            result = (dstType == 9) 
                || (dstType == 16);
            break;
        case 15:
            result = (dstType == 9) 
                || (dstType == 15);
            break;
        // Types 1 and 7 share a single rule set, so both accept the same destinations.
        case 1:
        case 7:
            result = (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 2) 
                || (dstType == 3)
                || (dstType == 12)
                || (dstType == 4)
                || (dstType == 5)
                || (netCktType == 1 && 
                    ( (dstType == 6) 
                    || (dstType == 13) 
                    || (dstType == 14)
                    || (dstType == 17)
                    || (dstType == 8)
                    || (dstType == 18)) );
            break;
        case 2:
            result = (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 2) 
                || (dstType == 3) 
                || (dstType == 4)   
                || (dstType == 5)   
                || ((netCktType == 1) && 
                ( (dstType == 6) 
                 || (dstType == 13)
                 || (dstType == 8)
                 || (dstType == 18)) );
            break;
        case 8:
            // Cases 8, 6, 14, 17 and 18 are gated entirely on netCktType == 1, like case 13.
            result = (netCktType == 1) && ( (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 2) 
                || (dstType == 8)
                || (dstType == 14)
                || (dstType == 18));
            break;
        case 4:
            // Case 4 first sets result for destination 3 and then falls into case 5, which ORs in
            // case 5's list. For example, src 4 with dst 3 is true, but src 5 with dst 3 is false,
            // because case 5 starts from the false value set at the top.
            result =  (dstType == 3);
            // intentional fall through
        case 5:
            result = result ||  (dstType == 1) 
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 2) 
                || (dstType == 4)
                || (dstType == 5);
            break;
        case 6:
            result = (netCktType == 1) && 
                ( (dstType == 1) 
                    || (dstType == 7) 
                    || (dstType == 9) 
                    || (dstType == 2) 
                    || (dstType == 6));
            break;
        case 14:
            result = (netCktType == 1) && ((dstType == 1)
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 8) 
                || (dstType == 14)
                || (dstType == 18)
                || (dstIs15327 && (dstType == 13)));
            break;
        case 17:
            result = (netCktType == 1) && ((dstType == 1) 
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 17));
            break;
        case 18:
            result = (netCktType == 1) && ((dstType == 1) 
                || (dstType == 7) 
                || (dstType == 9) 
                || (dstType == 8) 
                || (dstType == 14)
                || (dstType == 18));
            break;
        // Unlisted source types, including 0 and any negative value, are rejected.
        default:
            result = false;
        }
        return result;
    }

    
}
