/*
 * Port model for optical equipment. Construction is passed to PortModel with a debug channel taken
 * from the node. The port's interface model is exposed as an optics line model, and the
 * connections the node's connection models report for this port's entity index are returned as a
 * new list.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OpticsPortModel extends PortModel {

        public OpticsPortModel(NodeModelDelegate node, Entity entity, int entityIndex,
                eEqType eqType, eClass eqClass, int portType)
        {
                super(node, entity, entityIndex, eqType, eqClass, portType,
                      node.getChildDebug(OpticsPortModel.class));
	}

	public void init()
	{
		super.init();
	}

	public AbstractOpticsLineModel getOpticsLineModel() {
		// The cast throws a ClassCastException if the port's interface model is not an
		// AbstractOpticsLineModel.
		return (AbstractOpticsLineModel)getInterfaceModel();
	}
        
        public List getConnectionsList(){
            List l = new LinkedList();
            
            // The entries are copied into a new list, so a caller can change the result without
            // touching the delegate's list. A null answer gives an empty list.
            List tmp = ((ConnectionModelsDelegate)node.getConnectionModels()).getOchncConnectionModels(getEntityIndex());
            if(tmp != null) {
                Iterator i = tmp.iterator();
                while(i.hasNext()){
                    l.add(i.next());
                }
            }else{
                return (new LinkedList());
            }
            return l;
        }

	public String toString() {
		return new StringBuffer()
		    .append("OpticsPortModel")
		    .append(super.toString())
		    .toString();
	}
}
