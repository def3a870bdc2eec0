/*
 * Exposes the port statistics of the line side of an L2sc POS position under the model's own
 * exception types, and traces teardown when debug output is on.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.sIdStats;

import org.omg.CORBA.UserException;

public class L2scPosLineModel extends L2scLineModel {
    public L2scPosLineModel(NodeModelDelegate node, int pos) {
        // The debug channel is looked up by this class's Class object.
        super(node, pos, node.getChildDebug(L2scPosLineModel.class));
        // The position is also kept as this model's index, set after the superclass is built.
        this.index = pos;
    }

    public sIdStats[] getL2scPosPortStats() throws NoSuchInterface, InternalCommError, WrongInterfaceType {
        if (db.on()) {
            db.println("getL2scPosPortStats");
        }
        try {
            // Each IDL exception from the fetch is rethrown as the matching model exception; any
            // other UserException goes to doUnknown under this method's name.
            return getPortStats();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (xWrongInterfaceType type) {
            throw new WrongInterfaceType(type);
        } catch (UserException e) {
            throw doUnknown("getL2scPosPortStats", e);
        }
    }

    @Override
    public void destroy() {
        if (db.on()) {
            db.println("L2scPosLineModel::destroy()");
        }
        super.destroy();
    }
}
