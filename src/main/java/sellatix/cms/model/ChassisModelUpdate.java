/*
 * Immutable update record pairing a chassis model with an update type code and the rack number and
 * rack position; the constructor sets every field and getters only read them.
 */
package sellatix.cms.model;

public class ChassisModelUpdate implements IChassisModelUpdate
{
  private IChassisModel _model = null;
  private int           _updateType = 0;
  
  private short         _rackNum    = 0;
  private short         _rackPos    = 0;
  
  public ChassisModelUpdate(IChassisModel model, int updateType, short rackNum, short rackPos)
  {
    _model      = model;
    _updateType = updateType;
    _rackNum    = rackNum;
    _rackPos    = rackPos;
  }
  
  public IChassisModel getChassisModel()
  {
    return _model;
  }
  
  public int getUpdateType()
  {
    return _updateType;
  }
  
  
  public short getRackNum()
  {
    return _rackNum;
  }
  
  
  public short getRackPos()
  {
    return _rackPos;
  }
  
  public String toString()
  {
    // The update type is not part of the text, only the model and the (rack number, rack position)
    // pair.
    return new StringBuffer().append("ChassisModelUpdate,model = ").append(_model)
                             .append(":(").append(_rackNum).append(",").append(_rackPos).append(")").toString();
  }
}
