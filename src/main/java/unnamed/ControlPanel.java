package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

/** A panel laid out by PanelLayout: a main component that fills it, and a content component. */
public class ControlPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  Component mainComponent;
  Component contentComponent;

  public Component getMainComponent() {
    return mainComponent;
  }

  public Component getContentComponent() {
    return contentComponent;
  }
}
