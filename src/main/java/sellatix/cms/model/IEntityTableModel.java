/*
 * Declares the entity table of a node. Entities can be fetched by index, by slot, or by shelf and
 * slot, and each lookup may throw AbstractCmsNoSuchEntityException. Other calls build candidate
 * entity lists for circuit endpoints, sized by path width and split into HO, LO, STS, VT and VCAT
 * variants. The filter, screen and test methods return nothing, so any effect must land on the
 * passed collections or on the model itself.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * The entity table of a node: finds entities and those available for circuits.
 */
public interface IEntityTableModel extends IModel
{
    public void filterDropEntities(List p_availEntities, IEntityModel srcModel, int slot, int circuitDepth, List screenList);
    /**
     * The HO and STS variants take the path size as a short plus a direction. The LO and VT
     * variants take an int and no direction.
     */
    public List getAvailEntitiesForHo(short pathSize, int direction, boolean protectedPortsOnly);
    public List getAvailEntitiesForLo(int pathSize, boolean protectedPortsOnly);
    public List getAvailEntitiesForHoVcat(short pathSize, IVcatTermAttributes vcatAttrs, boolean protectedPortsOnly);
    public List getAvailEntitiesForLoVcat(int pathSize, IVcatTermAttributes vcatAttrs, boolean protectedPortsOnly);
    public List getAvailEntitiesForSts(short pathSize, int circuitDir, boolean protectedPortsOnly);
    public List getAvailEntitiesForVt(int pathSize, boolean protectedPortsOnly);
    public IEntityModel getChassis();
    public Integer[] getElementIndices();
    public IEntityModel getEntityModelByIndex(int modelIndex) throws AbstractCmsNoSuchEntityException;
    public IEntityModel getEntityModelBySlot(int slot) throws AbstractCmsNoSuchEntityException;
    public IEntityModel getEntityModelBySlot(int shelf, int slot) throws AbstractCmsNoSuchEntityException;
    public List getFirstAvailPairPPorts(short ohSize);
    public void lapFilterEntities(List availEntities, List filterList);
    /**
     * Takes an array of entity models, unlike lapFilterEntities and filterDropEntities, which take
     * a List.
     */
    public void screenAvailEntities(IEntityModel[] availEntities, List screenList, boolean protectedPortsOnly);
    public void testEntity(IEntityModel testModel);
}
