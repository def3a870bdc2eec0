package sellatix.cms.model;

/**
 * Update carrying added DS3 line models, with optional DS1 and filtered DS3 arrays that may be
 * null.
 */
public class Ds3xmLineUpdate extends ModuleModelUpdate
{
  private Model[] _ds1s;
  private Model[] _filteredDs3s;

  public Ds3xmLineUpdate(Model[] adds)
  {
    this(adds,null,null);
  }
  
  public Ds3xmLineUpdate(Model[] adds, Model[] ds1s)
  {
    this(adds,ds1s,null);
  }

  public Ds3xmLineUpdate(Model[] adds, Model[] ds1s, Model[] filteredDs3s)
  {
    super(adds);
    _ds1s = ds1s;
    _filteredDs3s = filteredDs3s;
  }

  /**
   * Returns the Ds3s contained in this update
   *
   * @return an array of DS3 line models
   */
  public Ds123LineModel[] getDs3s()
  {
    return (Ds123LineModel[])getModels();
  }
  
  /**
   * Returns the filtered DS3s contained in this update.
   *
   * @return an array of DS3 line models
   */
  public Ds123LineModel[] getFilteredDs3s()
  {
    // May be null when that array was not supplied.
    return (Ds123LineModel[])_filteredDs3s;
  }

  public Ds123LineModel[] getDs1s()
  {
    return (Ds123LineModel[])_ds1s;
  }

}
