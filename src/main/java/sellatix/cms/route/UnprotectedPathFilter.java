package sellatix.cms.route;

public class UnprotectedPathFilter  {
}
