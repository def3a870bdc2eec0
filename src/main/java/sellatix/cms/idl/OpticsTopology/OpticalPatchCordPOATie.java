/*
 * Implements the OpticalPatchCord servant by forwarding each operation to a separate
 * OpticalPatchCordOperations object, so the implementation does not have to extend the servant
 * class. The dispatch in the parent class calls these methods, and they pass arguments, results
 * and declared exceptions through unchanged. A POA given at construction becomes the default POA.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.Optics.xFeatureUnsupported;

import org.omg.PortableServer.POA;

public class OpticalPatchCordPOATie extends OpticalPatchCordPOA
{
 /**
  * Target of every forwarded call. It can be replaced through
  * _delegate(OpticalPatchCordOperations), after which later requests go to the new object.
  */
 private OpticalPatchCordOperations _delegate;

 /**
  * Null when the one-argument constructor is used; _default_POA then falls back to the parent's
  * choice.
  */
 private POA _poa;
 public OpticalPatchCordPOATie(OpticalPatchCordOperations delegate)
 {
   _delegate = delegate;
 }
 public OpticalPatchCordPOATie(OpticalPatchCordOperations delegate, POA poa)
 {
   _delegate = delegate;
   _poa = poa;
 }
 public OpticalPatchCord _this()
 {
   return OpticalPatchCordHelper.narrow(_this_object());
 }
 public OpticalPatchCord _this(org.omg.CORBA.ORB orb)
 {
   return OpticalPatchCordHelper.narrow(_this_object(orb));
 }
 public OpticalPatchCordOperations _delegate()
 {
   return _delegate;
 }
 public void _delegate(OpticalPatchCordOperations delegate)
 {
   _delegate = delegate;
 }
 /**
  * Returns the POA given to the constructor, or else the inherited default, which the servant
  * standard defines as the root POA of the ORB.
  */
 public POA _default_POA()
 {
   if (_poa != null)
   {
     return _poa;
   }
   else
   {
     return super._default_POA();
   }
 }
 /**
  * Each operation below is a single forwarding call with no checks of its own.
  */
 public sOpticalPatchCord add(int ifIndexA, int ifIndexZ)
    throws xEndPointIncompatible, xDuplicatedPatchCord, xFeatureUnsupported, xEndPointInUse, xNoSuchInterface
 {
  return _delegate.add(ifIndexA, ifIndexZ);
 } // add

 public void createAutomaticConnections()
    throws xCannotPerform, xFeatureUnsupported
 {
  _delegate.createAutomaticConnections();
 } // createAutomaticConnections

 public sOpticalPatchCord[] getOpticalLinksByCard(int atomId)
    throws xFeatureUnsupported
 {
  return _delegate.getOpticalLinksByCard(atomId);
 } // getOpticalLinksByCard

 public boolean inUse(int ifIndexA, int ifIndexZ)
    throws xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
 {
  return _delegate.inUse(ifIndexA, ifIndexZ);
 } // inUse

 public sOpticalPatchCord[] getAllOpticalLinks()
    throws xFeatureUnsupported
 {
  return _delegate.getAllOpticalLinks();
 } // getAllOpticalLinks

 public void removeByIndex(int ifIndex)
    throws xBusy, xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
 {
  _delegate.removeByIndex(ifIndex);
 } // removeByIndex

 public sOpticalPatchCord[] getOpticalLinksByType(eConnectionType serviceType)
    throws xFeatureUnsupported
 {
  return _delegate.getOpticalLinksByType(serviceType);
 } // getOpticalLinksByType

 public sOpticalPatchCord get(int ifIndexA, int ifIndexZ)
    throws xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
 {
  return _delegate.get(ifIndexA, ifIndexZ);
 } // get

 public sOpticalPatchCord getByIndex(int ifIndex)
    throws xNoSuchPatchCord, xFeatureUnsupported
 {
  return _delegate.getByIndex(ifIndex);
 } // getByIndex

 public void remove(int ifIndexA, int ifIndexZ)
    throws xBusy, xNoSuchPatchCord, xFeatureUnsupported, xNoSuchInterface
 {
  _delegate.remove(ifIndexA, ifIndexZ);
 } // remove

} // class OpticalPatchCordPOATie
