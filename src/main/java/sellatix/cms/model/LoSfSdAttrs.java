/*
 * Persistable state for a low-order SF/SD model, holding the SF and SD BER levels as Short values.
 * Each value is read and written through the linked model's SONET General reference at the value's
 * index. LoSfSdModel retrieves this state and reaches both values through the package-level
 * getters.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.General;

import org.omg.CORBA.UserException;

public class
    LoSfSdAttrs
    extends
    AbstractPersistableModelState
{
    private SfBerLevel sfBerLevel;
    
    private SdBerLevel sdBerLevel;
    
    /**
     * Persist-type identifier; LoSfSdModel compares every persist type it is given against this
     * value.
     */
    public static int
        getCookie()
    {
        return 9;
    }
    
    public
        LoSfSdAttrs(LoSfSdModel loSfSdModel)
    {
        // With a null model, both values are created with a null node and no model is linked.
        NodeModelDelegate node = (NodeModelDelegate)
            ((loSfSdModel == null) ? null : loSfSdModel.getNodeModel());
        
        this.sfBerLevel = new SfBerLevel(
            node, "LoSfSdModel::sfBerLevel");
        this.sdBerLevel = new SdBerLevel(
            node, "LoSfSdModel::sdBerLevel");
        
        if (loSfSdModel != null) {
            // Links this state to the model under the model type that the model reports for it.
            _linkModel(loSfSdModel.getModelType(this), loSfSdModel);
        }
    }
    
    public
        LoSfSdAttrs()
    {
        this(null);
    }
    
    private LoSfSdModel
        getLoSfSdModel()
    {
        return (LoSfSdModel) getModel();
    }
    
    General
        getSonetRef()
    {
        // Null when no model is linked; the value classes below dereference the result directly,
        // so they need a linked model.
        LoSfSdModel loSfSdModel = getLoSfSdModel();
        return (loSfSdModel == null) ? null : loSfSdModel.getSonetRef();
    }
    
    SfBerLevel
        getSfBerLevel()
    {
        return( this.sfBerLevel );
    }
    
    SdBerLevel
        getSdBerLevel()
    {
        return( this.sdBerLevel );
    }
    
    class
        SdBerLevel
        extends
        AccessCountPersistableCachedValue
    {
        public
            SdBerLevel( NodeModelDelegate node, String name )
        {
            super( node, name );
        }
        
        protected void
            setValue( Object v )
            throws UserException
        {
            // v must be a Short; the value is sent together with this value's index.
            getSonetRef().setVtTermDeclareSdBerLevel(getIndex(),((Short) v).shortValue());
        }
        
        protected Object
            getValue()
            throws UserException
        {
            return new Short(getSonetRef().getVtTermDeclareSdBerLevel(getIndex()));
        }
        
        protected Class getObjectClass()
        {
            // The Short class is looked up once and kept in the shared static field, which both
            // value classes use.
            return ( shortClass == null ? ( shortClass = loadClass( "java.lang.Short" ) ) : shortClass );
        }
    }
    
    class
        SfBerLevel
        extends
        AccessCountPersistableCachedValue
    {
        public
            SfBerLevel( NodeModelDelegate node, String name )
        {
            super( node, name );
        }
        
        protected void
            setValue( Object v )
            throws UserException
        {
            getSonetRef().setVtTermDeclareSfBerLevel(getIndex(),((Short) v).shortValue());
        }
        
        protected Object
            getValue()
            throws UserException
        {
            return new Short(getSonetRef().getVtTermDeclareSfBerLevel(getIndex()));
        }
        
        protected Class getObjectClass()
        {
            return ( shortClass == null ? ( shortClass = loadClass( "java.lang.Short" ) ) : shortClass );
        }
    }
    
    static Class shortClass;
    
    static Class loadClass (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes a NoClassDefFoundError that carries the original exception
            // as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
