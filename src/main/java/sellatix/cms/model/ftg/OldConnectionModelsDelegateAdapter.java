/*
 * Presents an older STS/VT-typed IConnectionModels through the HO/LO-typed methods of the same
 * interface. A typical HO or LO call converts its path definitions or attributes to the older
 * types through the IStsPathDefModelFactory, IVtDefModelFactory or IStsUpsrAttributesFactory
 * helpers at the end of the class. It then hands them to a private underscore helper, which calls
 * the wrapped model, and wraps the older result in an Old...Adapter together with
 * getNodeModelAdapter(). Many helpers ask the node model whether it provides ENHANCED_STATE_MODEL
 * or UPSR_ATTRIBUTES and pick the older overload that matches. The public STS/VT-typed methods
 * throw DeprecatedMethodCalled, and HO/LO operations with no older counterpart throw
 * FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoCircuitPartModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoPathRollModel;
import sellatix.cms.model.IHoRollModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoPathRollModel;
import sellatix.cms.model.ILoRollModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IStsCircuitPartModel;
import sellatix.cms.model.IStsConnectionModel;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.cms.model.IStsRollModel;
import sellatix.cms.model.IStsUpsrAttributes;
import sellatix.cms.model.IVtAditModel;
import sellatix.cms.model.IVtConnectionModel;
import sellatix.cms.model.IVtDefModel;
import sellatix.cms.model.InsufficientBandwidth;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoMoreEtherBandwidth;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoMoreVtCapableSts;
import sellatix.cms.model.NoSuchCircuit;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.WrongCircuitType;
import sellatix.cms.model.WrongNumberOfPaths;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Adapts an old STS/VT based IConnectionModels to the HO/LO connection
 * model interfaces.
 */
public class OldConnectionModelsDelegateAdapter extends DelegatingModel implements IConnectionModels {

    /**
     * Constructor: OldConnectionModelsDelegateAdapter
     * <p>
     *
     * @param aOldModel old model
     * @param aOldModelAdapter old model adapter
     */
    public OldConnectionModelsDelegateAdapter(
        IConnectionModels aOldModel, 
        OldNodeModelDelegateAdapter aOldModelAdapter)
    {
        // Both arguments go to the DelegatingModel base. The rest of this class reads the wrapped
        // model back through getOldIModel and passes getNodeModelAdapter() into the connection,
        // ADIT and roll adapters it builds.
        super(aOldModel, aOldModelAdapter);
    }

    /**
     * Method: getOldModel
     * <p>
     * @return
     */
    IConnectionModels getOldModel() {
        // The constructor accepts only an IConnectionModels, so this cast is expected to hold. The
        // underscore helpers and the plain forwarding methods all reach the wrapped model through
        // this accessor.
        return (IConnectionModels)getOldIModel();
    }

    /**
     * Method: equals
     * <p>
     * @param anObject
     * @return
     */
    public boolean equals(Object anObject) {
        // An adapter counts as equal to the raw wrapped model, or to anything the wrapped model
        // itself accepts as equal, before base-class equality is consulted.
        if (getOldModel().equals(anObject)) {
            return true;
        }

        // Only when the wrapped model rejects the object does the comparison fall back to
        // DelegatingModel's own equality rule.
        return super.equals(anObject);
    }

    /**
     * Method: hashCode
     * <p>
     * @return
     */
    public int hashCode() {
        // The hash is taken from the wrapped model, so an adapter and the model it wraps hash
        // alike, which keeps hashing consistent with the first branch of equals.
        return getOldModel().hashCode();
    }

    /**
     * Method: dispose
     * <p>
     */
    public void dispose() {
        // Disposal is passed straight to the wrapped model. This class releases nothing
        // separately, so calls on the adapter after dispose reach a model that has already been
        // disposed.
        getOldModel().dispose();
    }

    /**
     * Method: getHoConnectionModels
     * <p>
     * @return
     */
    public IHoConnectionModel[] getHoConnectionModels() {
        // The STS list is fetched through the private helper, because the public
        // getStsConnectionModels of this class throws DeprecatedMethodCalled. If the wrapped model
        // returns null, reading its length below throws NullPointerException.
        IStsConnectionModel[] tOldModels = _getStsConnectionModels();
        IHoConnectionModel[] result = new IHoConnectionModel[tOldModels.length];

        // Each old connection becomes one new OldStsConnectionModelAdapter at the same index. For
        // example, three old connections give a result of length three, with result[2] wrapping
        // tOldModels[2]; an empty old array gives an empty result. Nothing is cached, so two calls
        // return distinct adapter objects for the same connections.
        for (int i = 0; i < tOldModels.length; ++i) {
            result[i] = new OldStsConnectionModelAdapter(
                tOldModels[i], getNodeModelAdapter());
        }
        
        return result;        
    }
    
    /**
     * Method: getOchncConnectionModels
     * <p>
     * @return
     */
    public IOchncConnectionModel[] getOchncConnectionModels() {
	    return null;
    }

    
    /**
     * Method: getOchncConnectionModels
     *  <p>
     * @param aoPool
     * @return
     */
    public List getOchncConnectionModels(int aoPool) {
    	return null;
    }
    
    /**
     * Method: getOchTrailAditModels
     * <p>
     * @return
     */
    public IOchTrailAditModel[] getOchTrailAditModels() {
        return null;
    }


    /**
     * Method: getOchccConnectionModels
     * <p>
     * @return
     */
    public IOchccConnectionModel[] getOchccConnectionModels() {
        return null;
    }


    /**
     * This private helper and its siblings are the only route to the wrapped model's STS/VT
     * methods, since the public methods with those names are turned into DeprecatedMethodCalled
     * throws in this class.
     */
    private IStsConnectionModel[] _getStsConnectionModels() {
        return getOldModel().getStsConnectionModels();
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel[] getStsConnectionModels() {
        // Callers must use getHoConnectionModels, which reaches the same data through the private
        // helper above and wraps each element.
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsConnectionModels()");
    }

    /**
     * Method: getHoPathDef
     * <p>
     * @param anEntity
     * @return
     * @see sellatix.cms.model.IConnectionModels#getHoPathDef(sellatix.cms.model.ILoDefModel)
     */
    public IHoPathDefModel getHoPathDef(ILoDefModel anEntity) {
        // The LO definition is first turned into a VT definition by IVtDefModelFactory, and the
        // wrapped model is asked for the STS path definition that carries it. Unlike the
        // connection adapters, the OldStsPathDefModelAdapter built here is given no node model
        // adapter.
        IVtDefModel tOldEntity = getOldModel(anEntity);
        IStsPathDefModel tOldModel = _getStsPathDef(tOldEntity);
        return new OldStsPathDefModelAdapter(tOldModel);
    }

    private IStsPathDefModel _getStsPathDef(IVtDefModel anEntity) {
        return getOldModel().getStsPathDef(anEntity);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsPathDefModel getStsPathDef(IVtDefModel anEntity) {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsPathDef()");
    }

    /**
     * Method: getLoConnectionModels
     * <p>
     * @return
     */
    public ILoConnectionModel[] getLoConnectionModels() {
        // The VT connections come from the private helper, because the public
        // getVtConnectionModels throws. The array is converted one to one in the loop below, so
        // its length and order are kept.
        IVtConnectionModel[] tOldModels = _getVtConnectionModels();
        ILoConnectionModel[] result = new ILoConnectionModel[tOldModels.length];

        for (int i = 0; i < tOldModels.length; ++i) {
            // Every element is wrapped in a new OldVtConnectionModelAdapter. For example, an old
            // array of two VT connections yields two LO adapters; a null old array fails with
            // NullPointerException on its length.
            result[i] = new OldVtConnectionModelAdapter(
                tOldModels[i], getNodeModelAdapter());
        }
        
        return result;        
    }

    private IVtConnectionModel[] _getVtConnectionModels() {
        return getOldModel().getVtConnectionModels();
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel[] getVtConnectionModels() {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getVtConnectionModels()");
    }

    /**
     * Method: getLoAditModels
     * <p>
     * @return
     */
    public ILoAditModel[] getLoAditModels() {
        // The ADIT list follows the same pattern as the connection lists: read the VT ADITs
        // through the private helper, then wrap each one in an OldVtAditModelAdapter at the same
        // index.
        IVtAditModel[] tOldModels = _getVtAditModels();
        ILoAditModel[] result = new ILoAditModel[tOldModels.length];

        for (int i = 0; i < tOldModels.length; ++i) {
            result[i] = new OldVtAditModelAdapter(
                tOldModels[i], getNodeModelAdapter());
        }
        
        return result;        
    }

    private IVtAditModel[] _getVtAditModels() {
        return getOldModel().getVtAditModels();
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtAditModel[] getVtAditModels() {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getVtAditModels()");
    }

    /**
     * Method: getLoRollModels
     * <p>
     * @return
     */
    public ILoRollModel[] getLoRollModels() {
        // Rolls are only offered at the HO level by this adapter. The LO roll list is refused
        // outright instead of returning an empty array, so callers must catch FeatureNotSupported
        // rather than test the length.
        throw new FeatureNotSupported("VT rolling not supported");
    }

    /**
     * Method: getHoRollModels
     * <p>
     * @return
     */
    public IHoRollModel[] getHoRollModels() {
        // HO rolls map to the wrapped model's STS rolls. The loop wraps each one in an
        // OldStsRollModelAdapter, keeping count and order, so an old array of length n gives a
        // result of length n.
        IStsRollModel[] tOldModels = _getStsRollModels();
        IHoRollModel[] result = new IHoRollModel[tOldModels.length];

        for (int i = 0; i < tOldModels.length; ++i) {
            result[i] = new OldStsRollModelAdapter(
                tOldModels[i], getNodeModelAdapter());
        }
        
        return result;        
    }

    private IStsRollModel[] _getStsRollModels() {
        return getOldModel().getStsRollModels();
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsRollModel[] getStsRollModels() {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsRollModels()");
    }

    /**
     * Method: getHoRollModels
     * <p>
     * @param anIndex
     * @return
     * @see sellatix.cms.model.IConnectionModels#getHoRollModels(int)
     */
    public IHoRollModel getHoRollModels(int anIndex) throws NoSuchConnection {
        // NoSuchConnection thrown by the wrapped model for a bad index passes through unchanged. A
        // valid result is wrapped in a fresh roll adapter on every call.
        IStsRollModel tOldModel = _getStsRollModels(anIndex);
        return new OldStsRollModelAdapter(tOldModel, getNodeModelAdapter());
    }

    /**
     * Method: getLoRollModels
     * <p>
     * @param anIndex
     * @return
     * @see sellatix.cms.model.IConnectionModels#getLoRollModels(int)
     */
    public ILoRollModel getLoRollModels(int anIndex) throws NoSuchConnection {
        // Although the signature declares NoSuchConnection, any index leads to FeatureNotSupported
        // here, because LO rolls are not offered.
        throw new FeatureNotSupported("Lo rolling feature not Supported");
    }

    private IStsRollModel _getStsRollModels(int anIndex)
        throws NoSuchConnection {
        return getOldModel().getStsRollModels(anIndex);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsRollModel getStsRollModels(int anIndex) throws NoSuchConnection {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsRollModels(int)");
    }

    /**
     * Method: getHoCircuitPart
     * <p>
     * @param aCircuitId
     * @return
     * @throws NoSuchCircuit
     * @throws WrongCircuitType
     * @see sellatix.cms.model.IConnectionModels#getHoCircuitPart(sellatix.cms.model.ICircuitId)
     */
    public IHoCircuitPartModel getHoCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        
        // The STS circuit part is looked up through the private helper. The choice of HO adapter
        // is left to StsCircuitPartModelAdapterFactory rather than to a direct constructor call,
        // and NoSuchCircuit or WrongCircuitType from the wrapped model propagate as they are.
        IStsCircuitPartModel tOldModel = _getStsCircuitPart(aCircuitId);
        return StsCircuitPartModelAdapterFactory.createAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsCircuitPartModel _getStsCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        return getOldModel().getStsCircuitPart(aCircuitId);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsCircuitPartModel getStsCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsCircuitPart()");
    }

    /**
     * Method: getHoConnectionsUsingPath
     * <p>
     * @param aPathDef
     * @return
     * @throws NoSuchConnection
     * @see sellatix.cms.model.IConnectionModels#getHoConnectionsUsingPath(sellatix.cms.model.IHoPathDefModel)
     */
    public List getHoConnectionsUsingPath(IHoPathDefModel aPathDef)
        throws NoSuchConnection {

        // The HO path definition is converted to STS form before the lookup. The List from the
        // wrapped model is returned as it is, and its elements are not wrapped in HO adapters
        // here.
        return _getStsConnectionsUsingPath(getOldModel(aPathDef));
    }

    /**
     * Unlike most helpers this one is protected, so a subclass can replace how connections using a
     * path are found without touching the public HO method.
     */
    protected List _getStsConnectionsUsingPath(IStsPathDefModel aPathDef)
        throws NoSuchConnection {
        return getOldModel().getStsConnectionsUsingPath(aPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public List getStsConnectionsUsingPath(IStsPathDefModel aPathDef)
        throws NoSuchConnection {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.getStsConnectionsUsingPath()");
    }

    /**
     * Method: getHoConnection
     * <p>
     * @param anEntity
     * @return
     * @throws NoSuchConnection
     * @see sellatix.cms.model.IConnectionModels#getHoConnection(sellatix.cms.model.IHoPathDefModel)
     */
    public IHoConnectionModel getHoConnection(IHoPathDefModel anEntity)
        throws NoSuchConnection {
        // The HO path definition is converted by IStsPathDefModelFactory, and the matching STS
        // connection is fetched. NoSuchConnection from the wrapped model propagates before any
        // adapter is created.
        IStsPathDefModel tOldEntity = getOldModel(anEntity);
        IStsConnectionModel tOldModel = _getStsConnection(tOldEntity);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    /**
     * Method: findHoConnectionModel 
     *  <p>
     * @param globalConnNumber
     * @see sellatix.cms.model.IConnectionModels#findHoConnectionModel(int)
     */
    public IHoConnectionModel findHoConnectionModel(int globalConnNumber) {
        // Lookup by global connection number is not offered by this adapter. Callers have to
        // locate HO connections through a path definition with getHoConnection, or scan
        // getHoConnectionModels.
        throw new FeatureNotSupported("Interface not Supported");
    }
    
    private IStsConnectionModel _getStsConnection(IStsPathDefModel anEntity)
        throws NoSuchConnection {
        return getOldModel().getStsConnection(anEntity);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel getStsConnection(IStsPathDefModel anEntity)
        throws NoSuchConnection {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getLoAdit
     * <p>
     * @param anEntity
     * @return
     * @throws NoSuchConnection
     * @see sellatix.cms.model.IConnectionModels#getLoAdit(sellatix.cms.model.IHoPathDefModel)
     */
    public ILoAditModel getLoAdit(IHoPathDefModel anEntity)
        throws NoSuchConnection {
        // An HO path definition yields an LO ADIT. The path is converted to STS form, the wrapped
        // model returns the VT ADIT on it, and that is wrapped in an OldVtAditModelAdapter.
        IStsPathDefModel tOldEntity = getOldModel(anEntity);
        IVtAditModel tOldModel = _getVtAdit(tOldEntity);
        
        return new OldVtAditModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtAditModel _getVtAdit(IStsPathDefModel anEntity)
        throws NoSuchConnection {
        return getOldModel().getVtAdit(anEntity);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtAditModel getVtAdit(IStsPathDefModel anEntity)
        throws NoSuchConnection {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getLoCircuitPart
     * <p>
     * @param aCircuitId
     * @return
     * @throws NoSuchCircuit
     * @throws WrongCircuitType
     * @see sellatix.cms.model.IConnectionModels#getLoCircuitPart(sellatix.cms.model.ICircuitId)
     */
    public ILoConnectionModel getLoCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        // Despite the method name, the LO circuit part is a VT connection model from the wrapped
        // model. It is wrapped in the same OldVtConnectionModelAdapter used by the other LO
        // connection lookups.
        IVtConnectionModel tOldModel = _getVtCircuitPart(aCircuitId);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _getVtCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        return getOldModel().getVtCircuitPart(aCircuitId);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel getVtCircuitPart(ICircuitId aCircuitId)
        throws NoSuchCircuit, WrongCircuitType {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getLoConnection
     * <p>
     * @param anEntity
     * @return
     * @throws NoSuchConnection
     * @see sellatix.cms.model.IConnectionModels#getLoConnection(sellatix.cms.model.ILoDefModel)
     */
    public ILoConnectionModel getLoConnection(ILoDefModel anEntity)
        throws NoSuchConnection {
        // The LO definition becomes a VT definition, the wrapped model finds the VT connection on
        // it, and the result is wrapped. NoSuchConnection propagates unchanged.
        IVtDefModel tOldEntity = getOldModel(anEntity);
        IVtConnectionModel tOldModel = _getVtConnection(tOldEntity);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    /**
     * Method: findLoConnectionModel
     * <p>
     * @param globalConnNumber
     * @see sellatix.cms.model.IConnectionModels#findLoConnectionModel(int)
     */
    public ILoConnectionModel findLoConnectionModel(int globalConnNumber) {
        // As with the HO form, lookup by global number has no route to the wrapped model here. LO
        // connections must be found through getLoConnection or getLoConnectionModels.
        throw new FeatureNotSupported("Interface not Supported");        
    }
    
    private IVtConnectionModel _getVtConnection(IVtDefModel anEntity)
        throws NoSuchConnection {
        return getOldModel().getVtConnection(anEntity);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel getVtConnection(IVtDefModel anEntity)
        throws NoSuchConnection {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getMainEntityIndex
     * <p>
     * @param aEntity
     * @return
     * @see sellatix.cms.model.IConnectionModels#getMainEntityIndex(sellatix.cms.model.IHoPathDefModel)
     */
    public int getMainEntityIndex(IHoPathDefModel aEntity) {
        // Only the argument needs converting: the HO path definition becomes an STS one, and the
        // int index from the wrapped model is returned unchanged.
        return _getMainEntityIndex(getOldModel(aEntity));
    }

    private int _getMainEntityIndex(IStsPathDefModel aEntity) {
        return getOldModel().getMainEntityIndex(aEntity);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public int getMainEntityIndex(IStsPathDefModel aEntity) {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getBiggestEtherpathAvailable
     * <p>
     * @return
     * @see sellatix.cms.model.IConnectionModels#getBiggestEtherpathAvailable()
     */
    public short getBiggestEtherpathAvailable() {
        // No STS/VT types are involved, so the short value is forwarded straight from the wrapped
        // model without a private helper or conversion.
        return getOldModel().getBiggestEtherpathAvailable();
    }

    /**
     * Method: getMaxMultiCastDrops
     * <p>
     * @return
     * @see sellatix.cms.model.IConnectionModels#getMaxMultiCastDrops()
     */
    public short getMaxMultiCastDrops() {
        // As with the ether path size above, the short result is taken directly from the wrapped
        // model.
        return getOldModel().getMaxMultiCastDrops();
    }

    /**
     * Method: ftgCreateEtherStitch
     * <p>
     * @param aCircuitId
     * @param aBandwidth
     * @return
     * @throws NoMoreEtherBandwidth
     * @throws InsufficientBandwidth
     */
    public IHoConnectionModel ftgCreateEtherStitch(ICircuitId aCircuitId,
        short aBandwidth) throws NoMoreEtherBandwidth, InsufficientBandwidth {
        // The circuit id and bandwidth reach the wrapped model's createEtherStitch unchanged,
        // through the private helper, because the public createEtherStitch of this class throws.
        // NoMoreEtherBandwidth and InsufficientBandwidth propagate before any adapter is built.
        IStsConnectionModel tOldModel = _createEtherStitch(aCircuitId, aBandwidth);
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createEtherStitch(ICircuitId aCircuitId,
        short aBandwidth) throws NoMoreEtherBandwidth, InsufficientBandwidth {
        return getOldModel().createEtherStitch(aCircuitId, aBandwidth);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createEtherStitch(ICircuitId aCircuitId,
        short aBandwidth) throws NoMoreEtherBandwidth {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createEtherStitchEnd
     * <p>
     * @param aCircuitId
     * @param aPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws NoMoreEtherBandwidth
     * @throws InsufficientBandwidth
     * @see sellatix.cms.model.IConnectionModels#createEtherStitchEnd(sellatix.cms.model.ICircuitId, sellatix.cms.model.IHoPathDefModel)
     */
    public IHoConnectionModel createEtherStitchEnd(ICircuitId aCircuitId,
        IHoPathDefModel aPathDef) throws PathInUse, InvalidPath,
        NoMoreEtherBandwidth, InsufficientBandwidth {
        // The one HO path definition is converted to STS form and passed with the circuit id.
        // PathInUse, InvalidPath and the bandwidth exceptions from the wrapped model surface
        // unchanged.
        IStsPathDefModel tOldEntity = getOldModel(aPathDef);
        IStsConnectionModel tOldModel = _createEtherStitchEnd(
            aCircuitId, tOldEntity);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createEtherStitchEnd(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef) throws PathInUse, InvalidPath,
        NoMoreEtherBandwidth, InsufficientBandwidth {
        return getOldModel().createEtherStitchEnd(aCircuitId, aPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createEtherStitchEnd(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef) throws PathInUse, InvalidPath,
        NoMoreEtherBandwidth {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createEtherStitchThrough
     * <p>
     * @param aCircuitId
     * @param aPathDef1
     * @param aPathDef2
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws NoMoreEtherBandwidth
     * @throws InsufficientBandwidth
     * @see sellatix.cms.model.IConnectionModels#createEtherStitchThrough(sellatix.cms.model.ICircuitId, sellatix.cms.model.IHoPathDefModel, sellatix.cms.model.IHoPathDefModel)
     */
    public IHoConnectionModel createEtherStitchThrough(ICircuitId aCircuitId,
        IHoPathDefModel aPathDef1, IHoPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth,
        InsufficientBandwidth {
        // The two path definitions are converted separately, and their order is kept: aPathDef1
        // becomes the old model's first path and aPathDef2 its second, so swapping the arguments
        // swaps the ends of the through stitch.
        IStsPathDefModel tOldEntity1 = getOldModel(aPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aPathDef2);
        IStsConnectionModel tOldModel = _createEtherStitchThrough(
            aCircuitId, tOldEntity1, tOldEntity2);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createEtherStitchThrough(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth,
        InsufficientBandwidth {
        return getOldModel().createEtherStitchThrough(aCircuitId,
            aPathDef1, aPathDef2);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createEtherStitchThrough(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth,
        InsufficientBandwidth {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createMonitor
     *  <p>
     * @param circuitId
     * @param srcPath
     * @param sinkPaths
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createMonitor(ICircuitId circuitId,
        IHoPathDefModel srcPath, IHoPathDefModel[] sinkPaths,
        int bidirectionalPathsProt, String mode) throws PathInUse, 
        InvalidPath {
        // Overloads that take a mode string have no older counterpart and throw
        // FeatureNotSupported. Callers must use the overload without mode, which forwards to the
        // wrapped model.
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public IHoConnectionModel createMonitor(ICircuitId circuitId,
        IHoPathDefModel srcPath, IHoPathDefModel[] sinkPaths,
        int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        
        // The source is converted singly and the sinks as an array through
        // IStsPathDefModelFactory. The converted values go to the helper below, which picks the
        // old overload from the node's features.
        IStsPathDefModel tOldSrcPath = getOldModel(srcPath);
        IStsPathDefModel[] tOldSinkPaths = getOldModels(sinkPaths);
        IStsConnectionModel tOldModel = _createMonitor(
            circuitId, tOldSrcPath, tOldSinkPaths, bidirectionalPathsProt);
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    
    private IStsConnectionModel _createMonitor(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDef,
        int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        
        // With ENHANCED_STATE_MODEL the protection value goes through to the old four-argument
        // createMonitor. Without it the three-argument form is called and bidirectionalPathsProt
        // is not forwarded; for example, passing 1 on such a node gives the same call as passing
        // 0.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createMonitor(
                aCircuitId, aSrcPathDef, anSkPathDef, bidirectionalPathsProt);
        } else {
            return getOldModel().createMonitor(
                aCircuitId, aSrcPathDef, anSkPathDef);
        }
    }

    
    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createMonitor(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDef,
        int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }
    
    /**
     * Method: createOneWay
     * <p>
     * @param circuitId
     * @param srcPath
     * @param sinkPaths
     * @param bidirectionalPathProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createOneWay(ICircuitId circuitId,
        IHoPathDefModel srcPath, IHoPathDefModel[] sinkPaths,
        int bidirectionalPathProt, String mode) throws PathInUse, 
        InvalidPath {
        // As for createMonitor, the mode-taking one-way overload is refused; the overload without
        // mode below is the forwarding one.
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    public IHoConnectionModel createOneWay(ICircuitId aCircuitId,
        IHoPathDefModel srcPathDef, IHoPathDefModel[] sinkPathDefs, int bidirectionalPathProt)
        throws PathInUse, InvalidPath {
        
        // Source and sink definitions are converted to STS form before the helper chooses an old
        // overload. The resulting STS connection is wrapped with the node model adapter.
        IStsPathDefModel tOldSrcPathDef = getOldModel(srcPathDef);
        IStsPathDefModel[] tOldSinkPathDefs = getOldModels(sinkPathDefs);

        IStsConnectionModel tOldModel = _createOneWay(
            aCircuitId, tOldSrcPathDef, tOldSinkPathDefs, bidirectionalPathProt);
        return new OldStsConnectionModelAdapter(
            tOldModel, getNodeModelAdapter());
    }

    
    public IHoConnectionModel createHoConnection(ICircuitId circuitId,
        int connectivity, IHoPathDefModel[] pathDefs, IConnCreateAttrs attrs) {

        return null;
    }

    

    public ILoConnectionModel createLoConnection(ICircuitId aCircuitId,
        int connectivity, ILoDefModel[] loPathDefModel,
        IConnCreateAttrs attrs) {

        return null;
    }
    
    public IOchncConnectionModel createOchncConnection(ICircuitId aCircuitId,
        int connectivity, IOchncPathDefModel[] ochncPathDefModel,
        IConnCreateAttrs attrs) {

    return null;
}

    public IOchncConnectionModel createOchncOneWay(ICircuitId aCircuitId,
        IOchncPathDefModel aSrc, IOchncPathDefModel aSnk,
        int aBidirectionalPathProt) throws PathInUse, InvalidPath {
    
        return null;
    }

    public IOchncConnectionModel createOchncTwoWay(ICircuitId aCircuitId,
        IOchncPathDefModel[] aSrc, IOchncPathDefModel[] aSnk,
        int aBidirectionalPathProt) throws PathInUse, InvalidPath {

    return null;
}
 
    
    
    public IOchncConnectionModel createOchncOneWay(ICircuitId circuitId,
        IOchncPathDefModel srcPathDef, IOchncPathDefModel sinkPathDef,
        int bidirectionalPathProt, String mode) throws PathInUse,
        InvalidPath {
        
        throw new FeatureNotSupported("TCCU Feature not Supported");
        
    }

    public IOchncConnectionModel createOchncTwoWay(ICircuitId circuitId,
        IOchncPathDefModel[] pathDefs, IOchncPathDefModel[] pathDefsRev,
        int bidirectionalPathProt, String mode) throws PathInUse,
        InvalidPath {
        
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    public IOchccConnectionModel createOchccConnection(
            ICircuitId circuitId, int bidirectionalPathProt, 
            IOchccPathDefModel[] trail, IConnCreateAttrs attrs)
            throws PathInUse, InvalidPath, InvalidState,
            InvalidCircuitName, ConnectionTypeError, WrongNumberOfPaths 
    {
        
        return null;
    }

    
    public IOchTrailAditModel createOchTrailAdit(ICircuitId aCircuitId,
        IOchncPathDefModel[] srcPathDefs, int bidirectionalPathProt)
        throws PathInUse, InvalidPath, InvalidState {

        return null;
    }

    private IStsConnectionModel _createOneWay(ICircuitId aCircuitId,
        IStsPathDefModel aSrc, IStsPathDefModel[] anSnk, int bidirectionalPathProt
        ) throws PathInUse, InvalidPath {

        // The feature check decides whether the protection argument reaches the wrapped model. On
        // nodes without ENHANCED_STATE_MODEL the three-argument createOneWay is used and
        // bidirectionalPathProt is dropped.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createOneWay(aCircuitId, aSrc, anSnk, bidirectionalPathProt);
        } else {
            return getOldModel().createOneWay(aCircuitId, aSrc, anSnk);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createOneWay(ICircuitId aCircuitId,
        IStsPathDefModel aSrc, IStsPathDefModel[] anSnk, int bidirectionalPathProt)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createTwoWay
     * <p>
     * @param circuitId
     * @param pathDef1
     * @param pathDef2
     * @param bidirectionalPathProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws InsufficientBandwidth
     */
    public IHoConnectionModel createTwoWay(ICircuitId circuitId,
            IHoPathDefModel pathDef1, IHoPathDefModel pathDef2, 
            int bidirectionalPathProt, String mode)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    
    /**
     * Two-way connections convert both HO path definitions in argument order.
     * InsufficientBandwidth is declared alongside the path exceptions because the wrapped
     * createTwoWay can throw it.
     */
    public IHoConnectionModel createTwoWay(ICircuitId aCircuitId,
        IHoPathDefModel aPathDef1, IHoPathDefModel aPathDef2, int bidirectionalPathProt)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        IStsPathDefModel tOldEntity1 = getOldModel(aPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aPathDef2);
        IStsConnectionModel tOldModel = _createTwoWay(
            aCircuitId, tOldEntity1,tOldEntity2, bidirectionalPathProt);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createTwoWay(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2, int bidirectionalPathProt) 
        throws PathInUse, InvalidPath, InsufficientBandwidth
        {
        // The same feature split as the other creators: the protection value reaches the old model
        // only on nodes that provide ENHANCED_STATE_MODEL, and otherwise the three-argument
        // createTwoWay is called.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createTwoWay(aCircuitId, aPathDef1, aPathDef2, bidirectionalPathProt);
        } else {
            return getOldModel().createTwoWay(aCircuitId, aPathDef1, aPathDef2);
        }
        }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createTwoWay(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2, int bidirectionalPathProt)
        throws PathInUse, InvalidPath, InsufficientBandwidth
        {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createUpsr
     * <p>
     * @param circuitId
     * @param bidirectionalPaths
     * @param workPath
     * @param protPath
     * @param srcPath
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public IHoConnectionModel createUpsr(ICircuitId circuitId, 
        int bidirectionalPaths, IHoPathDefModel workPath, 
        IHoPathDefModel protPath, IHoPathDefModel srcPath, 
        int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    /**
     * The working, protect and source definitions are each converted to STS form, and
     * aBidirectionalPaths is passed as given. The helper then picks an old createUpsr overload by
     * node features.
     */
    public IHoConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel anSrcPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IStsConnectionModel tOldModel = _createUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3,bidirectionalPathsProt);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // With ENHANCED_STATE_MODEL the six-argument createUpsr receives bidirectionalPathsProt;
        // otherwise the five-argument form is called and that value is not forwarded.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createUpsr(
            aCircuitId, aBidirectionalPaths, aWorkPathDef,
            aProtPathDef, anSrcPathDef, bidirectionalPathsProt);
        } else {
            return getOldModel().createUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSrcPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public IHoConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel anSrcPathDef,
        IHoUpsrAttributes attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // Besides the three path definitions, the HO UPSR attributes are converted to
        // IStsUpsrAttributes by IStsUpsrAttributesFactory, so the helper below can either pass
        // them in or copy them on afterwards.
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3,
                upsrAttrs, bidirectionalPathsProt);
            
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsr(ICircuitId aCircuitId,
            int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
            IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef,
            IStsUpsrAttributes attributes, int bidirectionalPathsProt) throws PathInUse, InvalidPath, ConnectionTypeError {

        // Two feature checks give four old-model calls. ENHANCED_STATE_MODEL decides whether
        // bidirectionalPathsProt is passed, and UPSR_ATTRIBUTES decides whether the attributes go
        // into the create call or are copied onto the created connection.
        IStsConnectionModel tConnModel = null;
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) { 
                // For example, a node providing both features gets a single seven-argument
                // createUpsr carrying both the attributes and the protection value.
                tConnModel = getOldModel().createUpsr(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSrcPathDef, attributes, bidirectionalPathsProt);
            } else {
                // Here the node has the enhanced state model but not UPSR attributes. The
                // connection is created without attributes, and the four attribute values are then
                // set on it one by one.
                tConnModel = getOldModel().createUpsr(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                    aProtPathDef, anSrcPathDef, bidirectionalPathsProt);
                // This copy must follow creation because it writes to the returned connection. It
                // dereferences both the connection and the attributes, so a null from either side
                // throws NullPointerException after the connection has already been created.
                setStsUpsrAttributes(tConnModel, attributes);
            }
        } else {
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) { 
                // Without the enhanced state model the protection value is dropped, but the
                // attributes can still go into the six-argument createUpsr when the node provides
                // UPSR_ATTRIBUTES.
                tConnModel = getOldModel().createUpsr(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSrcPathDef, attributes);
            } else {
                // This is the case with neither feature: the plain five-argument create is called,
                // followed by the same attribute copy as in the enhanced branch.
                tConnModel = getOldModel().createUpsr(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSrcPathDef);
                setStsUpsrAttributes(tConnModel, attributes);
            }
        }

        return tConnModel;
    }
    
    
    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef,
        IStsUpsrAttributes attributes, int bidirectionalPathsProt) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsr()");
    }

    /**
     * The older model takes no circuit name, as with the other TCCU named overloads.
     */
    public IHoConnectionModel createUpsr(ICircuitId circuitId,
        int bidirectionalPaths, IHoPathDefModel workPath,
        IHoPathDefModel protPath, IHoPathDefModel srcPath,
        IHoUpsrAttributes attributes, int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    /**
     * Method: createUpsrDrop
     * <p>
     * @param circuitId
     * @param bidirectionalPaths
     * @param workPath
     * @param protPath
     * @param snkPath
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public IHoConnectionModel createUpsrDrop(ICircuitId circuitId, 
            int bidirectionalPaths, IHoPathDefModel workPath, 
            IHoPathDefModel protPath, IHoPathDefModel[] snkPath, 
            int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    
    public IHoConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel[] anSnkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // A UPSR drop has a working and a protect path plus an array of sink paths. The sink array
        // is converted as a whole by the array form of IStsPathDefModelFactory.
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel[] tOldEntities = getOldModels(anSnkPathDef);
        IStsConnectionModel tOldModel = _createUpsrDrop(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntities, bidirectionalPathsProt);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        
        // The protection value reaches createUpsrDrop only on nodes providing
        // ENHANCED_STATE_MODEL; other nodes get the five-argument call without it.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createUpsrDrop(
            aCircuitId, aBidirectionalPaths, aWorkPathDef,
            aProtPathDef, anSnkPathDef, bidirectionalPathsProt);
        } else {
            return getOldModel().createUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSnkPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel[] anSnkPathDef,
        IHoUpsrAttributes attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The attribute-taking drop converts the two single paths, the sink array and the
        // attributes, then delegates to the four-way helper below.
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel[] tOldEntities = getOldModels(anSnkPathDef);
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsrDrop(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2,
            tOldEntities, upsrAttrs, bidirectionalPathsProt);
            
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
            IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef,
            IStsUpsrAttributes attributes, 
            int bidirectionalPathsProt) 
        throws PathInUse, InvalidPath, ConnectionTypeError {

            IStsConnectionModel tConnModel = null;
        // The branches mirror the attribute-taking _createUpsr. ENHANCED_STATE_MODEL controls the
        // protection argument, and UPSR_ATTRIBUTES chooses between passing the attributes in and
        // copying them afterwards.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) { 
                tConnModel = getOldModel().createUpsrDrop(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSnkPathDef, attributes, bidirectionalPathsProt);
            } else {
                tConnModel = getOldModel().createUpsrDrop(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                    aProtPathDef, anSnkPathDef, bidirectionalPathsProt);
                // The drop connection is created first and its attributes are copied afterwards.
                // Null attributes throw NullPointerException here, after the connection already
                // exists.
                setStsUpsrAttributes(tConnModel, attributes);
            }
        } else {
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) { 
                // Without the enhanced state model, the attributes still travel inside the create
                // call when UPSR_ATTRIBUTES is provided.
                tConnModel = getOldModel().createUpsrDrop(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSnkPathDef, attributes);
            } else {
                tConnModel = getOldModel().createUpsrDrop(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                        aProtPathDef, anSnkPathDef);
                // With neither feature, the five-argument create is followed by the attribute
                // copy, as in the other three UPSR creators.
                setStsUpsrAttributes(tConnModel, attributes);
            }
        }
        return tConnModel;
    }
    
    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef,
        IStsUpsrAttributes attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrDrop()");
    }

    /**
     * The older model takes no circuit name, as with the other TCCU named overloads.
     */
    public IHoConnectionModel createUpsrDrop(ICircuitId circuitId,
            int bidirectionalPaths, IHoPathDefModel workPath,
            IHoPathDefModel protPath, IHoPathDefModel[] snkPath,
            IHoUpsrAttributes attributes, int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    /**
     * Method: createUpsrUpsr
     * <p>
     * @param circuitId
     * @param workPath1
     * @param protPath1
     * @param workPath2
     * @param protPath2
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrUpsr(ICircuitId circuitId,
            IHoPathDefModel workPath1, IHoPathDefModel protPath1, 
            IHoPathDefModel workPath2, IHoPathDefModel protPath2, 
            int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public IHoConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef1, IHoPathDefModel aProtPathDef1, IHoPathDefModel aSrcPathDef2,
        IHoPathDefModel aProtPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The four definitions keep their positions: aSrcPathDef1 and aProtPathDef1 form the first
        // pair and aSrcPathDef2 and aProtPathDef2 the second, and each is converted separately to
        // STS form.
        IStsPathDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IStsPathDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IStsPathDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IStsConnectionModel tOldModel = _createUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3,tOldEntity4, bidirectionalPathsProt);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // Same protection rule as the other HO creators: six arguments with ENHANCED_STATE_MODEL,
        // five without, in which case bidirectionalPathsProt is not forwarded.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createUpsrUpsr(
                aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2,
                aProtPathDef2, bidirectionalPathsProt);
        } else {
            return getOldModel().createUpsrUpsr(
                aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2,
                aProtPathDef2);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef1, IHoPathDefModel aProtPathDef1, IHoPathDefModel aSrcPathDef2,
        IHoPathDefModel aProtPathDef2, IHoUpsrAttributes attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The attribute-taking UPSR-UPSR converts four path definitions and the attributes before
        // handing them to the four-way helper below.
        IStsPathDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IStsPathDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IStsPathDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3,
            tOldEntity4, upsrAttrs, bidirectionalPathsProt);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrUpsr(ICircuitId aCircuitId,
            IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
            IStsPathDefModel aProtPathDef2, IStsUpsrAttributes attributes,
            int bidirectionalPathsProt) throws PathInUse, InvalidPath {

            IStsConnectionModel tConnModel = null;
        // For example, a node with ENHANCED_STATE_MODEL but without UPSR_ATTRIBUTES takes the
        // inner else branch. It gets the six-argument create with protection, and the attributes
        // are then copied onto the result.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {     
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) {
                tConnModel = getOldModel().createUpsrUpsr(aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2, aProtPathDef2, attributes, bidirectionalPathsProt);
            } else {
                tConnModel = getOldModel().createUpsrUpsr(aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2, aProtPathDef2, bidirectionalPathsProt);
                setStsUpsrAttributes(tConnModel, attributes);
                
            }
        } else {
            if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) {
                // Without the enhanced state model, the attributes can still be passed inside the
                // create call if the node provides UPSR_ATTRIBUTES; only the protection value is
                // lost.
                tConnModel = getOldModel().createUpsrUpsr(aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2, aProtPathDef2, attributes);
            } else {
                tConnModel = getOldModel().createUpsrUpsr(aCircuitId, aSrcPathDef1,
                aProtPathDef1, aSrcPathDef2, aProtPathDef2);
                // The copy depends on the create call having returned a connection, and a null
                // from either the connection or the attributes throws NullPointerException after
                // the connection has already been created.
                setStsUpsrAttributes(tConnModel, attributes);
            }
        }
        
            return tConnModel;
    }
    
    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2, IStsUpsrAttributes attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrUpsr()");
    }

    /**
     * The older model takes no circuit name, as with the other TCCU named overloads.
     */
    public IHoConnectionModel createUpsrUpsr(ICircuitId circuitId,
            IHoPathDefModel workPath1, IHoPathDefModel protPath1,
            IHoPathDefModel workPath2, IHoPathDefModel protPath2,
            IHoUpsrAttributes attributes, int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    /**
     * Method: createUpsrIdri
     * <p>
     * @param circuitId
     * @param workPath1
     * @param protPath1
     * @param workPath2
     * @param protPath2
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrIdri(ICircuitId circuitId,
            IHoPathDefModel workPath1, IHoPathDefModel protPath1, 
            IHoPathDefModel workPath2, IHoPathDefModel protPath2, 
            int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    /**
     * Every UPSR-IDRI overload is refused, whether or not it takes a mode, so there is no route to
     * an interconnection form through this adapter.
     */
    public IHoConnectionModel createUpsrIdri(ICircuitId aCircuitId, IHoPathDefModel aSrcPathDef1,
        IHoPathDefModel aRipPathDef1, IHoPathDefModel aSrcPathDef2, IHoPathDefModel aRipPathDef2,
        int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    
    
    /** 
     * Method: createBlsrIdri 
     * <p> 
     * @param circuitId 
     * @param srcPath1 
     * @param ripPath1 
     * @param srcPath2 
     * @param ripPath2 
     * @param bidirectionalPathsProt 
     * @return 
     * @throws PathInUse 
     * @throws InvalidPath 
     */ 
    public IHoConnectionModel createBlsrIdri(ICircuitId circuitId,  
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, IHoPathDefModel srcPath2, 
            IHoPathDefModel ripPath2, int bidirectionalPathsProt)  
            throws PathInUse, InvalidPath {  
            // BLSR-based interconnect forms (BLSR-IDRI, UPSR-BLSR-IDRI, UPSR-BLSR-DC, head-3 and
            // BLSR-DC) have no older counterpart used here and all throw FeatureNotSupported.
            throw new FeatureNotSupported("BLSR-DRI Feature not Supported"); 
        }

    /**
     * Method: createUpsrBlsrIdri
     * <p>
     * @param circuitId
     * @param srcPath2
     * @param ripPath2
     * @param srcPath3
     * @param ripPath3
     * @param bidirectionalPathsProt
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrBlsrIdri(ICircuitId circuitId,
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, IHoPathDefModel srcPath3,
            IHoPathDefModel ripPath3, int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    public IHoConnectionModel createUpsrBlsrDc(ICircuitId circuitId,
        IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, IHoPathDefModel srcPath3,
        IHoPathDefModel ripPath3, int bidirectionalPathsProt) throws PathInUse, InvalidPath {
    
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    /**
     * Method: createUpsrHead3
     *  <p>
     * @param circuitId
     * @param srcPath1
     * @param ripPath1
     * @param srcPath2
     * @param ripPath2
     * @param bidirectionalPathsProt
     * @return
     *  @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrHead3(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, 
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, 
            int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    /**
     * Method: createBlsrDc
     *  <p>
     * @param circuitId
     * @param srcPath1
     * @param ripPath1
     * @param srcPath2
     * @param ripPath2
     * @param bidirectionalPathsProt
     * @return
     *  @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createBlsrDc(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, 
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2,
            int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    /**
     * Method: createUpsrDri
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef1
     * @param aProtPathDef1
     * @param aRipPathDef1
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrDri(ICircuitId aCircuitId, IHoPathDefModel aSrcPathDef1,
        IHoPathDefModel aProtPathDef1, IHoPathDefModel aRipPathDef1, int bidirectionalPathsProt,
        String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    public IHoConnectionModel createUpsrDri(ICircuitId aCircuitId, IHoPathDefModel aSrcPathDef1,
        IHoPathDefModel aProtPathDef1, IHoPathDefModel aRipPathDef1, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The non-mode DRI forms are also refused, with a DRI message instead of the TCCU one, so
        // callers can tell the two refusals apart by the message.
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    public IHoConnectionModel createUpsrIdri(ICircuitId aCircuitId, IHoPathDefModel aSrcPathDef1,
        IHoPathDefModel aProtPathDef1, IHoPathDefModel aRipPathDef1, IHoPathDefModel aSrcPathDef2,
        IHoUpsrAttributes aUpsrAttrs, int bidirectionalPathsProt) throws PathInUse, InvalidPath
    {
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    
    public IHoConnectionModel createUpsrIdri(ICircuitId circuitId,
            IHoPathDefModel workPath1, IHoPathDefModel protPath1, 
            IHoPathDefModel ripPath1, IHoPathDefModel workPath2,
            IHoUpsrAttributes upsrAttrs, int bidirectionalPathsProt, String mode) throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    /** 
     * Method: createBlsrIdri 
     * <p> 
     * @param circuitId 
     * @param srcPath1 
     * @param ripPath1 
     * @param srcPath2 
     * @param ripPath2 
     * @param blsrAttrs 
     * @param bidirectionalPathsProt 
     * @return 
     * @throws PathInUse 
     * @throws InvalidPath 
     */ 
    public IHoConnectionModel createBlsrIdri(ICircuitId circuitId,  
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, IHoPathDefModel srcPath2, 
            IHoPathDefModel ripPath2, IHoUpsrAttributes blsrAttrs, int bidirectionalPathsProt)  
            throws PathInUse, InvalidPath {  
            // The attribute-taking BLSR interconnect forms are refused just like the forms without
            // attributes above.
            throw new FeatureNotSupported("BLSR-DRI Feature not Supported"); 
        } 
    
    /**
     * Method: createUpsrBlsrIdri
     * <p>
     * @param circuitId
     * @param srcPath2
     * @param ripPath2
     * @param srcPath3
     * @param ripPath3
     * @param upsrAttrs
     * @param bidirectionalPathsProt
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrBlsrIdri(ICircuitId circuitId,
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, IHoPathDefModel srcPath3,
            IHoPathDefModel ripPath3, IHoUpsrAttributes upsrAttrs, int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    public IHoConnectionModel createUpsrBlsrDc(ICircuitId circuitId,
        IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, IHoPathDefModel srcPath3,
        IHoPathDefModel ripPath3, IHoUpsrAttributes upsrAttrs, int bidirectionalPathsProt) 
        throws PathInUse, InvalidPath {
    
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }
    
    /**
     * Method: createUpsrHead3
     *  <p>
     * @param circuitId
     * @param srcPath1
     * @param ripPath1
     * @param srcPath2
     * @param ripPath2
     * @param upsrAttributes
     * @param bidirectionalPathsProt
     * @return
     *  @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrHead3(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, 
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2,
            IHoUpsrAttributes upsrAttributes, int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    /**
     * Method: createBlsrDc
     *  <p>
     * @param circuitId
     * @param srcPath1
     * @param ripPath1
     * @param srcPath2
     * @param ripPath2
     * @param upsrAttributes
     * @param bidirectionalPathsProt
     * @return
     *  @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createBlsrDc(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel ripPath1, 
            IHoPathDefModel srcPath2, IHoPathDefModel ripPath2, 
            IHoUpsrAttributes upsrAttributes, int bidirectionalPathsProt)
            throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("BLSR-DRI Feature not Supported");
    }

    /**
     * Method: createUpsrDri
     *  <p>
     * @param circuitId
     * @param srcPath1
     * @param protPath1
     * @param ripPath1
     * @param upsrAttrs
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     *  @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrDri(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel protPath1, 
            IHoPathDefModel ripPath1, IHoUpsrAttributes upsrAttrs, int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public IHoConnectionModel createUpsrDri(ICircuitId circuitId,
            IHoPathDefModel srcPath1, IHoPathDefModel protPath1, 
            IHoPathDefModel ripPath1, IHoUpsrAttributes upsrAttrs, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // Both overloads of the UPSR-DRI with attributes are refused, so no DRI variant at the HO
        // level reaches the wrapped model.
        throw new FeatureNotSupported("DRI Feature not Supported");
    }
    
    /**
     * Method: createLoAdit
     * <p>
     * @param aCircuitId
     * @param aCfplPathDef
     * @param aProtMask
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws NoMoreLoCapableHo
     */
    public ILoAditModel createLoAdit(ICircuitId aCircuitId,
        IHoPathDefModel aCfplPathDef, int aProtMask) throws PathInUse, InvalidPath,
        NoMoreLoCapableHo {
        // The HO path definition is converted to STS form, and the protection mask travels with it
        // to the helper that chooses the old createVtAdit overload.
        IStsPathDefModel tOldEntity = getOldModel(aCfplPathDef);
        IVtAditModel tOldModel;
        
        try {
            // The wrapped model reports exhaustion as NoMoreVtCapableSts. Callers of this HO/LO
            // interface instead see NoMoreLoCapableHo, built from the same message only.
            tOldModel = _createVtAdit(aCircuitId, tOldEntity, aProtMask);
        } catch (NoMoreVtCapableSts e) {
            throw new NoMoreLoCapableHo(e.getMessage());
        }
        
        return new OldVtAditModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtAditModel _createVtAdit(ICircuitId aCircuitId,
        IStsPathDefModel aCfplPathDef, int aProtMask) throws PathInUse,
        InvalidPath, NoMoreVtCapableSts {
        // The protection mask is passed only on nodes providing ENHANCED_STATE_MODEL; otherwise
        // the two-argument createVtAdit is used and aProtMask is ignored.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createVtAdit(aCircuitId, aCfplPathDef, aProtMask);
        } else {
            return getOldModel().createVtAdit(aCircuitId, aCfplPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtAditModel createVtAdit(ICircuitId aCircuitId,
        IStsPathDefModel aCfplPathDef, int aProtMask) throws PathInUse, InvalidPath,
        NoMoreVtCapableSts {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoMonitor
     * <p>
     * @param circuitId
     * @param srcPath
     * @param sinkPaths
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoMonitor(ICircuitId circuitId,
            ILoDefModel srcPath, ILoDefModel[] sinkPaths,
            int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoMonitor(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef, ILoDefModel[] anSkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // LO monitors convert the source and the sink array through IVtDefModelFactory, then let
        // the helper pick the old createVtMonitor overload.
        IVtDefModel tOldSrc = getOldModel(aSrcPathDef);
        IVtDefModel[] tOldSk = getOldModels(anSkPathDef);
        IVtConnectionModel tOldModel = _createVtMonitor(
            aCircuitId, tOldSrc, tOldSk, bidirectionalPathsProt);
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtMonitor(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef,
            int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // With ENHANCED_STATE_MODEL the protection value reaches createVtMonitor; without it the
        // three-argument form is used and the value is not forwarded.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createVtMonitor(aCircuitId, aSrcPathDef, anSkPathDef, bidirectionalPathsProt);
        } else {
            return getOldModel().createVtMonitor(aCircuitId, aSrcPathDef, anSkPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtMonitor(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef, int bidirectionalPathsProt )
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoOneWay
     * <p>
     * @param circuitId
     * @param srcPath
     * @param sinkPaths
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoOneWay(ICircuitId circuitId,
            ILoDefModel srcPath, ILoDefModel[] sinkPaths,
            int bidirectionalPathsProt, String mode) 
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoOneWay(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef, ILoDefModel[] anSkPathDefs, int bidirectionalPathsProt) 
        throws PathInUse, InvalidPath {
        // The LO one-way follows the HO one-way exactly but converts with IVtDefModelFactory and
        // wraps the result in an OldVtConnectionModelAdapter.
        IVtDefModel tOldSrc = getOldModel(aSrcPathDef);
        IVtDefModel[] tOldSk = getOldModels(anSkPathDefs);
        IVtConnectionModel tOldModel = _createVtOneWay(
            aCircuitId, tOldSrc, tOldSk, bidirectionalPathsProt);
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtOneWay(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The same feature rule decides whether bidirectionalPathsProt reaches createVtOneWay or
        // is dropped.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createVtOneWay(aCircuitId, aSrcPathDef, anSkPathDef, bidirectionalPathsProt);
        } else {
            return getOldModel().createVtOneWay(aCircuitId, aSrcPathDef, anSkPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtOneWay(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoTwoWay
     * <p>
     * @param circuitId
     * @param pathDef1
     * @param pathDef2
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoTwoWay(ICircuitId circuitId,
            ILoDefModel pathDef1, ILoDefModel pathDef2, int bidirectionalPathsProt,
            String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoTwoWay(ICircuitId aCircuitId,
        ILoDefModel aPathDef1, ILoDefModel aPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // Both LO definitions are converted in argument order, so aPathDef1 and aPathDef2 keep
        // their roles in the VT two-way.
        IVtDefModel tOldEntity1 = getOldModel(aPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aPathDef2);
        IVtConnectionModel tOldModel = _createVtTwoWay(
            aCircuitId, tOldEntity1, tOldEntity2, bidirectionalPathsProt);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtTwoWay(ICircuitId aCircuitId,
            IVtDefModel aPathDefL, IVtDefModel aPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The protection value is forwarded only when the node provides ENHANCED_STATE_MODEL.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtTwoWay(aCircuitId, aPathDefL, aPathDef2, bidirectionalPathsProt);
        } else {
            return getOldModel().createVtTwoWay(aCircuitId, aPathDefL, aPathDef2);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtTwoWay(ICircuitId aCircuitId,
        IVtDefModel aPathDef1, IVtDefModel aPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsr
     * <p>
     * @param circuitId
     * @param bidirectionalPaths
     * @param workPath
     * @param protPath
     * @param srcPath
     * @param bidirectionalPathsProt2 
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public ILoConnectionModel createLoUpsr(ICircuitId circuitId,
            int bidirectionalPaths, ILoDefModel workPath, 
            ILoDefModel protPath, ILoDefModel srcPath, 
            int bidirectionalPathsProt2, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef, ILoDefModel aProtPathDef,
        ILoDefModel anSrcPathDef, int bidirectionalPathsProt2)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The working, protect and source LO definitions are converted to VT form, and
        // aBidirectionalPaths is passed unchanged to the helper.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IVtConnectionModel tOldModel = _createVtUpsr(
            aCircuitId, aBidirectionalPaths,
                tOldEntity1, tOldEntity2, tOldEntity3, bidirectionalPathsProt2);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef, int bidirectionalPathsProt2)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // Six arguments with ENHANCED_STATE_MODEL, five without; on the second path
        // bidirectionalPathsProt2 never reaches the wrapped model.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef, bidirectionalPathsProt2);
        } else {
            return getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsr
     * <p> 
     * @param circuitId 
     * @param bidirectionalPaths 
     * @param workPath
     * @param protPath
     * @param srcPath
     * @param attributes 
     * @param bidirectionalPathsProt2 
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath 
     * @throws ConnectionTypeError 
     */
    public ILoConnectionModel createLoUpsr(ICircuitId circuitId,
            int bidirectionalPaths, ILoDefModel workPath, 
            ILoDefModel protPath, ILoDefModel srcPath,
            IRevertiveBehavior attributes, int bidirectionalPathsProt2, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel anSrcPathDef,
        IRevertiveBehavior attributes, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        // The revertive behaviour needs no conversion here. It goes to the wrapped model as the
        // same IRevertiveBehavior object, alongside the three converted definitions.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IVtConnectionModel tOldModel = _createVtUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3,
                attributes, bidirectionalPathsProt2);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsr(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
            IVtDefModel anSrcPathDef, IRevertiveBehavior attributes,
            int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Unlike the attribute-taking HO helpers, this one checks only ENHANCED_STATE_MODEL. The
        // attributes are passed in both branches, and only the protection value depends on the
        // feature.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef, attributes, bidirectionalPathsProt2);
        } else {
            return getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef, attributes);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef, IRevertiveBehavior attributes, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createVtUpsr()");
    }

    /**
     * Method: createLoUpsrDrop
     * <p>
     * @param circuitId
     * @param bidirectionalPaths
     * @param workPath
     * @param protPath
     * @param snkPath
     * @param bidirectionalPathsProt2
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public ILoConnectionModel createLoUpsrDrop(ICircuitId circuitId,
            int bidirectionalPaths, ILoDefModel workPath, 
            ILoDefModel protPath, ILoDefModel[] snkPath, 
            int bidirectionalPathsProt2, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel[] anSrcPathDefs, int bidirectionalPathsProt2)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The array named anSrcPathDefs is converted as a whole and passed in the position the
        // older createVtUpsrDrop uses for its path array.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel[] tOldEntities = getOldModels(anSrcPathDefs);
        
        IVtConnectionModel tOldModel = _createVtUpsrDrop(
            aCircuitId, aBidirectionalPaths,
                tOldEntity1, tOldEntity2, tOldEntities, bidirectionalPathsProt2);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef,
            IVtDefModel aProtPathDef, IVtDefModel[] anSrcPathDefs,
            int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        // Protection reaches createVtUpsrDrop only with ENHANCED_STATE_MODEL; otherwise the
        // five-argument form is called.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) { 
            return getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSrcPathDefs, bidirectionalPathsProt2);
        } else {
            return getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSrcPathDefs);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel[] anSrcPathDefs, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId circuitId,
            int bidirectionalPaths, ILoDefModel workPath,
            ILoDefModel protPath, ILoDefModel[] snkPath,
            IRevertiveBehavior attributes, int bidirectionalPathsProt2, String mode)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel[] anSrcPathDefs,
        IRevertiveBehavior attributes, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        // The attribute-taking LO drop converts the two single definitions and the array, keeping
        // the IRevertiveBehavior object as it is.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel[] tOldEntities = getOldModels(anSrcPathDefs);
        
        IVtConnectionModel tOldModel = _createVtUpsrDrop(
            aCircuitId, aBidirectionalPaths,
            tOldEntity1, tOldEntity2, tOldEntities, attributes, bidirectionalPathsProt2);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef,
            IVtDefModel aProtPathDef, IVtDefModel[] anSrcPathDefs,
            IRevertiveBehavior attributes, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        // As in the matching UPSR helper, the attributes always go into the create call, and the
        // feature decides only whether bidirectionalPathsProt is added.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDefs, attributes, bidirectionalPathsProt2);
        } else {
            return getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDefs, attributes);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel[] anSrcPathDefs, IRevertiveBehavior attributes, int bidirectionalPathsProt2) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsrUpsr
     * <p>
     * @param circuitId
     * @param workPath1
     * @param protPath1
     * @param workPath2
     * @param protPath2
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId circuitId,
            ILoDefModel workPath1, ILoDefModel protPath1, 
            ILoDefModel workPath2, ILoDefModel protPath2, 
            int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef1, ILoDefModel aProtPathDef1, ILoDefModel aSrcPathDef2,
        ILoDefModel aProtPathDef2, int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        // Four LO definitions are converted to VT form in pair order: first source and protect,
        // then second source and protect.
        IVtDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IVtDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IVtDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IVtConnectionModel tOldModel = _createVtUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3,tOldEntity4, bidirectionalPathsProt);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2, int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        // With ENHANCED_STATE_MODEL the six-argument createVtUpsrUpsr carries the protection
        // value; otherwise it is not forwarded.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2, bidirectionalPathsProt);
        } else {
            return getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2, int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsrUpsr
     * <p> 
     * @param circuitId 
     * @param workPath1 
     * @param protPath1 
     * @param workPath2
     * @param protPath2
     * @param behavior
     * @param bidirectionalPathsProt 
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId circuitId,
            ILoDefModel workPath1, ILoDefModel protPath1, 
            ILoDefModel workPath2, ILoDefModel protPath2, 
            IRevertiveBehavior behavior, int bidirectionalPathsProt, String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef1, ILoDefModel aProtPathDef1, ILoDefModel aSrcPathDef2,
        ILoDefModel aProtPathDef2, IRevertiveBehavior attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // The attribute-taking LO UPSR-UPSR passes the revertive behaviour through unchanged after
        // converting the four definitions.
        IVtDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IVtDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IVtDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IVtConnectionModel tOldModel = _createVtUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3, tOldEntity4,
            attributes, bidirectionalPathsProt);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrUpsr(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
            IVtDefModel aProtPathDef2, IRevertiveBehavior attributes,int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        // Only the protection argument varies with the feature here; the attributes are part of
        // both old calls.
        if (getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
            return getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2, attributes, bidirectionalPathsProt);
        } else {
            return getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2, attributes);
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2, IRevertiveBehavior attributes, int bidirectionalPathsProt) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createVtUpsrUpsr()");
    }

    /**
     * Method: createMonitor
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef
     * @param anSkPathDefs
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createMonitor(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef, IHoPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        // This older HO monitor form has no protection argument, so its helper calls the
        // three-argument createMonitor without any feature check.
        IStsPathDefModel tOldSrc = getOldModel(aSrcPathDef);
        IStsPathDefModel[] tOldSk = getOldModels(anSkPathDefs);
        IStsConnectionModel tOldModel = _createMonitor(aCircuitId, tOldSrc, tOldSk);
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    /**
     * No feature test is needed because the wrapped model is never given a protection value on
     * this path.
     */
    private IStsConnectionModel _createMonitor(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        return getOldModel().createMonitor(aCircuitId, aSrcPathDef, anSkPathDefs);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createMonitor(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createOneWay
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef
     * @param anSkPathDefs
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createOneWay(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef, IHoPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        // The one-way form without protection converts the same way as the four-argument overload
        // but always uses the three-argument old call.
        IStsPathDefModel tOldSrc = getOldModel(aSrcPathDef);
        IStsPathDefModel[] tOldSk = getOldModels(anSkPathDefs);
        IStsConnectionModel tOldModel = _createOneWay(aCircuitId, tOldSrc, tOldSk);
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createOneWay(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        return getOldModel().createOneWay(aCircuitId, aSrcPathDef, anSkPathDefs);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createOneWay(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef, IStsPathDefModel[] anSkPathDefs)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createTwoWay
     * <p>
     * @param aCircuitId
     * @param aPathDef1
     * @param aPathDef2
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws InsufficientBandwidth
     */
    public IHoConnectionModel createTwoWay(ICircuitId aCircuitId,
        IHoPathDefModel aPathDef1, IHoPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        // The two-way form without protection converts both paths in order and calls the
        // three-argument createTwoWay directly.
        IStsPathDefModel tOldEntity1 = getOldModel(aPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aPathDef2);
        IStsConnectionModel tOldModel = _createTwoWay(aCircuitId, tOldEntity1, tOldEntity2);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createTwoWay(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        return getOldModel().createTwoWay(aCircuitId, aPathDef1, aPathDef2);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createTwoWay(ICircuitId aCircuitId,
        IStsPathDefModel aPathDef1, IStsPathDefModel aPathDef2)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createUpsr
     * <p>
     * @param aCircuitId
     * @param aBidirectionalPaths
     * @param aWorkPathDef
     * @param aProtPathDef
     * @param anSrcPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public IHoConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel anSrcPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The UPSR form without protection always reaches the five-argument createUpsr, whatever
        // the node's features.
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IStsConnectionModel tOldModel = _createUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        return getOldModel().createUpsr(
            aCircuitId, aBidirectionalPaths, aWorkPathDef,
            aProtPathDef, anSrcPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public IHoConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel anSrcPathDef,
        IHoUpsrAttributes attributes)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        // Attributes are converted by IStsUpsrAttributesFactory and, unlike the protection-taking
        // overload, always passed inside the create call.
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3,
                upsrAttrs);
            
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsr(ICircuitId aCircuitId,
            int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
            IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef,
            IStsUpsrAttributes attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        // This helper checks neither UPSR_ATTRIBUTES nor ENHANCED_STATE_MODEL; the six-argument
        // old createUpsr receives the attributes on every node.
        return getOldModel().createUpsr(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSrcPathDef, attributes);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel anSrcPathDef,
        IStsUpsrAttributes attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsr()");
    }

    /**
     * Method: createUpsrDrop
     * <p>
     * @param aCircuitId
     * @param aBidirectionalPaths
     * @param aWorkPathDef
     * @param aProtPathDef
     * @param anSnkPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public IHoConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel[] anSnkPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The drop form without protection converts the paths and the sink array and always calls
        // the five-argument createUpsrDrop.
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel[] tOldEntities = getOldModels(anSnkPathDef);
        IStsConnectionModel tOldModel = _createUpsrDrop(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntities);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        return getOldModel().createUpsrDrop(
            aCircuitId, aBidirectionalPaths, aWorkPathDef,
            aProtPathDef, anSnkPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrDrop()");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IHoPathDefModel aWorkPathDef,
        IHoPathDefModel aProtPathDef, IHoPathDefModel[] anSnkPathDef,
        IHoUpsrAttributes attributes)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        IStsPathDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IStsPathDefModel[] tOldEntities = getOldModels(anSnkPathDef);
        // Attributes are converted once here and passed into the create call by the helper below,
        // with no later copying step.
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsrDrop(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2,
            tOldEntities, upsrAttrs);
            
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
            IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef,
            IStsUpsrAttributes attributes) 
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // No feature check: the attributes always travel in the old call, in contrast with the
        // protection-taking helper that may copy them afterwards.
        return getOldModel().createUpsrDrop(aCircuitId, aBidirectionalPaths, aWorkPathDef,
                aProtPathDef, anSnkPathDef, attributes);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IStsPathDefModel aWorkPathDef,
        IStsPathDefModel aProtPathDef, IStsPathDefModel[] anSnkPathDef,
        IStsUpsrAttributes attributes)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrDrop()");
    }

    /**
     * Method: createUpsrUpsr
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef1
     * @param aProtPathDef1
     * @param aSrcPathDef2
     * @param aProtPathDef2
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public IHoConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef1, IHoPathDefModel aProtPathDef1, IHoPathDefModel aSrcPathDef2,
        IHoPathDefModel aProtPathDef2)
        throws PathInUse, InvalidPath {
        // The four definitions are converted in pair order and handed to the old five-argument
        // createUpsrUpsr without a feature check.
        IStsPathDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IStsPathDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IStsPathDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IStsConnectionModel tOldModel = _createUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3, tOldEntity4);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2)
        throws PathInUse, InvalidPath {
        return getOldModel().createUpsrUpsr(
            aCircuitId, aSrcPathDef1,
            aProtPathDef1, aSrcPathDef2,
            aProtPathDef2);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IHoPathDefModel aSrcPathDef1, IHoPathDefModel aProtPathDef1, IHoPathDefModel aSrcPathDef2,
        IHoPathDefModel aProtPathDef2, IHoUpsrAttributes attributes)
        throws PathInUse, InvalidPath {
        IStsPathDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IStsPathDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IStsPathDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IStsPathDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        // The converted attributes go straight into the old createUpsrUpsr; this path never calls
        // setStsUpsrAttributes.
        IStsUpsrAttributes upsrAttrs = getOldStsUpsrAttributes(attributes);
        IStsConnectionModel tOldModel = _createUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3,
            tOldEntity4, upsrAttrs);
        
        return new OldStsConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IStsConnectionModel _createUpsrUpsr(ICircuitId aCircuitId,
            IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
            IStsPathDefModel aProtPathDef2, IStsUpsrAttributes attributes) throws PathInUse, InvalidPath {
        return getOldModel().createUpsrUpsr(aCircuitId, aSrcPathDef1,
            aProtPathDef1, aSrcPathDef2, aProtPathDef2, attributes);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsConnectionModel createUpsrUpsr(ICircuitId aCircuitId,
        IStsPathDefModel aSrcPathDef1, IStsPathDefModel aProtPathDef1, IStsPathDefModel aSrcPathDef2,
        IStsPathDefModel aProtPathDef2, IStsUpsrAttributes attributes)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createUpsrUpsr()");
    }

    /**
     * Method: createLoAdit
     * <p>
     * @param aCircuitId
     * @param aCfplPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws NoMoreLoCapableHo
     * @see sellatix.cms.model.IConnectionModels#createLoAdit(sellatix.cms.model.ICircuitId, sellatix.cms.model.IHoPathDefModel)
     */
    public ILoAditModel createLoAdit(ICircuitId aCircuitId,
        IHoPathDefModel aCfplPathDef) throws PathInUse, InvalidPath,
        NoMoreLoCapableHo {
        // The ADIT form without protection converts the path and translates NoMoreVtCapableSts
        // into NoMoreLoCapableHo, as the mask-taking overload does.
        IStsPathDefModel tOldEntity = getOldModel(aCfplPathDef);
        IVtAditModel tOldModel;
        
        try {
            tOldModel = _createVtAdit(aCircuitId, tOldEntity);
        } catch (NoMoreVtCapableSts e) {
            throw new NoMoreLoCapableHo(e.getMessage());
        }
        
        return new OldVtAditModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtAditModel _createVtAdit(ICircuitId aCircuitId,
        IStsPathDefModel aCfplPathDef) throws PathInUse,
        InvalidPath, NoMoreVtCapableSts {
        // Without a mask there is nothing to gate on features, so the two-argument createVtAdit is
        // called directly.
        return getOldModel().createVtAdit(aCircuitId, aCfplPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtAditModel createVtAdit(ICircuitId aCircuitId,
        IStsPathDefModel aCfplPathDef) throws PathInUse, InvalidPath,
        NoMoreVtCapableSts {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoMonitor
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef
     * @param anSkPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoMonitor(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef, ILoDefModel[] anSkPathDef)
        throws PathInUse, InvalidPath {
        // The LO monitor without protection always uses the three-argument createVtMonitor.
        IVtDefModel tOldSrc = getOldModel(aSrcPathDef);
        IVtDefModel[] tOldSk = getOldModels(anSkPathDef);
        IVtConnectionModel tOldModel = _createVtMonitor(aCircuitId, tOldSrc, tOldSk);
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtMonitor(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef)
        throws PathInUse, InvalidPath {
        return getOldModel().createVtMonitor(aCircuitId, aSrcPathDef, anSkPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtMonitor(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoOneWay
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef
     * @param anSkPathDefs
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoOneWay(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef, ILoDefModel[] anSkPathDefs) 
        throws PathInUse, InvalidPath {
        // The LO one-way without protection converts with IVtDefModelFactory and calls the
        // three-argument createVtOneWay directly.
        IVtDefModel tOldSrc = getOldModel(aSrcPathDef);
        IVtDefModel[] tOldSk = getOldModels(anSkPathDefs);
        IVtConnectionModel tOldModel = _createVtOneWay(aCircuitId, tOldSrc, tOldSk);
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtOneWay(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef)
        throws PathInUse, InvalidPath {
        return getOldModel().createVtOneWay(aCircuitId, aSrcPathDef, anSkPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtOneWay(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef, IVtDefModel[] anSkPathDef)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoTwoWay
     * <p>
     * @param aCircuitId
     * @param aPathDef1
     * @param aPathDef2
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoTwoWay(ICircuitId aCircuitId,
        ILoDefModel aPathDef1, ILoDefModel aPathDef2)
        throws PathInUse, InvalidPath {
        // Both LO definitions are converted in order, and the three-argument createVtTwoWay is
        // used on every node.
        IVtDefModel tOldEntity1 = getOldModel(aPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aPathDef2);
        IVtConnectionModel tOldModel = _createVtTwoWay(aCircuitId, tOldEntity1, tOldEntity2);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtTwoWay(ICircuitId aCircuitId,
            IVtDefModel aPathDef1, IVtDefModel aPathDef2)
        throws PathInUse, InvalidPath {
        return getOldModel().createVtTwoWay(aCircuitId, aPathDef1, aPathDef2);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtTwoWay(ICircuitId aCircuitId,
        IVtDefModel aPathDef1, IVtDefModel aPathDef2)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsr
     * <p>
     * @param aCircuitId
     * @param aBidirectionalPaths
     * @param aWorkPathDef
     * @param aProtPathDef
     * @param anSrcPathDef
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public ILoConnectionModel createLoUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef, ILoDefModel aProtPathDef,
        ILoDefModel anSrcPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The LO UPSR without protection forwards aBidirectionalPaths and the three converted
        // definitions to the five-argument createVtUpsr.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        IVtConnectionModel tOldModel = _createVtUpsr(
            aCircuitId, aBidirectionalPaths,
                tOldEntity1, tOldEntity2, tOldEntity3);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        return getOldModel().createVtUpsr(
            aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel anSrcPathDef,
        IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel tOldEntity3 = getOldModel(anSrcPathDef);
        // The revertive behaviour is handed to the helper as it is, since the older VT methods
        // accept IRevertiveBehavior directly.
        IVtConnectionModel tOldModel = _createVtUpsr(
            aCircuitId, aBidirectionalPaths, tOldEntity1, tOldEntity2, tOldEntity3,
                attributes);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsr(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
            IVtDefModel anSrcPathDef, IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        // This helper gates on UPSR_ATTRIBUTES, not on ENHANCED_STATE_MODEL. With the feature, the
        // attributes go into createVtUpsr; without it the plain five-argument form is used.
        if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) {
            return getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef, attributes);
        } else {
            IVtConnectionModel connection = getOldModel().createVtUpsr(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDef);
            // The connection must exist before its reversion can be set. A null connection or
            // behaviour object fails here after creation, with NullPointerException from the call
            // on the connection.
            setVtUpsrAttributes(connection, attributes);
            return connection;
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsr(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel anSrcPathDef, IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createVtUpsr()");
    }

    /**
     * Method: createLoUpsrDrop
     * <p>
     * @param aCircuitId
     * @param aBidirectionalPaths
     * @param aWorkPathDef
     * @param aProtPathDef
     * @param anSrcPathDefs
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     * @throws ConnectionTypeError
     */
    public ILoConnectionModel createLoUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel[] anSrcPathDefs)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        // The LO drop without protection converts the single definitions and the array, then calls
        // the five-argument createVtUpsrDrop.
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel[] tOldEntities = getOldModels(anSrcPathDefs);
        
        IVtConnectionModel tOldModel = _createVtUpsrDrop(
            aCircuitId, aBidirectionalPaths,
                tOldEntity1, tOldEntity2, tOldEntities);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef,
            IVtDefModel aProtPathDef, IVtDefModel[] anSrcPathDefs)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        return getOldModel().createVtUpsrDrop(
            aCircuitId, aBidirectionalPaths, aWorkPathDef,
            aProtPathDef, anSrcPathDefs);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel[] anSrcPathDefs) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, ILoDefModel aWorkPathDef,
        ILoDefModel aProtPathDef, ILoDefModel[] anSrcPathDefs,
        IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        IVtDefModel tOldEntity1 = getOldModel(aWorkPathDef);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef);
        IVtDefModel[] tOldEntities = getOldModels(anSrcPathDefs);
        
        // The revertive behaviour travels unconverted to the helper, which decides from
        // UPSR_ATTRIBUTES whether it goes into the create call.
        IVtConnectionModel tOldModel = _createVtUpsrDrop(
            aCircuitId, aBidirectionalPaths,
            tOldEntity1, tOldEntity2, tOldEntities, attributes);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrDrop(ICircuitId aCircuitId,
            int aBidirectionalPaths, IVtDefModel aWorkPathDef,
            IVtDefModel aProtPathDef, IVtDefModel[] anSrcPathDefs,
            IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        // With UPSR_ATTRIBUTES the attributes are part of createVtUpsrDrop; without it the drop is
        // created first and the reversion set afterwards.
        if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) {
            return getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDefs, attributes);
        } else {
            IVtConnectionModel connection = getOldModel().createVtUpsrDrop(
                aCircuitId, aBidirectionalPaths, aWorkPathDef, aProtPathDef, anSrcPathDefs);
            // Only the reversion is copied for VT connections, and only after creation, so the
            // create call must have returned a connection.
            setVtUpsrAttributes(connection, attributes);
            return connection;
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrDrop(ICircuitId aCircuitId,
        int aBidirectionalPaths, IVtDefModel aWorkPathDef, IVtDefModel aProtPathDef,
        IVtDefModel[] anSrcPathDefs, IRevertiveBehavior attributes) throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: createLoUpsrUpsr
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef1
     * @param aProtPathDef1
     * @param aSrcPathDef2
     * @param aProtPathDef2
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef1, ILoDefModel aProtPathDef1, ILoDefModel aSrcPathDef2,
        ILoDefModel aProtPathDef2) throws PathInUse, InvalidPath {
        // The four LO definitions are converted in pair order, and the five-argument
        // createVtUpsrUpsr is called without any feature check.
        IVtDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IVtDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IVtDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        IVtConnectionModel tOldModel = _createVtUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3, tOldEntity4);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2) throws PathInUse, InvalidPath {
        return getOldModel().createVtUpsrUpsr(
            aCircuitId, aSrcPathDef1, aProtPathDef1,
            aSrcPathDef2, aProtPathDef2);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId aCircuitId,
        ILoDefModel aSrcPathDef1, ILoDefModel aProtPathDef1, ILoDefModel aSrcPathDef2,
        ILoDefModel aProtPathDef2, IRevertiveBehavior attributes)
        throws PathInUse, InvalidPath {
        IVtDefModel tOldEntity1 = getOldModel(aSrcPathDef1);
        IVtDefModel tOldEntity2 = getOldModel(aProtPathDef1);
        IVtDefModel tOldEntity3 = getOldModel(aSrcPathDef2);
        IVtDefModel tOldEntity4 = getOldModel(aProtPathDef2);
        // The revertive behaviour is passed along unchanged for the helper to place either in the
        // create call or onto the result.
        IVtConnectionModel tOldModel = _createVtUpsrUpsr(
            aCircuitId, tOldEntity1, tOldEntity2, tOldEntity3, tOldEntity4,
            attributes);
        
        return new OldVtConnectionModelAdapter(tOldModel, getNodeModelAdapter());
    }

    private IVtConnectionModel _createVtUpsrUpsr(ICircuitId aCircuitId,
            IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
            IVtDefModel aProtPathDef2, IRevertiveBehavior attributes)
        throws PathInUse, InvalidPath {
        // The same UPSR_ATTRIBUTES split as the other VT attribute helpers: pass the attributes in
        // if the feature is present, otherwise create and then set the reversion.
        if (getNodeModel().provides(Feature.UPSR_ATTRIBUTES)) {
            return getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2, attributes);
        } else {
            IVtConnectionModel connection = getOldModel().createVtUpsrUpsr(
                aCircuitId, aSrcPathDef1, aProtPathDef1,
                aSrcPathDef2, aProtPathDef2);
            // The set follows creation and writes to the returned connection, so the connection is
            // already created whether or not this step succeeds.
            setVtUpsrAttributes(connection, attributes);
            return connection;
        }
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtConnectionModel createVtUpsrUpsr(ICircuitId aCircuitId,
        IVtDefModel aSrcPathDef1, IVtDefModel aProtPathDef1, IVtDefModel aSrcPathDef2,
        IVtDefModel aProtPathDef2, IRevertiveBehavior attributes) throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createVtUpsrUpsr()");
    }

    /** 
     * Method: createLoUpsrIdri 
     * <p> 
     * @param circuitId 
     * @param workPath1 
     * @param protPath1 
     * @param workPath2 
     * @param protPath2 
     * @param bidirectionalPathsProt 
     * @param mode 
     * @return 
     * @throws PathInUse 
     * @throws InvalidPath 
     */ 
    public ILoConnectionModel createLoUpsrIdri(ICircuitId circuitId, 
            ILoDefModel workPath1, ILoDefModel protPath1, 
            ILoDefModel workPath2, ILoDefModel protPath2, 
            int bidirectionalPathsProt, String mode) 
        throws PathInUse, InvalidPath {
        // LO interconnection forms, with or without a mode, are refused like their HO
        // counterparts. The TCCU and DRI messages tell the mode and non-mode refusals apart.
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrIdri(ICircuitId aCircuitId, ILoDefModel aSrcPathDef1,
        ILoDefModel aProtPathDef1, ILoDefModel aRipPathDef1, ILoDefModel aSrcPathDef2, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    /**
     * Method: createLoUpsrDri
     * <p>
     * @param aCircuitId
     * @param aSrcPathDef
     * @param aProtPathDef
     * @param anAddPathDef
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoUpsrDri(ICircuitId aCircuitId, ILoDefModel aSrcPathDef,
        ILoDefModel aProtPathDef, ILoDefModel anAddPathDef, int bidirectionalPathsProt,
        String mode)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrDri(ICircuitId aCircuitId, ILoDefModel aSrcPathDef,
        ILoDefModel aProtPathDef, ILoDefModel anAddPathDef, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    /** 
     * Method: createLoUpsrIdri 
     * <p> 
     * @param circuitId 
     * @param srcPath1 
     * @param protPath1 
     * @param ripPath1 
     * @param srcPath2 
     * @param revertiveBehavior 
     * @param bidirectionalPathsProt 
     * @param mode 
     * @return 
     * @throws PathInUse 
     * @throws InvalidPath 
     */ 
    public ILoConnectionModel createLoUpsrIdri(ICircuitId circuitId,  
            ILoDefModel srcPath1, ILoDefModel protPath1, ILoDefModel ripPath1, 
            ILoDefModel srcPath2, IRevertiveBehavior revertiveBehavior, 
            int bidirectionalPathsProt, String mode)  
            throws PathInUse, InvalidPath { 
        throw new FeatureNotSupported("TCCU Feature not Supported"); 
    }

    public ILoConnectionModel createLoUpsrIdri(ICircuitId circuitId,
        ILoDefModel srcPath1, ILoDefModel protPath1, ILoDefModel ripPath1, ILoDefModel srcPath2,
        IRevertiveBehavior revertiveBehavior, int bidirectionalPathsProt) 
        throws PathInUse, InvalidPath {
        // The attribute-taking LO IDRI and DRI forms are also refused, so no LO interconnection
        // reaches the wrapped model.
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    /**
     * Method: createLoUpsrDri
     * <p>
     * @param circuitId
     * @param srcPathDef1
     * @param protPathDef1
     * @param ripPathDef1
     * @param revertiveBehavior
     * @param bidirectionalPathsProt
     * @param mode
     * @return
     * @throws PathInUse
     * @throws InvalidPath
     */
    public ILoConnectionModel createLoUpsrDri(ICircuitId circuitId,
        ILoDefModel srcPathDef1, ILoDefModel protPathDef1, 
        ILoDefModel ripPathDef1, IRevertiveBehavior revertiveBehavior, 
        int bidirectionalPathsProt, String mode) throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("TCCU Feature not Supported");
    }
    public ILoConnectionModel createLoUpsrDri(ICircuitId aCircuitId, ILoDefModel aSrcPathDef,
        ILoDefModel aProtPathDef, ILoDefModel anAddPathDef, IRevertiveBehavior attributes, int bidirectionalPathsProt)
        throws PathInUse, InvalidPath {
        throw new FeatureNotSupported("DRI Feature not Supported");
    }

    public boolean createBulkRoll(
            IHoPathRollModel[] hoRolls,
            ILoPathRollModel[] loRolls,
            boolean flag,
            List list1, List list2, List list3, List list4) {
        // Bulk roll creation and editing have no route to the wrapped model here, whatever the
        // arguments.
        throw new FeatureNotSupported("Bulk roll not supported");
    }

    public boolean editBulkRoll(
            List list1,
            List list2,
            int value,
            List list3, List list4) {
        throw new FeatureNotSupported("Bulk roll not supported");
    }

    /**
     * Method: createHoRoll
     * <p>
     * @param aCfplPathDef1
     * @param aCfplPathDef2
     * @param bidirectionalPathsProt
     * @param aCircuitId
     * @param aWaitTime
     * @param aHoldTime
     * @return
     * @throws Busy
     * @throws DropsExceedMax
     * @throws ConnectionInRoll
     * @throws ConnectionTypeError
     * @throws PathInUse
     * @throws InvalidPath
     * @throws InvalidRollMode
     * @throws BlsrSpanSwitched
     */
    public IHoRollModel createHoRoll(IHoPathDefModel aCfplPathDef1,
            IHoPathDefModel aCfplPathDef2, int bidirectionalPathsProt, 
            ICircuitId aCircuitId,
            short aWaitTime, short aHoldTime) throws Busy, DropsExceedMax,
        ConnectionInRoll, ConnectionTypeError, PathInUse, InvalidPath,
        InvalidRollMode, BlsrSpanSwitched {
        // Both cross-connect path definitions are converted to STS form, then passed with the
        // protection value, circuit id and the short wait and hold times in the same order the
        // older createStsRoll takes.
        IStsPathDefModel p1 = getOldModel(aCfplPathDef1);
        IStsPathDefModel p2 = getOldModel(aCfplPathDef2);
        IStsRollModel tModel = _createStsRoll(p1, p2, bidirectionalPathsProt, aCircuitId, aWaitTime, aHoldTime);
        
        return new OldStsRollModelAdapter(tModel, getNodeModelAdapter());
    }

    private IStsRollModel _createStsRoll(IStsPathDefModel aCfplPathDef1,
            IStsPathDefModel aCfplPathDef2, int bidirectionalPathsProt, ICircuitId aCircuitId, short aWaitTime,
            short aHoldTime) throws Busy, DropsExceedMax, ConnectionInRoll,
        ConnectionTypeError, PathInUse, InvalidPath, InvalidRollMode,
        BlsrSpanSwitched {
        // The wait and hold times are passed as given; any of the eight declared roll exceptions
        // from the wrapped model propagate before an adapter is made.
        return getOldModel().createStsRoll(aCfplPathDef1, aCfplPathDef2, bidirectionalPathsProt, 
            aCircuitId, aWaitTime,
            aHoldTime);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IStsRollModel createStsRoll(IStsPathDefModel aCfplPathDef1,
        IStsPathDefModel aCfplPathDef2, int bidirectionalPathsProt, ICircuitId aCircuitId, short aWaitTime,
        short aHoldTime) throws Busy, DropsExceedMax, ConnectionInRoll,
        ConnectionTypeError, PathInUse, InvalidPath, InvalidRollMode,
        BlsrSpanSwitched {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.createStsRoll()");
    }

    /**
     * Method: getLoAditsInPool
     * <p>
     * @param pool
     * @return
     * @see sellatix.cms.model.IConnectionModels#getLoAditsInPool(sellatix.cms.model.IPoolModel)
     */
    public ILoAditModel[] getLoAditsInPool(IPoolModel pool) {
        // The pool must be an OldPoolModelAdapter, or the cast throws ClassCastException. Its
        // older pool model, not the adapter, is what the wrapped model receives.
        IVtAditModel[] models = _getAditsInPool(((OldPoolModelAdapter)pool).getOldModel());
        ILoAditModel[] retVal = new ILoAditModel[models.length];
        
        // Each VT ADIT found in the pool is wrapped in a new OldVtAditModelAdapter at the same
        // index, so an old array of length n gives a result of length n.
        for (int i = 0; i < models.length; ++i) {
            retVal[i] = new OldVtAditModelAdapter(models[i], getNodeModelAdapter());
        }
        
        return retVal;
    }

    private IVtAditModel[] _getAditsInPool(IPoolModel aPool) {
        return getOldModel().getAditsInPool(aPool);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IVtAditModel[] getAditsInPool(IPoolModel aPool) {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getAvailEntitiesForHoPath
     * <p>
     * @param upsrSwitchId
     * @return
     * @see sellatix.cms.model.IConnectionModels#getAvailEntitiesForHoPath(short)
     */
    public IEntityModel[] getAvailEntitiesForHoPath(short upsrSwitchId) {
        // Entities are fetched with the short switch id and converted as a group by
        // EntityModelAdapterFactory, which is given the node model adapter.
        return EntityModelAdapterFactory.createAdapters(
            _getAvailEntitiesForStsPath(upsrSwitchId), getNodeModelAdapter());
    }

    public IEntityModel getEntityForOchncPath(int aSlot, int aSubSlot, int aPort) {

        return null;
    }

    
    /**
     * This lookup and the VT one below go through the private helpers, because the public
     * getAvailEntitiesForStsPath and getAvailEntitiesForVtPath throw.
     */
    private IEntityModel[] _getAvailEntitiesForStsPath(short upsrSwitchId) {
        return getOldModel().getAvailEntitiesForStsPath(upsrSwitchId);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IEntityModel[] getAvailEntitiesForStsPath(short upsrSwitchId) {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }

    /**
     * Method: getAvailEntitiesForLoPath
     * <p>
     * @param upsrSwitchId
     * @return
     * @see sellatix.cms.model.IConnectionModels#getAvailEntitiesForLoPath(int)
     */
    public IEntityModel[] getAvailEntitiesForLoPath(int upsrSwitchId) {
        // The LO form takes an int switch id, matching the older VT lookup, whereas the HO form
        // uses a short.
        return EntityModelAdapterFactory.createAdapters(
            _getAvailEntitiesForVtPath(upsrSwitchId), getNodeModelAdapter());
    }

    private IEntityModel[] _getAvailEntitiesForVtPath(int upsrSwitchId) {
        return getOldModel().getAvailEntitiesForVtPath(upsrSwitchId);
    }

    /**
     * @deprecated Always throws DeprecatedMethodCalled.
     */
    public IEntityModel[] getAvailEntitiesForVtPath(int upsrSwitchId) {
        throw new DeprecatedMethodCalled(
            "FTG deprecated IConnectionModels.()");
    }
    

    /**
     * Method: setStsUpsrAttributes
     *  <p>
     * Copies the UPSR attributes onto the connection model.
     * @param m connection model
     * @param attrs upsr attributes
     */
     private static void setStsUpsrAttributes(       
            IStsConnectionModel m, IStsUpsrAttributes attrs) {
        // Four attribute values are copied pairwise, each getter feeding its matching setter on
        // the connection. The method is static because it uses no adapter state, and it
        // dereferences both arguments.
        m.setUpsrSdBerLevel(attrs.getUpsrSdBerLevel());
        m.setUpsrSfBerLevel(attrs.getUpsrSfBerLevel());
        m.setUpsrReversion(attrs.getUpsrReversion());
        m.setUpsrSwitchOnPdiP(attrs.getUpsrSwitchOnPdiP());
     }
    
     private void setVtUpsrAttributes(  
             IVtConnectionModel m, IRevertiveBehavior attrs) {
        // VT connections take only a reversion setting, so the whole IRevertiveBehavior object is
        // handed to setUpsrReversion.
        m.setUpsrReversion(attrs);
     }
     
    /**
     * Method: setCircuitNameMap
     *  <p>
     * @param map
     */
    public void setCircuitNameMap(HashMap map) {
        // The map is handed to the wrapped model as it is; this class keeps no copy of it.
        getOldModel().setCircuitNameMap(map);
    }

    /**
     * Method: toString
     * <p>
     * @return
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The wrapped model's string is preferred. The null check covers a missing wrapped model,
        // in which case the node model's string gets a suffix; for example, a node string of "N1"
        // gives "N1::ConnectionModels".
        IConnectionModels model = getOldModel();
        
        if (model != null) {
            return model.toString();
        } else {
            return getNodeModel().toString() + "::ConnectionModels";
        }
    }
    
    private IVtDefModel getOldModel(ILoDefModel aModel) {
        // The LO-to-VT conversion is done by IVtDefModelFactory. These private getOldModel
        // overloads are chosen by argument type and do not clash with the no-argument getOldModel
        // that returns the wrapped model.
        return IVtDefModelFactory.create(aModel);
    }
    
    private IVtDefModel[] getOldModels(ILoDefModel[] aModels) {
        // The array form converts a whole array of LO definitions in one factory call, for the
        // monitor, one-way and drop creators.
        return IVtDefModelFactory.create(aModels);
    }
    
    private IStsPathDefModel getOldModel(IHoPathDefModel aModel) {
        // HO path definitions become STS path definitions through IStsPathDefModelFactory, in both
        // the single and the array form below.
        return IStsPathDefModelFactory.create(aModel);
    }
    
    private IStsPathDefModel[] getOldModels(IHoPathDefModel[] aModels) {
        return IStsPathDefModelFactory.create(aModels);
    }
    
    private IStsUpsrAttributes getOldStsUpsrAttributes(IHoUpsrAttributes anAttrs) {
        // HO UPSR attributes are turned into the STS attribute type that both the older createUpsr
        // variants and setStsUpsrAttributes expect.
        return IStsUpsrAttributesFactory.create(anAttrs);
    }

    /**
     * @return always false; no diagnostic generator is available.
     */
    public boolean diagGeneratorAvailable() {
        return false;
    }
}
