/*
 * Client-side CORBA proxy for the Ds123Media General interface: each method either sends a two-way
 * request to the remote object or, when the reference is collocated, calls a servant in the same
 * process. On the remote path a method opens a request named after the operation, writes its
 * arguments in parameter order with primitive writes or the generated helpers, invokes it, and
 * then decodes the return value or fills holder arguments from the reply. A user exception comes
 * back as an ApplicationException and is turned back into a typed exception by comparing its
 * repository id; ids a method does not list become a RuntimeException. A RemarshalException
 * repeats the loop, and once _is_local reports a collocated target the method leaves the loop and
 * wraps a direct servant call in _servant_preinvoke and _servant_postinvoke. The only state shared
 * across calls is the repository id array and the GeneralOperations Class object, which is
 * resolved once when the class is initialized.
 */
package sellatix.cms.idl.Ds123Media;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Common.eTrafficDirectionHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _GeneralStub extends ObjectImpl implements General {
   /**
    * Repository ids this stub answers for; it holds one entry, so type queries made through _ids
    * see only the Ds123Media/General type at version 1.0.
    */
   private String[] ids = { "IDL:Ds123Media/General:1.0" };

   /**
    * Returns the instance's own array rather than a copy; ObjectImpl leaves this method abstract,
    * so every stub must supply the ids of the interfaces it implements.
    */
   public String[] _ids() {
      return ids;
   }

   /**
    * Static initializers run in textual order, so when this runs generalOperationsClass still
    * holds its default null and the load branch is taken, storing the loaded Class in both fields.
    * If the class cannot be found, loadClass throws NoClassDefFoundError, and because that is an
    * Error it propagates unwrapped and initialization of this stub class fails.
    */
   public static final Class _opsClass = _GeneralStub.generalOperationsClass == null
            ? (_GeneralStub.generalOperationsClass = _GeneralStub.loadClass("sellatix.cms.idl.Ds123Media.GeneralOperations"))
            : _GeneralStub.generalOperationsClass;
   /**
    * Package-visible cache for the GeneralOperations Class, filled as a side effect of
    * initializing _opsClass; nothing else in this class writes to it.
    */
   static Class generalOperationsClass;

   /**
    * Sets the default bit for a pair of equipment types. Like every operation in this stub, it
    * makes a remote call unless the reference turns out to be collocated, in which case the same
    * arguments go straight to the servant. The remote path recognizes the If/xConfigError and
    * If/xUnsupportedOperation ids; any other id becomes a RuntimeException that names it.
    */
   public void setDefaultE1SaBit(final eEqType linefacility, final eEqType e1facility, final eSaBit bit)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation {
      // The loop exists so that a RemarshalException can restart the call with a fresh request; a
      // completed pass always leaves through return or throw, and the loop ends without returning
      // only when _is_local becomes true, which sends control to the collocated path below.
      while (!_is_local()) {
         // Reset on every pass so the finally block releases only this attempt's reply; it is
         // still null if _request or _invoke throws before a reply exists.
         InputStream _in = null;
         try {
            // The second argument, true, marks the request as one that expects a response, which
            // is what lets results and user exceptions come back; the operation string must match
            // the name the server dispatches on.
            OutputStream _out = _request("setDefaultE1SaBit", true);
            // Arguments are written in declaration order (linefacility, e1facility, then bit), and
            // the receiving side reads them back in that same order, so reordering these writes
            // changes what the server decodes.
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            eSaBitHelper.write(_out, bit);
            // A void operation's reply has no body to read, but the stream is still kept in _in so
            // the finally block can hand it back to the ORB.
            _in = _invoke(_out);
            // Returning from inside try still runs the finally block, so the reply is released
            // before the caller resumes.
            return;
         } catch (ApplicationException _ex) {
            // The repository id is the only thing that tells user exceptions apart; each branch
            // below then re-reads the exception body from the stream carried by the
            // ApplicationException.
            String _id = _ex.getId();
            // The name is fully qualified because the bare name xConfigError in this package
            // resolves to Ds123Media's own class, which has a different repository id and is
            // matched only by setCbitRaiSource and changeConfig.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            // Runs on every exit from the pass, including a return, a mapped throw and a swallowed
            // RemarshalException, so each attempt's reply is released before the next attempt
            // starts or the method leaves.
            _releaseReply(_in);
         }
      }

      // Asks the ORB for the collocated servant and passes _opsClass so the ORB can match the
      // servant against the GeneralOperations type before handing it out.
      ServantObject p$ = _servant_preinvoke("setDefaultE1SaBit", _opsClass);
      // A null ServantObject means the ORB offers no servant for this call; there is no fallback
      // to the remote path from here, so the call fails with the CORBA system exception UNKNOWN.
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      // The servant field is declared as Object, so it is cast to GeneralOperations before the
      // typed call.
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // This is a plain Java call: the servant receives the caller's own argument objects, and
         // any exception it throws reaches the caller without passing through the repository id
         // matching used on the remote path.
         servant.setDefaultE1SaBit(linefacility, e1facility, bit);
      } finally {
         // Pairs with the successful _servant_preinvoke and sits in finally, so the ORB is told
         // the call ended even when the servant throws.
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets a default boolean for an equipment pair. The request body is the two eEqType values
    * followed by enabled. Only If/xUnsupportedOperation is recognized on the reply; any other user
    * exception id ends as a RuntimeException carrying the id text.
    */
   public void setDefaultDs1AisvEnabled(final eEqType linefacility, final eEqType e1facility, final boolean enabled)
            throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultDs1AisvEnabled", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // The boolean is the third value in the body, after both enum writes, and the server
            // must read it third.
            _out.write_boolean(enabled);
            // The reply stream is kept only so it can be released; no result is decoded from it.
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      // The operation name passed here matches the one used for the remote request, so both paths
      // refer to the same operation.
      ServantObject p$ = _servant_preinvoke("setDefaultDs1AisvEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The servant sees the same three values the remote path would have marshaled, in the
         // same order.
         servant.setDefaultDs1AisvEnabled(linefacility, e1facility, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fetches statistics for an interface position into the stats holder instead of returning them.
    * The request carries position as an IDL unsigned long, then isLine, the interval type enum,
    * interval as a 16-bit short and the stats type enum, in that order. Four user exception ids
    * are mapped, including OnsError/xProvisionError from another module.
    */
   public void getStats(final int position, final boolean isLine, final eIntervalType intervalType, final short interval,
            final eStatsType statsType, sStatsHolder stats) throws xWrongInterfaceType, xInternalCommError,
            xProvisionError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getStats", true);
            // write_ulong sends the int's 32 bits unchanged, so a negative Java value is seen on
            // the other side as a large unsigned one; for example, -1 arrives as 4294967295.
            _out.write_ulong(position);
            _out.write_boolean(isLine);
            // eIntervalTypeHelper comes from the Common module, so the same enum encoding is
            // shared with the clear and other statistics operations in this stub.
            eIntervalTypeHelper.write(_out, intervalType);
            // interval is a Java short, so the caller has already narrowed it to the range -32768
            // to 32767 before it reaches the stream.
            _out.write_short(interval);
            eStatsTypeHelper.write(_out, statsType);
            _in = _invoke(_out);
            // The right-hand side is fully decoded before the assignment, so if sStatsHelper.read
            // throws, the holder keeps the value it had before the call.
            stats.value = sStatsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The four recognized ids are tested one after another; since an id can equal only one
            // of these strings, the order of the tests does not change the outcome.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getStats", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // On the collocated path the servant fills the same holder object itself, so callers read
         // stats.value the same way in both cases.
         servant.getStats(position, isLine, intervalType, interval, statsType, stats);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default configurations for an equipment pair into two holders. The reply body holds
    * two sConfig values back to back, the first for sts1 and the second for e1, and
    * changeDefaultConfigDualRate writes them in the same order.
    */
   public void getDefaultConfigDualRate(final eEqType linefacility, final eEqType e1facility, sConfigHolder sts1,
            sConfigHolder e1) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultConfigDualRate", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // Order matters here: the first sConfig in the reply goes to sts1 and the second to
            // e1. If reading the second one fails, sts1 has already been updated while e1 keeps
            // its old value.
            sts1.value = sConfigHelper.read(_in);
            e1.value = sConfigHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Two ids are recognized: If/xUnsupportedOperation and Equipment/xNoSuchEquipment, the
            // latter read through the Equipment module's helper.
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultConfigDualRate", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The holders are passed through unchanged, so the servant's assignments to sts1.value
         // and e1.value are what the caller sees.
         servant.getDefaultConfigDualRate(linefacility, e1facility, sts1, e1);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Stores default path thresholds for an equipment pair. The request body is the two eEqType
    * values, isSdh, the threshold type and the sThresholds structure, written in that order.
    */
   public void setDefaultPmPathThresholds(final eEqType linefacility, final eEqType e1facility, final boolean isSdh,
            final eThresholdType pmType, final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError,
            xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultPmPathThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            // The thresholds structure goes last; getDefaultPmPathThresholds reads the same
            // structure type from its reply through sThresholdsHelper.
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Three ids map back to typed exceptions: If/xConfigError, If/xUnsupportedOperation
            // and Equipment/xNoSuchEquipment.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The servant gets the thresholds object itself, so any change it makes to that object is
         // visible to the caller, unlike the remote path, where only a marshaled image leaves the
         // process.
         servant.setDefaultPmPathThresholds(linefacility, e1facility, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Per-interface counterpart of setDefaultPmPathThresholds: a position replaces the equipment
    * pair and is followed by isSdh, the threshold type and the thresholds.
    */
   public void setPmPathThresholds(final int position, final boolean isSdh, final eThresholdType pmType,
            final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setPmPathThresholds", true);
            // The position is sent first as an unsigned long, the same encoding every
            // position-addressed operation in this stub uses.
            _out.write_ulong(position);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Four ids are recognized, all from the If module; an Equipment id would end up in the
            // RuntimeException branch.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setPmPathThresholds(position, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes the position and the eSaBit enum, making it the per-interface form of
    * setDefaultE1SaBit; getE1SaBit reads the value back with the same eSaBitHelper.
    */
   public void setE1SaBit(final int position, final eSaBit bit) throws sellatix.cms.idl.If.xConfigError,
            xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setE1SaBit", true);
            _out.write_ulong(position);
            // The enum goes after the position; the request has no other fields.
            eSaBitHelper.write(_out, bit);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Besides If/xConfigError and If/xUnsupportedOperation, which setDefaultE1SaBit also
            // maps, this version maps If/xWrongInterfaceType and If/xNoSuchInterface.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setE1SaBit", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setE1SaBit(position, bit);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the attribute list for a slot position. No user exceptions are declared, so the catch
    * below turns every ApplicationException into a RuntimeException.
    */
   public sDs123Attributes[] getInterfacesOnSlot(final int position) {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getInterfacesOnSlot", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The return expression, including decoding the whole list, is evaluated before the
            // finally block releases the reply, so the array is complete by the time the stream is
            // handed back.
            return sDs123AttributesListHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // With nothing declared, this is the only possible outcome for an
            // ApplicationException; the message includes the repository id so the exception can
            // still be identified.
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getInterfacesOnSlot", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The collocated servant's array is returned directly, with no marshaling in between.
         return servant.getInterfacesOnSlot(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the default inhibit flag for an equipment pair: the two eEqType values, then inhibit as
    * a boolean.
    */
   public void setDefaultInhibitLpbk(final eEqType linefacility, final eEqType e1facility, final boolean inhibit)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultInhibitLpbk", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(inhibit);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Maps If/xConfigError, If/xUnsupportedOperation and Equipment/xNoSuchEquipment;
            // getDefaultInhibitLpbk, which reads the value back, maps only the last two.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultInhibitLpbk", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultInhibitLpbk(linefacility, e1facility, inhibit);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes the default level as a 16-bit short after the equipment pair;
    * getDefaultDeclareSfBerLevel reads it back with read_short, so both directions use the same
    * width.
    */
   public void setDefaultDeclareSfBerLevel(final eEqType linefacility, final eEqType e1facility, final short ber)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultDeclareSfBerLevel", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // Java short and IDL short are both signed 16-bit values, so a value such as -5
            // travels unchanged, with no narrowing or sign conversion.
            _out.write_short(ber);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The same three ids as setDefaultDeclareSdBerLevel, which writes the other level in
            // an identical layout.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultDeclareSfBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultDeclareSfBerLevel(linefacility, e1facility, ber);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the current level for a position by reading one short from the reply;
    * setDeclareSdBerLevel writes a value of the same width.
    */
   public short getDeclareSdBerLevel(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDeclareSdBerLevel", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // read_short produces the whole result; the finally block releases the reply only
            // after this value exists.
            return _in.read_short();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Only the two position-related ids are mapped, so If/xUnsupportedOperation, which the
            // setter declares, would surface here as a RuntimeException.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDeclareSdBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDeclareSdBerLevel(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default eRaiSource for an equipment pair; the reply body is one enum decoded by
    * eRaiSourceHelper.
    */
   public eRaiSource getDefaultCbitRaiSource(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultCbitRaiSource", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // The value is read with the same helper that setDefaultCbitRaiSource uses to write
            // it, so the enum's wire form is the same in both directions.
            return eRaiSourceHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultCbitRaiSource", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultCbitRaiSource(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the inhibit flag at a position. Besides If/xUnsupportedOperation it maps
    * OnsError/xProvisionError; If/xWrongInterfaceType and If/xNoSuchInterface are not declared, so
    * those ids would end as a RuntimeException.
    */
   public void setInhibitLpbk(final int position, final boolean inhibit) throws xUnsupportedOperation, xProvisionError {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setInhibitLpbk", true);
            // The position is written first and inhibit second; the reader, getInhibitLpbk, sends
            // only the position.
            _out.write_ulong(position);
            _out.write_boolean(inhibit);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setInhibitLpbk", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setInhibitLpbk(position, inhibit);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the sInfo structure for a position, decoded from the reply body in one call by
    * sInfoHelper.
    */
   public sInfo getInfo(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getInfo", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // A system exception raised while decoding is not caught by this method; it reaches
            // the caller after the finally block releases the reply.
            return sInfoHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getInfo", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getInfo(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Default network path thresholds are keyed by a single equipment type, not a pair: the request
    * is linefacility, the threshold type, then an sNetworkPmPathThresholds structure.
    */
   public void setDefaultNetworkPmPathThresholds(final eEqType linefacility, final eThresholdType pmType,
            final sNetworkPmPathThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation,
            xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultNetworkPmPathThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eThresholdTypeHelper.write(_out, pmType);
            // This structure is a different Java type from sThresholds and has its own helper, so
            // it cannot be passed to the sThresholds-based setters.
            sNetworkPmPathThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Three ids are recognized, the same set as the pair-keyed default threshold setters.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultNetworkPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultNetworkPmPathThresholds(linefacility, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets a default boolean for an equipment pair; only If/xUnsupportedOperation is mapped, as in
    * its reader getDefaultDs1AisOnLofEnabled.
    */
   public void setDefaultDs1AisOnLofEnabled(final eEqType linefacility, final eEqType e1facility, final boolean enabled)
            throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultDs1AisOnLofEnabled", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // enabled is the third value written, after both equipment types.
            _out.write_boolean(enabled);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultDs1AisOnLofEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultDs1AisOnLofEnabled(linefacility, e1facility, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Requests a loopback mode at a position. Among its five mapped ids is Ds123Media/xBusy, a type
    * in this same package and therefore used without an import, and If/xInvalidState.
    */
   public void setLoopback(final int position, final eLoopback loopback) throws xWrongInterfaceType,
            xUnsupportedOperation, xInvalidState, xBusy, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setLoopback", true);
            _out.write_ulong(position);
            // eLoopback comes from the If module and is written with its If helper; getLoopback
            // reads it back through the same helper.
            eLoopbackHelper.write(_out, loopback);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The five ids are compared in sequence, and only an exact match on the full
            // repository id string, including the version suffix, selects a typed exception.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInvalidState:1.0"))
               throw xInvalidStateHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xBusy:1.0"))
               throw xBusyHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setLoopback", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The servant's own exceptions, including xBusy, reach the caller directly on this path.
         servant.setLoopback(position, loopback);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the retiming flag at a position. Five ids are mapped, including If/xConfigError and
    * Ds123Media/xBusy.
    */
   public void setDs1RetimingEnabled(final int position, final boolean enabled) throws sellatix.cms.idl.If.xConfigError,
            xWrongInterfaceType, xUnsupportedOperation, xBusy, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDs1RetimingEnabled", true);
            _out.write_ulong(position);
            // The body has two fields only: the position, then enabled.
            _out.write_boolean(enabled);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xBusy:1.0"))
               throw xBusyHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDs1RetimingEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDs1RetimingEnabled(position, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Per-position form of setDefaultNetworkPmPathThresholds: the position, the threshold type,
    * then the network thresholds structure.
    */
   public void setNetworkPmPathThresholds(final int position, final eThresholdType pmType,
            final sNetworkPmPathThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setNetworkPmPathThresholds", true);
            _out.write_ulong(position);
            eThresholdTypeHelper.write(_out, pmType);
            // The structure is written last with the same helper getNetworkPmPathThresholds uses
            // to decode its reply.
            sNetworkPmPathThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Four If ids are mapped; configuration rejections arrive as If/xConfigError here, not
            // as the Ds123Media variant.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setNetworkPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setNetworkPmPathThresholds(position, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the thresholds holder for a position. The request carries the position, isSDH and the
    * threshold type, and the reply body is a single sThresholds.
    */
   public void getPmCPBitThresholds(final int position, final boolean isSDH, final eThresholdType pmType,
            sThresholdsHolder thresholds) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getPmCPBitThresholds", true);
            _out.write_ulong(position);
            _out.write_boolean(isSDH);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);
            // Only the holder's value field changes; the holder object the caller passed in stays
            // the one the caller holds.
            thresholds.value = sThresholdsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getPmCPBitThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The collocated servant receives the same holder and is expected to set its value
         // itself.
         servant.getPmCPBitThresholds(position, isSDH, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * The default form returns the sThresholds value directly instead of filling a holder; the
    * request is the equipment pair, isSdh and the threshold type.
    */
   public sThresholds getDefaultPmCPBitThresholds(final eEqType linefacility, final eEqType e1facility,
            final boolean isSdh, final eThresholdType pmType) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultPmCPBitThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);

            // The decoded structure is the return value, and the reply is released only after it
            // has been fully read.
            return sThresholdsHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Two ids are mapped; an If/xConfigError id is not expected here and would take the
            // RuntimeException branch.
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultPmCPBitThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultPmCPBitThresholds(linefacility, e1facility, isSdh, pmType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Per-position setter whose request layout (position, isSdh, threshold type, thresholds)
    * matches the reading order of getPmCPBitThresholds's request, with the structure appended.
    */
   public void setPmCPBitThresholds(final int position, final boolean isSdh, final eThresholdType pmType,
            final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setPmCPBitThresholds", true);
            _out.write_ulong(position);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Four If ids are mapped, the same set as setPmPathThresholds and setPmThresholds.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setPmCPBitThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setPmCPBitThresholds(position, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads a boolean setting for a position; the reply body is one CDR boolean.
    */
   public boolean getDs1AisOnLofEnabled(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDs1AisOnLofEnabled", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // read_boolean is the only read; any other reply content is not consumed before the
            // reply is released.
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDs1AisOnLofEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDs1AisOnLofEnabled(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns a 64-bit value for a position. Java long and IDL long long are both signed 64-bit, so
    * read_longlong hands back the value with no conversion; its meaning is not interpreted here.
    */
   public long getLineStatusLastChange(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getLineStatusLastChange", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The full eight-byte value is read before the finally block releases the reply.
            return _in.read_longlong();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getLineStatusLastChange", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getLineStatusLastChange(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * The parameters are named lineEqType and e1EqType here, but they are encoded exactly like
    * linefacility and e1facility in the other default setters.
    */
   public void setDefaultDs1Mapping(final eEqType lineEqType, final eEqType e1EqType, final eDs1Mapping mapping)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultDs1Mapping", true);
            eEqTypeHelper.write(_out, lineEqType);
            eEqTypeHelper.write(_out, e1EqType);
            // The mapping enum is the third value, written with eDs1MappingHelper;
            // getDefaultDs1Mapping decodes its reply with the same helper.
            eDs1MappingHelper.write(_out, mapping);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultDs1Mapping", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultDs1Mapping(lineEqType, e1EqType, mapping);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the holder with the path thresholds for a position; the request is the position, isSDH
    * and the threshold type, and the reply is one sThresholds.
    */
   public void getPmPathThresholds(final int position, final boolean isSDH, final eThresholdType pmType,
            sThresholdsHolder thresholds) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getPmPathThresholds", true);
            _out.write_ulong(position);
            _out.write_boolean(isSDH);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);
            // The holder is assigned only after the whole structure has decoded.
            thresholds.value = sThresholdsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.getPmPathThresholds(position, isSDH, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the default eRaiSource for an equipment pair: the two eEqType values, then the source
    * enum.
    */
   public void setDefaultCbitRaiSource(final eEqType linefacility, final eEqType e1facility, final eRaiSource source)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultCbitRaiSource", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            eRaiSourceHelper.write(_out, source);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The configuration rejection mapped here is the If variant, whereas the per-position
            // setCbitRaiSource maps the Ds123Media variant.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultCbitRaiSource", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultCbitRaiSource(linefacility, e1facility, source);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the default thresholds for an equipment pair, selected by isSdh and the threshold
    * type, as a value rather than through a holder.
    */
   public sThresholds getDefaultPmThresholds(final eEqType linefacility, final eEqType e1facility, final boolean isSdh,
            final eThresholdType pmType) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultPmThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);

            // The decoded structure is the return value; setDefaultPmThresholds writes the same
            // structure type.
            return sThresholdsHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultPmThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultPmThresholds(linefacility, e1facility, isSdh, pmType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Clears one statistics register for a position. The request is the position, isLine, the
    * interval type, the traffic direction from the Common module and the register number, and it
    * shares its six mapped ids with clearStats.
    */
   public void clearStatsByRegister(final int position, final boolean isLine, final eIntervalType intervalType,
            final eTrafficDirection direction, final int register) throws sellatix.cms.idl.If.xConfigError,
            xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xProvisionError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("clearStatsByRegister", true);
            // position is written with write_ulong but register with write_long, although both are
            // Java ints: a register of -1 arrives as -1, while a position of -1 arrives as
            // 4294967295.
            _out.write_ulong(position);
            _out.write_boolean(isLine);
            eIntervalTypeHelper.write(_out, intervalType);
            // The direction enum goes after the interval type, and the register comes last.
            eTrafficDirectionHelper.write(_out, direction);
            _out.write_long(register);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Six ids are recognized, spanning the If and OnsError modules.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("clearStatsByRegister", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.clearStatsByRegister(position, isLine, intervalType, direction, register);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default retiming flag for an equipment pair as one boolean.
    */
   public boolean getDefaultDs1RetimingEnabled(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDs1RetimingEnabled", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // Reading the boolean is the last step before the reply is released by the finally
            // block.
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDs1RetimingEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDs1RetimingEnabled(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads a default boolean for an equipment pair; only If/xUnsupportedOperation is mapped, as in
    * its setter setDefaultDs1AisvEnabled.
    */
   public boolean getDefaultDs1AisvEnabled(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDs1AisvEnabled", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDs1AisvEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDs1AisvEnabled(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default inhibit flag for an equipment pair, which setDefaultInhibitLpbk writes.
    */
   public boolean getDefaultInhibitLpbk(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultInhibitLpbk", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultInhibitLpbk", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultInhibitLpbk(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes the default level as a short after the equipment pair; the layout is the same as
    * setDefaultDeclareSfBerLevel, and only the operation name tells the two apart.
    */
   public void setDefaultDeclareSdBerLevel(final eEqType linefacility, final eEqType e1facility, final short ber)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            // The operation name is the only thing that separates this request from the Sf
            // variant, since their bodies have the same layout.
            OutputStream _out = _request("setDefaultDeclareSdBerLevel", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_short(ber);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultDeclareSdBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultDeclareSdBerLevel(linefacility, e1facility, ber);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the eRaiSource at a position. The xConfigError named in the throws clause is
    * Ds123Media's own class, matched by the Ds123Media/xConfigError id, so an If/xConfigError id
    * would end as a RuntimeException here.
    */
   public void setCbitRaiSource(final int position, final eRaiSource source) throws xWrongInterfaceType,
            xUnsupportedOperation, xConfigError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setCbitRaiSource", true);
            _out.write_ulong(position);
            eRaiSourceHelper.write(_out, source);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The ids are tested in the order declared, with the Ds123Media configuration error
            // third.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xConfigError:1.0"))
               throw xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setCbitRaiSource", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setCbitRaiSource(position, source);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Stores default thresholds for an equipment pair, in the same five-field layout as
    * setDefaultPmPathThresholds and setDefaultPmThresholds.
    */
   public void setDefaultPmCPBitThresholds(final eEqType linefacility, final eEqType e1facility, final boolean isSdh,
            final eThresholdType pmType, final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError,
            xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultPmCPBitThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            // The thresholds structure is the last field in the body.
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultPmCPBitThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultPmCPBitThresholds(linefacility, e1facility, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets a boolean at a position: the position, then enabled, with three If ids mapped.
    */
   public void setDs1AisOnLofEnabled(final int position, final boolean enabled) throws xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDs1AisOnLofEnabled", true);
            _out.write_ulong(position);
            // Only two fields are written, in the same order as setDs1AisvEnabled and
            // setDs1RetimingEnabled.
            _out.write_boolean(enabled);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDs1AisOnLofEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDs1AisOnLofEnabled(position, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default level for an equipment pair as one short, the value
    * setDefaultDeclareSfBerLevel writes.
    */
   public short getDefaultDeclareSfBerLevel(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDeclareSfBerLevel", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            return _in.read_short();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDeclareSfBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDeclareSfBerLevel(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default mapping enum for an equipment pair; only If/xUnsupportedOperation is
    * mapped.
    */
   public eDs1Mapping getDefaultDs1Mapping(final eEqType lineEqType, final eEqType e1EqType) throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDs1Mapping", true);
            eEqTypeHelper.write(_out, lineEqType);
            eEqTypeHelper.write(_out, e1EqType);
            _in = _invoke(_out);
            // Decoded with the same eDs1MappingHelper that setDefaultDs1Mapping uses for writing.
            return eDs1MappingHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDs1Mapping", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDs1Mapping(lineEqType, e1EqType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the holder with network path thresholds for a position and threshold type.
    */
   public void getNetworkPmPathThresholds(final int position, final eThresholdType pmType,
            sNetworkPmPathThresholdsHolder thresholds) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getNetworkPmPathThresholds", true);
            _out.write_ulong(position);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);
            // The structure type is sNetworkPmPathThresholds, matching setNetworkPmPathThresholds
            // rather than the sThresholds-based getters.
            thresholds.value = sNetworkPmPathThresholdsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getNetworkPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.getNetworkPmPathThresholds(position, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the send code for a position. No user exceptions are declared, so any
    * ApplicationException becomes a RuntimeException.
    */
   public eSendCode getSendCode(final int position) {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getSendCode", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The enum is decoded by eSendCodeHelper, the helper setSendCode writes with.
            return eSendCodeHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getSendCode", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getSendCode(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Clears statistics for a position, interval type and direction; the body is
    * clearStatsByRegister's without the trailing register.
    */
   public void clearStats(final int position, final boolean isLine, final eIntervalType intervalType,
            final eTrafficDirection direction) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType,
            xUnsupportedOperation, xInternalCommError, xProvisionError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("clearStats", true);
            _out.write_ulong(position);
            _out.write_boolean(isLine);
            eIntervalTypeHelper.write(_out, intervalType);
            // The direction is the last field; there is no register number in this request.
            eTrafficDirectionHelper.write(_out, direction);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("clearStats", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.clearStats(position, isLine, intervalType, direction);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets a boolean at a position; getDs1AisvEnabled reads it back, and the request carries only
    * the position and the flag.
    */
   public void setDs1AisvEnabled(final int position, final boolean enabled) throws xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDs1AisvEnabled", true);
            _out.write_ulong(position);
            _out.write_boolean(enabled);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDs1AisvEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDs1AisvEnabled(position, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads two default threshold structures for an equipment pair into the signal and
    * plusMinusUnavailability holders, decoded from the reply in that order.
    */
   public void getDefaultPmPathThresholdsDS3XM(final eEqType linefacility, final eEqType e1facility,
            final boolean isSdh, final eThresholdType pmType, sThresholdsHolder signal,
            sThresholdsHolder plusMinusUnavailability) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultPmPathThresholdsDS3XM", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);
            // signal is assigned before the second structure is read, so a failure while decoding
            // the second leaves signal updated and plusMinusUnavailability unchanged.
            signal.value = sThresholdsHelper.read(_in);
            plusMinusUnavailability.value = sThresholdsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {

         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultPmPathThresholdsDS3XM", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The servant fills both holders itself on the collocated path.
         servant.getDefaultPmPathThresholdsDS3XM(linefacility, e1facility, isSdh, pmType, signal, plusMinusUnavailability);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets per-position thresholds with the same body as setPmPathThresholds; only the operation
    * name differs.
    */
   public void setPmThresholds(final int position, final boolean isSdh, final eThresholdType pmType,
            final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setPmThresholds", true);
            // Position, isSdh, threshold type and thresholds are written in that fixed order.
            _out.write_ulong(position);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setPmThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setPmThresholds(position, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns a count for a position and interval type as an IDL long; retryIfNotFound is passed to
    * the server as a third field and is not acted on in this stub.
    */
   public int getPmValidIntervals(final int position, final eIntervalType intervalType, final boolean retryIfNotFound)
            throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getPmValidIntervals", true);
            _out.write_ulong(position);
            eIntervalTypeHelper.write(_out, intervalType);
            _out.write_boolean(retryIfNotFound);
            _in = _invoke(_out);
            // read_long returns a signed 32-bit int, so the value reaches the caller as it was
            // encoded, with no conversion.
            return _in.read_long();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Three ids are mapped, including If/xInternalCommError.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getPmValidIntervals", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getPmValidIntervals(position, intervalType, retryIfNotFound);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the eRaiSource at a position, which setCbitRaiSource writes.
    */
   public eRaiSource getCbitRaiSource(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getCbitRaiSource", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // Decoded with the same eRaiSourceHelper that getDefaultCbitRaiSource uses.
            return eRaiSourceHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getCbitRaiSource", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getCbitRaiSource(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Clears one network path register for a position and interval type; register is written as a
    * signed long after the interval type.
    */
   public void clearNetworkPmPathStatsByRegister(final int position, final eIntervalType intervalType,
            final int register) throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType, xUnsupportedOperation,
            xInternalCommError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("clearNetworkPmPathStatsByRegister", true);
            _out.write_ulong(position);
            eIntervalTypeHelper.write(_out, intervalType);
            // The register uses signed write_long, while the position before it uses unsigned
            // write_ulong.
            _out.write_long(register);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("clearNetworkPmPathStatsByRegister", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.clearNetworkPmPathStatsByRegister(position, intervalType, register);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the holder with network path statistics for a position, interval type and interval
    * number.
    */
   public void getNetworkPmPathStats(final int position, final eIntervalType intervalType, final short interval,
            sNetworkPmPathStatsHolder stats) throws xWrongInterfaceType, xInternalCommError, xProvisionError,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getNetworkPmPathStats", true);
            _out.write_ulong(position);
            eIntervalTypeHelper.write(_out, intervalType);
            // interval is a 16-bit short, the same width getStats uses for its interval.
            _out.write_short(interval);
            _in = _invoke(_out);
            // The holder is assigned after the structure decodes completely.
            stats.value = sNetworkPmPathStatsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getNetworkPmPathStats", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.getNetworkPmPathStats(position, intervalType, interval, stats);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Replaces the sConfig at a position. As in setCbitRaiSource, the configuration error mapped
    * here is the Ds123Media variant, not the If one.
    */
   public void changeConfig(final int position, final sConfig config) throws xWrongInterfaceType, xUnsupportedOperation,
            xConfigError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("changeConfig", true);
            _out.write_ulong(position);
            // The whole sConfig structure is written after the position; getConfig decodes the
            // same type.
            sConfigHelper.write(_out, config);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // Four ids are recognized, and the Ds123Media/xConfigError test is the third.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xConfigError:1.0"))
               throw xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("changeConfig", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.changeConfig(position, config);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the holder with thresholds for a position, isSdh and threshold type.
    */
   public void getPmThresholds(final int position, final boolean isSdh, final eThresholdType pmType,
            sThresholdsHolder thresholds) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getPmThresholds", true);
            _out.write_ulong(position);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);
            // As in the other holder-filling getters, the holder keeps its old value if decoding
            // throws.
            thresholds.value = sThresholdsHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getPmThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.getPmThresholds(position, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the default retiming flag for an equipment pair; it maps If/xUnsupportedOperation and
    * Equipment/xNoSuchEquipment but not If/xConfigError.
    */
   public void setDefaultDs1RetimingEnabled(final eEqType linefacility, final eEqType e1facility, final boolean enabled)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultDs1RetimingEnabled", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // The boolean follows the two equipment types.
            _out.write_boolean(enabled);
            _in = _invoke(_out);

            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultDs1RetimingEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultDs1RetimingEnabled(linefacility, e1facility, enabled);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the default path thresholds for an equipment pair as a value.
    */
   public sThresholds getDefaultPmPathThresholds(final eEqType linefacility, final eEqType e1facility,
            final boolean isSdh, final eThresholdType pmType) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultPmPathThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);

            // The structure is decoded from the reply and returned before the reply is released.
            return sThresholdsHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultPmPathThresholds(linefacility, e1facility, isSdh, pmType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the sConfig for a position, decoded by sConfigHelper; changeConfig writes the same
    * structure type.
    */
   public sConfig getConfig(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getConfig", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The returned structure is a newly decoded value, separate from any object on the
            // server side.
            return sConfigHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getConfig", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getConfig(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Replaces the default sConfig for an equipment pair; the body is the two eEqType values and
    * then the structure.
    */
   public void changeDefaultConfig(final eEqType linefacility, final eEqType e1facility, final sConfig config)
            throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("changeDefaultConfig", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // A single sConfig is written, unlike changeDefaultConfigDualRate, which writes two.
            sConfigHelper.write(_out, config);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // This default form maps the If configuration error, unlike the per-position
            // changeConfig.
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("changeDefaultConfig", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.changeDefaultConfig(linefacility, e1facility, config);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default eSaBit for an equipment pair; only If/xUnsupportedOperation is mapped.
    */
   public eSaBit getDefaultE1SaBit(final eEqType linefacility, final eEqType e1facility) throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultE1SaBit", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // Decoded with eSaBitHelper, the helper setDefaultE1SaBit writes with.
            return eSaBitHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultE1SaBit", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultE1SaBit(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the eSaBit at a position, the value setE1SaBit writes.
    */
   public eSaBit getE1SaBit(final int position) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getE1SaBit", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            return eSaBitHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getE1SaBit", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getE1SaBit(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns a status word for a position as an IDL unsigned long held in a Java int, so values of
    * 2^31 or above come back negative; for example, 3000000000 is returned as -1294967296, and
    * Integer.toUnsignedLong restores it.
    */
   public int getStatus(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getStatus", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // read_ulong returns the 32 bits as a signed int with no range check.
            return _in.read_ulong();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getStatus", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getStatus(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads a boolean at a position; setDs1AisvEnabled writes it.
    */
   public boolean getDs1AisvEnabled(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDs1AisvEnabled", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDs1AisvEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDs1AisvEnabled(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * The second parameter is named t1Type, but it is written exactly like the second equipment
    * type in the other default calls.
    */
   public boolean getDefaultDs1AisOnLofEnabled(final eEqType lineEqType, final eEqType t1Type)
            throws xUnsupportedOperation {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDs1AisOnLofEnabled", true);
            eEqTypeHelper.write(_out, lineEqType);
            eEqTypeHelper.write(_out, t1Type);
            _in = _invoke(_out);
            // One boolean makes up the whole reply body.
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDs1AisOnLofEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDs1AisOnLofEnabled(lineEqType, t1Type);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the inhibit flag at a position. No user exceptions are declared, so every
    * ApplicationException becomes a RuntimeException.
    */
   public boolean getInhibitLpbk(final int position) {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getInhibitLpbk", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The decoded boolean is returned before the finally block releases the reply.
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getInhibitLpbk", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getInhibitLpbk(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the send code at a position. Six ids are mapped: four from If, one from OnsError and
    * Ds123Media/xBusy.
    */
   public void setSendCode(final int position, final eSendCode code) throws xWrongInterfaceType, xUnsupportedOperation,
            xInvalidState, xProvisionError, xBusy, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setSendCode", true);
            _out.write_ulong(position);
            // The code enum is written with eSendCodeHelper, which getSendCode also uses to read
            // it.
            eSendCodeHelper.write(_out, code);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            // The six ids are compared in sequence; only an exact repository id match selects a
            // typed exception.
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInvalidState:1.0"))
               throw xInvalidStateHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
               throw xProvisionErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xBusy:1.0"))
               throw xBusyHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setSendCode", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setSendCode(position, code);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Fills the holder with a list of statistics for a position and request type; it is the only
    * method here that maps Ds123Media/xNotATT54016Mode.
    */
   public void get54016Stats(final int position, final eAttRequestType requestType, sStatsListHolder stats)
            throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType, xNotATT54016Mode, xUnsupportedOperation,
            xInternalCommError, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("get54016Stats", true);
            _out.write_ulong(position);
            // eAttRequestType is the second field; there are no other inputs.
            eAttRequestTypeHelper.write(_out, requestType);
            _in = _invoke(_out);
            // The reply is decoded as a list by sStatsListHelper and stored in the holder as one
            // value.
            stats.value = sStatsListHelper.read(_in);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Ds123Media/xNotATT54016Mode:1.0"))
               throw xNotATT54016ModeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("get54016Stats", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.get54016Stats(position, requestType, stats);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes two default configurations for an equipment pair, sts1 first and then e1, matching the
    * order getDefaultConfigDualRate reads them.
    */
   public void changeDefaultConfigDualRate(final eEqType linefacility, final eEqType e1facility, final sConfig sts1,
            final sConfig e1) throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("changeDefaultConfigDualRate", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            // Swapping these two writes would assign each configuration to the other slot on the
            // server side, because the server tells them apart only by their order.
            sConfigHelper.write(_out, sts1);
            sConfigHelper.write(_out, e1);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("changeDefaultConfigDualRate", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.changeDefaultConfigDualRate(linefacility, e1facility, sts1, e1);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Clears network path statistics for a position and interval type; it is
    * clearNetworkPmPathStatsByRegister without the register field.
    */
   public void clearNetworkPmPathStats(final int position, final eIntervalType intervalType)
            throws sellatix.cms.idl.If.xConfigError, xWrongInterfaceType, xUnsupportedOperation, xInternalCommError,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("clearNetworkPmPathStats", true);
            _out.write_ulong(position);
            // The interval type is the last field in the body.
            eIntervalTypeHelper.write(_out, intervalType);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xInternalCommError:1.0"))
               throw xInternalCommErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("clearNetworkPmPathStats", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.clearNetworkPmPathStats(position, intervalType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads a level for a position as one short, the value setDeclareSfBerLevel writes.
    */
   public short getDeclareSfBerLevel(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDeclareSfBerLevel", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The short is the entire reply body.
            return _in.read_short();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDeclareSfBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDeclareSfBerLevel(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the retiming flag at a position, written by setDs1RetimingEnabled.
    */
   public boolean getDs1RetimingEnabled(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDs1RetimingEnabled", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // Returns the decoded boolean directly; the reply is released afterwards by the
            // finally block.
            return _in.read_boolean();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDs1RetimingEnabled", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDs1RetimingEnabled(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the default sConfig for an equipment pair as a value, the counterpart of
    * changeDefaultConfig.
    */
   public sConfig getDefaultConfig(final eEqType linefacility, final eEqType e1facility) throws xUnsupportedOperation,
            xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultConfig", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // Decoded with the same sConfigHelper used by getConfig.
            return sConfigHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultConfig", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultConfig(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Sets the mapping enum at a position, with four If ids mapped.
    */
   public void setDs1Mapping(final int position, final eDs1Mapping mapping) throws sellatix.cms.idl.If.xConfigError,
            xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDs1Mapping", true);
            _out.write_ulong(position);
            // eDs1MappingHelper is shared with getDs1Mapping and the default mapping calls.
            eDs1MappingHelper.write(_out, mapping);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDs1Mapping", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDs1Mapping(position, mapping);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes a level as a short after the position. Unlike setDefaultDeclareSdBerLevel, no
    * configuration error is declared, so such an id would become a RuntimeException.
    */
   public void setDeclareSdBerLevel(final int position, final short ber) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDeclareSdBerLevel", true);
            _out.write_ulong(position);
            // A signed 16-bit value, the same width getDeclareSdBerLevel reads.
            _out.write_short(ber);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDeclareSdBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDeclareSdBerLevel(position, ber);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the mapping enum at a position.
    */
   public eDs1Mapping getDs1Mapping(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDs1Mapping", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // Decoded with the same eDs1MappingHelper used for writing in setDs1Mapping.
            return eDs1MappingHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDs1Mapping", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDs1Mapping(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the default level for an equipment pair as a short.
    */
   public short getDefaultDeclareSdBerLevel(final eEqType linefacility, final eEqType e1facility)
            throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultDeclareSdBerLevel", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _in = _invoke(_out);
            // The short is the whole reply body.
            return _in.read_short();
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultDeclareSdBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultDeclareSdBerLevel(linefacility, e1facility);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Stores default thresholds for an equipment pair, in the same five-field layout as the other
    * default threshold setters.
    */
   public void setDefaultPmThresholds(final eEqType linefacility, final eEqType e1facility, final boolean isSdh,
            final eThresholdType pmType, final sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError,
            xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultPmThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            // The structure comes last; getDefaultPmThresholds returns the same type.
            sThresholdsHelper.write(_out, thresholds);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultPmThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDefaultPmThresholds(linefacility, e1facility, isSdh, pmType, thresholds);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes a level as a short after the position; three If ids are mapped.
    */
   public void setDeclareSfBerLevel(final int position, final short ber) throws xWrongInterfaceType,
            xUnsupportedOperation, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDeclareSfBerLevel", true);
            _out.write_ulong(position);
            // The same width as getDeclareSfBerLevel's read.
            _out.write_short(ber);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDeclareSfBerLevel", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         servant.setDeclareSfBerLevel(position, ber);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns the default network path thresholds for one equipment type and a threshold type.
    */
   public sNetworkPmPathThresholds getDefaultNetworkPmPathThresholds(final eEqType linefacility,
            final eThresholdType pmType) throws xUnsupportedOperation, xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getDefaultNetworkPmPathThresholds", true);
            eEqTypeHelper.write(_out, linefacility);
            eThresholdTypeHelper.write(_out, pmType);
            _in = _invoke(_out);

            // The structure is decoded and returned before the reply is released.
            return sNetworkPmPathThresholdsHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getDefaultNetworkPmPathThresholds", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getDefaultNetworkPmPathThresholds(linefacility, pmType);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Returns an eLineType for a position, decoded by eLineTypeHelper.
    */
   public eLineType getReceivedFrameFormat(final int position) throws xWrongInterfaceType, xUnsupportedOperation,
            xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getReceivedFrameFormat", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // The enum is the entire reply body.
            return eLineTypeHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getReceivedFrameFormat", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getReceivedFrameFormat(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Reads the eLoopback at a position, the value setLoopback writes.
    */
   public eLoopback getLoopback(final int position) throws xWrongInterfaceType, xNoSuchInterface {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("getLoopback", true);
            _out.write_ulong(position);
            _in = _invoke(_out);
            // Decoded with the If module's eLoopbackHelper.
            return eLoopbackHelper.read(_in);
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
               throw xWrongInterfaceTypeHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
               throw xNoSuchInterfaceHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("getLoopback", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         return servant.getLoopback(position);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Writes two default threshold structures for an equipment pair, signal first and then
    * plusMinusUnavailability, the order getDefaultPmPathThresholdsDS3XM reads them in.
    */
   public void setDefaultPmPathThresholdsDS3XM(final eEqType linefacility, final eEqType e1facility,
            final boolean isSdh, final eThresholdType pmType, final sThresholds signal,
            final sThresholds plusMinusUnavailability) throws sellatix.cms.idl.If.xConfigError, xUnsupportedOperation,
            xNoSuchEquipment {
      while (!_is_local()) {
         InputStream _in = null;
         try {
            OutputStream _out = _request("setDefaultPmPathThresholdsDS3XM", true);
            eEqTypeHelper.write(_out, linefacility);
            eEqTypeHelper.write(_out, e1facility);
            _out.write_boolean(isSdh);
            eThresholdTypeHelper.write(_out, pmType);
            // The two structures are appended after isSdh and the threshold type, in a fixed order
            // the server depends on.
            sThresholdsHelper.write(_out, signal);
            sThresholdsHelper.write(_out, plusMinusUnavailability);
            _in = _invoke(_out);
            return;
         } catch (ApplicationException _ex) {
            String _id = _ex.getId();
            if (_id.equals("IDL:If/xConfigError:1.0"))
               throw sellatix.cms.idl.If.xConfigErrorHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:If/xUnsupportedOperation:1.0"))
               throw xUnsupportedOperationHelper.read(_ex.getInputStream());
            else if (_id.equals("IDL:Equipment/xNoSuchEquipment:1.0"))
               throw xNoSuchEquipmentHelper.read(_ex.getInputStream());
            else
               throw new RuntimeException("Unexpected exception " + _id);
         } catch (RemarshalException _rx) {
         } finally {
            _releaseReply(_in);
         }
      }

      ServantObject p$ = _servant_preinvoke("setDefaultPmPathThresholdsDS3XM", _opsClass);
      if (p$ == null)
         throw new UNKNOWN("local invocations not supported!"); // NO LOCAL OBJECTS
      GeneralOperations servant = (GeneralOperations) p$.servant;
      try {
         // The servant receives both threshold objects directly, in the same order the remote path
         // writes them.
         servant
                  .setDefaultPmPathThresholdsDS3XM(linefacility, e1facility, isSdh, pmType, signal, plusMinusUnavailability);
      } finally {
         _servant_postinvoke(p$);
      }
   }

   /**
    * Resolves a class by name for the static initializer, turning the checked
    * ClassNotFoundException into an unchecked Error.
    */
   private static Class loadClass(String className) {
      try {
         // Class.forName with one argument uses the defining class loader of the calling class,
         // here the loader of _GeneralStub.
         return (Class.forName(className));
      } catch (java.lang.ClassNotFoundException e) {
         // initCause returns a Throwable, so the cast is needed before throwing; the original
         // ClassNotFoundException is kept as the cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
