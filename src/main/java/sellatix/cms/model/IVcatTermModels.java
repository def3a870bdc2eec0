/*
 * VCAT terminations of a node. High and low order terminations are created on a port from a
 * terminator circuit id, attributes and a path width, optionally with a connection name, and are
 * listed per order. The entities available for a new termination are found from the same
 * attributes and width. The store receives Observable updates through update and is torn down with
 * destroy.
 */
package sellatix.cms.model;

import java.util.Observable;

/**
 * The VCAT terminations of a node: creates and lists them.
 */
public interface IVcatTermModels extends IModel
{
    /**
     * Each exception type is declared twice, once by its simple name and once by its full
     * sellatix.cms.model name. Because the interface is in that package and imports none of these
     * types, both spellings name the same class.
     */
    public IHoVcatTermModel createHoVcatTerm(ICircuitId terminator, int portIndex, IVcatTermAttributes vcatTermAttributes, short pathWidth) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, sellatix.cms.model.Busy, sellatix.cms.model.VcatExists, sellatix.cms.model.NoSuchEquipment, sellatix.cms.model.InvalidVcatMode, sellatix.cms.model.AsymVcatNotSupported, sellatix.cms.model.PathWidthNotsupported, sellatix.cms.model.CcatCircuitsExistsOnPort, sellatix.cms.model.InvalidNumOfMembers, sellatix.cms.model.VcatNotSupported, sellatix.cms.model.UniDirVcatNotSupported;
    /**
     * The overload that takes connName also declares InvalidCircuitName, in both spellings.
     */
    public IHoVcatTermModel createHoVcatTerm(ICircuitId terminator, int portIndex, IVcatTermAttributes vcatTermAttributes, short pathWidth, String connName) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, InvalidCircuitName, sellatix.cms.model.Busy, sellatix.cms.model.VcatExists, sellatix.cms.model.NoSuchEquipment, sellatix.cms.model.InvalidVcatMode, sellatix.cms.model.AsymVcatNotSupported, sellatix.cms.model.PathWidthNotsupported, sellatix.cms.model.CcatCircuitsExistsOnPort, sellatix.cms.model.InvalidNumOfMembers, sellatix.cms.model.VcatNotSupported, sellatix.cms.model.UniDirVcatNotSupported, sellatix.cms.model.InvalidCircuitName;
    /**
     * The low order path width is an int, while the high order form takes a short.
     * getAvailEntitiesForLoVcat and getAvailEntitiesForHoVcat follow the same split.
     */
    public ILoVcatTermModel createLoVcatTerm(ICircuitId terminator, int portIndex, IVcatTermAttributes vcatTermAttributes, int pathWidth) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, sellatix.cms.model.Busy, sellatix.cms.model.VcatExists, sellatix.cms.model.NoSuchEquipment, sellatix.cms.model.InvalidVcatMode, sellatix.cms.model.AsymVcatNotSupported, sellatix.cms.model.PathWidthNotsupported, sellatix.cms.model.CcatCircuitsExistsOnPort, sellatix.cms.model.InvalidNumOfMembers, sellatix.cms.model.VcatNotSupported, sellatix.cms.model.UniDirVcatNotSupported;
    public ILoVcatTermModel createLoVcatTerm(ICircuitId terminator, int portIndex, IVcatTermAttributes vcatTermAttributes, int pathWidth, String connName) throws Busy, VcatExists, NoSuchEquipment, CcatCircuitsExistsOnPort, InvalidNumOfMembers, InvalidVcatMode, VcatNotSupported, AsymVcatNotSupported, PathWidthNotsupported, UniDirVcatNotSupported, InvalidCircuitName, sellatix.cms.model.Busy, sellatix.cms.model.VcatExists, sellatix.cms.model.NoSuchEquipment, sellatix.cms.model.InvalidVcatMode, sellatix.cms.model.AsymVcatNotSupported, sellatix.cms.model.PathWidthNotsupported, sellatix.cms.model.CcatCircuitsExistsOnPort, sellatix.cms.model.InvalidNumOfMembers, sellatix.cms.model.VcatNotSupported, sellatix.cms.model.UniDirVcatNotSupported, sellatix.cms.model.InvalidCircuitName;
    public void destroy();
    /**
     * Lists the candidate entities for the given attributes and width. The arguments match those
     * of createHoVcatTerm, so a caller can pick an entity before creating the termination.
     */
    public IEntityModel[] getAvailEntitiesForHoVcat(IVcatTermAttributes vcatTermAttributes, short pathWidth);
    public IEntityModel[] getAvailEntitiesForLoVcat(IVcatTermAttributes vcatTermAttributes, int pathWidth);
    public IHoVcatTermModel[] getHoVcatTermModels();
    public ILoVcatTermModel[] getLoVcatTermModels();
    public INodeModel getNodeModel();
    /**
     * Takes the Observable that changed and its argument, in the same form as
     * java.util.Observer.update.
     */
    public void update(Observable model, Object arg);
}
