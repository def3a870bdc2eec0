/*
 * Carries one update's client, trunk and payload line models for a DWDM module, passing the client
 * models to ModuleModelUpdate. The constructor builds one combined array with clients first, then
 * trunks. The TDM, FCMR and Ether getters filter the payload models by type on first call and keep
 * the result in a field, so later calls return that same array. A null payload array yields empty
 * arrays. The TDM-over-DWDM list is computed once by DwdmModuleModel from the combined array.
 */
package sellatix.cms.model;

import java.util.ArrayList;

public class DwdmLineUpdate extends ModuleModelUpdate {
	
		// Line models: cliLineModels, payloadLinemodels, trkLineModels, all lineModels
		private DwdmCliLineModel[]     _clientModels;
		private DwdmTrkLineModel[]     _trunkModels;
		private InterfaceModel[]       _payloadModels;
		private TdmLineModel[]         _tdmModels;
		private FcmrLineModel[]        _fcmrModels;
		private EtherLineModel[]       _etherModels;
	    private AbstractDwdmLineModel[]       _dwdmModels;
	    private AbstractDwdmLineModel[]       _tdmDwdmModels;
		
	    public DwdmLineUpdate(DwdmCliLineModel[] clientModels, InterfaceModel[] payloadLineModels, DwdmTrkLineModel[] trkLineModels, IPortContainer moduleModel){
	    	super(clientModels,moduleModel);
	    	_clientModels = clientModels;  
	    	_trunkModels = trkLineModels;
	    	_payloadModels = payloadLineModels;
	    	// Combined array of client and trunk lines
			int cliLength = clientModels.length;
			// Client and trunk arrays must be non-null, since their lengths are read here.
			int trkLength = trkLineModels.length;
			_dwdmModels = new AbstractDwdmLineModel[cliLength + trkLength];
			System.arraycopy(clientModels, 0, _dwdmModels, 0, cliLength);
			// Example: 4 clients and 2 trunks give a 6-entry array, with the trunks at indices 4
			// and 5.
			System.arraycopy(trkLineModels, 0, _dwdmModels, cliLength, trkLength);
		}	
	
		/**
		 * Get all client and trunk lines
		 */
	    public AbstractDwdmLineModel[] getDwdmLineModels(){
	    	// Returns the internal array itself, so changes by a caller are seen by every other
	    	// caller.
	    	return _dwdmModels;
	    }	

		/**
		 * Get client lines
		 */
	    public DwdmCliLineModel[] getDwdmCliLineModels(){
	    	return _clientModels;
	    }
	
		/**
		 * Get trunk lines
		 */
	    public DwdmTrkLineModel[] getDwdmTrkLineModels(){
	    	return _trunkModels;
	    }
	    
		/**
		 * Get TDM-over-DWDM lines
		 */
	    public AbstractDwdmLineModel[] getTdmDwdmLineModels(){
	    	// Computed on first request from the combined client and trunk array, then cached.
	    	if (_tdmDwdmModels == null)
	    		_tdmDwdmModels = DwdmModuleModel.getTdmDwdmLineModels(_dwdmModels);
	    	return _tdmDwdmModels;
	    }
	    
		/**
		 * Get TDM lines
		 */
	    public TdmLineModel[] getTdmLineModels(){
	    	if(_tdmModels == null){
	    		ArrayList lineModels = new ArrayList();
	    		if(_payloadModels != null){
					for(int i = 0; i < _payloadModels.length; i++)
						if (_payloadModels[i] instanceof TdmLineModel)
							lineModels.add(_payloadModels[i]);
	    		}
	    		// toArray with a typed array returns a TdmLineModel[], so the cast holds; the same
	    		// pattern backs the FCMR and Ether getters.
	    		_tdmModels = (TdmLineModel[])lineModels.toArray(new TdmLineModel[lineModels.size()]);
	    	}
	    	return _tdmModels;
	    }
	    
		/**
		 * Get FCMR lines
		 */
	    public FcmrLineModel[] getFcmrLineModels(){
	    	if(_fcmrModels == null){
	    		ArrayList lineModels = new ArrayList();
	    		if(_payloadModels != null){
					for(int i = 0; i < _payloadModels.length; i++)
						if (_payloadModels[i] instanceof FcmrLineModel)
							lineModels.add(_payloadModels[i]);
	    		}
	    		_fcmrModels = (FcmrLineModel[])lineModels.toArray(new FcmrLineModel[lineModels.size()]);
	    	}
	    	return _fcmrModels;
	    }
	    
	    /**
	     * Get payload lines
	     */
	    public InterfaceModel[] getPayloadLineModels(){
	    	return _payloadModels;
	    }
	    

	
		/**
		 * Get Ether lines
		 */
	    public EtherLineModel[] getEtherLineModel(){
	    	if(_etherModels == null){
	    		ArrayList lineModels = new ArrayList();
	    		if(_payloadModels != null){
					for(int i = 0; i < _payloadModels.length; i++)
						if (_payloadModels[i] instanceof EtherLineModel)
							lineModels.add(_payloadModels[i]);
	    		}
	    		_etherModels = (EtherLineModel[])lineModels.toArray(new EtherLineModel[lineModels.size()]);
	    	}
	    	return _etherModels;
	    }

}
