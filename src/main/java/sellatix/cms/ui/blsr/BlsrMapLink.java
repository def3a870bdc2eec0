package sellatix.cms.ui.blsr;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.DetailedMapLinkStyle;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Font;

/**
 * A BlsrMapLink extends the NetMapLink.
 */

public class BlsrMapLink extends NetMapLink {

   private static final SDebug db =
      new SDebug("BlsrMapLink");

   /**
    * Mirrors the last setIncluded call; the drawn colour comes from the state set there.
    */
   private boolean included = false; // default to exclude

   public BlsrMapLink(MapToolkit mapToolkit, MapNode source, MapNode destination, String text){
      super(mapToolkit, source,destination,text);
   }
   
   // instance members
   private INetLink netLink;
   private BlsrSpan blsrSpan;
   private ITdmPortModel srcPortModel, dstPortModel;
   private INodeModel eastNodeModel, westNodeModel;
   private BlsrPort eastBlsrPort, westBlsrPort;

   // note that the key passed in to init may be null
   public synchronized void init(Object key, Object userObject){
      super.init(key, userObject);

      if(getUserObject() instanceof INetLink){
         // make it easier on myself
         netLink = (INetLink)getUserObject();
      }

      if(getUserCookie() instanceof BlsrMapLinkCookie){
         // make it easier on myself
         final BlsrMapLinkCookie blsrMapLinkCookie = (BlsrMapLinkCookie)getUserCookie();
         blsrSpan = blsrMapLinkCookie.getBlsrSpan();
         srcPortModel = blsrMapLinkCookie.getSrcPortModel();
         dstPortModel = blsrMapLinkCookie.getDstPortModel();
         eastNodeModel = blsrMapLinkCookie.getEastNodeModel();
         westNodeModel = blsrMapLinkCookie.getWestNodeModel();
         eastBlsrPort = blsrMapLinkCookie.getEastBlsrPort();
         westBlsrPort = blsrMapLinkCookie.getWestBlsrPort();
      }

      setAnnotationFont(new Font("Arial", Font.PLAIN, 12));
      // Must run after the cookie fields are copied, since labelling reads the span and the ports.
      setCenterLabel();
   }


   public INetLink getNetLink(){
      return netLink;
   }

   public BlsrSpan getBlsrSpan(){
      return blsrSpan;
   }

   public ITdmPortModel getSrcPortModel(){
      return srcPortModel;
   }

   public ITdmPortModel getDstPortModel(){
      return dstPortModel;
   }

   public INodeModel getEastNodeModel(){
      return eastNodeModel;
   }

   public INodeModel getWestNodeModel(){
      return westNodeModel;
   }

   public BlsrPort getEastBlsrPort(){
      return eastBlsrPort;
   }

   public BlsrPort getWestBlsrPort(){
      return westBlsrPort;
   }


   ////////////////////////////////////////////////////////////////////////

   /**
    * This method is used to display the tooltip for a BlsrMapLink.
    * For a protect span the format is:
    * node-1/(east protect port) to node-2/(west protect port)
    * Otherwise the NetMapLink tooltip is used.  For an excluded link the
    * reason for the exclusion is appended.
    * @return the tooltip text
    */
   public String getToolTipText(){
      String returnString = "";
      final Object userKey = getUserObject();

      // Reads blsrSpan, not the user object; if the user object is a BlsrSpan but the cookie did
      // not set blsrSpan, this throws.
      if (userKey instanceof BlsrSpan) {
         if (blsrSpan.isProtectSpan()){
            final ITdmPortModel eastProtectPort = blsrSpan.getEastProtectPort();
            final ITdmPortModel westProtectPort = blsrSpan.getWestProtectPort();
            final BlsrNode eastSide = blsrSpan.getEastSide();
            final BlsrNode  westSide = blsrSpan.getWestSide();

            returnString = eastSide.getNodeModel().getName()+"/";
            returnString += BlsrMapPort.asSlashSeparatedString(eastProtectPort,
                                                               "EP");
            returnString += " to ";
            returnString += westSide.getNodeModel().getName()+"/";
            returnString += BlsrMapPort.asSlashSeparatedString(westProtectPort,
                                                               "WP");
         }
         else{
            returnString = super.getToolTipText();
         }
      }
      else if (userKey instanceof INetLink) {
         returnString = super.getToolTipText();
      }
      else {
         // userKey may be null here, in which case the getClass() call throws, but only while
         // debug is on.
         if (BlsrMapLink.db.on) {
            BlsrMapLink.db.println("The userKey is not an instanceof BlsrSpan"+
                                   " or INetLink - instead it's class is: "+
                                   userKey.getClass());
         }
      }
      
      // if EXCLUDED state then figure out why it's excluded if possible
      if((6 == getState())&&(null != blsrSpan)){
         boolean bothSidesProvisioned = false;
         final BlsrNode eastSide = blsrSpan.getEastSide();
         final BlsrNode westSide = blsrSpan.getWestSide();
         if ((null != eastSide) && (null != westSide) &&
             eastSide.isProvisioned() && westSide.isProvisioned()){
            bothSidesProvisioned = true;
         }
         // both sides provisioned means the K3 bytes don't match
         if (bothSidesProvisioned){
            returnString += " (K3 Byte MISMATCHED)";
         }
         else{
            returnString += " (excluded due to wrong OSPF Area)";
         }
      }

      return returnString;
   }// getToolTipText()

   public static INetLink findReverseLink(INetLink netLink){
      return Network.instance().findReverseLink(netLink);
   }


   ////////////////////////////////////////////////////////////////////////

   /**
    * @param isIncluded
    */
   public void setIncluded(boolean isIncluded){
      if (BlsrMapLink.db.on){
         BlsrMapLink.db.println("state changed to included="+isIncluded+
                                " for BlsrMapLink=="+this);
      }

      // The state and colour are set only through setState below.
      included = isIncluded;

      if (isIncluded){
         setState(3); // LINK_INCLUDED_STATE
      }
      else {
         setState(1); // LINK_DOWN_STATE
      }
   }

   ////////////////////////////////////////////////////////////////////////


   public void setState(int state) {
      if (BlsrMapLink.db.on){
         BlsrMapLink.db.println("state changed to newState="+getStateNameForInt(state)+
                                " for BlsrMapLink="+this);
      }

      super.setState(state);

      // The old styles are cleared first so each link has exactly one colour style, the one for
      // its current state.
      clearStyles();
      addStyle(new DetailedMapLinkStyle(0,
                                        stateToColor(state)));
   }


   private String getStateNameForInt(int state){
      String name = "Unknown";

      switch(state){
         case 1:
            name= "LINK_DOWN_STATE";
            break;
         case 2:
            name= "LINK_UP_STATE";
            break;
         case 3:
            name= "LINK_INCLUDED_STATE";
            break;
         case 4:
            name= "LINK_ACTIVE_STATE";
            break;
         case 5:
            name= "LINK_STANDBY_STATE";
            break;
         case 6:
            name= "LINK_EXCLUDED_STATE";
            break;
         case 7:
            name= "LINK_ROLL_STATE";
            break;
         default:
            break;
      }

      return name;
   }// getStateNameForInt(int state)




   ////////////////////////////////////////////////////////////////////////


   /**
    * This method is for us to provide our own port labels; we only want to
    * display port number and the slot so I have obviated the port type and
    * the top rack and bottom rack attribs for now although that may change
    * when we have to provide this info.
    *
    * @param port A MapPort
    */
   public void setSourcePort(MapPort port){
      super.setSourcePort(port);
      if ((port != null) && (port instanceof BlsrMapPort)) {
         final String text = port.getInfoString(); // this string looks like: s1/p8
         // An empty info string keeps the label set by the superclass.
         if ((text != null) && (text.length() > 0)) {
            setSrcLabel(text);
         }
      }
   }


   /**
    * This method is for us to provide our own port labels; we only want to
    * display port number and the slot so I have obviated the port type and
    * the top rack and bottom rack attribs for now although that may change 
    * when we have to provide this info.
    * 
    * @param port A MapPort
    */
   public void setTargetPort(MapPort port){
      super.setTargetPort(port);

      if ((port != null) && (port instanceof BlsrMapPort)) {
         final String text = port.getInfoString(); // this string looks like: s1/p8
         if ((text != null) && (text.length() > 0)) {
            setTargetLabel(text);
         }
      }
   }// setTargetPort(MapPort port)

   /**
    * This is our custom set center label method.  Because this set center
    * label method is only used in the context of BLSR provisioning we don't
    * want to set the center label to be AEnd to ZEnd labeling; instead the
    * port labels follow a custom east to west naming convention, adding
    * "E" and "W" to the port labels of an included link.
    */
   public void setCenterLabel(){
      // All the short-circuiting that is done here is to target any
      // ECA and Working (physical) links
      if ((!(getUserObject() instanceof INetLink)) || (blsrSpan==null) ||
          (this.srcPortModel == null) || (this.dstPortModel == null)) {
         return;
      }

      // if either (or both) sides of the Protect Span are null
      if ((blsrSpan.getWestSide()==null) || (blsrSpan.getEastSide()==null)) {

         // label both ends with the plain port info (like s3/p8), without
         // an east or west suffix
         setSrcLabel(getInfo(this.srcPortModel, null));
         setTargetLabel(getInfo(this.dstPortModel, null));
         return;
      }

      // Only an included link (state 3) gets E/W suffixes; otherwise the labels are plain, such as
      // s3/p8.
      boolean on = getState() == 3; // LINK_INCLUDED_STATE
      String tsrcLb, ttargetLb;
      ITdmPortModel westPort=null,eastPort=null,tport=null,tport2=null;
      final BlsrNode bWest = blsrSpan.getWestSide();

      // Ports are compared by reference. If the source is the west node's west port, the source
      // gets "W" and the destination gets "E"; otherwise the two are swapped.
      if (bWest.getWestPort()==this.srcPortModel) {
         tport=this.dstPortModel;
         tport2=this.srcPortModel;
     }
      else {
         tport=this.srcPortModel;
         tport2=this.dstPortModel;
   }

     ttargetLb = getInfo(tport, on ? "E" : null);
     tsrcLb   = getInfo(tport2, on ? "W" : null);

      // now we assign the port labels correctly if the user object is an INetLink
      if (bWest.getWestPort()==this.srcPortModel) {
         setSrcLabel(tsrcLb);
         setTargetLabel(ttargetLb);
      }
      else {
         setSrcLabel(ttargetLb);
         setTargetLabel(tsrcLb);
      }
   }


   /**
    * Builds a simple port label from the port's slot number and port
    * number, optionally followed by a "W" or an "E" (like "s10/p8/W").
    * 
    * @param port   the port, may be null (gives an empty string)
    * @param suffix a "W" or an "E" or null
    * @return String     returns a string that looks like this: s10/p8/W
    */
   public static String getInfo(ITdmPortModel port, String suffix) {
      // Example: slot 10, port 8 with suffix "W" gives "s10/p8/W". A null port gives "".
      StringBuffer b = new StringBuffer(16);

      if(port!=null) {
         b.append("s");
         b.append(port.getSlot());
         b.append("/");
         b.append("p");
         b.append(PortHelper.getPortNumString(port));
         if (suffix != null) {
            b.append("/");
            b.append(suffix);
         }
      }

      return b.toString();
   }

}// class BlsrMapLink
