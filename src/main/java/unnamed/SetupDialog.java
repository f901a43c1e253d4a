package unnamed;

import javax.swing.JFrame;

/** The display setup as the menu's output window asks for it. */
class SetupDialog extends DisplaySetupDialog {
  private static final long serialVersionUID = 1L;

  SetupDialog(Screens screens, JFrame frame, WindowMenuBar threads) {
    super(screens, frame, threads.preferences().modePanel);
  }
}
