package sellatix.cms.model;

import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/**
 * Value describing one HO path on a node: the pool it lies in, its width, its first HO number
 * counted from the start of the pool, and the path identifier of the connection end.
 */
public class HoPathDefModel implements IHoPathDefModel
{
    protected IPoolModel pool;
    protected short pathWidth;
    protected IHoNum startingHo;
    protected short pathIdentifier;

    public HoPathDefModel(IPoolModel pool, int pathWidth, IHoNum startingHo, short pathIdentifier) {
        this.pool = pool;
        // The width is stored as a short; an int outside the short range is truncated by the cast,
        // not rejected.
        this.pathWidth = (short) pathWidth;
        this.startingHo = startingHo;
        this.pathIdentifier = pathIdentifier;
    }

    /**
     * The HO number on the node of a HO number counted from the start of a pool.
     */
    public static IHoNum physicalHo(IPoolModel pool, IHoNum relativeHo) {
        // The offset is the starting HO of the path the pool includes, so the same relative HO
        // maps to different node HOs in different pools.
        return HoLoFactory.addOffset(relativeHo, pool.includedPath().getStartingHo());
    }

    /** The HO number on the node where a path starts. */
    public static IHoNum physicalHo(IHoPathDefModel path) {
        return physicalHo(path.getPool(), path.getStartingHo());
    }

    public INodeModel getNodeModel() {
        return pool.getNodeModel();
    }

    public IPoolModel getPool() {
        return pool;
    }

    public short getPathWidth() {
        return pathWidth;
    }

    public IHoNum getStartingHo() {
        return startingHo;
    }

    public short getPathIdentifier() {
        return pathIdentifier;
    }

    /**
     * Paths are equal when they lie in the same pool with the same width and start; the path
     * identifier plays no part.
     */
    public boolean equals(Object o) {
        if (o instanceof IHoPathDefModel) {
            IHoPathDefModel pd = (IHoPathDefModel) o;
            // The comparison accepts any IHoPathDefModel, not only this class, and compares
            // starting HOs through HoLoComparator rather than equals.
            return pool.equals(pd.getPool()) && pathWidth == pd.getPathWidth()
                && HoLoComparator.instance().isEqual(startingHo, pd.getStartingHo());
        }
        return false;
    }

    public int hashCode() {
        // Agrees with equals only if equal pools share an entity index; a null starting HO hashes
        // as 0, and the path identifier is left out as in equals.
        return 37 * pool.getEntityIndex() + 17 * pathWidth + (startingHo == null ? 0 : startingHo.getIdlHoNum());
    }

    public String toString() {
        return " Pool : " + pool + ", Starting HO " + startingHo + ", Path Width " + pathWidth
            + ", Path Id " + pathIdentifier;
    }
}
