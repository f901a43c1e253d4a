package unnamed;

import javax.swing.JPanel;

/** A tab's content. */
public class EditorListener extends JPanel {
  private static final long serialVersionUID = 1L;

  ActionButton2 toolButton;
  SessionListener handler;

  /** Frees what the content holds when its tab closes. */
  public void dispose() {
  }

  public ActionButton2 getToolButton() {
    return toolButton;
  }

  public void setToolButton(ActionButton2 toolButton) {
    this.toolButton = toolButton;
  }

  /** Told of the events of the SSH sessions this content opens. */
  public SessionListener getHandler() {
    return handler;
  }
}
