/*
 * Presents an existing pool model as IPoolModel. Entity lookups are wrapped through
 * EntityModelAdapterFactory, and each path or path array from the wrapped pool is wrapped in
 * OldPathInfoAdapter with the node's framing type, so callers read starting positions as HoNums.
 * Counts, indexes and the size array pass through unchanged, while the STS-size getter is
 * deprecated in favour of getLUBHoSize, which converts the wrapped pool's maximum size into a
 * HoNum. VCAT path lookup throws FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.PathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

public class OldPoolModelAdapter extends DelegatingModel implements
        IPoolModel {

    public OldPoolModelAdapter(IPoolModel oldPoolModel,
                               OldNodeModelDelegateAdapter nodeModelDelegate) {
        super(oldPoolModel, nodeModelDelegate);
    }

    IPoolModel getOldModel() {
        return (IPoolModel) getOldIModel();
    }

    /**
     * Returns the base's node adapter rather than the wrapped pool's node, so the framing lookups
     * in adapt and getLUBHoSize go through the adapter.
     */
    public INodeModel getNodeModel() {
        return nodeAdapter;
    }

    public IEntityModel getEntityModel() throws AbstractCmsNoSuchEntityException {
        return EntityModelAdapterFactory.createAdapter(getOldModel().getEntityModel(),
                getNodeModelAdapter());
    }

    public int getEntityIndex() {
        return getOldModel().getEntityIndex();
    }

    public IEntityModel getProtectEntity() throws AbstractCmsNoSuchEntityException {
        return EntityModelAdapterFactory.createAdapter(getOldModel().getProtectEntity(),
                getNodeModelAdapter());
    }

    public int getProtectEntityIndex() {
        return getOldModel().getProtectEntityIndex();
    }

    public boolean containsEntity(int entityIndex) {
        return getOldModel().containsEntity(entityIndex);
    }

    public IPathInfo[] connectedPaths() {
        return adapt(getOldModel().connectedPaths());
    }

    public short biggestPathAvailable() {
        return getOldModel().biggestPathAvailable();
    }

    public IPathInfo[] getAvailablePaths(short width) {
        return adapt(getOldModel().getAvailablePaths(width));
    }

    public IPathInfo[] getAvailableVcatPaths(short width, short vlansPerMember) {
        throw new FeatureNotSupported("getAvailEntitiesForLoVcat is not supported");
    }

    /**
     * The wrapped pool's maximum STS size plus one is converted as an IDL STS value for the node's
     * framing type; a maximum of 3 converts IDL value 4.
     */
    public IHoNum getLUBHoSize() {
        int idlHoNum = _getMaxStsSize() + 1;
        return HoLoFactory.idlSts2HoNum(getNodeModel().getFramingType(), idlHoNum);
    }

    /**
     * Public so the raw maximum stays reachable while getMaxStsSize throws DeprecatedMethodCalled.
     */
    public int _getMaxStsSize() {
        return getOldModel().getMaxStsSize();
    }

    public int getMaxStsSize() {
        throw new DeprecatedMethodCalled("FTG deprecated IPoolModel.getMaxStsSize()");
    }

    public Integer[] getSizeArray() {
        return getOldModel().getSizeArray();
    }

    public IPathInfo[] getUcpAvailablePaths(short pathwidth) {
        return adapt(getOldModel().getUcpAvailablePaths(pathwidth));
    }

    /**
     * Builds a fresh PathInfo that copies the width and sets the start to the wrapped value plus
     * one, leaving the wrapped pool's path untouched; an old start of 0 makes the adapter report
     * the HoNum for IDL STS 1.
     */
    public IPathInfo includedPath() {
        IPathInfo oldPathInfo = getOldModel().includedPath();
        IPathInfo result = new PathInfo();
        result.setPathWidth(oldPathInfo.getPathWidth());
        result.setStartingSts((short) (oldPathInfo.getStartingSts() + 1));
        return adapt(result);
    }

    public int getStsCount() {
        return getOldModel().getStsCount();
    }

    /**
     * The framing type is read once per call and shared by all elements; an empty input gives an
     * empty array.
     */
    protected OldPathInfoAdapter[] adapt(IPathInfo[] oldPathInfo) {
        OldPathInfoAdapter[] result = new OldPathInfoAdapter[oldPathInfo.length];
        int framing = getNodeModel().getFramingType();
        for (int i = 0; i < oldPathInfo.length; i++) {
            result[i] = new OldPathInfoAdapter(oldPathInfo[i], framing);
        }
        return result;
    }

    /**
     * Single-path form of the array version; the framing type is fixed into the adapter when it is
     * created.
     */
    protected OldPathInfoAdapter adapt(IPathInfo oldPathInfo) {
        int framing = getNodeModel().getFramingType();
        return new OldPathInfoAdapter(oldPathInfo, framing);
    }

}
