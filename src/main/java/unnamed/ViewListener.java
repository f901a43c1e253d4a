package unnamed;

/** Told when a folder of a PathNavigator is selected or listed again. */
public interface ViewListener {
  void onTreeEvent(TreeEvent event);
}
