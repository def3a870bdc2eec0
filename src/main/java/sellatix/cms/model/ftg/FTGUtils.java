package sellatix.cms.model.ftg;

import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFTGDelegator;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStsRollModel;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Miscellaneous utility methods for FTG, like validating wrapping for debugging.
 */
public class FTGUtils {

   /**
    * Bad things occur when the FTG wrapping is mixed up. These are meant for
    * testing the wrapping code when changes are made or unknown cases are being
    * added.
    */

    private static SDebug db = new SDebug("FTGUtils");

  /**
   * Wraps the model in an old model adapter if its node does not provide
   * Feature.FTG and the model isn't already wrapped.
   *
   * @param object object to adapt
   *
   * @return the wrapped or the real object as needed
   */
    public static IModel guestPaneFtgAdaptIfNeeded( IModel object) {
        IModel result = object; 
        if (null != object) { 
        	INodeModel node = object.getNodeModel();
        	// Only models on nodes without FTG that are not yet adapters get wrapped; other models
        	// come back unchanged.
        	if (false == Feature.provides(node,Feature.FTG) && !(object instanceof DelegatingModel)) {
        		// The node check comes first because a node model can also match later types.
        		if (result instanceof INodeModel) {
                    result = new OldNodeModelDelegateAdapter( (INodeModel)object );
                } else if (result instanceof IEntityModel) {
                   result = EntityModelAdapterFactory.createAdapter( (IEntityModel) object,
                                                                     new OldNodeModelDelegateAdapter(node));
                } else if ( db.on())
                    db.println("Unexpected model type: " + object.getClass().getName());
            }
        }
        return result;
    }

    /**
     * Check the wrapping of the object, its possible member objects and
     * throws FTG exceptions if not correctly structured.
     * <p/>
     *
     * It is recursive, It will also recursively check arrays, collections,
     * iterators and the keys and values of Maps.  It goes deep enough to make
     * sure collections of IModels aren't mixed up. Its use is for more specific
     * objects, so not worrying about inspecting all inner objects.
     *
     * @param object objects to test
     *
     * @return true on success, otherwise an exception is thrown.
     */
    public static boolean validateWrapping( final Object object ) {

        if (object == null) {
            return true;
        }

        // IModel is checked before ICircuitModel, so an object that is both takes the IModel path.
        if (object instanceof IModel) {
            return _validateWrapping((IModel)object);
        } else
        if (object instanceof ICircuitModel) {
            return _validateWrapping((ICircuitModel)object);
        }

        final Class clazz = object.getClass();

        /*
         * check contents of these collection type objects as well
         * because they may be keeping both unwrapped and wrapped objects
         */
        boolean isOK = true;

        // Arrays, collections, iterators and maps are checked element by element; any other type
        // passes.
        if (clazz.isArray()) {
            isOK = _validateArrayWrapping(object);
        } else
        if (object instanceof Collection) {
            isOK = _validateWrapping(((Collection)object).iterator(),clazz.getName() + " collection");
        } else
        if (object instanceof Iterator) {
            // Reading a passed-in iterator uses it up.
            isOK = _validateWrapping((Iterator)object, "iterator");
        } else
        if (object instanceof Map) {
            isOK = _validateWrapping(((Map)object).keySet().iterator(),clazz.getName() + " keys");
            if (isOK) {
                isOK = _validateWrapping(((Map)object).values().iterator(),clazz.getName() + " values");
            }
        }

        return isOK;
    }

    protected static boolean _validateWrapping(final ICircuitModel model) {
        final Class clazz = model.getClass();
        final ICircuitId id = model.getId();
        final INodeModel nm = model.getNodeModel();

        /*
         * try to catch circuit init problems
         * before the values are set
         */
        if (nm == null) {
            // A circuit with no node model yet passes, because wrapping cannot be judged before it
            // is set up.
            return true;
        }

        final String ipAddr = getIpAddr(nm);

        /*
         * check that model is wrapped when it should be
         */
        final boolean isWrapped = model instanceof IFTGDelegator;
        final boolean nodeIsFtg = Feature.delegateProvides(nm,Feature.FTG);
        // The XOR requires a model to be wrapped exactly when its node lacks FTG.
        boolean isOK = (nodeIsFtg ^ isWrapped);

        if (!isOK) {          // discrepancy
            if (!nodeIsFtg) {   // non-FTG node
                // On a non-FTG node a missing wrapper is only an error for the types listed in
                // shouldOldModelBeWrapped; for other types false is returned with no exception.
                if (shouldOldModelBeWrapped(model)) {
                    genException("(" + ipAddr + ")" + "model class: " + clazz.getName() +
                                 " with id: " + id + " should be wrapped but isn't");
                }
            } else {          // FTG node
                genException("(" + ipAddr + ")" + "model class: " + clazz.getName() +
                                     " with id: " + id +
                                     " should NOT be wrapped but is");
            }
        }

        return isOK;
    }

    protected static boolean _validateWrapping(final IModel model) {
        final Class clazz = model.getClass();
        final int index = model.getIndex();
        final INodeModel nm = model.getNodeModel();

        /*
         * try to catch init problems before the values are set
         */
        if (nm == null) {
            return true;
        }

        final String ipAddr = getIpAddr(nm);

        /*
         * check that model is wrapped when it should be
         */
        final boolean isWrapped = model instanceof IFTGDelegator;
        final boolean nodeIsFtg = Feature.delegateProvides(nm,Feature.FTG);
        boolean isOK = (nodeIsFtg ^ isWrapped);

        if (!isOK) {          // discrepancy
            if (!nodeIsFtg) {   // non-FTG node
                if (shouldOldModelBeWrapped(model)) {
                    genException("(" + ipAddr + ")" + "model class: " + clazz.getName() +
                                 " with index: " + index + " should be wrapped but isn't");
                }
            } else {          // FTG node
                genException("(" + ipAddr + ")" + "model class: " + clazz.getName() +
                                     " with index: " + index +
                                     " should NOT be wrapped but is");
            }
        }

        return isOK;
    }

    /**
     * Always throws; the message is logged first only when debugging is on.
     */
    protected static void genException(final String msg) {
        final IllegalArgumentException ex = new IllegalArgumentException(msg);
        if (db.on()) {
            db.println(msg);
            db.printStackTrace(ex);
        }
        throw ex;
    }

    protected static String getIpAddr(final INodeModel model) {
        // Calls getIpConfig without a null check, so the node must have an IP config.
        return InetUtil.makeDottedString(model.getIpConfig().getIpAddress());
    }

    /**
     * Should an Old IModel traffic in the FTG code base be wrapped or not.
     *
     * @param   model  The model to be examined
     * @return  true if model is one of the IFTGDelegates that will be added
     * eventually added;  otherwise, false.
     */
    protected static boolean shouldOldModelBeWrapped(final Object model) {
        if (model == null) {
            return false;
        }

        return ((model instanceof ICircuitModel) ||
                (model instanceof INodeModel) ||
                (model instanceof IConnectionModel) ||
                (model instanceof IConnectionModels) ||
                (model instanceof ICircuitFactoryModel) ||
                (model instanceof IEntityModel) ||
                (model instanceof IInterfaceModel) ||
                (model instanceof IStsRollModel) ||
                (model instanceof IElementModel));
    }

    protected static boolean _validateArrayWrapping(final Object o) {
        int i = 0;
        final int len = Array.getLength(o);

        boolean isOK = true;

        try {
            // The loop stops at the first false result; an exception is rethrown with the failing
            // index added to its message.
            for (; (isOK && i < len); i++) {
                isOK = validateWrapping(Array.get(o, i));
            }
        } catch (IllegalArgumentException ex) {
            String msg = "array count: " + i + "; " + ex.getMessage();
            throw new IllegalArgumentException(msg);
        }

        return isOK;
    }

    protected static boolean _validateWrapping(final Iterator it, final String iteratorObjName) {
        int i = 0;

        boolean isOK = true;

        try {
            Object o;
            // The count added to the message is the index of the element that failed, because i is
            // not yet increased when validation throws.
            while (it.hasNext() && isOK) {
                o = it.next();
                isOK = validateWrapping(o);
                i++;
            }
        } catch (IllegalArgumentException ex) {
            String msg = iteratorObjName + "; iterator count: " + i + "; " +
                         ex.getMessage();
            throw new IllegalArgumentException(msg);
        }

        return isOK;
    }
}
