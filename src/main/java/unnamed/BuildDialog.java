package unnamed;

/** The build tool: runs a build command, and may hide while it runs. */
class BuildDialog extends ToolDialog {
  private static final long serialVersionUID = 1L;

  BuildDialog() {
    super("Build");
    button("Build", new BuildAction(this));
    button("Build and hide", new BuildAndHideAction(this));
    button("Hide", new HideToolDialogListener(this));
  }
}
