/*
 * Holds the persistable provisioning state of an optics interface: its line reach and line
 * wavelength. Each value is a cached value that reads and writes through the General reference of
 * the linked OpticsProvExtModel, using the cache's index. The constructor builds both caches from
 * the model's node and only then links itself to the model. With no model, the node passed on is
 * null and nothing is linked, so getIfRef returns null. Calling the caches' getValue or setValue
 * in that state throws a NullPointerException.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReach;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.If.General;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.SDebug;

public class OpticsProvExtAttrs extends AbstractPersistableModelState {

        public static int getCookie() {
                return 10;
        }

        public OpticsProvExtAttrs(OpticsProvExtModel model) 
        {
                // A null model gives a null node, which both caches receive.
                NodeModelDelegate node = (NodeModelDelegate)
                        (model == null? null: model.getNodeModel());

                lineReach = new LineReach(node, "OpticsProvExtModel.lineReach");
                lineWavelength = new LineWavelength(node, "OpticsProvExtModel."
                                                   + "lineWavelength");

                if(model != null) {
                        // Linking happens after both caches exist, under the model type the model
                        // reports for this state object.
                        _linkModel(model.getModelType(this), model);
                }
        }

        public OpticsProvExtAttrs() {
                this(null);
        }

        private OpticsProvExtModel getOpticsProvExtModel() {
                return (OpticsProvExtModel)getModel();
        }

        /**
         * Casts the same linked model as getOpticsProvExtModel, but to InterfaceModel.
         */
        InterfaceModel getIFModel() {
                return (InterfaceModel)getModel();
        }

        General getIfRef() {
                OpticsProvExtModel model = (OpticsProvExtModel)getModel();
                return (model == null? null: model.getIfRef());
        }

        LineReach getLineReach() { return lineReach; }

        LineWavelength getLineWavelength() { return lineWavelength; }

        /**
         * Caches the interface's eReach value. It reads it with getLineReach and writes it with
         * setLineReach on the linked General reference.
         */
        private class LineReach extends AccessCountPersistableCachedValue {

                public LineReach(NodeModelDelegate node, String attr) {
                        super(node, attr);
                }

                protected void setValue(Object value) throws xNoSuchInterface, xConfigError,
					xWrongInterfaceType,xUnsupportedOperation {
                        eReach v = (eReach)value;
                        // The value is printed only when the debug channel is switched on, so the
                        // debug output costs nothing otherwise.
                        SDebug db = getDb();
                        
                        if(db.on()) {
                                db.println("lineReach.setValue(" 
                                           + v.toString() + ")");
                        }

                        getIfRef().setLineReach(getIndex(), v);
                }

                protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType,
                                                  xUnsupportedOperation {
                        eReach result = getIfRef().getLineReach(getIndex());
                        
                        SDebug db = getDb();

			if(db.on()) {
                                db.println("lineReach.getValue("
                                                   + result.toString() 
                                                   + ")");
                        }
                        return result;
                }

                /**
                 * Reports eReach as the type of the value this cache holds.
                 */
                protected Class getObjectClass() {
                        return eReach.class;
                }

                /**
                 * Returns the enclosing state object rather than this cache.
                 */
                public Object outer() {
                        return OpticsProvExtAttrs.this;
                }
        }

        /**
         * Same pattern as LineReach, but for the eWavelength value, using getLineWavelength and
         * setLineWavelength.
         */
        private class LineWavelength extends AccessCountPersistableCachedValue {

                public LineWavelength(NodeModelDelegate node, String attr) {
                        super(node, attr);
                }

                protected void setValue(Object value) throws xNoSuchInterface, xConfigError,
					xWrongInterfaceType,xUnsupportedOperation {
                        eWavelength v = (eWavelength)value;
                        SDebug db = getDb();
                        
			if(db.on()) {
                                db.println("lineWavelength.setValue(" 
                                           + v.toString() + ")");
                        }

                        getIfRef().setLineWavelength(getIndex(), v);
                }

                protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType,
                                                  xUnsupportedOperation {
                        // The remote read happens before any debug output, so a failed read throws
                        // before anything is printed.
                        eWavelength result = getIfRef().getLineWavelength(getIndex());
                       
                        SDebug db = getDb();
                        
			if(db.on()) {
                                db.println("lineWavelength.getValue("
                                                   + result.toString() 
                                                   + ")");
                        }
                        return result;
                }

                protected Class getObjectClass() {
                        return eWavelength.class;
                }

                public Object outer() {
                        return OpticsProvExtAttrs.this;
                }
        }

        
        //////////////////INSTANCE VARIABLES

        private LineReach lineReach;
        /**
         * Both fields are assigned in the constructor and never reassigned.
         */
        private LineWavelength lineWavelength;

}
