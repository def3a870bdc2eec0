/*
 * Deletes one circuit as a job, then optionally sets the circuit's drop ports to a requested admin
 * state. executeJob first gathers the drop port models while the circuit still exists, then
 * destroys the circuit, then applies the port state through manipulatePortStates. A destroy
 * failure marks the circuit as failed and ends the job with a DeletionError. A circuit type that
 * refuses the state, or ports left unchanged, end the job with a DeletionWarning that carries the
 * ports that were set and those that were not. One unsetDrops map, keyed by port model, is shared
 * across these steps.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds the circuit and the requested state from construction until executeJob runs.
 */
class NetCircuitDeleteWorker implements IJobControl
{

  // public //
  public NetCircuitDeleteWorker(INetCircuit ckt,
                                int unused_ports_state)
  {
    this.unused_ports_state = unused_ports_state;
    this.ckt = ckt;
  }

  /**
   * Set to null once destroyCircuit succeeds; it stays set on the failure path so that
   * setDeletionFailureState can still be called on it.
   */
  INetCircuit ckt; // parent circuit
 /**
  * Admin state to apply to the freed drop ports; -1 means ignore, and then every port step is
  * skipped.
  */
 int unused_ports_state;
 /**
  * Returns the circuit's independent endpoints only when a state is requested and the circuit
  * allows it; otherwise it returns an empty array. A refusal is not thrown here but appended to
  * error_buf, with a separate message for OCHNC circuits, so executeJob can turn it into a warning
  * after the delete.
  */
 private IPortModel[] getPortModelsForPortStateManipulation(INetCircuit ckt, String unused_ports_state_str, StringBuffer error_buf, Map unsetDrops) {
   IPortModel[] circuit_drop_port_models = new IPortModel[0];

   String ckt_name = ckt.getCircuitName();

   if (unused_ports_state != -1) { // requested state not "ignore"
     if (NetAdminState.circuitAllowsStateApplicationToDrops(ckt)) { // requested state possible
       circuit_drop_port_models = NetCircuitModel.getIndependentEndpoints(ckt, unsetDrops);
     }
     else { // not allowed to set this state on this circuit
       db.info("Apply to ports ignored on " + ckt_name);
       if (ckt.getCircuitTypeObj().isOchncType())
         error_buf.append(ckt_name + ": OCHNC drops are controlled independently of the Change drop port admin state option\n");
       else
         error_buf.append(ckt_name + ": Circuit type does not allow setting drop ports " + unused_ports_state_str + "\n");
     }
   }

   return circuit_drop_port_models;
 }	// end getPortModelsForPortStateManipulation() //

 static public final SDebug db = new SDebug("NetCircuitDeleteWorker");

 // Sets the drop ports to the requested state; returns the ports that were set,
 // or throws a DeletionWarning if some ports could not be set.
 private Set manipulatePortStates(String ckt_name, String unused_ports_state_str,
                                        IPortModel[] circuit_drop_port_models, Map unsetDrops)
     throws DeletionWarning {
   StringBuffer sb = new StringBuffer();

   Set badPorts = new HashSet();
   if (unused_ports_state != -1 && circuit_drop_port_models != null && unsetDrops != null) {
     // Starts from every drop port and later removes those reported in unsetDrops, which leaves
     // the ports whose state was actually set.
     ArrayList portStateManipulationsNeeded = new ArrayList(circuit_drop_port_models.length);
     for (int i = 0; i < circuit_drop_port_models.length; i++) {
       portStateManipulationsNeeded.add(circuit_drop_port_models[i]);
     }
     if (unused_ports_state != -1) {
       try {
         // A failure here is recorded in sb instead of propagating, so the unset-port accounting
         // below still runs and the error text travels inside the DeletionWarning.
         NetCircuitModel.setUnusedPortsState(circuit_drop_port_models, unused_ports_state, unsetDrops);
       }
       catch (Exception e) {
         sb.append(ckt_name + ": " + e.toString());
         if (db.on()) db.printStackTrace(e);
       }
     }
     if (unsetDrops.size() > 0) {
       db.info(unsetDrops.size() + " ports in use and so not set to " + unused_ports_state_str + " on " + ckt_name);
     }
     Iterator unsetDropsIter = unsetDrops.keySet().iterator();
     while (unsetDropsIter.hasNext()) {
       IPortModel unsetPort = (IPortModel) unsetDropsIter.next();
       portStateManipulationsNeeded.remove(unsetPort);
     }
     Set portStateManipulationsNeededAsSet = new HashSet(portStateManipulationsNeeded);

     // Any unset port or recorded error turns the result into a warning; for example, five drops
     // with two in use log "set 3; not set 2", and the three set ports go into the warning.
     if (unsetDrops.size() > 0 || sb.length() > 0) {
       db.info("Warning on setting ports to " + unused_ports_state_str + " on " + ckt_name + ": set " +
          portStateManipulationsNeededAsSet.size() + "; not set " + unsetDrops.size() + "; " + sb.toString());
       throw new DeletionWarning(sb.toString(), unused_ports_state_str, portStateManipulationsNeededAsSet, unsetDrops);
     }
     else {
       db.info("No trouble on " + ckt_name + " " + portStateManipulationsNeededAsSet.size() + " ports");
     }

     // Reached only when every port was set; when the state is -1 or an input is null, the empty
     // set created above is returned instead.
     badPorts = portStateManipulationsNeededAsSet;
   }
   return badPorts;
 }

  public JobStatus executeJob()
    throws Exception {
    boolean deletionFailed = false;
    final String unused_ports_state_str = NetAdminState.getAdminStateStringFromAdminState(unused_ports_state);
    final String ckt_name = ckt.getCircuitName();
    String alert_message = "Error Deleting Circuit " + ckt_name + ": ";
    final StringBuffer error_buf = new StringBuffer(1024);
    if(NetCircuitManager.dbgOn())
       NetCircuitManager.debug("NCDW DEL" + ":circuit deleting......");
    // Passed to both the endpoint lookup and the state setter, then handed to any DeletionWarning
    // so callers learn which ports stayed unchanged.
    Map unsetDrops = new HashMap();
    // Ports are looked up before destroyCircuit, while the circuit still exists; a refusal goes
    // into error_buf and does not stop the delete.
    IPortModel[] circuit_drop_port_models = getPortModelsForPortStateManipulation(ckt,
        unused_ports_state_str, error_buf, unsetDrops);
    try {
      ckt.destroyCircuit();
      ckt = null;
    }
    catch (AbstractCmsIOException e) {
      deletionFailed = true;
      alert_message = alert_message + e.toString();
    }
    catch (IncorrectCircuitState e) {
      deletionFailed = true;
      alert_message = alert_message + e.getMessage();
    }
    catch (SanityCheckFailed e) {
      deletionFailed = true;
      alert_message = alert_message + e.getMessage();
    }
    catch (DeletionError e) {
      deletionFailed = true;
      alert_message = alert_message + e.getMessage();
    }
    catch (Exception e) {
      NetCircuitManager.debug(e);
      deletionFailed = true;
      alert_message = alert_message + e.toString();
    }
    if (deletionFailed) {
      alert_message = alert_message + "\n";

      if(NetCircuitManager.dbgOn())
        NetCircuitManager.debug("NCDW DEL" + ":" + alert_message);
      // ckt is still non-null here, because it is cleared only after a successful destroy.
      ckt.setDeletionFailureState();
      throw new DeletionError(alert_message);
    }
    // The circuit is already deleted at this point; the warning reports that the port state could
    // not be applied, with an empty set of changed ports.
    if (error_buf.length() > 0) {
      db.info("Pro-forma message on " + ckt_name);
      throw new DeletionWarning(error_buf.toString(), unused_ports_state_str,
                                new HashSet(), unsetDrops);
    }
    db.info("Starting port manipulation on " + ckt_name);
    Set badPorts = manipulatePortStates(ckt_name, unused_ports_state_str,
                                        circuit_drop_port_models, unsetDrops);
    db.info("Job complete without error or warning on " + ckt_name + ": " + badPorts.size() + " ports");
    // Carries the ports set by manipulatePortStates, an empty set when the state was -1.
    return new JobStatus(4, badPorts);
  }

  public String getName() {
    return "NetCktDeleteWorker";
  }

  public void abortJob() {
  }

}
