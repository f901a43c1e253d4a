package unnamed;

/** The execute tool: runs a program, and may hide while it runs. */
class ExecuteDialog extends ToolDialog {
  private static final long serialVersionUID = 1L;

  ExecuteDialog() {
    super("Execute");
    button("Execute", new ExecuteAction(this));
    button("Execute and hide", new ExecuteAndHideAction(this));
    button("Hide", new HideToolDialogListener(this));
  }
}
