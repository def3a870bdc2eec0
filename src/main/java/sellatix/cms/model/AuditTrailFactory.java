/*
 * Converts audit trail records field by field between the model AuditTrail and the IDL sAuditTrail
 * struct, either one at a time or as whole arrays.
 */
package sellatix.cms.model;

public class AuditTrailFactory
{
    public static sellatix.cms.idl.Event.sAuditTrail getsAuditTrail(sellatix.cms.model.AuditTrail at)
    { return new sellatix.cms.idl.Event.sAuditTrail(at.sequenceNumber, at.timeStamp, at.operationId, at.level, at.succeeded, at.userId, at.arguments); }

    /**
     * The struct carries no node, so the caller passes the node that the new AuditTrail belongs
     * to.
     */
    public static sellatix.cms.model.AuditTrail getAuditTrail(NodeModelDelegate node, sellatix.cms.idl.Event.sAuditTrail at)
    { return new sellatix.cms.model.AuditTrail(node, at.sequenceNumber, at.timeStamp, at.operationId, at.level, at.succeeded, at.userId, at.arguments); }

    // function return array of AuditTrail objects given an array of sAuditTrail structs
    public static AuditTrail[] getAuditTrailArray(NodeModelDelegate node, sellatix.cms.idl.Event.sAuditTrail[] sats)
    {
        // The result keeps the input's length and order, and an empty input gives an empty array.
        AuditTrail[] ats = new AuditTrail[sats.length];
        for (int i=0; i<sats.length; i++) ats[i] = getAuditTrail(node, sats[i]);
        return ats;
    }

    // function returns array of sAuditTrail structs given an array of AuditTrail objects
    public static sellatix.cms.idl.Event.sAuditTrail[] getsAuditTrailArray(AuditTrail[] ats)
    {
        sellatix.cms.idl.Event.sAuditTrail[] sats = new sellatix.cms.idl.Event.sAuditTrail[ats.length];
        for (int i=0; i<ats.length; i++) sats[i] = getsAuditTrail(ats[i]);
        return sats;
    }    
}
