/*
 * Declares integer codes for kinds of network link, plus a getEnum method through which
 * implementers report their own code.
 */
package sellatix.cms.model;

/**
 * Link type constants.
 */
public interface INetLinkType
{
     /**
      * Interface fields are implicitly public, static and final, so these act as shared constants.
      */
     int LINK_UNKNOWN = 0;
     int LINK_PHYSICAL = 1;
     int LINK_LOT = 2;
     int LINK_PHANTOM = 3;
     int LINK_CORENET = 4;
     int LINK_UPSRLOOP = 5;
     int LINK_VIRTUAL = 6;
     int LINK_LAP = 7;

     int LINK_OCHTRAIL_TUNNEL = 8;
     
     /** Server trail Link */
 	 int LINK_SERVERTRAIL = 9;
 	 
 	 int getEnum();
}
