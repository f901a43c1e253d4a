package unnamed;

/** The content pane of a popup or dialog. */
public class ContentPanel extends ControlPanel {
  private static final long serialVersionUID = 1L;
}
