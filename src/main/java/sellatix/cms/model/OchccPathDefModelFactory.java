/*
 * Converts between sOchTrailPathDef structs and IOchccPathDefModel objects in both directions,
 * resolving each struct's trail index against the node's cached OchTrailAdit models.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetTopology.sOchTrailPathDef;

public class OchccPathDefModelFactory {
    /**
     * A null array gives null; otherwise the result keeps the input's order and length, and one
     * unknown trail index throws for the whole array.
     */
    public static IOchccPathDefModel[] getIOchccPathDefArray(NodeModelDelegate node, sOchTrailPathDef[] pathList) {
        IOchccPathDefModel[] modelArray = null;

        if (pathList == null) {
            return null;
        }
        modelArray = new OchccPathDefModel[pathList.length];
        for (int i = 0; i < pathList.length; i++) {
            modelArray[i] = getIOchccPathDef(node, pathList[i]);
        }
        return modelArray;
    }

    public static sOchTrailPathDef[] getOchccPathDefArray(IOchccPathDefModel[] pathList) {
        sOchTrailPathDef[] stArray = null;

        if (pathList == null) {
            return null;
        }
        stArray = new sOchTrailPathDef[pathList.length];
        for (int i = 0; i < pathList.length; i++) {
            stArray[i] = getOchccPathDef(pathList[i]);
        }
        return stArray;
    }

    /**
     * Looks up ochtrailObjIndex in the ochtrailAdits map of the node's ConnectionModelsDelegate
     * and throws CmsObjectNotExistException when no model is cached; the service enum is stored as
     * its int value.
     */
    public static IOchccPathDefModel getIOchccPathDef(NodeModelDelegate node, sOchTrailPathDef stpath) {
        OchTrailAditModel at = (OchTrailAditModel)
        ((ConnectionModelsDelegate)node.getConnectionModels()).
        ochtrailAdits.get(stpath.ochtrailObjIndex);
        if (at == null) {
            throw new CmsObjectNotExistException(
                    "Cannot find OchTrailAdit Index = " +
                    stpath.ochtrailObjIndex);
        }
        return new OchccPathDefModel(node.getNodeModel(), at, stpath.port, stpath.service.value());
    }

    /**
     * The path's OchTrailAdit must be an OchTrailAditModel, or the cast fails; the service int is
     * turned back into the enum with eEqType.from_int.
     */
    public static sOchTrailPathDef getOchccPathDef(IOchccPathDefModel path) {
	OchTrailAditModel at = (OchTrailAditModel)path.getOchTrailAdit();
        return new sOchTrailPathDef(at.getOchTrailAditRef(),
        			at.getIndex(),
				path.getPortEntityIdx(),
				eEqType.from_int(path.getService()));
    }
}
