package sellatix.cms.model;

public interface IOspfAreas
{
    public int[] getOspfAreaList();
}
