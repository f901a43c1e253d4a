package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in a PathDialog's field: opens the typed folder. */
class PathEnterListener implements ActionListener {
  final PathDialog pathDialog;

  PathEnterListener(PathDialog pathDialog) {
    this.pathDialog = pathDialog;
  }

  public void actionPerformed(ActionEvent event) {
    AppContext.executor.execute(new NavigateEntryTask(this, pathDialog.textField.getText().trim()));
  }
}
