/*
 * Update event carrying an array of RMON line models; the base update gets null.
 */
package sellatix.cms.model;

public class RmonLineUpdate extends ModuleModelUpdate {
  
  private IRmonModel[] rmonLines;
  
  public RmonLineUpdate(IRmonModel[] rmonLines) {
    super(null);
    this.rmonLines = rmonLines;
  }
  
  public IRmonModel[] getRmonModels() {
    return rmonLines;
  }

}
