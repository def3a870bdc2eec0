/*
 * A client-side proxy that forwards overhead termination and overhead cross-connect requests to a
 * remote factory object through the CORBA portable stub API, or straight to a servant in the same
 * process. Every method follows one pattern: when `_is_local()` is false it opens a request,
 * marshals the arguments in a fixed order, invokes it and unmarshals the typed result. If the ORB
 * asks for a remarshal, it repeats the whole exchange. A user exception in the reply is matched by
 * repository id and turned back into its Java exception. When `_is_local()` is true it brackets a
 * direct call on the servant with `_servant_preinvoke` and `_servant_postinvoke`.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits delegate handling from `ObjectImpl`, so an instance only works once the ORB has set a
 * delegate on it, for example through narrowing a reference.
 */
public class _OverheadFactoryStub extends ObjectImpl implements OverheadFactory {

  /**
   * Single repository id that `_ids()` reports as the interface this proxy stands for.
   */
  private String[] ids = {"IDL:SonetTopology/OverheadFactory:1.0"};
  /**
   * Expected servant type handed to `_servant_preinvoke`, so a colocated servant is only returned
   * if it can be used as `OverheadFactoryOperations`.
   */
  public static final java.lang.Class _opsClass = sellatix.cms.idl.SonetTopology.OverheadFactoryOperations.class;
  /**
   * Returns the `ids` array itself, not a copy, so callers share it with this instance.
   */
  public String[] _ids() {
    return ids;
  }

  /**
   * Creates a termination for the given circuit and overhead term, returning the remote
   * `OverheadTermination` reference read from the reply. It can raise five declared exceptions,
   * one per recognised repository id.
   */
  public OverheadTermination createOverheadTerm(sellatix.cms.idl.Circuits.sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadTerm term)
                                         throws sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm, sellatix.cms.idl.Equipment.xInUse,
                                                sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections {
    // Only the remote branch can repeat, via `continue` on a remarshal; every other path returns
    // or throws on its first pass.
    while(true) {
      // Local status is checked again on each pass, so a retry may switch to the colocated path.
      if(!this._is_local()) {
        // Kept outside the try so the finally block can release whatever reply was obtained; it
        // stays null when the failure happens before `_invoke` returns.
        InputStream _in = null;
        try {

          // Passing true asks for a reply, which `_invoke` then returns as `_in`.
          OutputStream _out = _request("createOverheadTerm", true);

          // The circuit id must be written before the term, because the receiving side reads the
          // parameters in declaration order; swapping these two lines would misread both.
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          // Sends the request and blocks for the reply; a user exception comes back as
          // `ApplicationException` and a redirect as `RemarshalException` rather than as a stream.
          _in = _invoke(_out);
          // The returned object reference is unmarshalled by the helper from the reply stream
          // before that stream is released in the finally block.
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          // The ORB wants the request sent again, typically to a forwarded target, so the loop
          // builds a fresh request and writes the arguments again from the start.
          continue;
        } catch(ApplicationException _ax) {
          // Exact string comparison against the repository id selects the helper that reads the
          // exception body. For example, an id of "IDL:Equipment/xInUse:1.0" makes `xInUseHelper`
          // read an `xInUse` from the exception stream and throw it to the caller. Any id not
          // listed becomes a `RuntimeException` that carries the id.
          String id = _ax.getId();
          if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xInvalidOverheadTerm:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadTermHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:Equipment/xInUse:1.0")) {
            throw sellatix.cms.idl.Equipment.xInUseHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OnsError/xProvisionError:1.0")) {
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          // Runs on success, on every thrown exception and before a `continue`, so each reply
          // stream is handed back exactly once per attempt.
          this._releaseReply(_in);
        }
      } else {
         // Asks the delegate for the colocated servant; the returned `ServantObject` must be
         // passed to `_servant_postinvoke` once the call ends.
         ServantObject _so = _servant_preinvoke("createOverheadTerm", _opsClass);
         // A null result means no usable local servant, reported as a CORBA `UNKNOWN` system
         // exception rather than by falling back to the remote path.
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         // The cast matches the `_opsClass` type requested above.
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            // Exceptions from the servant, declared or not, reach the caller unchanged, without
            // the repository id dispatch used on the remote path.
            return _self.createOverheadTerm(cctId,term);
         } finally {
            // In finally so the invocation bracket opened by `_servant_preinvoke` is closed even
            // when the servant throws.
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Creates an overhead termination together with LAPD and subnet settings. It takes four
   * arguments and maps nine possible user exceptions drawn from the SonetTopology, OSI, If and
   * Equipment modules.
   */
  public OverheadTermination createOverheadTermWithLapd(sellatix.cms.idl.Circuits.sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadTerm term, sellatix.cms.idl.OSI.sLapdTerm lapd, sellatix.cms.idl.OSI.sSubnet subnet)
                                         throws sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections, sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.OSI.xExistingSubnet, sellatix.cms.idl.OSI.xMaxSubnets, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.OSI.xExistingLapdTerm {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("createOverheadTermWithLapd", true);

          // Order on the wire is circuit id, term, LAPD term and then subnet; the receiving side
          // depends on that order.
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          sellatix.cms.idl.OSI.sLapdTermHelper.write(_out, lapd);
          sellatix.cms.idl.OSI.sSubnetHelper.write(_out, subnet);
          _in = _invoke(_out);
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          // Nine ids are recognised here, including OSI ones such as
          // "IDL:OSI/xExistingLapdTerm:1.0". Branch order does not change the outcome because each
          // test is an exact match on one id.
          String id = _ax.getId();
          if(id.equals("IDL:SonetTopology/xInvalidOverheadTerm:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadTermHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xNoSuchRouter:1.0")) {
            throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:If/xConfigError:1.0")) {
            throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:Equipment/xInUse:1.0")) {
            throw sellatix.cms.idl.Equipment.xInUseHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xExistingSubnet:1.0")) {
            throw sellatix.cms.idl.OSI.xExistingSubnetHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xMaxSubnets:1.0")) {
            throw sellatix.cms.idl.OSI.xMaxSubnetsHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xExistingLapdTerm:1.0")) {
            throw sellatix.cms.idl.OSI.xExistingLapdTermHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         // The local path uses its own operation name for the servant lookup and then calls the
         // four-argument servant method directly.
         ServantObject _so = _servant_preinvoke("createOverheadTermWithLapd", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.createOverheadTermWithLapd(cctId,term,lapd,subnet);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Creates an overhead termination with subnet settings but no LAPD term, so it takes one
   * argument fewer than `createOverheadTermWithLapd` and has no `xExistingLapdTerm` case.
   */
  public OverheadTermination createOverheadTermWithOsi(sellatix.cms.idl.Circuits.sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadTerm term, sellatix.cms.idl.OSI.sSubnet subnet)
                                         throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.OSI.xExistingSubnet, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm, sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections, sellatix.cms.idl.OSI.xMaxSubnets {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("createOverheadTermWithOsi", true);

          // Marshalled as circuit id, term, subnet, matching the parameter order of the operation.
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          sellatix.cms.idl.OSI.sSubnetHelper.write(_out, subnet);
          _in = _invoke(_out);
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          // Eight exception ids are checked; an id such as "IDL:OSI/xExistingLapdTerm:1.0",
          // accepted by the LAPD variant, is not among them and would become a `RuntimeException`
          // here.
          String id = _ax.getId();
          if(id.equals("IDL:If/xConfigError:1.0")) {
            throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xExistingSubnet:1.0")) {
            throw sellatix.cms.idl.OSI.xExistingSubnetHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xNoSuchRouter:1.0")) {
            throw sellatix.cms.idl.OSI.xNoSuchRouterHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xInvalidOverheadTerm:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadTermHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:Equipment/xInUse:1.0")) {
            throw sellatix.cms.idl.Equipment.xInUseHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OSI/xMaxSubnets:1.0")) {
            throw sellatix.cms.idl.OSI.xMaxSubnetsHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("createOverheadTermWithOsi", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.createOverheadTermWithOsi(cctId,term,subnet);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Takes no arguments and declares no user exceptions, returning the list of IP tunnel
   * terminations as an array read by the sequence helper.
   */
  public sOverheadIpTunnelItem[] getOverheadIpTunnelTermList() {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("getOverheadIpTunnelTermList", true);

          // Nothing is written between `_request` and `_invoke` because the operation has no
          // parameters.
          _in = _invoke(_out);
          sOverheadIpTunnelItem _result[] = sOverheadIpTunnelItemListHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          // With no user exceptions declared, any `ApplicationException` is reported as a
          // `RuntimeException` naming its id.
          String id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("getOverheadIpTunnelTermList", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.getOverheadIpTunnelTermList();
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Creates an overhead termination carried over an IP tunnel, described by the extra `tunnel`
   * argument. Its four recognised exceptions include `xProvisionError` but not `xInUse`.
   */
  public OverheadTermination createOverheadIpTunnelTerm(sellatix.cms.idl.Circuits.sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadTerm term, sellatix.cms.idl.SonetTopology.sOverheadIpTunnel tunnel)
                                         throws sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("createOverheadIpTunnelTerm", true);

          // Written as circuit id, term, tunnel, matching the operation's parameter order.
          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.write(_out, tunnel);
          _in = _invoke(_out);
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          // A reply carrying "IDL:Equipment/xInUse:1.0", which other create methods accept, is not
          // matched here and surfaces as a `RuntimeException`.
          String id = _ax.getId();
          if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xInvalidOverheadTerm:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadTermHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:OnsError/xProvisionError:1.0")) {
            throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("createOverheadIpTunnelTerm", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.createOverheadIpTunnelTerm(cctId,term,tunnel);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Creates a termination for the given circuit and term at the requested UDC rate. A rate the far
   * side rejects comes back as `xInvalidUdcRate`.
   */
  public OverheadTermination createOverheadUdcTerm(sellatix.cms.idl.Circuits.sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadTerm term, sellatix.cms.idl.If.eUdcRate udcRate)
                                         throws sellatix.cms.idl.SonetTopology.xInvalidUdcRate, sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm, sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("createOverheadUdcTerm", true);

          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          // The rate enum is written last, after the circuit id and term, through its helper.
          sellatix.cms.idl.If.eUdcRateHelper.write(_out, udcRate);
          _in = _invoke(_out);
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          String id = _ax.getId();
          // The rate-specific id is checked first, followed by the four ids that the other create
          // methods also use.
          if(id.equals("IDL:SonetTopology/xInvalidUdcRate:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidUdcRateHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xInvalidOverheadTerm:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadTermHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:Equipment/xInUse:1.0")) {
            throw sellatix.cms.idl.Equipment.xInUseHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("createOverheadUdcTerm", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.createOverheadUdcTerm(cctId,term,udcRate);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Reads an attribute rather than calling an operation, which is why the wire name carries the
   * `_get_` prefix while the Java method has none.
   */
  public sOverheadTermItem[] overheadTermItemList() {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          // The `_get_` operation name is the CORBA convention for reading an IDL attribute and
          // must match the name the servant side dispatches on.
          OutputStream _out = _request("_get_overheadTermItemList", true);

          _in = _invoke(_out);
          sOverheadTermItem _result[] = sOverheadTermItemListHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          String id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         // The same `_get_` name is given to `_servant_preinvoke`, while the servant itself is
         // reached through its plain getter method.
         ServantObject _so = _servant_preinvoke("_get_overheadTermItemList", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.overheadTermItemList();
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Looks up an existing termination by its overhead term; the only user exception it maps is
   * `xNoSuchConnection`, raised when no matching termination is found.
   */
  public OverheadTermination getOverheadTermination(sellatix.cms.idl.SonetMedia.sOverheadTerm term)
                                         throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("getOverheadTermination", true);

          sellatix.cms.idl.SonetMedia.sOverheadTermHelper.write(_out, term);
          _in = _invoke(_out);
          OverheadTermination _result = OverheadTerminationHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          String id = _ax.getId();
          // Only the missing-connection id is turned into a checked exception; every other id
          // becomes a `RuntimeException`.
          if(id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("getOverheadTermination", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.getOverheadTermination(term);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Creates an overhead cross-connect for a circuit and returns an `OverheadXConnection` reference
   * instead of a termination. Its first parameter uses the imported short name `sCircuitId`, which
   * is the same type the other methods spell out in full.
   */
  public OverheadXConnection createOverheadXcon(sCircuitId cctId, sellatix.cms.idl.SonetMedia.sOverheadXcon overheadXcon)
                                         throws sellatix.cms.idl.SonetTopology.xBusy, sellatix.cms.idl.SonetTopology.xInvalidOverheadXcon, sellatix.cms.idl.Equipment.xInUse, sellatix.cms.idl.SonetTopology.xOverheadMaxConnections {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("createOverheadXcon", true);

          sellatix.cms.idl.Circuits.sCircuitIdHelper.write(_out, cctId);
          sellatix.cms.idl.SonetMedia.sOverheadXconHelper.write(_out, overheadXcon);
          _in = _invoke(_out);
          // The result is read with `OverheadXConnectionHelper`, so the reply must hold a
          // cross-connect reference rather than a termination.
          OverheadXConnection _result = OverheadXConnectionHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          // `xInvalidOverheadXcon` takes the place of the termination-specific
          // `xInvalidOverheadTerm` found in the create methods above.
          String id = _ax.getId();
          if(id.equals("IDL:SonetTopology/xBusy:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xBusyHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xInvalidOverheadXcon:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xInvalidOverheadXconHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:Equipment/xInUse:1.0")) {
            throw sellatix.cms.idl.Equipment.xInUseHelper.read(_ax.getInputStream());
          } else if(id.equals("IDL:SonetTopology/xOverheadMaxConnections:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xOverheadMaxConnectionsHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("createOverheadXcon", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.createOverheadXcon(cctId,overheadXcon);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Attribute read returning all overhead cross-connect items, built the same way as
   * `overheadTermItemList` but with the cross-connect sequence helper.
   */
  public sOverheadXconItem[] overheadXconItemList() {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          // The `_get_overheadXconItemList` name must match the attribute name exactly, or the
          // request will not reach the intended attribute on the receiving side.
          OutputStream _out = _request("_get_overheadXconItemList", true);

          _in = _invoke(_out);
          sOverheadXconItem _result[] = sOverheadXconItemListHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          String id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("_get_overheadXconItemList", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            return _self.overheadXconItemList();
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }

  /**
   * Looks up an existing cross-connect from its description and fails with `xNoSuchConnection`
   * when none matches.
   */
  public OverheadXConnection getOverheadXConnection(sellatix.cms.idl.SonetMedia.sOverheadXcon overheadXcon)
                                         throws sellatix.cms.idl.SonetTopology.xNoSuchConnection {
    while(true) {
      if(!this._is_local()) {
        InputStream _in = null;
        try {

          OutputStream _out = _request("getOverheadXConnection", true);

          sellatix.cms.idl.SonetMedia.sOverheadXconHelper.write(_out, overheadXcon);
          _in = _invoke(_out);
          OverheadXConnection _result = OverheadXConnectionHelper.read(_in);
          return _result;

        } catch(RemarshalException _e) {
          continue;
        } catch(ApplicationException _ax) {
          String id = _ax.getId();
          // Shares the missing-connection id with `getOverheadTermination`, so both lookups fail
          // with the same exception type.
          if(id.equals("IDL:SonetTopology/xNoSuchConnection:1.0")) {
            throw sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.read(_ax.getInputStream());
          } else
            throw new RuntimeException("Unexpected exception " + id);
        } finally {
          this._releaseReply(_in);
        }
      } else {
         ServantObject _so = _servant_preinvoke("getOverheadXConnection", _opsClass);
         if(_so == null) 
            throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
         OverheadFactoryOperations _self = (OverheadFactoryOperations) _so.servant;
         try {
            // Colocated lookups go straight to the servant's `getOverheadXConnection`, and any
            // exception it throws passes to the caller as is.
            return _self.getOverheadXConnection(overheadXcon);
         } finally {
            _servant_postinvoke(_so);
         }
      }
    }
  }
}
