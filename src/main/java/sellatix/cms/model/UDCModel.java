/*
 * Models a user data channel port as an overhead-terminating port with channel type 7. It names
 * itself "UDC-A" when its position in its parent is odd and "UDC-B" otherwise.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

/**
 * UDCModel provides the <i>model</i> for a User Data Channel (UDC) Port.
 *
 */
public class UDCModel extends OhTermPortModel  {
        
        private String myString = null;
        
        public UDCModel(NodeModelDelegate node, Entity entity, int index,
                        eEqType equipType, eClass equipClass, int typeIndex) {
                super( node, entity, index, equipType, equipClass, typeIndex, 
                    node.getChildDebug( UDCModel.class ) );
        }
        // ----------------------------------------------------------------------
        //                          Protected Methods
        // ----------------------------------------------------------------------
    protected int getOhChannelType() {
                return 7;
        }
    public String toString()  {
                // The name is built once and cached. For example, position 3 gives 3 % 2 == 1 and
                // so "UDC-A", and position 4 gives "UDC-B".
                if( myString == null  ) {
                        try {
                                String clarifier = (getPositionInParent() % 2 == 1) ?"A" :"B";
                                myString = "UDC-"+clarifier;
                        }
                        catch ( Exception ee ) { 
                                // If the position lookup fails, plain "UDC" is returned and
                                // nothing is cached, so the next call tries again.
                                return "UDC"; 
                        }
                }
                return myString;
        }

}
