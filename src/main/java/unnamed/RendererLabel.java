package unnamed;

/** The label a list or tree cell renderer draws its cells with. */
public class RendererLabel extends BaseLabel {
  private static final long serialVersionUID = 1L;
}
