package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

/**
 * Converts HO path definitions between the IDL struct sStsPathDef and IHoPathDefModel.
 */
public class HoPathDefModelFactory
{
    /**
     * A null input gives null rather than an empty array.
     */
    public static IHoPathDefModel[] getIHoPathDefArray(NodeModelDelegate node, sStsPathDef[] idl) {
        if (idl == null)
            return null;
        // The result has the input's length and order; a null struct gives a null entry.
        IHoPathDefModel[] ret = new IHoPathDefModel[idl.length];
        for (int i = 0; i < idl.length; i++)
            ret[i] = getIHoPathDef(node, idl[i]);
        return ret;
    }

    public static sStsPathDef[] getStsPathDefArray(IHoPathDefModel[] md) {
        if (md == null)
            return null;
        sStsPathDef[] ret = new sStsPathDef[md.length];
        for (int i = 0; i < md.length; i++)
            ret[i] = getStsPathDef(md[i]);
        return ret;
    }

    /**
     * The pool is looked up by its object index, then by its reference. A pool the node does not
     * know throws CmsObjectNotExistException; a null struct gives null.
     */
    public static IHoPathDefModel getIHoPathDef(NodeModelDelegate node, sStsPathDef def) {
        if (def == null)
            return null;
        PoolModelsDelegate pools = (PoolModelsDelegate) node.getPoolModels();
        // The object index is tried first; the pool reference is used only when that fails and a
        // reference was sent.
        PoolModel pool = pools.find(new Integer(def.poolObjIndex));
        if (pool == null && def.stsPool != null)
            pool = pools.find(def.stsPool);
        if (pool == null) {
            // The debug line is printed only when debugging is on; the exception is thrown either
            // way.
            if (db.on())
                db.println("Cannot find Pool Index = " + def.poolObjIndex);
            throw new CmsObjectNotExistException("Cannot find Pool Index = " + def.poolObjIndex);
        }
        // The starting STS becomes an HO number under the node's framing type.
        return new HoPathDefModel(pool, def.pathWidth,
                                  HoLoFactory.idlSts2HoNum(node.getFramingType(), def.startingSts),
                                  def.pathIdentifier);
    }

    /**
     * Inverse of getIHoPathDef. The pool must be one the node model made, so that its reference
     * is known. A path with no starting HO (an auto-assigned end) goes out as STS 0.
     */
    public static sStsPathDef getStsPathDef(IHoPathDefModel pd) {
        // Any other IPoolModel implementation fails this cast with a ClassCastException.
        PoolModel pool = (PoolModel) pd.getPool();
        IHoNum ho = pd.getStartingHo();
        return new sStsPathDef(pool.getPoolRef(), pool.getObjIndex(), pd.getPathWidth(),
                               ho == null ? 0 : ho.getIdlHoNum(), pd.getPathIdentifier());
    }

    /**
     * Only getIHoPathDef writes to this debug output.
     */
    private static final SDebug db = new SDebug("HoPathDefModelFactory");
}
