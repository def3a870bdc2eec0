/*
 * Declares the observable contract for a network circuit: its states, protection flags, ends,
 * spans and nodes, and the operations that change it. Topology objects map to circuit objects
 * through lookups such as getCircuitNodeFromNE for an INetElement and getCircuitSpanFromNetLink
 * for an INetLink. getCircuitNodes and getCircuitSpans list all of them. Operations that change
 * the circuit report failure through checked exceptions, so callers learn whether the state was
 * wrong, no route or allocation was found, or a sanity check failed.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

public interface INetCircuit extends IObservable
{
  boolean tl1Compatible();
  int getState();
  int getAdminState();
  /**
   * Declared to throw IncorrectCircuitState and AdminStateProvisioningError, so a caller must
   * handle both a circuit in the wrong state and a failure to apply the new admin state.
   */
  void setAdminState(int adminState)
    throws IncorrectCircuitState, AdminStateProvisioningError;
  /**
   * Values follow the constants in INetCircuitServiceState: NOT_VALID -1, IS 0, OOS 1 and
   * OOS_PARTIAL 2.
   */
  int getServiceState();
  int getProtType();
  int getVcatRoutingPref();
  int getDropPathProtection();
  boolean dropsArePathFullyProtected();
  boolean isBidirectional();
  boolean isPca();
  boolean hasBlsrDri();
  boolean isCircuitProtected();
  boolean isNonRevertivePca();
  boolean isDri();
  boolean isMonitorCircuit();
  boolean supportsISTU();
  /**
   * VLANs come in two forms, model objects and NetVlanInfo, and assignVlanSet has an overload for
   * each.
   */
  IVlanModel[] getVlans();
  NetVlanInfo[] getNetVlans();
  ICircuitId getCircuitId();
  ICircuitId getPreviousCircuitId();
  boolean hasNullCircuitId();
  String getCircuitName();
  int getCircuitDir();
  INetLink getLotLink();
  INetLink getReverseLotLink();
  INetLink getLapLink();
  INetLink getReverseLapLink();
  int getCircuitType();
  void setCircuitType(int circuitType);
  int getCircuitOptChannel();
  int getCircuitOptDirection();
  ICircuitType getCircuitTypeObj();
  int getCircuitSize();
  ICircuitSize getCircuitSizeObj();
  INetCircuitEnd getPrimarySource();
  INetCircuitEnd getSecondarySource();
  /**
   * Raw List: the signature does not fix the element type, so callers must cast, as with the other
   * List and LinkedList results here.
   */
  List getSources();
  List getDrops();
  LinkedList getRequiredSpans();
  void prettyPrint(SDebug dbg);
  void prettyPrintDeconstruction(SDebug dbg);
  /**
   * Unlike routeDrop, addDrop does not declare NoRoute or AbstractCmsIOException, so it cannot
   * report a missing route through a checked exception.
   */
  void addDrop(INetCircuitEnd drop, RoutePrefs prefs)
    throws AllocFailed, ObjNotFound, CircuitDropOutstanding,
      SanityCheckFailed, IncorrectCircuitState;
  void routeDrop(INetCircuitEnd drop, RoutePrefs prefs)
    throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding,
      IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException;
  /**
   * Overload that also takes the source end to route from; its checked exceptions match the
   * two-argument form.
   */
  void routeDrop(INetCircuitEnd source, INetCircuitEnd drop, RoutePrefs prefs)
    throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding,
      IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException;
  /**
   * CannotDeleteLastDrop is declared, so removing the final drop is reported as an error; the
   * overload below takes an INetCircuitDropInfo instead of an end.
   */
  void deleteDrop(INetCircuitEnd drop)
    throws CircuitDropOutstanding, CannotDeleteLastDrop, ObjNotFound,
      IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException;
  void deleteDrop(INetCircuitDropInfo dropInfo)
    throws CircuitDropOutstanding, CannotDeleteLastDrop, ObjNotFound,
      IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException;
  List getCircuitSpans();
  LinkedList getCircuitCosts();
  List getActiveCircuitSpans();
  List getRoutedCircuitSpans();
  INetElement getSrcNetElement();
  INetCircuitNode getSrcCircuitNode();
  List getCircuitNodes();
  List getEtherCircuitNodes()
    throws IncorrectCircuitState;
  List getEtherAddDropCircuitNodes()
    throws IncorrectCircuitState;
  boolean doesCircuitUseNetElem(INetElement ne);
  INetCircuitNode getCircuitNodeFromNE(INetElement ne);
  boolean doesCircuitUseNetLink(INetLink link);
  INetCircuitSpan getCircuitSpanFromNetLink(INetLink link);
  void addCircuitSpan(INetLinkSpan span);
  void deleteCircuitSpan(INetLinkSpan span);
  /**
   * destroyCircuit declares the exceptions of both circuitDeleteCheck and destroySanityCheck, plus
   * DeletionError.
   */
  void circuitDeleteCheck()
    throws IncorrectCircuitState;
  void destroySanityCheck()
    throws SanityCheckFailed;
  void destroyCircuit()
    throws IncorrectCircuitState, SanityCheckFailed, DeletionError;
  void rename(String name)
    throws CircuitProvError;
  LinkedList sanityCheckSRGs()
    throws SanityCheckFailed;
  void sanityCheckManualRouting()
    throws SanityCheckFailed;
  void sanityCheck()
    throws SanityCheckFailed;
  /**
   * Provisioning may fail for lack of a route, an unsupported connection type, a failed sanity
   * check, a provisioning error or an AnnotatedException.
   */
  void provision()
    throws NoRoute, ConnTypeUnsupported, SanityCheckFailed, CircuitProvError,
      AnnotatedException;
  boolean isVlanCapable()
    throws IncorrectCircuitState;
  boolean mustDisableStp()
    throws IncorrectCircuitState;
  List getAvailDropPorts(INodeModel node, CircuitCreatInfo info, boolean flag);
  int validateML2CircuitSize()
    throws CircuitProvError;
  List getAvailDropPoints(INodeModel node, IEntityModel entity);
  void addNetElement(INetElement ne, RoutePrefs prefs)
    throws IncorrectCircuitState;
  void deleteNetElement(INetElement ne)
    throws CannotDeleteLastDrop, IncorrectCircuitState, ObjNotFound,
      DeletionError, SanityCheckFailed;
  /**
   * Unlike addNetElement, which declares only IncorrectCircuitState, both routing overloads can
   * also fail with SanityCheckFailed, CTCUserException and AbstractCmsIOException.
   */
  void routeNetElement(INetElement ne, RoutePrefs prefs)
    throws SanityCheckFailed, IncorrectCircuitState, CTCUserException,
      AbstractCmsIOException;
  void routeNetElement(INetElement srcNe, INetElement ne, RoutePrefs prefs)
    throws SanityCheckFailed, IncorrectCircuitState, CTCUserException,
      AbstractCmsIOException;
  void assignVlanSet(IVlanModel[] vlans)
    throws IncorrectCircuitState, SanityCheckFailed;
  void assignVlanSet(NetVlanInfo[] vlans)
    throws IncorrectCircuitState, SanityCheckFailed;
  boolean isCircuitRefValid();
  void createWithStpEnabled(boolean stpEnabled);
  boolean isStpEnabled();
  boolean hasLoopback();
  boolean hasXcLoopback();
  boolean supportsMonitorCircuits();
  void setUpsrSelectorAttributes(IRevertiveBehavior revertiveBehavior, short firstValue,
                                 short secondValue, boolean flag);
  IHoUpsrAttributes getUpsrAttributes();
  short getSla();
  INetCircuit useLAP();
  int getCircuitSpanNum();
  boolean needRoute(INetCircuitEnd end);
  List getLoTunnelNodes();
  ILoNum getLoOverHo();
  void setState(int state);
  void setDeletionFailureState();
  List getXmCircuitEnds();
  /**
   * Xm circuit ends can be set from circuit ends or from entity models, and getXmCircuitEnds
   * returns them as a raw List.
   */
  void setXmCircuitEnds(INetCircuitEnd[] ends);
  void setXmCircuitEnds(IEntityModel[] entities);
  boolean isMemberOfVcat();
  boolean isOpenEndedVcatCircuit();
  void setMemberPrefs(MemberPrefs prefs);
  void setCircuitName(String name);
  int getMemberNumber();
  void setMemberNumber(int memberNumber);
  int getMemberStatus(INetCircuitEnd end);
  /**
   * Only the setter declares CTCUserException; getMemberStatus takes the same end and returns the
   * status as an int.
   */
  void setMemberStatus(INetCircuitEnd end, int status)
    throws CTCUserException;
  INetVcatGroup getForwardVcatGroup();
  INetVcatGroup getReverseVcatGroup();
  INetVcatTermination getVcatTermFromCktEnd(INetCircuitEnd end);
  int getConfiguredForwardMemberSize();
  int getConfiguredReverseMemberSize();
  String getFullCircuitName();
  boolean isMemberInGroup();
  boolean isSplitRoutingAllowed();
  boolean isDiag();
  boolean isUpsr1wayTl1();
  boolean upsrBerThresholdsSettable();
  boolean useLink(INetLink link);
  /**
   * Takes a raw List of time slots and may throw SanityCheckFailed instead of returning a boolean.
   */
  boolean validateBLSRTimeSlots(List timeSlots)
    throws SanityCheckFailed;
}
