/*
 * Holds the whole topology as an IOspfLSA array, kept by reference; the no-argument constructor
 * leaves it null.
 */
package sellatix.cms.model;

public class OspfLSTopo implements IOspfLSTopology {

  private IOspfLSA[] lsaList;

  public OspfLSTopo() {
    super();
  }

  public OspfLSTopo(IOspfLSA[] lsaList) {
    this.lsaList = lsaList;
  }

  public IOspfLSA[] getLsaList() {
    return lsaList;
  }

  public void setLsaList(IOspfLSA[] lsaList) {
    this.lsaList = lsaList;
  }

}
