package sellatix.cms.xml.ncvcall;

public class Thunk  {
}
