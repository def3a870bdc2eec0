/*
 * Groups three LO circuits that share the same source and destination entity and HO number into
 * one port group. It creates the group, finds the rest of a group from any one member, deletes a
 * whole group, and opens or closes the port-group state on the cards or ports at its ends. One
 * shared instance holds the working state: the end nodes and entities, the group numbers, the
 * three-slot circuit array and the tunnel list. Each entry point claims that instance through an
 * init variant, which moves it out of UNINITIATED, and releases it with dispose. Deletion passes
 * the circuits to NetCircuitManager with this instance as the observer, then waits until
 * asyncUpdate signals completion.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ITdmModuleModel;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetLink;
import sellatix.util.AnnotatedException;
import sellatix.util.HoLoFactory;
import sellatix.util.IAsyncObserver;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.SdhAu4HoNum;
import sellatix.util.SdhAu4LoNum;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements IAsyncObserver so that deleteSelectedCircuits can report a finished deletion back
 * through asyncUpdate, which releases the wait in deletePGCkts.
 */
public class PortGrouping extends CmsObservable implements IAsyncObserver
{
  private static SDebug db = new SDebug("PortGrouping");
  /**
   * Holds one of the four constants below. Every read and write is made while holding the
   * PortGrouping.class lock, so init, dispose and the is* checks see one consistent value.
   */
  private int state = UNINITIATED;
  private INodeModel srcNode;
  private INodeModel dstNode;
  private IEntityModel srcEntity;
  private IEntityModel dstEntity;
  /**
   * Group numbers of the two ends. Each is the VC4 number of that end's HO, as read by getPGNum,
   * and it is passed to setPortGroupState to close or reopen the group.
   */
  private short srcPGNum;
  private short dstPGNum;
  /**
   * Has a fixed length of three after init. During retrieval or deletion a slot stays null when
   * fewer sibling circuits are found.
   */
  private INetCircuit[] vc3Circuits;            //vc3Circuits[0] - the first circuit of the group
  /**
   * Filled either by matching the target's spans in findCircuitsInPortGroup or by setReqLinks
   * during creation. Its entries are deleted one by one after the VC3 circuits, and they are
   * renamed with a ":PGT" suffix.
   */
  private List tunnelCircuits;                  //when srcNode != dstNode
  /**
   * Both are cast from the end HO numbers in init(oneEnd, oppoEnd). They also serve as the HO of
   * every new LoCircuitEnd, and as the reference that findCircuitsInPortGroup compares candidate
   * ends against.
   */
  SdhAu4HoNum srcHo;
  SdhAu4HoNum dstHo;

  private static PortGrouping singleton;
  /**
   * Sets the length of vc3Circuits, and through it the number of circuits createVc3Circuits builds
   * and the LO numbers 1 to 3 it uses.
   */
  private static int VC3_CIRCUIT_NUM_IN_PG = 3;
  private static int UNINITIATED = 0;
  private static int CREATING = 1;
  private static int DELETING = 2;
  private static int RETRIEVING = 3;
  /**
   * Set to false before an asynchronous deletion is submitted, and set to true by asyncUpdate. It
   * is read and written only while holding isAsyncDeletionCompleteLock, which is also the monitor
   * that deletePGCkts waits on.
   */
  private boolean isAsyncDeletionComplete;
  private Object isAsyncDeletionCompleteLock = new Object();

  private PortGrouping() {}

  /**
   * Creates the instance on first use. Every static entry point works on this one object, which is
   * why each of them has to claim it through init and release it through dispose.
   */
  public static PortGrouping getInstance()
  {
    if (singleton==null) {
       singleton = new PortGrouping();
    }
    return singleton;
  }

  /**
   * These checks take the same class lock as init and dispose. init calls isClear while already
   * holding that lock, which works because Java monitors are reentrant.
   */
  public boolean isClear()
  {
     synchronized(PortGrouping.class) {
                return state == UNINITIATED;
     }
  }

  public boolean isInCreation()
  {
     synchronized(PortGrouping.class) {
                return state == CREATING;
     }
  }

  public boolean isInDeletion()
  {
     synchronized(PortGrouping.class) {
                return state == DELETING;
     }
  }

  private void init() throws PortGroupDuplicateAccessException
  {
     // Only a clear singleton can be reused. One that is busy creating, deleting or retrieving
     // makes this throw rather than overwrite the other user's fields.
     // The singleton is taken at once; creation and deletion set their own state afterwards.
     synchronized(PortGrouping.class) {
        if (isClear() == false) {
           throw new PortGroupDuplicateAccessException("Port Grouping state is not clear -- ether in Creation " +
                                                  "or Deletion, please try later.");
        }
        state = RETRIEVING;
     }
     // The array and the list are allocated again on each claim because dispose sets them to null.
     vc3Circuits = new INetCircuit[VC3_CIRCUIT_NUM_IN_PG];
     tunnelCircuits = new ArrayList();
  }

  /**
   * Resets the instance so the next caller can claim it. srcHo and dstHo are not cleared here; the
   * next init overwrites them. state goes back to UNINITIATED last, under the class lock, so no
   * other caller can claim the instance while the fields are still being cleared.
   */
  public synchronized void dispose()
  {
     dstNode = null;
     srcNode = null;
     dstEntity = null;
     srcEntity = null;
     dstPGNum = 0;
     srcPGNum = 0;
     vc3Circuits = null;
     tunnelCircuits = null;
     synchronized(PortGrouping.class) {
                state = UNINITIATED;
     }
  }

  /**
   * Claims the instance, then reads node, entity and HO from both ends. Both HO numbers are cast
   * to SdhAu4HoNum. Each group number is that HO's VC4 number; for example, an HO with VC4 number
   * 2 gives a group number of 2.
   */
  private void init(INetCircuitEnd oneEnd, INetCircuitEnd oppoEnd)
    throws PortGroupDuplicateAccessException, ObjNotFound
  {
    init();
    //end info
    srcNode = oneEnd.getNodeModel();
    dstNode = oppoEnd.getNodeModel();
    srcEntity = oneEnd.getEntityModel();
    dstEntity = oppoEnd.getEntityModel();

    srcHo = (SdhAu4HoNum)oneEnd.getHoNum();
    dstHo = (SdhAu4HoNum)oppoEnd.getHoNum();
    srcPGNum = getPGNum(srcHo);
    dstPGNum = getPGNum(dstHo);

    if (dbgOn()) {
       db.println(
           "srcNode = " + srcNode + "\t" +
           "dstNode = " + dstNode + "\n" +
           "srcEntity = " + srcEntity + "\t" +
           "dstEntity = " + dstEntity + "\n" +
           "srcPGNum = " + srcPGNum + "\t" +
           "dstPGNum = " + dstPGNum + "\n");
    }
  }

  /**
   * Claims the instance, marks it CREATING and builds the whole group. It returns a new list that
   * holds the three VC3 circuits followed by any tunnels, so the result is still usable after
   * dispose has cleared the fields. An ObjNotFound from init, or a creation failure, still reaches
   * dispose; only a concurrent-access failure skips it.
   */
  public List initForCreation(String ckt_name, INetCircuitEnd oneEnd, INetCircuitEnd oppoEnd,
                               RoutePrefs routePrefs, IRevertiveBehavior revB,
                               short upsrsel1, short upsrsel2, boolean ops_force_switch,
                               int advPref, boolean setAdmin, boolean trafficDir)
    throws ObjNotFound, AnnotatedException
  {
   //a snapshot of the circuits in this port group
    boolean isExceptionHappened = false;
    try {
       init(oneEnd, oppoEnd);
       if (dbgOn()) {
          db.println("PortGrouping: create port group for creating");
       }

       synchronized(PortGrouping.class) {
                      state = CREATING;
       }

       createPortGroupingVc3Circuits(ckt_name, routePrefs, revB, upsrsel1, upsrsel2,
                                      ops_force_switch, advPref, setAdmin, trafficDir);
       return getCircuitsInPortGroup();
    } catch (PortGroupDuplicateAccessException e) {
      isExceptionHappened = true;
      throw e;
    } finally {
      // on a concurrent access the state belongs to the other user, so it is left as it is
      if (isExceptionHappened == false) {
         dispose();
      }
    }
  }

  /**
   * Two null HO numbers count as equal, and one null against a non-null counts as different. For
   * example, (null, null) gives true and (null, h) gives false.
   */
  private static boolean isSameHo(IHoNum src_ho, IHoNum dst_ho)
  {
    if (src_ho == null && dst_ho == null) {
       return true;
    }
    return (src_ho != null && src_ho.equals(dst_ho));
  }

  /**
   * Matches a circuit end by entity equality and by the HO read from the end's HO/LO number. That
   * HO may be null on both sides and still match.
   */
  private static boolean isSameHoCktEnd(IEntityModel an_entity, IHoNum an_ho, INetCircuitEnd cktEnd)
    throws ObjNotFound
  {
     IEntityModel  cktEndEntity = cktEnd.getEntityModel();
     IHoNum  cktEndHo = cktEnd.getHoLoNum().getHoNum();
     return (cktEndEntity.equals(an_entity) && isSameHo(an_ho, cktEndHo));
  }

  /**
   * Uses the target's first drop as the opposite end, so the drop list must not be empty. Once the
   * ends are read, the state moves to DELETING before the siblings are searched.
   */
  private void initForDeletion(INetCircuit targetCkt)
    throws ObjNotFound
  {
     List dst = ((NetCircuit)targetCkt).getCktDrops();
     INetCircuitEnd oppoEnd = (INetCircuitEnd)dst.get(0);
     init(targetCkt.getPrimarySource(), oppoEnd);
     if (dbgOn()) {
        db.println("PortGrouping: create port group for deleting");
     }
     synchronized(PortGrouping.class) {
                    state = DELETING;
     }

     findCircuitsInPortGroup(targetCkt);
  }

  /**
   * Same lookup as initForDeletion, but the state stays at the RETRIEVING value set by init().
   */
  private void initForRetrieval(INetCircuit targetCkt)
    throws ObjNotFound
  {
     List dst = ((NetCircuit)targetCkt).getCktDrops();
     INetCircuitEnd oppoEnd = (INetCircuitEnd)dst.get(0);
     init(targetCkt.getPrimarySource(), oppoEnd);
     if (dbgOn()) {
        db.println("PortGrouping: create port group for retrieving");
     }

     findCircuitsInPortGroup(targetCkt);
  }

   /**
    * Claims the instance and creates only the LO tunnel for the given circuit, passing true as
    * createLoTunnel's last argument. Any exception other than concurrent access, including an
    * ObjNotFound from init, is wrapped in an AnnotatedException. Both catch branches set the flag,
    * so the finally block calls dispose only after a normal return.
    */
   public List initForBridgeAndRoll(INetCircuitEnd oneEnd, INetCircuitEnd oppoEnd,
                                     INetCircuit circuit,
                                     RoutePrefs routePrefs)
      throws ObjNotFound, AnnotatedException
   {
      boolean isExceptionHappened = false;
      try {
         init(oneEnd, oppoEnd);
         if (dbgOn()) {
            db.println("PortGrouping: create port group for creating");
         }
         synchronized (PortGrouping.class) {
            state = CREATING;
         }
         NetCircuitManager ncm = NetCircuitManager.instance();
         List tunnels = ncm.createLoTunnel(circuit, oppoEnd, routePrefs, true);
         return tunnels;
      } catch (PortGroupDuplicateAccessException e) {
         isExceptionHappened = true;
         throw e;
      } catch (Exception e) {
         isExceptionHappened = true;
         throw new AnnotatedException("Exception thrown by createLoTunnel", e);
      } finally {
         if (isExceptionHappened == false) {
            dispose();
         }
      }
   }

  /**
   * Fills slots 1 and 2 with circuits whose source and first drop match the target's nodes,
   * entities and HO numbers. It skips null and invalid circuits, circuits whose size is not 11,
   * and the target itself. When the end nodes differ, it then collects the tunnel circuits that
   * carry the target's spans.
   */
  private void findCircuitsInPortGroup(INetCircuit targetCkt)
    throws ObjNotFound
  {
     NetCircuitManager ncm = NetCircuitManager.instance();
     List circuits = ncm.getCircuits();
     // The target always occupies slot 0, so matches found by the scan go into slots from 1
     // onward.
     vc3Circuits[0] = targetCkt;
     int i=1;
     for(Iterator iter=circuits.iterator(); iter.hasNext(); ) {
        NetCircuit curr_circuit = (NetCircuit)iter.next();
        if (curr_circuit == null ||
            curr_circuit.isCircuitRefValid() == false ||
            curr_circuit.getCircuitSize() != 11 ||
            curr_circuit == targetCkt) {
          continue;
        }
        try {
             INetCircuitEnd curr_src = curr_circuit.getPrimarySource();
             List dst = curr_circuit.getCktDrops();
             if ( dst == null || dst.isEmpty()) {
                continue;
             }
             INetCircuitEnd curr_dst = (INetCircuitEnd)dst.get(0);
             if ( curr_src == null || curr_dst == null ) {
                continue;
             }
             // Nodes are compared by identity, while entities and HO numbers are compared with
             // equals through isSameHoCktEnd.
             if (srcNode == curr_src.getNodeModel() &&
                 dstNode == curr_dst.getNodeModel() &&
                 isSameHoCktEnd(srcEntity, srcHo, curr_src) &&
                 isSameHoCktEnd(dstEntity, dstHo, curr_dst)
                 ){
                if (dbgOn()) {
                   db.println("found a PG vc3 circuit: " + curr_circuit);
                }
                // For example, a target plus two matches fills slots 0 to 2. A third match only
                // logs a severe message and is not stored, so it is not deleted with the group.
                if (i < vc3Circuits.length) {
                   vc3Circuits[i++] = curr_circuit;
                } else {
                  db.severe("Severe warning: Exists more then 3 VC3 circuits for one port group - " +
                             "the deletion may be incomplete.");
                }
             }
        } catch (ObjNotFound e) {
          if (dbgOn()) {
             db.printStackTrace(e);
          }
        }
      }
      // When both ends are on the same node, no tunnel can be involved.
      if (srcNode==dstNode) {
         return;
      }

      List spans = targetCkt.getCircuitSpans();
      if (spans.isEmpty()) {
         return;
      }
      // Each span is matched against every tunnel-type circuit. The first tunnel that matches is
      // added, and the search moves on to the next span.
      for(Iterator iter=spans.iterator(); iter.hasNext(); ) {
         INetCircuitSpan span = (INetCircuitSpan)iter.next();
         INetLink link = span.getLink();
         if (dbgOn()) {
            db.println("circuit span link: " + link.prettyString());
         }
         boolean isTunnel = false;
         for(Iterator iter2=circuits.iterator(); iter2.hasNext(); ) {
            INetCircuit curr_circuit = (INetCircuit)iter2.next();
            if (curr_circuit == null ||
                curr_circuit.getCircuitTypeObj().isTunnelCircuitType() == false) {
               continue;
            }
            INetLink lotLink = curr_circuit.getLotLink();
            INetLink revlotLink = curr_circuit.getReverseLotLink();
            if (dbgOn()) {
               db.println("lotLink: " + ((lotLink==null)? null : lotLink.prettyString()));
               db.println("revLotLink: " + ((revlotLink==null)? null : revlotLink.prettyString()));
            }
            // If the span's link is itself an LO tunnel link, the tunnel must have it as its LO
            // link or its reverse LO link. Otherwise the link must be in that tunnel link's link
            // list, and the tunnel link's source and destination HO must equal the span's HO
            // numbers.
            if (link.isLOTunnel()) {
               isTunnel = (lotLink != null && lotLink.equals(link)) ||
                          (revlotLink != null && revlotLink.equals(link));
            } else {
                isTunnel =
                          ((lotLink != null && lotLink.getLinksList().contains(link)) &&
                           (lotLink.getSrcHo().equals(span.getSrcHoNum()) &&
                            lotLink.getDstHo().equals(span.getDstHoNum())
                           )
                          ) ||
                          ((revlotLink != null && revlotLink.getLinksList().contains(link)) &&
                           (revlotLink.getSrcHo().equals(span.getSrcHoNum()) &&
                            revlotLink.getDstHo().equals(span.getDstHoNum())
                           )
                          );
             }
             if (isTunnel) {
                tunnelCircuits.add(curr_circuit);
                if (dbgOn()) {
                   db.println("found a PG tunnel circuit: "+curr_circuit);
                }
                break;
             }
         }
      }
  }

  private void createPortGroupingVc3Circuits(String ckt_name, RoutePrefs routePrefs,
                                             IRevertiveBehavior revB, short upsrsel1,
                                             short upsrsel2, boolean ops_force_switch,
                                             int advPref, boolean setAdmin, boolean trafficDir)
    throws AnnotatedException
  {
     Exception ee=null;
     // Closes the group on both end entities first, then builds the circuits. A failure in either
     // step, including a RuntimeException, triggers the rollback below.
     try {
        //set port grouping state
        setPortGroupState(true);

        //create vc3 circuits
        createVc3Circuits(ckt_name, routePrefs, revB, upsrsel1, upsrsel2,
                          ops_force_switch, advPref, setAdmin, trafficDir);
     } catch (AllocFailed e) {
        ee=e;
     } catch (NoRoute e) {
        ee=e;
     } catch (CircuitProvError e) {
        ee=e;
     } catch (SanityCheckFailed e) {
        ee=e;
     } catch (ConnTypeUnsupported e) {
        ee=e;
     } catch (IncorrectCircuitState e) {
        ee=e;
     } catch (CircuitDropOutstanding e) {
        ee=e;
     } catch (ObjNotFound e) {
        ee=e;
     } catch (UnsupportedOperation e) {
        ee=e;
     } catch (ProvisionError e) {
        ee=e;
     } catch (NotSupportedOnEquipment e) {
        ee=e;
     } catch (AnnotatedException e) {
        ee=e;
     } catch (RuntimeException e) {
        ee=e;
     }
     // A null ee means both steps completed and nothing was caught.
     if (ee == null ) {
                    return;
     }
     else {
        if (dbgOn()) {
           db.printStackTrace(ee);
        }
        // For example, a NoRoute followed by a successful rollback ends as an AnnotatedException
        // whose message holds "The port grouping circuits creation failed", the NoRoute message
        // and the success note, with the NoRoute as its cause. If the rollback fails, its
        // exception replaces the original cause.
        String exptMsg = "The port grouping circuits creation failed" + " - " +
                         ee.getMessage() + " ";
        try {
           deleteAllCircuits();     //if failed, try delete all VC3
           exptMsg += "And the rollback operation (removed all partially created port grouping circuits) was successul.";
        } catch (AnnotatedException e) {
           if (dbgOn()) {
              db.printStackTrace(e);
           }
           ee = e;
           exptMsg += "And the rollback operation (removed all partially created port grouping circuits) was also failed - " +
                      ee.getMessage() + " Please do the rollback manually.";
        }
        // A RuntimeException whose rollback succeeded is rethrown unchanged, without the combined
        // message.
        if (ee instanceof RuntimeException) {
           throw (RuntimeException)ee;
        } else {
           throw new AnnotatedException(exptMsg, ee);
        }
     }
  }

  /**
   * Submits all target circuits for asynchronous deletion and waits up to 20000 ms for
   * asyncUpdate. The flag is reset before submitting, so a notification that arrives before the
   * wait begins is still seen under the lock. Interruption and DeletionError are added to
   * exceptionList instead of being thrown. When singleDeletionWarning is false, the method returns
   * true without checking the result.
   */
  private boolean deletePGCkts(List targetCkts, boolean singleDeletionWarning,
                               int advPref, List exceptionList)
  {
     try {
       synchronized(isAsyncDeletionCompleteLock) {
          isAsyncDeletionComplete = false;
       }
       NetCircuitManager netCircuitManager = NetCircuitManager.instance();
       INetCircuit[] circuits = new INetCircuit[targetCkts.size()];
       targetCkts.toArray(circuits);
       netCircuitManager.deleteSelectedCircuits(circuits, advPref, this);
       synchronized(isAsyncDeletionCompleteLock) {
          if (isAsyncDeletionComplete == false) {
             // woken up by asyncUpdate, or gives up after the timeout
             isAsyncDeletionCompleteLock.wait(20000);
          }
       }
     } catch (InterruptedException e) {
       exceptionList.add(e);
     } catch (DeletionError e) {
       exceptionList.add(e);
     }

     if (singleDeletionWarning == false) {
        return true;
     }

     // Checks every circuit's reference up to ten times, sleeping one second between checks. For
     // example, if all references are gone by the third check, it returns true after about two
     // seconds; if any is still valid after the tenth, it logs a warning and returns false.
     for(int i=0; i<10; i++) {
          boolean allDeleted = true;
          for(Iterator 	iter = targetCkts.iterator(); iter.hasNext(); ) {
             INetCircuit curr = (INetCircuit) iter.next();
             if (curr.isCircuitRefValid()) {
                allDeleted = false;
                break;
             }
          }
          if (allDeleted) {
             return true;
          }
          //wait for the asynchronous deletion to finish
          try {
             Thread.sleep(1000);
          } catch (InterruptedException e) {
              if (db.on()) {
                 db.fine("InterruptedException: " + e);
             }
          }
     }
     if (db.on()) {
        db.warning("Circuit still not fully deleted after 10 seconds.");
     }
     return false;
  }

  private void deleteAllCircuits()
    throws AnnotatedException
  {
     // Passes -1 as the advPref to the full deletion routine.
     deleteAllCircuits(-1);
  }
  /**
   * Deletes the stored VC3 circuits in reverse slot order, and deletePGCkts's true or false result
   * is not checked here. If no exception was collected, it reopens the group on both end entities
   * and then deletes each tunnel. Every failure is collected, and the first one collected is
   * thrown at the end, wrapped in an AnnotatedException.
   */
  private void deleteAllCircuits(int advPref)
    throws AnnotatedException
  {
     List exceptionList = new ArrayList() ;
     List vc3List = new ArrayList();
     for(int i=vc3Circuits.length-1; i>=0; i--) {
         if (vc3Circuits[i] != null) {
            vc3List.add(vc3Circuits[i]);
         }
     }

     if (vc3List.isEmpty() == false) {
        deletePGCkts(vc3List, true, advPref, exceptionList);
     }

     //reset port grouping state
     if (exceptionList.isEmpty()) {
        try {
           setPortGroupState(false);
        } catch (UnsupportedOperation e) {
           exceptionList.add(e);
        } catch (ProvisionError e) {
           exceptionList.add(e);
        } catch (NotSupportedOnEquipment e) {
           exceptionList.add(e);
        }
        for(Iterator iter = tunnelCircuits.iterator(); iter.hasNext();){
           INetCircuit curCkt = (INetCircuit)iter.next();
           try {
              // Both tunnel end ports and their group numbers are read before the tunnel is
              // deleted, because they come from the tunnel's LO link.
              // A tunnel with no LO link has no ends to reopen.
              boolean hasLotLink = curCkt.getLotLink() != null;
              IEntityModel srcEntity = hasLotLink ? getTunnelEndPort(curCkt,true) : null;
              short srcPGNum = hasLotLink ? getPGNum(getTunnelEndPgNum(curCkt,true)) : 0;
              IEntityModel dstEntity = hasLotLink ? getTunnelEndPort(curCkt,false) : null;
              short dstPGNum = hasLotLink ? getPGNum(getTunnelEndPgNum(curCkt,false)) : 0;
              vc3List.clear();
              vc3List.add(curCkt);
              // This is the wait-only mode of deletePGCkts, which always returns true. The group
              // on the tunnel's end ports is therefore reopened after each tunnel deletion; a
              // tunnel with no LO link passes a null entity, and setPortGroupState skips it.
              boolean success = deletePGCkts(vc3List, false, advPref, exceptionList);
              if (success) {
                 setPortGroupState(srcEntity, srcPGNum, false);
                 setPortGroupState(dstEntity, dstPGNum, false);
              }
           } catch (AbstractCmsNoSuchEntityException e) {
              exceptionList.add(e);
           } catch (UnsupportedOperation e) {
              exceptionList.add(e);
           } catch (ProvisionError e) {
              exceptionList.add(e);
           } catch (NotSupportedOnEquipment e) {
              exceptionList.add(e);
           }
        }
     }
     if (exceptionList.isEmpty() == false) {
        if (dbgOn()) {
           db.println("Following are exceptions happend on \'deleteAllCircuits()\':");
           for(Iterator iter=exceptionList.iterator(); iter.hasNext(); ) {
              Exception e = (Exception)iter.next();
              db.printStackTrace(e);
           }
           db.println("Above are exceptions happened on \'deleteAllCircuits()\'.\n");
        }
        // Only the first collected exception becomes the cause; the rest appear only in the debug
        // output.
        Exception e = (Exception)exceptionList.iterator().next();
        throw new AnnotatedException("An exception happened when deleting a Port Grouping circuit. Please try to delete it later manually.", e);
     }
  }

  /**
   * The circuit type comes from the framing type of the source node, and every circuit is created
   * with size 11. Each of the three circuits gets a source end and a drop that share the node,
   * entity and HO, and it uses LO number i+1. Each circuit is stored in its slot right after it is
   * made, so a rollback after a partial failure finds the circuits already built.
   */
  private void createVc3Circuits(String ckt_name, RoutePrefs routePrefs,
                                 IRevertiveBehavior revB, short upsrsel1,
                                 short upsrsel2, boolean ops_force_switch,
                                 int advPref, boolean setAdmin, boolean trafficDir)
     throws AllocFailed, NoRoute, CircuitProvError, SanityCheckFailed, ConnTypeUnsupported,
            IncorrectCircuitState, CircuitDropOutstanding, ObjNotFound, AnnotatedException
  {
     INetCircuitEnd src_ends[] = new INetCircuitEnd[vc3Circuits.length];
     INetCircuitEnd dst_ends[] = new INetCircuitEnd[vc3Circuits.length];

     int circuit_type = FramingType.getFramingType(srcNode.getFramingType()).getLoCircuitType();
     CircuitCreatInfo circuit_info = new CircuitCreatInfo(circuit_type, 11,
                                                          1, false, ckt_name, advPref);
     circuit_info.setTrafficDir(trafficDir);
     String cktNamePrefix = ckt_name;                //the base client circuit name
     List requiredLinks = new LinkedList();
     for(int i=0; i<vc3Circuits.length; i++) {
           SdhAu4LoNum pool = HoLoFactory.createVc3SdhAu4LoNum(i+1); //vc3 number i+1 within the VC4
           src_ends[i] = new LoCircuitEnd(srcNode, srcEntity, srcHo, pool, false);
           dst_ends[i] = new LoCircuitEnd(dstNode, dstEntity, dstHo, pool, false);
           vc3Circuits[i] = NetCircuitFactory.newCircuit(circuit_info, src_ends[i]);
           // Tunnels are created only once, with the first circuit, when the nodes differ. Their
           // LO links become the required links that all three circuits route over.
           if (srcNode != dstNode && i==0) {
               if (db.on()) db.println("routePerfs="+routePrefs.prettyString());
               List tunnels = NetCircuitManager.instance().createLoTunnels(vc3Circuits[i], dst_ends[i], routePrefs);
               if (dbgOn()) {
                  db.println("Create " + tunnels.size() + " tunnels");
               }
               setReqLinks(tunnels,requiredLinks);
            }
           vc3Circuits[i].addDrop(dst_ends[i], routePrefs);
           if (srcNode != dstNode) {
              addVc3CircuitSpans(vc3Circuits[i], pool, requiredLinks);
           }
           vc3Circuits[i].sanityCheck();
           vc3Circuits[i].setUpsrSelectorAttributes(revB, upsrsel1, upsrsel2, ops_force_switch);
           vc3Circuits[i].provision();
           // With an empty name, the name generated for the first circuit becomes the prefix. For
           // example, the name "A" gives A:PGC1, A:PGC2 and A:PGC3, and tunnels A:PGT1 onward.
           if (i==0 && ckt_name.length() == 0) {
              cktNamePrefix = vc3Circuits[0].getCircuitName();
           }
           vc3Circuits[i].rename(cktNamePrefix + ":PGC" + (i+1) );
     }

     for(int i=0; i<tunnelCircuits.size(); i++) {
        INetCircuit tunCkt = (INetCircuit)tunnelCircuits.get(i);
        tunCkt.rename(cktNamePrefix + ":PGT" + (i+1) );
     }
     if(setAdmin) {
       // The same list is passed for every circuit, so each logged count is a running total of
       // drop ports not set so far.
       ArrayList nsd_ports = new ArrayList();
       for(int i=0; i<vc3Circuits.length; i++) {
          NetCircuitModel.setAdminStateOnDropPorts(vc3Circuits[i], advPref, nsd_ports);
          db.info(nsd_ports.size()+" drop ports not set");
       }
     }
  }

  /**
   * Adds one span per required link, built from the link, its reverse link, its HO ends and this
   * circuit's LO number. The three circuits therefore use the same tunnel links on different LO
   * numbers.
   */
  private void addVc3CircuitSpans(INetCircuit circuit, ILoNum pool, List requiredLinks)
  {
     for(Iterator iter=requiredLinks.iterator(); iter.hasNext(); ) {
        INetLink link = (INetLink)iter.next();
        NetLinkSpan span = new NetLinkSpan(link, link.getReverseLink(),link.getSrcHo(),link.getDstHo(),pool);
        circuit.addCircuitSpan(span);
     }
  }

  /**
   * Only circuits of size 11 with a source and at least one drop are considered. The result is
   * true when either end entity is a valid electrical card whose group at that end's VC4 number is
   * closed. Optical ports are not tested here. An ObjNotFound while reading an end gives false.
   */
  public static boolean isPortGroupingCircuit(INetCircuit circuit) throws UnsupportedOperation, ProvisionError
  {
     if (circuit.getCircuitSize() != 11) {
        return false;
     }
     IEntityModel src_entity=null;
     IEntityModel dst_entity=null;
     NetCircuit ckt = (NetCircuit) circuit;
     try {
        if(ckt.getPrimarySource()!=null)
         src_entity = ckt.getPrimarySource().getEntityModel();
      if(ckt.getCktDrops()!=null && !ckt.getCktDrops().isEmpty())
          dst_entity = ((INetCircuitEnd)ckt.getCktDrops().get(0)).getEntityModel();
     } catch (ObjNotFound e) {
        if (dbgOn()) {
           db.printStackTrace(e);
        }
        return false;
     }
     if(src_entity==null || dst_entity==null) {
       return false;
     }
     IHoNum src_ho = ckt.getPrimarySource().getHoNum();
     IHoNum dst_ho = ((INetCircuitEnd)ckt.getCktDrops().get(0)).getHoNum();
     if( src_ho == null || dst_ho == null) {
       return false;
     }
     short src_pg = getPGNum(src_ho);
     short dst_pg = getPGNum(dst_ho);
     // isValidElectricalCard checks the module type and the PORT_GROUPING feature first, so
     // isPortGroupStateClosed is reached only for entities that pass those same checks.
     return (isValidElectricalCard(src_entity) &&
             isPortGroupStateClosed(src_entity, src_pg) )
            ||
            (isValidElectricalCard(dst_entity) &&
             isPortGroupStateClosed(dst_entity, dst_pg) );
  }

  public static boolean containsPGCkts(INetCircuit[] circuits) throws UnsupportedOperation, ProvisionError
  {
      // Returns true as soon as one circuit is found to be a port-grouping circuit.
      for(int i=0; i<circuits.length; i++) {
         if (isPortGroupingCircuit(circuits[i])) {
            return true;
         }
      }
      return false;
   }

   /**
    * Takes each roll whose from-circuit belongs to a port group out of the list, looks up the
    * sibling circuits' connections on the roll's network element, and fetches their rolls from
    * RollManager. All of these rolls are appended at the end. For example, a roll from PGC1 brings
    * in the rolls that RollManager returns for the connections of PGC2 and PGC3.
    */
   public static NetRoll[] addPGRolls(NetRoll[] rolls) throws UnsupportedOperation, ProvisionError
   {
      List pgRolls = new LinkedList();
      List fin = new LinkedList(Arrays.asList(rolls));
      for(Iterator iter=fin.iterator(); iter.hasNext(); ) {
         NetRoll pm = (NetRoll) iter.next();
         NetCcatCircuit fromC = pm.getFromCircuit();
         if (isPortGroupingCircuit(fromC)) {
            iter.remove();
            // A roll already gathered as a sibling of an earlier group is removed from the list
            // but not added a second time.
            if (pgRolls.contains(pm)) {
               continue;
            }
            pgRolls.add(pm);
            PortGrouping pg = PortGrouping.getInstance();
            boolean isExceptionHappened = false;
            try {
               pg.initForRetrieval(fromC);
               List fromConnList = new LinkedList();
               for(int i=0; i<pg.vc3Circuits.length; i++) {
                  INetCircuit ckt = pg.vc3Circuits[i];
                  if (ckt == null || ckt == fromC) {
                     continue;
                  }
                  fromConnList.add(ckt.getCircuitNodeFromNE(pm.getNetElement()).getConn());
               }
               List pgRollList = RollManager.instance().getRolls(fromConnList);
               pgRolls.addAll(pgRollList);
            } catch (PortGroupDuplicateAccessException e) {
               isExceptionHappened = true;
               throw e;
            } catch (ObjNotFound e) {
               if (dbgOn()) {
                  db.printStackTrace(e);
               }
            } finally {
               if(isExceptionHappened == false) {
                 pg.dispose();
                }
            }
         }
     }
     fin.addAll(pgRolls);
     return (NetRoll[]) fin.toArray(new NetRoll[0]);
  }

   public static INetCircuit[] removePGCkts(INetCircuit[] circuits, List PGCkts) throws UnsupportedOperation, ProvisionError
   {
      // Moves each detected port-grouping circuit into PGCkts and drops its siblings and tunnels
      // from the returned array. For example, [PGC1, PGC2, PGC3, X] adds PGC1 to PGCkts and
      // returns [X].
      List fin = new LinkedList(Arrays.asList(circuits));
      //if ckt falls in fin, then it will be removed from fin.
      for(Iterator iter=fin.iterator(); iter.hasNext(); ) {
          INetCircuit circuit = (INetCircuit) iter.next();
          if (isPortGroupingCircuit(circuit)) {
              PGCkts.add(circuit);
              // The list is changed through fin.remove here and below, not through the iterator,
              // so a new iterator is created afterwards; reusing the old one would throw
              // ConcurrentModificationException on a LinkedList.
              fin.remove(circuit);
              PortGrouping pg = PortGrouping.getInstance();
              boolean isExceptionHappened = false;
              try {
                  pg.initForDeletion(circuit);

                    //remove all VC3 and tunnel circuits of this port group from fin
                  for(int i=0; i<pg.vc3Circuits.length; i++) {
                        INetCircuit ckt = pg.vc3Circuits[i];
                        if (ckt == null) {
                           continue;
                        }
                        fin.remove(ckt);
                  }
                  for(Iterator iter2=pg.tunnelCircuits.iterator(); iter2.hasNext(); ) {
                        INetCircuit ckt =(INetCircuit) iter2.next();
                        fin.remove(ckt);
                  }
              } catch (PortGroupDuplicateAccessException e) {
                  isExceptionHappened = true;
                  throw e;
              } catch (ObjNotFound e) {
                  if (dbgOn()) {
                      db.printStackTrace(e);
                  }
              } finally {
                  if(isExceptionHappened == false) {
                    pg.dispose();
                  }
              }
              iter = fin.iterator();
          }
      }
      return (INetCircuit[]) fin.toArray(new INetCircuit[0]);
  }

  /**
   * Deletes the whole group of each listed circuit. The count is added before deletion, as three
   * slots plus the tunnels found, so a group with one tunnel adds 4 even if its deletion then
   * fails. Later groups are still processed after a failure, and the first failure is thrown at
   * the end. A concurrent-access failure is thrown at once.
   */
  public static int deletePortGroupingCircuits(List circuits, int advPref) throws AnnotatedException
  {
      AnnotatedException exp = null;
      int deletedNum = 0;
      for(Iterator iter = circuits.iterator(); iter.hasNext();) {
          INetCircuit circuit = (INetCircuit) iter.next();
          PortGrouping pg = PortGrouping.getInstance();
          boolean isExceptionHappened = false;
          try {
              pg.initForDeletion(circuit);
              deletedNum += pg.getCircuitNumInPortGroup();
              pg.deleteAllCircuits(advPref);
          } catch (PortGroupDuplicateAccessException e) {
              isExceptionHappened = true;
              throw e;
          } catch (ObjNotFound e) {
              if (dbgOn()) {
                 db.printStackTrace(e);
              }
              if (exp == null) {
                 exp = new AnnotatedException("An exception happened when deleting a Port Grouping circuit."
                             + " Please try to delete it later manually.", e);
              }
          } catch (AnnotatedException e) {
             if (exp == null) {
                exp = e;
             }
          } finally {
              if(isExceptionHappened == false) {
                pg.dispose();
              }
          }
      }
     if (exp != null) {
        throw exp;
     }
     return deletedNum;
  }

   /**
    * Requires an SdhAu4HoNum and narrows its VC4 number to a short.
    */
   protected static short getPGNum(IHoNum htHo) {
     return (short) ((SdhAu4HoNum) htHo).getVc4Num();
   }

   public void setPortGroupState(boolean state)
    throws UnsupportedOperation, ProvisionError, NotSupportedOnEquipment
   {
    // Applies the same state to both stored ends, source first. If the source fails, the
    // destination is not changed.
    setPortGroupState(srcEntity, srcPGNum, state);
    setPortGroupState(dstEntity, dstPGNum, state);
   }

   /**
    * A null entity is skipped. Otherwise the card's group number is computed first, so an entity
    * that is neither a valid card nor an optical port throws IllegalArgumentException before the
    * parent walk. The walk then climbs to the first module ancestor, and that module's node must
    * provide PORT_GROUPING.
    */
   public static void setPortGroupState(IEntityModel entityModel, short htVC4Num, boolean state)
           throws UnsupportedOperation, ProvisionError, NotSupportedOnEquipment
      {
         if(entityModel == null) {
            if (dbgOn()) {
               db.println("Can't set PG state due to the entity is null");
            }
              return;
         }
         short n = calculateCardPGNum(entityModel, htVC4Num);
         if (dbgOn()) {
            db.println("Set port group to " +
                    ((state)?"close":"open") +
                    " on port group number " + n +
                    " on entity " + entityModel);
         }
         IEntityModel moduleModel = entityModel;
         while(moduleModel != null) {
            if(!(moduleModel instanceof IModuleModel)) {
               moduleModel = moduleModel.getParent();
            } else {
               break;
            }
         }
         if(moduleModel instanceof IModuleModel && Feature.provides(moduleModel.getNodeModel(), Feature.PORT_GROUPING) == true) {
            IModuleModel model = (IModuleModel)moduleModel;
            model.setPortGroupState(n, state);
            return;
         }
         else {
            throw new UnsupportedOperation("Entity " + entityModel + " does not " +
            "support port grouping operation.");
         }
    }

   public static void setPortGroupState(IEntityModel efim, IHoNum ho, boolean state)
           throws UnsupportedOperation, ProvisionError, NotSupportedOnEquipment
      {
          setPortGroupState(efim, getPGNum(ho), state);
      }

   /**
    * Uses the entity of the path's pool and the path's physical HO number.
    */
   public static void setPortGroupState(IHoPathDefModel path, boolean state) throws AbstractCmsNoSuchEntityException, UnsupportedOperation, ProvisionError, NotSupportedOnEquipment {
           setPortGroupState(path.getPool().getEntityModel(), HoPathDefModel.physicalHo(path), state);
   }

   /**
    * Finds the entity through the node of the tunnel's LO link end and the entity index stored on
    * that link. The tunnel must have an LO link.
    */
   private static IEntityModel getTunnelEndPort(INetCircuit curCkt,boolean isSource) throws AbstractCmsNoSuchEntityException {
       IEntityModel cardModel;
       INetLink lotLink= curCkt.getLotLink();
       if(isSource) {
           cardModel = lotLink.getSrc().getNodeModel().getEntityTable().getEntityModelByIndex(lotLink.getSrcEntityIndex());
       } else {
           cardModel = lotLink.getDst().getNodeModel().getEntityTable().getEntityModelByIndex(lotLink.getDstEntityIndex());
       }
       return cardModel;
   }

   /**
    * Returns the HO at the chosen end of the tunnel's LO link, which the caller turns into a group
    * number.
    */
   private static IHoNum getTunnelEndPgNum(INetCircuit curCkt,boolean isSource) {
        INetLink lotLink= curCkt.getLotLink();
        return (isSource?lotLink.getSrcHo():lotLink.getDstHo());
   }

   public static void setPortGroupState(INetCircuit circuit, boolean state) throws AbstractCmsNoSuchEntityException,
                                                                                  UnsupportedOperation, ProvisionError,
                                                                                  NotSupportedOnEquipment {
       setPortGroupState(getTunnelEndPort(circuit,true),getTunnelEndPgNum(circuit,true),state);
       setPortGroupState(getTunnelEndPort(circuit,false),getTunnelEndPgNum(circuit,false),state);
   }

   /**
    * Unlike setPortGroupState, this does not walk up to a parent: the model itself must be a
    * module on a node providing PORT_GROUPING, or UnsupportedOperation is thrown.
    */
   public static boolean isPortGroupStateClosed(IEntityModel model, short htVC4Num)
            throws UnsupportedOperation, ProvisionError
   {
     if(model instanceof IModuleModel && Feature.provides(model.getNodeModel(), Feature.PORT_GROUPING) == true) {
       IModuleModel theCard = (IModuleModel)model;
       return theCard.isPortGroupStateClosed(htVC4Num);
     }
     throw new UnsupportedOperation("Entity " + model + " does not " +
                                     "support port grouping operation.");
   }

   public static boolean isValidEntity(IEntityModel entityModel)
    {
     return isValidElectricalCard(entityModel) || isOpticalPort(entityModel);
    }

   public static boolean isValidElectricalCard(IEntityModel entityModel)
      {
       return entityModel instanceof IModuleModel && Feature.provides(entityModel.getNodeModel(), Feature.PORT_GROUPING) == true &&
              ((IModuleModel)entityModel).isValidPGElectricalCard();
      }

   private static boolean isOpticalPort(IEntityModel entityModel)
       {
            return entityModel instanceof IPortModel && ((IPortModel)entityModel).isOptical();
       }

   /**
    * A valid electrical card uses the VC4 number as its group number. An optical port on a node
    * with MRC_PORT_GROUPING asks its module for the group number of that port and HO. Any other
    * optical port offsets the number by its position on the board. For example, position 2 with an
    * STS count of 48 reads STS 49; if that STS's HO has VC4 number 17 and htVC4NUM is 2, n is 18.
    */
   private static short calculateCardPGNum(IEntityModel entityModel, short htVC4NUM) throws ProvisionError, NotSupportedOnEquipment
   {
      short n = 0;
      if(isValidElectricalCard(entityModel)) {
         return htVC4NUM;
      } else {
        if(isOpticalPort(entityModel) && Feature.provides(entityModel.getNodeModel(), Feature.PORT_GROUPING) == true) {
          int framingType = entityModel.getNodeModel().getFramingType();
          if(Feature.provides(entityModel.getNodeModel(), Feature.MRC_PORT_GROUPING)==true) {
            IHoNum realHo = HoLoFactory.ho2HoNum(framingType, htVC4NUM);
            return ((ITdmModuleModel)entityModel.getModuleModel()).getPortGroupNumber((IPortModel)entityModel, realHo);
          }
          // offset the group number by the port's position on the board
          int boardStsCount = entityModel.getNodeModel().getPoolModels().getPoolModel(entityModel.getEntityIndex()).getStsCount() ;
          n = (short) (getPGNum(HoLoFactory.idlSts2HoNum(framingType, (entityModel.getPositionInParent()-1)*boardStsCount+1)) + htVC4NUM - 1);
        }else{
          throw new IllegalArgumentException("Not a valid entity for PG");
        }
      }
      return n;
  }

  /**
   * Each tunnel is added to tunnelCircuits before it is provisioned, so a provisioning failure
   * still leaves it in the list for rollback. Only tunnels that have an LO link contribute a
   * required link.
   */
  private void setReqLinks(List tunnels,List links)
     throws SanityCheckFailed, ConnTypeUnsupported, NoRoute, CircuitProvError, AnnotatedException
  {
     for(Iterator iter = tunnels.iterator(); iter.hasNext(); ) {
         LoTunnelInfo info = (LoTunnelInfo)iter.next();
         INetCircuit curCkt = info.tunnel();
         tunnelCircuits.add(curCkt);
         curCkt.provision();

         if(curCkt.getLotLink() != null) {
              if (dbgOn()){
                 db.println("Add required link - " + curCkt.getLotLink().prettyString());
              }
              links.add(curCkt.getLotLink());
         }
    }
 }

  /**
   * The notifier and job status are ignored. Any callback counts as completion and wakes the
   * thread waiting in deletePGCkts.
   */
  public void asyncUpdate(Object notifier, JobStatus job)
  {
     if (db.on()) {
        db.fine("Get asyncUpdate message");
     }
     synchronized(isAsyncDeletionCompleteLock) {
          this.isAsyncDeletionComplete = true;
          isAsyncDeletionCompleteLock.notifyAll();
     }
  }

  /*
   * This method returns all circuits in an entire Port Grouping
   * with the given circuit.
   */
  public static List getCircuitsInPortGroup(INetCircuit circuit)
  {
    // A circuit that is not a port-grouping circuit, or whose check fails, gives an empty list. A
    // concurrent-access failure is rethrown, and the instance is left untouched for its current
    // user.
    try {
       if (isPortGroupingCircuit(circuit) == false) {
          db.severe("The given circuit is not a PG VC3 circuit.");
          return new ArrayList();
       }
    } catch (UnsupportedOperation e) {
       if (db.on()) db.printStackTrace(e);
       return new ArrayList();
    } catch (ProvisionError e) {
       if (db.on()) db.printStackTrace(e);
       return new ArrayList();
    }

    PortGrouping grp = getInstance();
    boolean exceptionHappened = false;
    try {
       grp.initForRetrieval(circuit);
       return grp.getCircuitsInPortGroup();
    } catch (PortGroupDuplicateAccessException e) {
      exceptionHappened = true;
      throw e;
    } catch (ObjNotFound e) {
      if (db.on()) db.printStackTrace(e);
      return new ArrayList();
    } finally {
       if (exceptionHappened == false) {
          grp.dispose();
       }
    }
  }

  /**
   * Lists the non-null VC3 slots followed by the tunnels. The result is a new list, so it is still
   * usable after dispose.
   */
  public List getCircuitsInPortGroup()
  {
     List result = new ArrayList();
     for(int i=0; i<vc3Circuits.length; i++) {
      if( vc3Circuits[i] != null ) {
        result.add(vc3Circuits[i]);
      }
     }
     result.addAll(tunnelCircuits);
     return result;
  }

  /*
   * This method returns VC3 circuits in an entire Port Grouping
   * with the given circuit.
   */
  public static List getVc3CircuitsInPortGroup(INetCircuit circuit)
  {
    // Follows the same checks and claim rules as the static getCircuitsInPortGroup, but returns
    // only the VC3 slots.
    try {
       if (isPortGroupingCircuit(circuit) == false) {
          db.severe("The given circuit is not a PG VC3 circuit.");
          return new ArrayList();
       }
    } catch (UnsupportedOperation e) {
       if (db.on()) db.printStackTrace(e);
       return new ArrayList();
    } catch (ProvisionError e) {
       if (db.on()) db.printStackTrace(e);
       return new ArrayList();
    }

    PortGrouping grp = getInstance();
    boolean exceptionHappened = false;
    try {
       grp.initForRetrieval(circuit);
       return grp.getVc3CircuitsInPortGroup();
    } catch (PortGroupDuplicateAccessException e) {
      exceptionHappened = true;
      throw e;
    } catch (ObjNotFound e) {
      if (db.on()) db.printStackTrace(e);
      return new ArrayList();
    } finally {
       if (exceptionHappened == false) {
          grp.dispose();
       }
    }
  }

  /**
   * Unlike getCircuitsInPortGroup, null slots are kept, so the list always has three entries.
   */
  public List getVc3CircuitsInPortGroup()
  {
     List result = new ArrayList();
     for(int i=0; i<vc3Circuits.length; i++) {
         result.add(vc3Circuits[i]);
      }
     return result;
  }

   /**
    * Counts all three slots whether or not they are filled, plus the tunnels.
    */
   private int getCircuitNumInPortGroup()
   {
      return vc3Circuits.length + tunnelCircuits.size();
   }

   /**
    * Debug output is on when this class's logger or the package-wide flag is enabled.
    */
   private static boolean dbgOn()
   {
      return (db.on() || NetCircuitManager.pkgDbgOn());
   }

/**
 * Extends IllegalStateException, so it is unchecked and passes through methods that do not declare
 * it. Callers rethrow it without calling dispose, so the instance stays with the caller that
 * already holds it.
 */
private class PortGroupDuplicateAccessException extends IllegalStateException
{
  PortGroupDuplicateAccessException(String s)
  {
     super(s);
  }
}
}
