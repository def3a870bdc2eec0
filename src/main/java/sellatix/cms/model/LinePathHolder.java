/*
 * Pairs a TDM line model with path info; getHoNum reads the HO number from the path's starting HO.
 */
package sellatix.cms.model;

public class LinePathHolder {

    TdmLineModel tlm;
    IPathInfo pathInfo;
    
    public LinePathHolder(TdmLineModel tlm, IPathInfo pathInfo) {
        this.tlm = tlm;
        this.pathInfo = pathInfo;
    }

    public TdmLineModel getLineModel() {
        return tlm;
    }

    public IPathInfo getPathInfo() {
        return pathInfo;
    }
    
    public short getHoNum() {
        return pathInfo.getStartingHo().getHoNum();
    }
}
