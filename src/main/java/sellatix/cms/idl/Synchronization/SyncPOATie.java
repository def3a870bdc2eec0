/*
 * Serves the Sync CORBA interface by tie delegation. The inherited SyncPOA skeleton dispatches
 * each incoming request to one of the operation methods here, and each of those forwards the call
 * unchanged to the SyncOperations object held in _delegate. The delegate's result is returned, and
 * its declared exceptions propagate back to the skeleton. The delegate can be swapped at run time
 * through the setter, and the optional POA given at construction decides where the servant is
 * activated by default.
 */
package sellatix.cms.idl.Synchronization;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class SyncPOATie 
	extends sellatix.cms.idl.Synchronization.SyncPOA
{
	//
	// Tie object
	//
	public SyncPOATie( SyncOperations delegate )
	{
		// Leaves _poa null, so _default_POA falls back to the inherited default.
		this._delegate = delegate;
	}

	public SyncPOATie( SyncOperations delegate, POA poa )
	{
		// _delegate must be non-null before any request arrives: every operation dereferences it
		// without a check and would otherwise throw NullPointerException.
		this._delegate = delegate;
		this._poa = poa;
	}

	/**
	 * Obtains the object reference for this servant from the servant machinery and narrows it to
	 * the typed Sync interface through SyncHelper.
	 */
	public sellatix.cms.idl.Synchronization.Sync _this()
	{
		return sellatix.cms.idl.Synchronization.SyncHelper.narrow( _this_object() );
	}

	/**
	 * Same as _this(), but the reference is bound to the given ORB.
	 */
	public sellatix.cms.idl.Synchronization.Sync _this( org.omg.CORBA.ORB orb )
	{
		return sellatix.cms.idl.Synchronization.SyncHelper.narrow( _this_object( orb ) );
	}

	public SyncOperations _delegate()
	{
		return this._delegate;
	}

	/**
	 * Every later request is forwarded to the new delegate, because each operation reads the field
	 * afresh.
	 */
	public void _delegate( SyncOperations delegate )
	{
		this._delegate = delegate;
	}

	/**
	 * Returns the POA supplied to the two-argument constructor when there is one, otherwise the
	 * superclass choice, so implicit activation through _this() lands in that POA.
	 */
	public POA _default_POA()
	{
		if ( _poa != null )
		{
			return _poa;
		} 
		else
		{
			return super._default_POA();
		}
	}

	/**
	 * Each operation below is a pure pass-through: arguments, return value and checked exceptions
	 * go to and from the delegate untouched, with no validation or translation here.
	 */
	public void setConfig(int index, sSyncConfig new_conf)	throws xConfigError, xSyncProvBusy, xInvalidQuality, xProvisionError, xNoSuchEquipment
	{
		this._delegate.setConfig(index, new_conf);
	}

	public sRefSwitchStatus getManualSwitchStatus(int index, eRef bits)	throws xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getManualSwitchStatus(index, bits);
	}

	public void setDefaultConfig(sSyncConfig new_conf)	throws xConfigError, xInvalidQuality, xNoSuchEquipment
	{
		this._delegate.setDefaultConfig(new_conf);
	}

	public sDemandData[] getSyncOnDemandReport(int index)	throws xNoSuchEquipment
	{
		return this._delegate.getSyncOnDemandReport(index);
	}

	public int getActiveRefSource(int index, eRef bits)	throws xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getActiveRefSource(index, bits);
	}

	public void setRefSources(int index, eRef bits, int[] time_only_sources)	throws xBadReference, xSyncSourceAlreadyDefinedForSlot, xSyncProvBusy, xInvalidClockSource, xSyncProvError, xNoSuchEquipment
	{
		this._delegate.setRefSources(index, bits, time_only_sources);
	}

	/**
	 * Takes the switch target as a TL1_MAIN_SYNC_SW value, whereas switchRefSource below takes it
	 * as a plain int source number.
	 */
	public void tl1SwitchRefSource(int index, eRef bits, TL1_MAIN_SYNC_SW tl1_sw, eManSwitchType sw_type)	throws xBadReference, xBusy, xInvalidClockSource, xBadQuality, xNoSuchEquipment
	{
		this._delegate.tl1SwitchRefSource(index, bits, tl1_sw, sw_type);
	}

	public sLineSyncConfig getSonetConfig(int index)	throws xUnsupportedOperation, xNoSuchInterface
	{
		return this._delegate.getSonetConfig(index);
	}

	public void switchRefSource(int index, eRef bits, int new_source, eManSwitchType sw_type)	throws xBadReference, xBusy, xInvalidClockSource, xBadQuality, xNoSuchEquipment
	{
		this._delegate.switchRefSource(index, bits, new_source, sw_type);
	}

	public int getStatus(int index)	throws xNoSuchInterface
	{
		return this._delegate.getStatus(index);
	}

	public void setBitsConfig(int index, eBits bits_interface, sBitsConfig new_conf)	throws xBusy, xInvalidClockSource, xConfigError, xUnsupportedOperation, xInvalidQuality, xSyncProvBusy, xSyncProvError, xNoSuchEquipment, xProvisionError, xNoSuchInterface, xStandbyTccNotReady
	{
		this._delegate.setBitsConfig(index, bits_interface, new_conf);
	}

	public sInfo getCurrentQuality(int index)	throws xUnsupportedOperation, xNoSuchInterface
	{
		return this._delegate.getCurrentQuality(index);
	}

	public sSyncConfig getConfig(int index)	throws xNoSuchEquipment
	{
		return this._delegate.getConfig(index);
	}

	public sInfo[] getRefSources(int index, eRef bits)	throws xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getRefSources(index, bits);
	}

	public int getRefIndex(int index, eRef bits)	throws xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getRefIndex(index, bits);
	}

	public void releaseRefSource(int index, eRef bits)	throws xProvisionError, xNoSwitchCommandActive, xNoSuchEquipment
	{
		this._delegate.releaseRefSource(index, bits);
	}

	public void setDefaultBitsConfig(eBits bits_interface, sBitsConfig new_conf)	throws xBusy, xInvalidClockSource, xConfigError, xUnsupportedOperation, xInvalidQuality, xSyncProvError, xNoSuchEquipment, xNoSuchInterface, xStandbyTccNotReady
	{
		this._delegate.setDefaultBitsConfig(bits_interface, new_conf);
	}

	public int getBitsIndex(int index, eBits bits)	throws xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getBitsIndex(index, bits);
	}

	public sBitsConfig getBitsConfig(int index, eBits bits_interface)	throws xProvisionError, xNoSuchEquipment, xNoSuchInterface
	{
		return this._delegate.getBitsConfig(index, bits_interface);
	}

	public void setSonetConfig(int index, sLineSyncConfig sonet_conf)	throws xConfigError, xUnsupportedOperation, xSyncProvBusy, xInvalidQuality, xNoSuchInterface
	{
		this._delegate.setSonetConfig(index, sonet_conf);
	}

	/**
	 * Shared target of every forwarded operation; it is replaced only by the constructors and the
	 * setter.
	 */
	private SyncOperations _delegate;

	/**
	 * Null unless the two-argument constructor was used.
	 */
	private POA _poa;

}
