/*
 * UPSRLoopLink is a routable link between two network elements that answers from fixed values
 * instead of a link model: zero slots and entity indexes, empty port arrays, no pools or topology,
 * link type 5, protection type 3 and state 1, while its setters and lifecycle hooks do nothing.
 * The only values taken from a network element are HO numbers, built from the source element's
 * framing type. Span and available-number queries come back empty or null, and every capability or
 * validity check accepts its input.
 */
package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INetLinkType;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.route.DummyLabelSet;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UPSRLoopLink extends RoutableNetLink {
  /**
   * Constructor
   * @param src Source network element
   * @param dst Destination network element
   */
  public UPSRLoopLink(INetElement src, INetElement dst) {
    super(src, dst);
  }

  /** retrieves the source entity index */
  public int getSrcEntityIndex() { return 0; }
  /** retrieves the source port number */
  public int[] getSrcPortNumber() { return new int[0]; }
  /** retrieves the source slot number */
  public int getSrcSlotNumber() { return 0; }
  /** retrieves the source ho number */
  public IHoNum getSrcHo() {
    // The HO number is created fresh on each call as the first HO number for the source node's
    // framing type.
    return HoLoFactory.createFirstHoNum(src.getNodeModel().getFramingType());
  }
  /** retrieves the destination entity index */
  public int getDstEntityIndex() { return 0; }
  /** retrieves the destination port number */
  public int[] getDstPortNumber() { return new int[0]; }
  /** retrieves the destination slot number */
  public int getDstSlotNumber() { return 0; }
  /** retrieves the destination ho number */
  public IHoNum getDstHo() {
    // The destination HO is also built from the source element's framing type, so both ends report
    // the same first HO number.
    return HoLoFactory.createFirstHoNum(src.getNodeModel().getFramingType());
  }
  public ILinkModel getLinkModel() { return null; }
  public int getLinkType() { return 5; }
  /**
   * A new one-element list holding only this link is built on each call, so callers can change it
   * without touching other callers' lists.
   */
  public ArrayList getLinksList() {
    ArrayList list = new ArrayList();
    list.add(this);
    return list;
  }
  public int getPhysicalType() { return 0; }
  public int getProtectionType() { return 3; }
  public void setProtectionType(int protType) {};
  public boolean isSdccLink() { return false; }
  public int getProtectionGroup() { return 0; }
  public void setPhysicalType(int phyType) {};
  public void setCost(int cost) {};
  public int getCost() { return 0; }
  /** returns the source pool */
  public IPoolModel getSrcPool() { return null; }
  /** returns the destination pool */
  public IPoolModel getDstPool() { return null; }
  /**
   * Entity index and HO number are ignored here, and in getDstLabelSet, so both ends get the same
   * kind of single-label set.
   */
  public ILabelSet getSrcLabelSet(int entityIndex, int hoNumber) {
    return getLabelSet();
  }
  public ILabelSet getDstLabelSet(int entityIndex, int hoNumber) {
    return getLabelSet();
  }
  /**
   * Each call builds a new DummyLabelSet holding one label, the first HO number for the source
   * node's framing type.
   */
  private ILabelSet getLabelSet() {
    if (db.on() ) db.println("getLabelSet: Link : " + prettyString());
    ILabelSet labelSet = new DummyLabelSet();
    labelSet.addLabel(HoLoFactory.createFirstHoNum(src.getNodeModel().getFramingType()));
    return labelSet;
  }
  /** determines the correct state for this link */
  public int state() { return 1; }
  public boolean isProtected() { return false; }


  public String prettyString() {
    // The numeric link type (5) is turned into its display name through EnumStrings on
    // INetLinkType, giving a string like "src->dst ( name ) ".
    String linkTypeStr = EnumStrings.getString(INetLinkType.class, getLinkType());
    return (src.prettyString() + "->" + dst.prettyString() + " ( "
        + linkTypeStr + " ) ");
  }

  public boolean isPhysical() { return false; }
  public boolean isLOTunnel() { return false; }
  public boolean isLAP() { return false; }
  public boolean isPhantom() { return false; }
  public boolean isPca() { return false; }
  public boolean isPca(INetElement ne) { return false; }
  public boolean inWorkingBLSR() { return false; }
  public boolean isBlsrCapable() { return false; }
  public boolean isLOCapable() { return true; }
  /**
   * Returns null rather than throwing NoRoute, so callers must check for null to see that no span
   * is available.
   */
  public INetLinkSpan getAvailSpan(int slot, int port, boolean isProtection)
      throws NoRoute {return null;}
  public INetLinkSpan[] getAllAvailSpans(int slot, int port) {return new INetLinkSpan[0];}
  /** determines whether the link is deleted or not */
  public boolean isDeleted() { return false; }
  /** returns a list of available ho numbers */
  public List getAvailableHoNumbers(int slot, int port) { return new LinkedList(); }
  /** returns a list of available lo numbers for a given ho */
  public List getAvailableLoNumbers(IHoNum ho, int direction) { return new LinkedList(); }

  public boolean canSupportCircuitSize(int sizeType) { return true; }
  public boolean canSupportCircuitDirection(int direction) { return true; };
  public boolean isValidSrcHoNumber(IHoNum ho) {return true;}
  public boolean isValidDstHoNumber(IHoNum ho) {return true;}
  public void dispose() {}
  public long getTimestamp() { return 0; }
  public Topology getTopology() { return null; }
  public int getTopoId() { return 0; }
  public void setOspfAreaId(long ospfAreaId) {}
  /**
   * The checking flag always reads true because setChecking ignores its argument.
   */
  protected boolean inChecking() {return true;}
  /**
   * The OSPF area id always reads -1 because setOspfAreaId stores nothing.
   */
  public long getOspfAreaId() { return -1L; }
  public void setSla(short sla) {}
  /**
   * A new Integer of 0 is returned on each call, since setSla stores nothing.
   */
  public Integer getSla() { return new Integer(0); }
  public boolean isUsable(RoutePrefs prefs) {return true;}

  protected void setChecking(boolean inChecking) {}
  public void newState(int state) {}
  public void acquireSrcSlotAndPort() {}
  public void acquireDstSlotAndPort() {}
  public int getEndProtectionSwitchState(boolean isXc) {return -1;}

  protected void initializeDebug() {
    // The debug name joins "UPSRLoopNL_", the source host passed through getDebugName, and the
    // destination host name as it is.
    db = new AbstractNetLinkDebug("UPSRLoopNL_" +
                                  getDebugName(src.getHostName()) +
                                  dst.getHostName());
    if(db.on())
      db.println("UPSRLoopLink: Creating UPSRLookLink");
  }
}
