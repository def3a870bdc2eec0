package sellatix.cms.model;

public interface IOspfLanConfig
{
}
