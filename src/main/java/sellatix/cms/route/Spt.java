package sellatix.cms.route;

public class Spt  {
}
